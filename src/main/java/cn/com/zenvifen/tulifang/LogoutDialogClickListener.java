/*
 * Logs the user out when the dialog button is pressed. It blanks the stored pass and auto_login
 * preferences, then opens LoginActivity in a cleared task and finishes SettingActivity.
 */
package cn.com.zenvifen.tulifang;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LogoutDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("pass", "");
        editor.putString("auto_login", "");
        // commit writes synchronously, so the cleared values are stored before LoginActivity
        // starts.
        editor.commit();

        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK; together they remove the existing
        // activities, so Back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
