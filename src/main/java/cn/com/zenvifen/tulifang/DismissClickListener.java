/*
 * Closes the car info dialog when its close icon is clicked.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final CarInfoDialog dialog;

	DismissClickListener(CarInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
