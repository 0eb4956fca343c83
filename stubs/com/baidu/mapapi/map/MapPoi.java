// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// the type of OnMapClickListener.onMapPoiClick; the stand-in map has no points of interest.
package com.baidu.mapapi.map;

public class MapPoi {
    MapPoi() {
    }
}
