/*
 * Map of the cars chosen for monitoring, showing their positions, state counts and a details
 * dialog. Locations for the comma-separated car ids from the intent are requested at creation,
 * every 30 seconds by refreshTask, and from the locate button or the refresh menu. Each
 * getCarLocation reply recounts the states and redraws every marker. Each marker carries its
 * VehicleInfo, which a tap hands to a shared CarInfoDialog, and favorite replies update that
 * dialog. Lifecycle calls are forwarded to the MapView, and onDestroy stops the polling.
 */
package cn.com.zenvifen.tulifang;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.common.BitmapUtil;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.common.MessageSQLiteOpenHelper;
import cn.com.zenvifen.tulifang.common.SelectionMode;
import cn.com.zenvifen.tulifang.data.StateResult;
import cn.com.zenvifen.tulifang.data.VehicleInfo;
import cn.com.zenvifen.tulifang.data.VehicleListResult;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit.RetrofitError;

@SuppressLint("SimpleDateFormat")
public class MonitorActivity extends ProgressActivity {

    TextView driveCountView; // number of cars in driving
    TextView idleCountView; // number of cars in idle
    TextView stopCountView; // number of cars in stop

    TextView locateButton;
    TextView favoriteButton;

    BaiduMap baiduMap;
    MapView mapView;

    CarInfoDialog carInfoDialog;

    MessageSQLiteOpenHelper dataManager;

    float zoomLevel;
    int iconPadding;

    /**
     * Number of cars skipped in the last draw because their latitude or longitude was zero.
     */
    int unlocatedCount;

    Handler handler = new Handler();
    String carIds;
    String[] carNames;

    /**
     * True until the first draw. Only that draw fits the camera to the cars and reports the
     * unlocated ones.
     */
    private Boolean firstLoad;
    LatLngBounds.Builder boundsBuilder;
    /**
     * Reused for every car; drawCarMarkers sets the source type before each conversion.
     */
    CoordinateConverter coordConverter = new CoordinateConverter();

    final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Picks the icon and label colour by state: driving is green, stopped is red, and any other
     * state gets the orange idle icon. The icon is rotated by car.dir degrees. The label is the
     * car number plus its speed to one decimal, so a speed of 42.37 gives "(42.4km/h)". The whole
     * inflated view is then drawn into one bitmap.
     */
    private Bitmap createCarMarkerBitmap(VehicleInfo car) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View markerView = layoutInflater
                .inflate(R.layout.car_marker_view, null, false);
        ImageView iconImageView = (ImageView) markerView.findViewById(R.id.image_car_icon);
        TextView infoTextView = (TextView) markerView.findViewById(R.id.textview_car_info);

