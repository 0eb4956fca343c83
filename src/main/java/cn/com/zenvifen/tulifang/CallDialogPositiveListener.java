/*
 * Reacts to the positive button of the login call prompt by opening the dialer with no number
 * filled in.
 */
package cn.com.zenvifen.tulifang;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Call button of the login screen's call prompt: opens the dialer.
 */
class CallDialogPositiveListener implements DialogInterface.OnClickListener {

    final LoginActivity activity;

    CallDialogPositiveListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // resolveActivity is null when no app takes ACTION_DIAL, and starting the intent then
        // would throw, so the tap does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

}
