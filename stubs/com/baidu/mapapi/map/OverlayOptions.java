// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// the spec of something to add to the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    /** A new overlay holding a copy of these options (callers reuse and change their options). */
    abstract Overlay newOverlay();
}
