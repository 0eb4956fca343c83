/*
 * Dialog button handler for CarEventAdapter that opens the phone dialer with the number shown in
 * its TextView, reaching the context through the owner adapter.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

class DialPhoneListener implements android.content.DialogInterface.OnClickListener {
	final TextView textView;
	final CarEventAdapter owner;

	DialPhoneListener(CarEventAdapter owner, TextView textView) {
		this.owner = owner;
		this.textView = textView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// User confirmed the call: open the dialer with the number
		Intent intent = new Intent(Intent.ACTION_DIAL);
		// The number is the TextView's text at click time, behind the tel scheme.
		intent.setData(Uri.parse("tel:" + textView.getText()));
		// Skips starting the dialer when no installed app resolves ACTION_DIAL, which would
		// otherwise make startActivity throw.
		if (intent.resolveActivity(owner.context.getPackageManager()) != null) {
			owner.context.startActivity(intent);
		}
	}
}
