/*
 * Handles a tap on any button of the password dialog. It starts the given intent and then finishes
 * ChangePWDActivity, so that screen is removed from the back stack.
 */
package cn.com.zenvifen.tulifang;

import android.content.DialogInterface;
import android.content.Intent;

class ChangePWDConfirmListener implements DialogInterface.OnClickListener {
	final ChangePWDActivity activity;
	final Intent intent;
	ChangePWDConfirmListener(ChangePWDActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.startActivity(intent);
		this.activity.finish();
	}


}
