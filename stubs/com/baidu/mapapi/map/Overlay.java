// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// something added to the map, with the caller's extra Bundle.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
