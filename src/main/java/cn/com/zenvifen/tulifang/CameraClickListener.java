/*
 * Starts CameraActivity for the dialog's car when its camera button is clicked. It passes the car
 * id as a string and the car number as the name.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
	final CarInfoDialog dialog;

	CameraClickListener(CarInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(dialog.monitor, CameraActivity.class);
		intent.putExtra("car id", "" + dialog.car.carId);
		intent.putExtra("car name", dialog.car.carNo);
		dialog.monitor.startActivity(intent);

	}
}
