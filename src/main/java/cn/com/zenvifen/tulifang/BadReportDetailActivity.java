package cn.com.zenvifen.tulifang;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.adapter.CarEventAdapter;
import cn.com.zenvifen.tulifang.card.RouteRequest;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.common.FeatureModule;
import cn.com.zenvifen.tulifang.data.BaseModel;
import cn.com.zenvifen.tulifang.data.BadDrivingRecord;
import cn.com.zenvifen.tulifang.data.StateResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one hazard event as label and value rows. The bottom menu toggles the car as a favourite,
 * and a second menu fragment is shown or hidden.
 */
public class BadReportDetailActivity extends ProgressActivity implements
FragmentInteractionListener, BottomMenuListener {

	ListView detailList;
	ArrayList<RouteRequest> detailItems;
	CarEventAdapter detailAdapter;
	int favState;
	BottomMenuFragment favoriteFragment;
	MenuFragment carTrackFragment;

	@Override
	public void onLeftClicked(View v) {

	}

	@Override
	public void onListResult(ArrayList<Object> list, String method) {
		super.onListResult(list, method);
		if (method.equals(ApiMethod.addFavCar.name())) {
			// The favourite state is updated only from server replies, never on the click itself.
			favState = 1;
			favoriteFragment.setMiddleTabSelected(true);
		}
		if (method.equals(ApiMethod.delFavCar.name())) {
			favState = 0;
			favoriteFragment.setMiddleTabSelected(false);
		}
		if (method.equals(ApiMethod.isFavCar.name())) {
			StateResult sr = (StateResult) list.get(0);
			favState = sr.state;
			if (favState == 1) {
				favoriteFragment.setMiddleTabSelected(true);
			} else {
				favoriteFragment.setMiddleTabSelected(false);
			}
		}

	}

	/**
	 * favState stays -1 until isFavCar answers, and neither branch runs while it is -1. A missing
	 * "car id" is sent as "0".
	 */
	@Override
	public void onMiddleClicked(View v) {
		carTrackFragment.hide();
		JsonResponseCallback callback;
		HashMap map;
		if (favState == 1) {
			callback = new JsonResponseCallback<BaseModel>(
					BadReportDetailActivity.this, ApiMethod.delFavCar.name(),
					BaseModel.class);
			map = new HashMap<String, Object>();
			map.put("carid", getIntent().getLongExtra("car id", 0) + "");
			ApiClient.request(BadReportDetailActivity.this, ApiMethod.delFavCar,
					map, callback);
		}
		if (favState == 0) {
			callback = new JsonResponseCallback<BaseModel>(
					BadReportDetailActivity.this, ApiMethod.addFavCar.name(),
					BaseModel.class);
			map = new HashMap<String, Object>();
			map.put("carid", getIntent().getLongExtra("car id", 0) + "");
			ApiClient.request(BadReportDetailActivity.this, ApiMethod.addFavCar,
					map, callback);
		}

	}

	@Override
	public void onRightClicked(View v) {
		carTrackFragment.toggleVisibility();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bad_report_detail);

		// init model
		BadDrivingRecord thebdr = (BadDrivingRecord) getIntent()
				.getSerializableExtra("source");

		// bottom menu
		favoriteFragment = BottomMenuFragment
				.newInstance(FeatureModule.report);
		FragmentManager fm = getFragmentManager();
		fm.beginTransaction()
				.add(R.id.detail_fragment_container, favoriteFragment).commit();

		carTrackFragment = MenuFragment.newInstance(
				FeatureModule.report, getIntent().getLongExtra("car id", 0),
				getIntent().getStringExtra("car name"));

		getFragmentManager().beginTransaction()
				.add(R.id.menu_fragemnt_container, carTrackFragment).commit();

		// init ui
		detailList = (ListView) findViewById(R.id.card_recycler_view_detail);

		detailItems = new ArrayList<RouteRequest>();
		detailItems.add(new RouteRequest("车牌号:", getIntent()
				.getStringExtra("car name")));
		detailItems.add(new RouteRequest("类型:", getIntent().getStringExtra(
				"bad type")));
		detailItems.add(new RouteRequest("开始时间:", thebdr.STime));
		detailItems.add(new RouteRequest("结束时间:", thebdr.ETime));
		detailItems.add(new RouteRequest("持续时间:", thebdr.duration));
		detailItems.add(new RouteRequest("说明:", thebdr.illustration));
		RouteRequest rr = new RouteRequest("发生位置:", thebdr.addr,
				R.drawable.icon_map_marker, true);
		rr.getEnd().latitude = thebdr.lt;
		rr.getEnd().longitude = thebdr.lg;
		detailItems.add(rr);
		detailItems.add(new RouteRequest("终端号:", thebdr.terId));
		detailItems.add(new RouteRequest("SIM卡号:", thebdr.simNo));
		detailItems.add(new RouteRequest("公司名称:", thebdr.companyName));
		detailItems.add(new RouteRequest("司机姓名:", thebdr.driverName));
		// Only a non-empty phone number gets the contacts icon and the flag set to true. A null or
		// empty number gets a plain row.
		if(thebdr.driverTell != null){
			if(thebdr.driverTell.length()>0){
				detailItems.add(new RouteRequest("司机电话:", thebdr.driverTell,R.drawable.icon_contacts,true));
			}else{
				detailItems.add(new RouteRequest("司机电话:", thebdr.driverTell));
			}
		}else{
			detailItems.add(new RouteRequest("司机电话:", thebdr.driverTell));
		}
		

		detailAdapter = new CarEventAdapter(this, detailItems);
		detailList.setAdapter(detailAdapter);

		// query favorite state
		favState = -1;
		JsonResponseCallback callback = new JsonResponseCallback<StateResult>(
				this, ApiMethod.isFavCar.name(), StateResult.class);
		HashMap map = new HashMap<String, Object>();
		map.put("carid", getIntent().getLongExtra("car id", 0) + "");
		ApiClient.request(this, ApiMethod.isFavCar, map, callback);

	}
}
