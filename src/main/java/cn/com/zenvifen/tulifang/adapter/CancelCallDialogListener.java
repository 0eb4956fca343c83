/*
 * Negative-button handler for CarListAdapter's call dialog; its empty body means a click only
 * closes the dialog, by the button's default dismissal.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.DialogInterface;

class CancelCallDialogListener implements android.content.DialogInterface.OnClickListener {
	final CarListAdapter owner;

	CancelCallDialogListener(CarListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// User cancelled the dialog
	}
}
