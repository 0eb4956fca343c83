// Plain stand-in for the Umeng update SDK's UmengUpdateAgent (MainActivity, SettingActivity,
// UmengUpdateResponseListener). There is no update server: every check answers "no update" (status 1,
// response null) to the listener set when the check was made, on the main thread; with no listener
// nothing is shown.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static final int NO_UPDATE = 1;

    private static UmengUpdateListener listener;

    private UmengUpdateAgent() {
    }

    /** No effect here: a check never downloads anything, on Wi-Fi or not. */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    /** No effect here: there is never an update to pop up. */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        answerNoUpdate();
    }

    public static void forceUpdate(Context context) {
        answerNoUpdate();
    }

    /** Only status 0 (update available) leads here, which this stand-in never answers; nothing to show. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    private static void answerNoUpdate() {
        final UmengUpdateListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onUpdateReturned(NO_UPDATE, null);
            }
        });
    }
}
