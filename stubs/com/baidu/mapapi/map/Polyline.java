// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// a line on the map, with its own copy of the points (the caller clears its list afterwards).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends Overlay {
    final int width;
    final int color;
    final List<LatLng> points;

    Polyline(PolylineOptions o) {
        width = o.width;
        color = o.color;
        points = new ArrayList<LatLng>(o.points);
    }

    public int getColor() {
        return color;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
