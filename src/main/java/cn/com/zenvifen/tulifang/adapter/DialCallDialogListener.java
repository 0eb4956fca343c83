/*
 * Positive-button handler of CarListAdapter's call dialog; it opens the phone dialer prefilled
 * with the number shown in the given TextView.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

class DialCallDialogListener implements android.content.DialogInterface.OnClickListener {
	final TextView textView;
	final CarListAdapter owner;

	DialCallDialogListener(CarListAdapter owner, TextView textView) {
		this.owner = owner;
		this.textView = textView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// User confirmed the call: open the dialer with the number
		Intent intent = new Intent(Intent.ACTION_DIAL);
		// ACTION_DIAL only fills in the dialer and the user still has to start the call, so no
		// call permission is involved. The text is used as is: a value text of 12345 gives the URI
		// tel:12345.
		intent.setData(Uri.parse("tel:" + textView.getText()));
		// With no app to handle the intent, startActivity would throw ActivityNotFoundException,
		// so in that case the click does nothing.
		if (intent.resolveActivity(owner.context.getPackageManager()) != null) {
			owner.context.startActivity(intent);
		}
	}
}
