// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// a change of the map status, applied by BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng center;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLng center, LatLngBounds bounds) {
        this.status = status;
        this.center = center;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus old) {
        if (status != null) {
            return new MapStatus(status.target != null ? status.target : old.target,
                    status.zoom, status.overlook, null);
        }
        if (center != null) {
            // New centre; zoom and the scale of a fitted bounds stay.
            return new MapStatus(center, old.zoom, old.overlook, old.bound);
        }
        if (bounds != null) {
            return new MapStatus(bounds.getCenter(), old.zoom, old.overlook, bounds);
        }
        return old;
    }
}
