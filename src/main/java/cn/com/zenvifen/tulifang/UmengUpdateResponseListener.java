/*
 * Reacts to the Umeng update check started from SettingActivity. Status 0 opens Umeng's update
 * dialog, and statuses 1 to 3 show short toasts: already up to date, no wifi connection, or
 * timeout.
 */
package cn.com.zenvifen.tulifang;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UmengUpdateResponseListener implements UmengUpdateListener {
    final SettingActivity activity;

    UmengUpdateResponseListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int status, UpdateResponse updateResponse) {
        // Statuses 0 to 3 each clear the global update listener, so this instance stops getting
        // results; any other status leaves it registered.
        switch (status) {
            case 0:
                // updateResponse is passed unchanged to the update dialog.
                UmengUpdateAgent.showUpdateDialog(activity, updateResponse);
                UmengUpdateAgent.setUpdateListener(null);
                break;
            case 1:
                Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show();
                UmengUpdateAgent.setUpdateListener(null);
                break;
            case 2:
                Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                UmengUpdateAgent.setUpdateListener(null);
                break;
            case 3:
                Toast.makeText(activity, "超时", Toast.LENGTH_SHORT).show();
                UmengUpdateAgent.setUpdateListener(null);
                break;
            default:
                break;
        }
    }
}
