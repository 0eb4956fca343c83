// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers.
// initialize only keeps the application context, which BitmapDescriptorFactory.fromResource uses.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** For the stand-in's own classes: the context given to initialize. */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize was not called");
        }
        return context;
    }
}
