// Plain stand-in for the Umeng update SDK's UmengUpdateListener (UmengUpdateResponseListener).
// status: 0 = update available, 1 = no update, 2 = no Wi-Fi, 3 = timeout.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
