// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// reverse geocoding answers on the main thread, through the listener, with an address text
// made from the coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        final String address = String.format(Locale.US, "经度%.6f,纬度%.6f附近",
                option.location.longitude, option.location.latitude);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(address, option.location));
                }
            }
        });
        return true;
    }
}
