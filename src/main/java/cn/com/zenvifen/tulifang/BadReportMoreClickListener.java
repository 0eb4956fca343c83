/*
 * Starts BadReportMoreActivity from TodayNewsActivity, passing the activity's car ids, car names
 * and time range as extras, with getDataFromAPI set to true.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;

class BadReportMoreClickListener implements View.OnClickListener {
    final TodayNewsActivity activity;

    BadReportMoreClickListener(TodayNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, BadReportMoreActivity.class);
        intent.putExtra("getDataFromAPI", true);
        intent.putExtra("car id", this.activity.carIds);
        intent.putExtra("car name", this.activity.carNos);
        // This key contains two spaces, and the receiving side must read the same spelling.
        intent.putExtra("begin  date time", this.activity.beginTime);
        intent.putExtra("end date time", this.activity.endTime);
        this.activity.startActivity(intent);
    }
}
