// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// a marker on the map, keeping the options it was added with.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;
    final float anchorX, anchorY;
    final int zIndex;
    final float rotate;

    Marker(MarkerOptions o) {
        position = o.position;
        icon = o.icon;
        anchorX = o.anchorX;
        anchorY = o.anchorY;
        zIndex = o.zIndex;
        rotate = o.rotate;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
