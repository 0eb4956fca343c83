// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// what the map shows: centre, zoom level, tilt and, after a fit-to-bounds update, the bounds.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float overlook;
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, float overlook, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
        this.bound = bound;
    }

    public static class Builder {
        private LatLng target;
        private float zoom = 12;
        private float overlook;

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Without a target, applying the status keeps the map's centre. */
        public MapStatus build() {
            return new MapStatus(target, zoom, overlook, null);
        }
    }
}
