/*
 * Handles a SettingActivity dialog button by doing nothing beyond what the dialog itself does on a
 * click.
 */
package cn.com.zenvifen.tulifang;

import android.content.DialogInterface;

class SettingDialogCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingDialogCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
