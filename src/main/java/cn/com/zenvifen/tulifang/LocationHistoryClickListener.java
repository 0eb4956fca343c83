/*
 * Opens the time-selection screen from the car dialog's history button. It tags the request with
 * LocationHistoryActivity's simple name as the source and passes the car's id and number.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;

class LocationHistoryClickListener implements View.OnClickListener {
	final CarInfoDialog dialog;

	LocationHistoryClickListener(CarInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(dialog.monitor, CarTodayYstdayTimeSelectionActivity.class);
		intent.putExtra("source for car time selection", LocationHistoryActivity.class.getSimpleName());
		// The id is sent as a String extra through concatenation.
		intent.putExtra("car id", "" + dialog.car.carId);
		intent.putExtra("car name", dialog.car.carNo);
		dialog.monitor.startActivity(intent);

	}
}
