/*
 * Opens MessageDetailActivity for the dialog's car. It passes the car number and string id under
 * the message-detail keys, with a message index of 0.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;

class MessageClickListener implements View.OnClickListener {
	final CarInfoDialog dialog;

	MessageClickListener(CarInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(dialog.monitor, MessageDetailActivity.class);
		intent.putExtra("car names for Message detail", dialog.car.carNo);
		intent.putExtra("Message Index Id", 0);
		// The id goes out as a String extra through concatenation.
		intent.putExtra("ids for Message detail", dialog.car.carId + "");
		dialog.monitor.startActivity(intent);

	}
}
