package cn.com.zenvifen.tulifang;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 * A tap on the track map hides the address window of the start or end marker.
 */
class MapClickListener implements BaiduMap.OnMapClickListener {
    final LocationHistoryActivity activity;

    MapClickListener(LocationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng point) {
        activity.baiduMap.hideInfoWindow();
        activity.infoWindow = null;
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        return false;
    }
}
