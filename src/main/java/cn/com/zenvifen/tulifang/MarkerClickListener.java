/*
 * Handles marker taps on the track history map by building a white text view with the stored start
 * or end address and showing it as the map's info window, which MapClickListener hides again.
 */
package cn.com.zenvifen.tulifang;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;

/**
 * A tap on the start or end marker shows that end's address in a window over the marker.
 */
class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final LocationHistoryActivity activity;

    MarkerClickListener(LocationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle info = marker.getExtraInfo();
        // Only markers whose extra bundle has the isStartMaker key are handled; returning false
        // for the rest leaves their taps to the map.
        if (info == null || !info.containsKey("isStartMaker")) {
            return false;
        }
        TextView text = new TextView(activity);
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.BLACK);
        text.setPadding(10, 10, 10, 10);
        // A true flag picks startAddress, false picks endAddress.
        text.setText(info.getBoolean("isStartMaker") ? activity.startAddress : activity.endAddress);
        // The window is kept on the activity so a map tap can hide and clear it; -40 is its
        // vertical offset from the marker position.
        activity.infoWindow = new InfoWindow(text, marker.getPosition(), -40);
        activity.baiduMap.showInfoWindow(activity.infoWindow);
        return true;
    }
}
