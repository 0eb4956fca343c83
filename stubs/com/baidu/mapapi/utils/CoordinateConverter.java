// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers.
// The stand-in map uses the GPS coordinates as they are, so convert() hands the point back unchanged.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {
        GPS
    }

    private CoordType from;
    private LatLng coord;

    public CoordinateConverter from(CoordType type) {
        this.from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        this.coord = latLng;
        return this;
    }

    public LatLng convert() {
        return coord;
    }
}
