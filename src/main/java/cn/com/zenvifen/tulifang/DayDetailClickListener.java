/*
 * Opens the detailed oil-cost chart for the day of the selected column. The range covers that
 * whole day, from 00:00:00 to 23:59:59.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;

import java.text.ParsePosition;
import java.util.Date;

import cn.com.zenvifen.tulifang.data.OilStatRecord;

class DayDetailClickListener implements View.OnClickListener {
	final OilCostColumnChartActivity activity;

	DayDetailClickListener(OilCostColumnChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Does nothing when no record matches the selected column, e.g. selectedColumn 5 with only
		// 5 records.
		if (activity.dayRecords.size() > activity.columnChartView.selectedColumn) {
			Intent intent = new Intent(activity, OilCostChartActivity.class);
			OilStatRecord record = activity.dayRecords.get(activity.columnChartView.selectedColumn);
			// Parsed a second time below so the start and end are separate Date objects; sharing
			// one would make both bounds the same time.
			Date startDate = activity.dayFormat.parse(record.clctDate, new ParsePosition(0));
			startDate.setHours(0);
			startDate.setMinutes(0);
			startDate.setSeconds(0);

			Date endDate = activity.dayFormat.parse(record.clctDate, new ParsePosition(0));
			endDate.setHours(23);
			endDate.setMinutes(59);
			endDate.setSeconds(59);

			intent.putExtra("car id", activity.carId + "");
			intent.putExtra("car name", activity.carName);
			// Both bounds go out as strings in the activity's compact format; the key strings must
			// match the ones the chart activity reads.
			intent.putExtra("begin  date time", activity.compactFormat.format(startDate));
			intent.putExtra("end date time", activity.compactFormat.format(endDate));

			activity.startActivity(intent);
		}
	}

}
