/*
 * Replays a car's recorded GPS track on a Baidu map for a chosen time range. onCreate requests the
 * track through ApiClient. onListResult turns each valid point into a TrackPoint, fits the map to
 * the points' bounds and draws the route. redrawTrack draws start and end markers, speed-coloured
 * polylines and an optional current-position marker. Playback is a chain of Handler posts through
 * playAt that advances the shared currentIndex and the seek bar. playIconResId, playbackEnded,
 * pausedPosition and currentIndex are shared between the play, pause, stop and lifecycle handlers.
 */
package cn.com.zenvifen.tulifang;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.common.BitmapUtil;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.TripDetail;
import cn.com.zenvifen.tulifang.data.TripPoint;
import cn.com.zenvifen.tulifang.card.TrackPoint;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LocationHistoryActivity extends ProgressActivity {
    /**
     * Formats point times for timeText; updateInfo multiplies the stored seconds by 1000 to get
     * the milliseconds Date expects.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    BitmapDescriptor stoppedIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_daohangc);
    BitmapDescriptor movingIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_car);
    BaiduMap baiduMap;
    Marker currentMarker;
    LatLng pausedPosition;
    InfoWindow infoWindow;
    Runnable playRunnable;
    MapView mapView = null;
    TextView carNameText, mileageText, timeText, speedText, durationText, speedMultiplierText;
    ImageView playIcon;
    String carId;
    String beginTime, endTime;
    int speedUnit;
    int speedIndex;
    /**
     * speedLabels and speedFactors are parallel arrays indexed by speedIndex; getFrameDelay
     * divides one second by the factor, so the label shown always matches the step delay.
     */
    String[] speedLabels = {"1x", "2x", "4x", "8x", "10x", "12x"};
    int[] speedFactors = {1, 2, 4, 8, 10, 12};
    String startAddress;
    String endAddress;
    SeekBar progressBar;
    ArrayList<TrackPoint> trackPoints;
    // GPS
    double maxLng = 0, minLng = 360, maxLat = 0, minLat = 360;
    /**
     * Doubles as the play state: playend means stopped or paused and the next click plays; pause
     * means playback is running and the next click pauses.
     */
    int playIconResId = R.drawable.playend;
    Handler handler = new Handler();
    /**
     * Index into trackPoints of the point being shown; playback, drawing, marker icon choice and
     * info updates all read it.
     */
    int currentIndex = 0;
    GeoCoder geoCoder;
    boolean playbackEnded = false;
    TextView addressText;
    String placeholderText;

    /**
     * Splits s into lines of at most width characters. For example, "abcdefghijkl" with width 5
     * gives "abcde\nfghij\nkl", and an empty string gives an empty string. s must be non-null
     * because length() is called on it.
     */
    private String wrapText(String s, int width) {
        String res = "";
        while (s.length() > width) {
            res += s.substring(0, width) + "\n";
            s = s.substring(width);
        }
        res += s;
        DtLogger.debug("LocationHistoryActivity", "old => " + res);
        return res;
    }

    /**
     * Runs one playback step and schedules the next one, so playback is a self-renewing chain on
     * the main-thread Handler. It moves no marker itself; it only sets currentIndex and the seek
     * bar progress.
     */
    private void playAt(int index) {
        try {
            // Past the last point, the index is clamped to the last point and onPlayClicked(null)
            // is called. Because playIconResId is pause while playing, this takes the pause
            // branch: it cancels callbacks, reverse-geocodes the final point and restores the play
            // icon. playbackEnded then makes the next play click restart from index 0.
            if (index >= trackPoints.size()) {
                currentIndex = trackPoints.size() - 1;
                onPlayClicked(null);
                playbackEnded = true;
                return;
            }
            currentIndex = index;
            progressBar.setProgress(index);
            // A new Runnable is stored each step so that removeCallbacks in pause, stop and
            // onDestroy cancels the one that is actually pending. ++currentIndex advances the
            // shared index before the recursive call.
            playRunnable = new Runnable() {
                @Override
                public void run() {
                    playAt(++currentIndex);
                }
            };
            // The delay is read fresh each step, so a speed change from onSpeedClicked takes
            // effect on the next step. If anything above throws, this post is skipped and the
            // chain stops.
            handler.postDelayed(playRunnable, getFrameDelay());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With null, every info field shows the not-available text. Otherwise the list must be
     * non-empty because duration is measured from the first track point's tm. When query is true,
     * a searching text is shown until the asynchronous reverse geocode reports to the
     * GeoCodeResultListener set in onCreate.
     */
    void updateInfo(TripPoint location, boolean query) {
        if (location == null) {
            timeText.setText(placeholderText);
            speedText.setText(placeholderText);
            addressText.setText(placeholderText);
            durationText.setText(placeholderText);
        } else {
            timeText.setText(dateFormat.format(new Date(location.time * 1000L)));
            speedText.setText(String.format(getResources().getString(R.string.speed_format), location.speed));
            // Elapsed value since the start of the track, for example tm 1500 against a first tm
            // of 1200 gives 300.
            float duration = location.tm - trackPoints.get(0).getLocation().tm;
            durationText.setText(String.format(getResources().getString(R.string.duration_format), duration));

            if (query) {
                addressText.setText("搜索中...");
                // Reverse geocoding uses the raw lt/lg of the point, not the converted map
                // coordinate used for drawing.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(new LatLng(location.lt, location.lg)));
            } else {
                addressText.setText(placeholderText);
            }
        }
    }

    /**
     * Rebuilds every overlay from scratch because clear() removes them all. The order is: info
     * window, start marker, end marker, route polylines, and then the current marker only when a
     * position is given.
     */
    void redrawTrack(LatLng currentPosition) {
        baiduMap.clear();
        if (trackPoints.size() == 0) {
            return;
        }
        if (null != infoWindow) {
            baiduMap.showInfoWindow(infoWindow);
        }

        if (trackPoints.get(0).getConverted() != null) { // 起点
            BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_qidian);
            MarkerOptions option = new MarkerOptions().position(trackPoints.get(0).getConverted())
                    .icon(startIcon).anchor(0.5f, 0.5f); // 图标的中间为原点
            Marker startMarker = (Marker) baiduMap.addOverlay(option);

            // The start marker carries the raw point and an isStartMaker flag as extra info, so a
            // tapped marker can be told apart from the end marker.
            Bundle b = new Bundle();
            b.putParcelable("info", trackPoints.get(0).getLocation()); // raw info
            b.putBoolean("isStartMaker", true);
            startMarker.setExtraInfo(b);
        }

        if (trackPoints.get(trackPoints.size() - 1).getConverted() != null) { // 终点
            BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_zhongdian);
            MarkerOptions option = new MarkerOptions().position(trackPoints.get(trackPoints.size() - 1).getConverted())
                    .icon(endIcon).anchor(0.5f, 0.5f); // 图标的中间为原点
            Marker endMarker = (Marker) baiduMap.addOverlay(option);
            Bundle b = new Bundle();
            b.putParcelable("info", trackPoints.get(trackPoints.size() - 1).getLocation()); // raw info
            b.putBoolean("isStartMaker", false);
            endMarker.setExtraInfo(b);
        }

        drawSpeedPolylines();
        if (currentPosition != null) {
            DtLogger.error("LocationHistoryActivity", "currentLocNarrow " + currentPosition.toString());
            moveCurrentMarker(currentPosition);
        } else {
            DtLogger.error("LocationHistoryActivity", "currentLocNarrow is null");
        }
    }

    /**
     * Redraws the track with no current-position marker; does nothing for an empty track.
     */
    private void refreshMap() {
        if (trackPoints.size() == 0) {
            return;
        }
        redrawTrack(null);
    }

    /**
     * Centres the map on the position and adds a marker for the point at currentIndex. A speed
     * above 0 picks the moving icon and anything else picks the stopped icon. The marker is
     * rotated by the point's bearing, and zIndex 9 keeps it above the route lines.
     */
    private void moveCurrentMarker(LatLng position) {
        if (trackPoints.size() > 0 && position != null) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(position));
        }

        MarkerOptions markerOptions = new MarkerOptions().anchor(0.5f, 0.5f).zIndex(9);
        if (trackPoints.get(currentIndex).getLocation().speed > 0) {
            markerOptions = new MarkerOptions().position(position).icon(movingIcon).anchor(0.5f, 0.5f).zIndex(9).rotate((float) trackPoints.get(currentIndex).getBearing());
        } else {
            markerOptions = new MarkerOptions().position(position).icon(stoppedIcon).anchor(0.5f, 0.5f).zIndex(9).rotate((float) trackPoints.get(currentIndex).getBearing());
        }
        currentMarker = (Marker) (baiduMap.addOverlay(markerOptions));
        DtLogger.error("LocationHistoryActivity", "mCurrentPointIndex:" + currentIndex);
    }

    /**
     * Draws the route as runs of one colour, split by the OVER_SPEED_VALUE preference (default
     * 60). Each segment takes the class of its end point's speed. Up to currentIndex, under-limit
     * runs are blue. After currentIndex they are green. Over-limit runs are red in both parts.
     * Only runs of 2 to 10000 points are drawn.
     */
    private void drawSpeedPolylines() {
        PolylineOptions polyline;
        polyline = new PolylineOptions();
        polyline.width(5);
        boolean previousPart = true;
        boolean flushPolyline = false;
        int p1 = 0, p2;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        float overSpeedValue = prefs.getFloat("OVER_SPEED_VALUE", 60.0f);
        List<LatLng> greenPoints = new ArrayList<LatLng>();
        List<LatLng> colorPoints = new ArrayList<LatLng>();

        // Example with limit 60, speeds 30, 70, 80, 40 at points P0..P3 and currentIndex 3. At i=1
        // the segment is over the limit, so red gets [P0,P1] and the empty blue list is flushed.
        // At i=2 red becomes [P0,P1,P2]. At i=3 the segment is under the limit, so blue gets
        // [P2,P3] and red [P0,P1,P2] is drawn. After the loop, blue [P2,P3] is drawn.
        for (int i = 1; i <= currentIndex && i < trackPoints.size(); i++) {
            p1 = i - 1;
            p2 = i;
            if (trackPoints.get(i).getLocation().speed < overSpeedValue) {
                if (!previousPart) {
                    flushPolyline = true;
                }
                previousPart = true;
            } else {
                if (previousPart) {
                    flushPolyline = true;
                }
                previousPart = false;
            }
            if (previousPart) {
                // When a run already has points, its last point equals p1, so removing it and
                // adding p1 and p2 only extends the run by p2. [A,B] followed by segment B→C
                // becomes [A,B,C].
                if (greenPoints.size() >= 2) {
                    greenPoints.remove(greenPoints.size() - 1);
                    greenPoints.add(trackPoints.get(p1).getConverted());
                    greenPoints.add(trackPoints.get(p2).getConverted());
                } else {
                    greenPoints.add(trackPoints.get(p1).getConverted());
                    greenPoints.add(trackPoints.get(p2).getConverted());
                }
            }
            if (!previousPart) {
                if (colorPoints.size() >= 2) {
                    colorPoints.remove(colorPoints.size() - 1);
                    colorPoints.add(trackPoints.get(p1).getConverted());
                    colorPoints.add(trackPoints.get(p2).getConverted());
                } else {
                    colorPoints.add(trackPoints.get(p1).getConverted());
                    colorPoints.add(trackPoints.get(p2).getConverted());
                }
            }
            // The flush draws and clears the other colour's run. The new run already starts at p1,
            // the old run's last point, so coloured lines join without a gap.
            if (flushPolyline) {
                if (previousPart) {
                    if (colorPoints.size() >= 2 && colorPoints.size() <= 10000) {
                        polyline.color(Color.RED).points(colorPoints);
                        baiduMap.addOverlay(polyline);
                    }
                    colorPoints.clear();
                }
                if (!previousPart) {
                    if (greenPoints.size() >= 2 && greenPoints.size() <= 10000) {
                        polyline.color(Color.BLUE).points(greenPoints);
                        baiduMap.addOverlay(polyline);
                    }
                    greenPoints.clear();
                }
                // flush done
                flushPolyline = false;
            }
        }
        // last part
        if (colorPoints.size() >= 2 && colorPoints.size() <= 10000) {
            polyline.color(Color.RED).points(colorPoints);
            baiduMap.addOverlay(polyline);
        }
        colorPoints.clear();
        if (greenPoints.size() >= 2 && greenPoints.size() <= 10000) {
            polyline.color(Color.BLUE).points(greenPoints);
            baiduMap.addOverlay(polyline);
        }
        greenPoints.clear();
        // Reset so the part after the current point starts as a fresh walk. Its first segment
        // begins at currentIndex, continuing the line from the current point.
        previousPart = true;
        flushPolyline = false;
        // part after the current point
        for (int i = currentIndex + 1; i < trackPoints.size(); i++) {
            p1 = i - 1;
            p2 = i;
            if (trackPoints.get(i).getLocation().speed < overSpeedValue) {
                if (!previousPart) {
                    flushPolyline = true;
                }
                previousPart = true;
            } else {
                if (previousPart) {
                    flushPolyline = true;
                }
                previousPart = false;
            }
            if (previousPart) {
                if (greenPoints.size() >= 2) {
                    greenPoints.remove(greenPoints.size() - 1);
                    greenPoints.add(trackPoints.get(p1).getConverted());
                    greenPoints.add(trackPoints.get(p2).getConverted());
                } else {
                    greenPoints.add(trackPoints.get(p1).getConverted());
                    greenPoints.add(trackPoints.get(p2).getConverted());
                }
            }
            if (!previousPart) {
                if (colorPoints.size() >= 2) {
                    colorPoints.remove(colorPoints.size() - 1);
                    colorPoints.add(trackPoints.get(p1).getConverted());
                    colorPoints.add(trackPoints.get(p2).getConverted());
                } else {
                    colorPoints.add(trackPoints.get(p1).getConverted());
                    colorPoints.add(trackPoints.get(p2).getConverted());
                }
            }
            if (flushPolyline) {
                if (previousPart) {
                    if (colorPoints.size() >= 2
                            && colorPoints.size() <= 10000) {
                        polyline.color(Color.RED).points(colorPoints);
                        baiduMap.addOverlay(polyline);
                    }
                    colorPoints.clear();
                }
                if (!previousPart) {
                    if (greenPoints.size() >= 2
                            && greenPoints.size() <= 10000) {
                        polyline.color(Color.GREEN).points(greenPoints);
                        baiduMap.addOverlay(polyline);
                    }
                    greenPoints.clear();
                }
                // flush done
                flushPolyline = false;
            }
        }
        // last color part

        if (colorPoints.size() >= 2 && colorPoints.size() <= 10000) {
            polyline.color(Color.RED).points(colorPoints);
            baiduMap.addOverlay(polyline);
        }
        colorPoints.clear();
        if (greenPoints.size() >= 2 && greenPoints.size() <= 10000) {
            polyline.color(Color.GREEN).points(greenPoints);
            baiduMap.addOverlay(polyline);
        }
        greenPoints.clear();
    }

    /**
     * Integer division: factor 1 gives 1000 ms and factor 12 gives 83 ms.
     */
    private long getFrameDelay() {
        return 1000 / speedFactors[speedIndex];
    }

    @Override
    public void onListResult(ArrayList<Object> list, String tag) {
        super.onListResult(list, tag);
        // Results that arrive while the activity is stopped are dropped, so no views or map are
        // touched in the background.
        if (isStopped()) {
            DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
            return;
        }
        if (tag.equals("getGPSByTime")) {
            // The response list is expected to hold the trip as its first element.
            TripDetail trip = ((TripDetail) list.get(0));
            TrackPoint lastPoint = null;
            for (TripPoint location : trip.list) {
                if ((location.lg <= 0) || (location.lt <= 0)) {
                    DtLogger.error("LocationHistoryActivity", "error: invalid data (" + location.lt + "," + location.lg + ")");
                    continue;
                }
                if (trackPoints.size() > 0) {
                    lastPoint = trackPoints.get(trackPoints.size() - 1);
                }
                // Each TrackPoint is built with the previously kept point, or null for the first
                // one, so dropped invalid points are skipped in that chain.
                TrackPoint trackPoint= new TrackPoint(location, lastPoint);
                trackPoints.add(trackPoint);
                if (maxLng < trackPoint.getConverted().longitude) {
                    maxLng = trackPoint.getConverted().longitude;
                }
                if (minLng > trackPoint.getConverted().longitude) {
                    minLng = trackPoint.getConverted().longitude;
                }
                if (maxLat < trackPoint.getConverted().latitude) {
                    maxLat = trackPoint.getConverted().latitude;
                }
                if (minLat > trackPoint.getConverted().latitude) {
                    minLat = trackPoint.getConverted().latitude;
                }

            }
            if (trackPoints.size() > 0) {
                // The seek bar range is 0 to size-1, so progress maps directly to a trackPoints
                // index.
                progressBar.setMax(trackPoints.size() - 1);

                // One decimal place, for example 12.345 becomes "12.3km".
                String mileage = String.format("%.1fkm",
                        trip.totalMileage);
                mileageText.setText("（总里程: " + mileage + "）");
                startAddress = wrapText(trip.startAddr, 10);
                endAddress = wrapText(trip.endAddr, 10);

                LatLngBounds bounds = new LatLngBounds.Builder()
                        .include(new LatLng(maxLat, maxLng))
                        .include(new LatLng(minLat, minLng)).build();
                baiduMap.setMapStatus(MapStatusUpdateFactory
                        .newLatLngBounds(bounds));
                refreshMap();
                progressBar.setEnabled(true);
            } else {
                DtLogger.showToast(this,
                        "该车选择的时段内，无历史轨迹信息");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_history_layout);
        progressBar = (SeekBar) findViewById(R.id.timeProgressBar);
        timeText = (TextView) findViewById(R.id.timeText);
        speedText = (TextView) findViewById(R.id.speedText);
        addressText = (TextView) findViewById(R.id.addressText);
        durationText = (TextView) findViewById(R.id.durationText);

        trackPoints = new ArrayList<TrackPoint>();

        // speedUnit holds the pixel size of 1 dp on this screen.
        speedUnit = (int) BitmapUtil.dpToPx(1, this);
        // Playback starts at the fastest factor, 12x.
        speedIndex = speedLabels.length - 1;
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new GeoCodeResultListener(this));

        // 获取地图控件引用
        mapView = (MapView) findViewById(R.id.mapView);
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);

        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);

        baiduMap.setOnMapClickListener(new MapClickListener(this));
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
        carNameText = (TextView) findViewById(R.id.locationHistoryCarName);
        mileageText = (TextView) findViewById(R.id.mileage);
        speedMultiplierText = (TextView) findViewById(R.id.speedMultiplierText);
        playIcon = (ImageView) findViewById(R.id.playIcon);
        carNameText.setText(getIntent().getStringExtra("car name"));
        carId = getIntent().getStringExtra("car id");
        beginTime = getIntent().getStringExtra("begin  date time");
        endTime = getIntent().getStringExtra("end date time");
        speedMultiplierText.setText(speedLabels[speedIndex]);
        // The seek bar stays disabled with max 0 until onListResult has points, so it cannot be
        // moved over an empty list.
        progressBar.setMax(0);
        progressBar.setEnabled(false);
        progressBar.setOnSeekBarChangeListener(new ProgressChangeListener(this));
        placeholderText = getResources().getString(R.string.not_available);
        updateInfo(null, false);

        // The request is sent last, after all views, listeners and trackPoints exist, because
        // onListResult writes to them.
        JsonResponseCallback callback = new JsonResponseCallback(this, "getGPSByTime", TripDetail.class);
        HashMap<String, String> args = new HashMap<String, String>();
        args.put("carid", carId);
        args.put("stime", beginTime);
        args.put("etime", endTime);
        ApiClient.request(this, ApiMethod.getGPSByTime, args, callback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.location_history, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        currentMarker = null;
        // Cancels the pending step so playAt cannot run against a destroyed map.
        if (handler != null && playRunnable != null) {
            handler.removeCallbacks(playRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    public void onPlayClicked(View view) {
        // Ignored until a track is loaded whose first point has a converted coordinate.
        if (trackPoints.size() == 0 || trackPoints.get(0).getConverted() == null) {
            return;
        }
        if (R.drawable.playend == playIconResId) { // click play
            // After playback reached the end, play restarts from the first point with no current
            // marker.
            if (playbackEnded) {
                refreshMap();
                currentIndex = 0;
                currentMarker = null;
                pausedPosition = null;
                playbackEnded = false;
            }
            if (currentMarker == null) {
                // pausedPosition starts at the first point when no current marker exists; onResume
                // redraws with it.
                pausedPosition = trackPoints.get(0).getConverted();
            }
            playIconResId = R.drawable.pause;
            playAt(currentIndex);
        } else { // click pause
            playIconResId = R.drawable.playend;
            if (handler != null && playRunnable != null) {
                handler.removeCallbacks(playRunnable);
            }
            // Pausing looks up the address of the point where playback stopped.
            updateInfo(trackPoints.get(currentIndex).getLocation(), true);
        }
        playIcon.setImageResource(playIconResId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (baiduMap != null) {
            // The map is redrawn on every resume, with the current marker at pausedPosition or
            // without one when it is null.
            redrawTrack(pausedPosition);
        }
    }

    public void onSpeedClicked(View view) {
        if (trackPoints.size() == 0 || trackPoints.get(0).getConverted() == null) {
            return;
        }
        // Cycles through 1x, 2x, 4x, 8x, 10x, 12x and wraps back to 1x.
        if (speedIndex == speedLabels.length - 1) {
            speedIndex = 0;
        } else {
            speedIndex++;
        }
        speedMultiplierText.setText(speedLabels[speedIndex]);
    }

    /**
     * Resets playback fully: recentres on the start, returns to index 0, redraws without a current
     * marker, clears the info fields, restores the play icon and cancels the pending step.
     */
    public void onStopClicked(View view) {
        if (trackPoints.size() == 0 || trackPoints.get(0).getConverted() == null) {
            return;
        }
        if (trackPoints.size() > 0 && trackPoints.get(0).getConverted() != null) {
            baiduMap.setMapStatus(MapStatusUpdateFactory
                    .newLatLng(trackPoints.get(0).getConverted()));
        }
        currentIndex = 0;
        refreshMap();
        progressBar.setProgress(currentIndex);
        currentMarker = null;
        pausedPosition = null;
        updateInfo(null, false);

        playIconResId = R.drawable.playend;
        playIcon.setImageResource(playIconResId);
        if (handler != null && playRunnable != null) {
            handler.removeCallbacks(playRunnable);
        }
    }
}
