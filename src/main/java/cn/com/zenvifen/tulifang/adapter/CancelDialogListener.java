/*
 * Dialog button handler bound to a CarEventAdapter; its empty body means a click does nothing but
 * close the dialog.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final CarEventAdapter owner;

	CancelDialogListener(CarEventAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// User cancelled the dialog
	}
}
