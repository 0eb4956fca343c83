/*
 * Opens the time-selection screen from the car dialog's bad-driving button. It tags the request
 * with BadReport2Activity's simple name as the source and passes the car's id and number.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;

class BadReportClickListener implements View.OnClickListener {
	final CarInfoDialog dialog;

	BadReportClickListener(CarInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(dialog.monitor, CarTodayYstdayTimeSelectionActivity.class);
		intent.putExtra("source for car time selection", BadReport2Activity.class.getSimpleName());
		// Concatenating with an empty string stores the id as a String extra, so the receiver
		// reads it as text.
		intent.putExtra("car id", "" + dialog.car.carId);
		intent.putExtra("car name", dialog.car.carNo);
		dialog.monitor.startActivity(intent);

	}
}
