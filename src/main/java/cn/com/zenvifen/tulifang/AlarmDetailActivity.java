/*
 * Displays one alarm as a labelled list built entirely from intent extras, and lets the user mark
 * the alarm's car as a favourite or remove it. onCreate builds the rows, adds the bottom menu and
 * map fragments, and asks the server whether the car is already a favourite. The bottom menu's
 * middle button then adds or removes the favourite according to favState. onListResult updates
 * favState and the middle tab from each reply, telling replies apart by the ApiMethod name used as
 * tag. The right button toggles the map fragment.
 */
package cn.com.zenvifen.tulifang;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.adapter.CarEventAdapter;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.common.FeatureModule;
import cn.com.zenvifen.tulifang.data.BaseModel;
import cn.com.zenvifen.tulifang.data.StateResult;
import cn.com.zenvifen.tulifang.card.RouteRequest;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class AlarmDetailActivity extends ProgressActivity implements
        FragmentInteractionListener, BottomMenuListener {

    ArrayList<RouteRequest> detailItems;
    ListView detailList;
    CarEventAdapter detailAdapter;
    final SimpleDateFormat compactTimeFormat = new SimpleDateFormat(
            "yyyyMMddHHmmss");
    final SimpleDateFormat displayTimeFormat = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss");
    BottomMenuFragment favoriteFragment;
    MenuFragment mapFragment;
    /**
     * The value is -1 until isFavCar answers, 1 for a favourite and 0 otherwise. While it is -1, a
     * middle click only hides the map and sends no request.
     */
    int favState;

    @Override
    public void onLeftClicked(View view) {

    }

    @Override
    public void onRightClicked(View view) {
        mapFragment.toggleVisibility();

    }

    @Override
    public void onMiddleClicked(View view) {
        // The map is hidden on every middle click, whatever the favourite state.
        mapFragment.hide();
        if (favState == 1) {// 取消收藏
            JsonResponseCallback callback = new JsonResponseCallback<>(this,
                    ApiMethod.delFavCar.name(), BaseModel.class);
            HashMap<String, String> params = new HashMap<String, String>();
            // The car id is a long extra that defaults to 0 and is sent as a decimal string. The
            // other two requests build it the same way.
            params.put("carid", "" + getIntent().getLongExtra("car id", 0));
            ApiClient.request(this, ApiMethod.delFavCar, params, callback);
        }
        if (favState == 0) {// 收藏
            JsonResponseCallback callback = new JsonResponseCallback<>(this,
                    ApiMethod.addFavCar.name(), BaseModel.class);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("carid", "" + getIntent().getLongExtra("car id", 0));
            ApiClient.request(this, ApiMethod.addFavCar, params, callback);
        }
    }

    @Override
    public void onListResult(ArrayList<Object> list, String tag) {
        super.onListResult(list, tag);
        // Add and delete replies set favState from the tag alone, without reading the returned
        // list.
        if (tag.equals(ApiMethod.addFavCar.name())) {
            favState = 1;
            favoriteFragment.setMiddleTabSelected(true);
        }
        if (tag.equals(ApiMethod.delFavCar.name())) {
            favState = 0;
            favoriteFragment.setMiddleTabSelected(false);
        }
        if (tag.equals(ApiMethod.isFavCar.name())) {
            // The state is taken from the first element of the reply. Any value other than 1 shows
            // an unselected tab, but favState keeps the raw value, so a value other than 0 or 1
            // makes later middle clicks send nothing.
            favState = ((StateResult) list.get(0)).state;
            if (favState == 1) {// 已收藏
                favoriteFragment.setMiddleTabSelected(true);
            } else {// 未收藏
                favoriteFragment.setMiddleTabSelected(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_event_detail);

        // Both fragments are tied to FeatureModule.alarm and are added in separate transactions;
        // commit schedules the change rather than running it immediately.
        favoriteFragment = BottomMenuFragment.newInstance(FeatureModule.alarm);
        getFragmentManager().beginTransaction()
                .add(R.id.bottom_menu, favoriteFragment).commit();

        mapFragment = MenuFragment.newInstance(FeatureModule.alarm,
                getIntent().getLongExtra("car id", 0),
                getIntent().getStringExtra("car name"));
        getFragmentManager().beginTransaction()
                .add(R.id.map_container, mapFragment).commit();

        favState = -1;
        detailList = (ListView) findViewById(R.id.list);
        // The "time" extra is parsed as a 14-digit yyyyMMddHHmmss string and shown below as
        // yyyy/MM/dd HH:mm:ss. The ParsePosition form of parse does not throw ParseException.
        Date dateTime = compactTimeFormat.parse(
                getIntent().getStringExtra("time"), new ParsePosition(0));

        detailItems = new ArrayList<RouteRequest>();
        detailItems.add(new RouteRequest("车牌号:", getIntent().getStringExtra(
                "car name")));
        detailItems.add(new RouteRequest("报警类型:", getIntent().getStringExtra(
                "alarmName"), R.drawable.ic_chevron_right_grey600_24dp, false));
        detailItems.add(new RouteRequest("报警时间:", displayTimeFormat
                .format(dateTime), R.drawable.ic_chevron_right_grey600_24dp,
                false));
        // The speed is a float extra that defaults to 0 and is shown with one decimal in the
        // default locale, for example 60f becomes "60.0km/h".
        detailItems.add(new RouteRequest("报警速度:", String.format("%.1f",
                getIntent().getFloatExtra("speed", 0))
                + "km/h"));
        RouteRequest locationRow = new RouteRequest("报警位置:", getIntent()
                .getStringExtra("location"),
                R.drawable.ic_room_grey600_24dp, true);
        // The location row carries the alarm coordinates in its end point, taken from the "lt" and
        // "lg" extras, each defaulting to 0.
        locationRow.getEnd().latitude = getIntent().getDoubleExtra("lt", 0);
        locationRow.getEnd().longitude = getIntent().getDoubleExtra("lg", 0);
        detailItems.add(locationRow);
        detailItems.add(new RouteRequest("终端号:", getIntent().getStringExtra(
                "terminalId")));
        detailItems.add(new RouteRequest("SIM卡号:", getIntent().getStringExtra(
                "simNo")));
        detailItems.add(new RouteRequest("公司简称:", getIntent().getStringExtra(
                "companyName")));
        detailItems.add(new RouteRequest("司机姓名:", getIntent().getStringExtra(
                "driver")));
        detailItems.add(new RouteRequest("司机电话:", getIntent().getStringExtra(
                "driverTel"), R.drawable.ic_action_phone_grey, true));

        detailAdapter = new CarEventAdapter(this, detailItems);

        detailList.setAdapter(detailAdapter);

        // The startup favourite lookup; its reply sets favState and the middle tab in
        // onListResult.
        JsonResponseCallback isFavCarCallback = new JsonResponseCallback<>(
                this, ApiMethod.isFavCar.name(), StateResult.class);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("carid", "" + getIntent().getLongExtra("car id", 0));
        ApiClient.request(this, ApiMethod.isFavCar, params, isFavCarCallback);
    }
}
