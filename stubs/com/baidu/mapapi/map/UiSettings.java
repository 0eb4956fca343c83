// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// keeps the gesture flags (the stand-in map has no rotate or overlook gestures).
package com.baidu.mapapi.map;

public class UiSettings {
    boolean rotateGestures = true;
    boolean overlookingGestures = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }
}
