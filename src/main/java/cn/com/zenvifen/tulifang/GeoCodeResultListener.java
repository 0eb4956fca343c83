/*
 * Receives Baidu geocoder answers for the track history screen; only reverse lookups are acted on,
 * and forward geocode results are ignored.
 */
package cn.com.zenvifen.tulifang;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Shows the address of the paused track point, or the placeholder when the search found none.
 */
class GeoCodeResultListener implements OnGetGeoCoderResultListener {
    final LocationHistoryActivity activity;

    GeoCodeResultListener(LocationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code, such as no address found, puts the activity's
        // placeholder text in the address view instead of an address.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            activity.addressText.setText(activity.placeholderText);
        } else {
            activity.addressText.setText(result.getAddress());
        }
    }
}
