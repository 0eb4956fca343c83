// Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers:
// the type of OnGetGeoCoderResultListener.onGetGeoCodeResult (the app makes no forward geocoding request).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    GeoCodeResult() {
    }
}
