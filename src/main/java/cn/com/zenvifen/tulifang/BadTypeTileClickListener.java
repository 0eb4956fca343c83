/*
 * Opens BadReportActivity for one bad-driving type tile on TodayNewsActivity. The BadTypeItem
 * fixed at construction supplies the type id and name, while the car ids, car names and time range
 * are read from the activity at click time.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;

import cn.com.zenvifen.tulifang.data.BadTypeItem;

class BadTypeTileClickListener implements View.OnClickListener {
    final TodayNewsActivity activity;
    final BadTypeItem badInfo;

    BadTypeTileClickListener(TodayNewsActivity activity, BadTypeItem badInfo) {
        this.activity = activity;
        this.badInfo = badInfo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, BadReportActivity.class);
        intent.putExtra("car name", this.activity.carNos);
        intent.putExtra("car id", this.activity.carIds);
        intent.putExtra("begin  date time", this.activity.beginTime);
        intent.putExtra("end date time", this.activity.endTime);
        intent.putExtra("bad type id", this.badInfo.badType);
        // Joining with "" always sends a String, which is "null" when badTypeName is null.
        intent.putExtra("bad type", "" + this.badInfo.badTypeName);
        this.activity.startActivity(intent);
    }
}
