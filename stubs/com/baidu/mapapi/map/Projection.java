// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from its callers (the tests tap
// markers by position): turns a position into the MapView's pixels, as the MapView draws it.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapView view;

    Projection(MapView view) {
        this.view = view;
    }

    public Point toScreenLocation(LatLng position) {
        PointF p = view.toScreen(position);
        return new Point(Math.round(p.x), Math.round(p.y));
    }
}
