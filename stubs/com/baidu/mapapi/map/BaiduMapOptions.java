// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// options for a MapView built in code.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    boolean rotateGestures = true;

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
        return this;
    }
}