        Bitmap bitmap;
        Bitmap rotatedBitmap;
        int color;
        Matrix matrix = new Matrix();
        switch (car.getStateInfo()) {
            case DRIVING:
                bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.map_icon_drive)).getBitmap();
                color = getResources().getColor(R.color.TXTGreen);
                break;
            case STOPPED:
                bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.map_icon_stop)).getBitmap();
                color = getResources().getColor(R.color.TXTRed);
                break;
            default:
                bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.map_icon_idle)).getBitmap();
                color = getResources().getColor(R.color.TXTOrange);
                break;
        }
        matrix.setRotate(car.dir);
        // Rotating by an angle that is not a multiple of 90 degrees makes the new bitmap larger,
        // sized to the rotated bounds; filtering smooths the edges.
        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        iconImageView.setImageBitmap(rotatedBitmap);

        // info window content
        String markerInfo = String.format("(%.1fkm/h)", car.speed);
        infoTextView.setBackgroundColor(color);
        infoTextView.setText(car.carNo + markerInfo);

        return BitmapUtil.viewToBitmap(markerView);
    }

    /**
     * The tag "getCarLocation" routes the reply to onListResult.
     */
    private void loadCarLocations(String carIds) {
        JsonResponseCallback<VehicleListResult> callback = new JsonResponseCallback<>(this, "getCarLocation",
                VehicleListResult.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("caridList", carIds);
        ApiClient.request(this, ApiMethod.getCarLocation, params, callback);
    }

    /**
     * Counts only cars with both coordinates non-zero, the same rule drawCarMarkers uses. The
     * three totals can therefore add up to fewer than the cars listed: 5 cars with one at lt 0
     * give totals that sum to 4.
     */
    private void updateCarCounts(ArrayList<VehicleInfo> cars) {
        int idleCount = 0;
        int stopCount = 0;
        int driveCount = 0;
        for (VehicleInfo car : cars) {
            if (car.lg == 0 || car.lt == 0) {

            } else {
                switch (car.getStateInfo()){
                    case DRIVING:
                        driveCount++;
                        break;
                    case STOPPED:
                        stopCount++;
                        break;
                    default:
                        idleCount++;
                        break;
                }
            }
        }
        idleCountView.setText("" + idleCount);
        driveCountView.setText("" + driveCount);
        stopCountView.setText("" + stopCount);
    }

    final void refreshLocations() {
        loadCarLocations(carIds);
    }

    /**
     * Redraws from scratch. Clearing the map removes the previous markers, and a new bounds
     * builder collects only this reply's positions.
     */
    private void drawCarMarkers(final ArrayList<VehicleInfo> cars) {
        baiduMap.clear();
        boundsBuilder = new LatLngBounds.Builder();
        unlocatedCount = 0;
        for (VehicleInfo car : cars) {
            applySelfNumber(car);
            // retAlarm holds comma-separated alarm type ids, which are turned into the selected
            // alarm names.
            if (car.retAlarm.length() > 0) {
                car.AlarmNames = dataManager.getSelectedAlarmNames(car.retAlarm.split(","));
            }
            if (car.lg == 0 || car.lt == 0) {
                unlocatedCount += 1;
                continue;
            }
            // convert gps coordinate to baidu coordinate
            coordConverter.from(CoordinateConverter.CoordType.GPS);
            coordConverter.coord(new LatLng(car.lt, car.lg));
            LatLng center = coordConverter.convert();
            // set car position
            BitmapDescriptor descriptor = BitmapDescriptorFactory
                    .fromBitmap(createCarMarkerBitmap(car));
            // Anchoring at the centre keeps the rotated icon on the car's position.
            MarkerOptions option = new MarkerOptions()
                    .position(center)
                    .icon(descriptor)
                    .anchor(0.5f, 0.5f)
                    .zIndex(5);

            Marker marker = (Marker) baiduMap.addOverlay(option);
            Bundle bundle = new Bundle();
            // The car travels with the marker so the click listener can read it back under "info".
            bundle.putParcelable("info", car);
            marker.setExtraInfo(bundle);
            boundsBuilder.include(center);
        }

        if (firstLoad) {
            firstLoad = false;
            // Fits the camera to the located cars once, so later refreshes keep the user's view.
            // The unlocated count is shown in a long toast at the same time.
            if (boundsBuilder != null) {
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build());
                baiduMap.setMapStatus(update);
            }
            if (unlocatedCount > 0) {
                Toast.makeText(MonitorActivity.this, unlocatedCount + "辆车从未上线", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResult(Object result, String tag) {

    }

    @Override
    public void onListResult(ArrayList<Object> listResult, String tag) {
        super.onListResult(listResult, tag);
        if (isStopped()) {
            DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
            return;
        }
        // Any exception while handling a reply, such as a failed cast or an empty list, is printed
        // and dropped.
        try {
            if (tag.equals("getCarLocation")) {
                VehicleListResult result = (VehicleListResult) listResult.get(0);
                updateCarCounts(result.list);
                drawCarMarkers(result.list);
            } else if (tag.equals(ApiMethod.addFavCar.name())) {
                carInfoDialog.setFavorite(true);
            } else if (tag.equals(ApiMethod.delFavCar.name())) {
                carInfoDialog.setFavorite(false);
            } else if (tag.equals(ApiMethod.isFavCar.name())) {
                StateResult result = (StateResult) listResult.get(0);
                // The dialog exists only after the first marker tap, so an isFavCar reply before
                // that is ignored.
                if (carInfoDialog != null) {
                    carInfoDialog.car.isFav = result.state;
                    carInfoDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(RetrofitError error) {
        super.onError(error);
    }

    @Override
    public void onRetCode(int retCode) {
        super.onRetCode(retCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);

        firstLoad = true;
        dataManager = new MessageSQLiteOpenHelper(this);

        // The ids go unchanged into every location request. The names only supply the count in the
        // title: "a,b,c" shows 3.
        carIds = getIntent().getStringExtra("car ids");
        carNames = getIntent().getStringExtra("car names").split(",");
        iconPadding = (int) BitmapUtil.dpToPx(1, this);
        unlocatedCount = 0;

        LinearLayout mapContainer = (LinearLayout) findViewById(R.id.map_container);
         driveCountView = (TextView) findViewById(R.id.idle_car_count);
         stopCountView = (TextView) findViewById(R.id.driving_car_count);
         idleCountView = (TextView) findViewById(R.id.inActive_car_count);

        locateButton = (TextView) findViewById(R.id.monitor_locate_button);
        favoriteButton = (TextView) findViewById(R.id.monitor_favorite_button);

        // show car count in title
        getActionBar().setTitle(getTitle() + "（" + carNames.length + "）");

        // The map view is built in code with rotate gestures off and added to map_container.
        BaiduMapOptions mapOptions = new BaiduMapOptions();
        mapOptions.rotateGesturesEnabled(false);
        mapView = new MapView(this, mapOptions);
        mapContainer.addView(mapView);

        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        MapStatusUpdate update = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().overlook(-1)
                        .zoom(17).build());
        baiduMap.setMapStatus(update);
        zoomLevel = 17.0f;
        // Loads at once; refreshTask first runs 30 seconds later.
        refreshLocations();

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Created on the first tap and reused, so favorite replies reach the dialog for
                // the last car shown.
                if (carInfoDialog == null) {
                    carInfoDialog = new CarInfoDialog(MonitorActivity.this, false);
                }
                final Bundle extraInfo = marker.getExtraInfo();
                final VehicleInfo car = (VehicleInfo) extraInfo.get("info");
                carInfoDialog.setCarInfo(car);
                carInfoDialog.show();
                return true;
            }

        });

        locateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refreshLocations();
            }

        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CarSelectionActivity.startCarSelection(MonitorActivity.this, SelectionMode.SINGLE, FavCarsActivity.class.getName());
            }

        });

        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

            }
        });

        handler.postDelayed(refreshTask, 30 * 1000);
    }

    /**
     * Reschedules itself every 30 seconds. onPause does not stop it, so polling continues in the
     * background, and onListResult drops replies while isStopped reports true. Only onDestroy
     * removes it.
     */
    Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            refreshLocations();
            handler.postDelayed(this, 30 * 1000);
        }

    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.map_car_list, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the task ends the polling; otherwise the handler would keep sending requests
        // for a destroyed activity.
        handler.removeCallbacks(refreshTask);
        mapView.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_map_and_refresh:
                refreshLocations();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The MapView needs the activity's pause, resume and destroy calls forwarded to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

}
