/*
 * Handles a tap on a row of the bad-driving type list. It packs the activity's car, time range and
 * that row's type id and name into an Intent, then hands it to the activity's adapter to open a
 * detail for the tapped view.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BadTypeItemClickListener implements AdapterView.OnItemClickListener {
	final BadReport2Activity activity;

	BadTypeItemClickListener(BadReport2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("car id", activity.carId);
		intent.putExtra("car name", activity.carName);
		intent.putExtra("begin  date time", activity.beginTime);
		intent.putExtra("end date time", activity.endTime);
		// position indexes badDrivingList directly, so the list must hold a record for every row
		// the list view shows.
		intent.putExtra("bad type id", activity.badDrivingList.get(position).badType);
		intent.putExtra("bad type", activity.badDrivingList.get(position).badTypeName + "");

		activity.adapter.openDetail(intent, view, position);
	}
}
