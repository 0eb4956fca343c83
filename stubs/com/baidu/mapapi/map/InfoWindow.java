// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// a view shown over the map, its bottom centre at the position moved by yOffset pixels, kept inside the map.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    public View getView() {
        return view;
    }
}
