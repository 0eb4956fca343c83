package cn.com.zenvifen.tulifang;

import android.content.DialogInterface;

/**
 * Cancel button of the login screen's call prompt; it takes no action itself.
 */
class CallDialogNegativeListener implements DialogInterface.OnClickListener {

    final LoginActivity activity;

    CallDialogNegativeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
