/*
 * Turns a tapped bad-driving row on BadReportMoreActivity into a BadReportActivity launch. The
 * launch carries the same car and time extras, plus the type id and name of the tapped item.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BadReportMoreItemClickListener implements AdapterView.OnItemClickListener {
    final BadReportMoreActivity activity;

    BadReportMoreItemClickListener(BadReportMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        Intent intent = new Intent(this.activity, BadReportActivity.class);
        intent.putExtra("car id", this.activity.carIds);
        intent.putExtra("car name", this.activity.carName);
        intent.putExtra("begin  date time", this.activity.beginTime);
        intent.putExtra("end date time", this.activity.endTime);
        // position indexes badDrivingItems directly, so that list's order must match the adapter's
        // rows.
        intent.putExtra("bad type id", this.activity.badDrivingItems.get(position).badType);
        // Joining with an empty string sends a String even when badTypeName is null, as the text
        // "null".
        intent.putExtra("bad type", "" + this.activity.badDrivingItems.get(position).badTypeName);
        this.activity.startActivity(intent);
    }
}
