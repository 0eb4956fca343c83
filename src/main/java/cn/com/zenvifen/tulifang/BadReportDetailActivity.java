/*
 * Shows one bad-driving event, passed in as a serialized record, as a list of label and value
 * rows. A bottom menu's middle tab toggles whether the car is a favourite, and its right tab
 * toggles a menu fragment built for the same car. favState starts at -1; the isFavCar reply sets
 * it, and later add and delete replies set it to 1 or 0 while updating the middle tab's selected
 * look. Each request sends the car id from the intent as text, 0 when the extra is missing.
 */
package cn.com.zenvifen.tulifang;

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

public class BadReportDetailActivity extends ProgressActivity implements
FragmentInteractionListener, BottomMenuListener {

	ListView detailList;
	ArrayList<RouteRequest> detailItems;
	CarEventAdapter detailAdapter;
	/**
	 * -1 until the isFavCar reply arrives, then 1 for favourite and 0 for not; the middle tab acts
	 * only on 0 or 1.
	 */
	int favState;
	BottomMenuFragment favoriteFragment;
	MenuFragment carTrackFragment;

	@Override
	public void onLeftClicked(View v) {

	}

	@Override
	public void onListResult(ArrayList<Object> list, String method) {
		super.onListResult(list, method);
		// Each reply is matched by the method name its callback was built with; add and delete
		// replies set the state without reading the list.
		if (method.equals(ApiMethod.addFavCar.name())) {
			favState = 1;
			favoriteFragment.setMiddleTabSelected(true);
		}
		if (method.equals(ApiMethod.delFavCar.name())) {
			favState = 0;
			favoriteFragment.setMiddleTabSelected(false);
		}
		if (method.equals(ApiMethod.isFavCar.name())) {
			favState = ((StateResult) list.get(0)).state;
			if (favState == 1) {
				favoriteFragment.setMiddleTabSelected(true);
			} else {
				favoriteFragment.setMiddleTabSelected(false);
			}
		}

	}

	@Override
	public void onMiddleClicked(View v) {
		// Hides the menu fragment, then sends delFavCar when favState is 1 or addFavCar when it is
		// 0. While the state is still -1 nothing is sent, and favState changes only when the reply
		// reaches onListResult.
		carTrackFragment.hide();
		JsonResponseCallback callback;
		HashMap params;
		if (favState == 1) {
			callback = new JsonResponseCallback<BaseModel>(
					BadReportDetailActivity.this, ApiMethod.delFavCar.name(),
					BaseModel.class);
			params = new HashMap<String, Object>();
			params.put("carid", getIntent().getLongExtra("car id", 0) + "");
			ApiClient.request(BadReportDetailActivity.this, ApiMethod.delFavCar,
					params, callback);
		}
		if (favState == 0) {
			callback = new JsonResponseCallback<BaseModel>(
					BadReportDetailActivity.this, ApiMethod.addFavCar.name(),
					BaseModel.class);
			params = new HashMap<String, Object>();
			params.put("carid", getIntent().getLongExtra("car id", 0) + "");
			ApiClient.request(BadReportDetailActivity.this, ApiMethod.addFavCar,
					params, callback);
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
		BadDrivingRecord record = (BadDrivingRecord) getIntent()
				.getSerializableExtra("source");

		// bottom menu
		favoriteFragment = BottomMenuFragment
				.newInstance(FeatureModule.report);
		getFragmentManager().beginTransaction()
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
		detailItems.add(new RouteRequest("开始时间:", record.STime));
		detailItems.add(new RouteRequest("结束时间:", record.ETime));
		detailItems.add(new RouteRequest("持续时间:", record.duration));
		detailItems.add(new RouteRequest("说明:", record.illustration));
		RouteRequest locationRow = new RouteRequest("发生位置:", record.addr,
				R.drawable.icon_map_marker, true);
		// The location row carries the record's latitude and longitude on its end point, together
		// with a map marker icon.
		locationRow.getEnd().latitude = record.lt;
		locationRow.getEnd().longitude = record.lg;
		detailItems.add(locationRow);
		detailItems.add(new RouteRequest("终端号:", record.terId));
		detailItems.add(new RouteRequest("SIM卡号:", record.simNo));
		detailItems.add(new RouteRequest("公司名称:", record.companyName));
		detailItems.add(new RouteRequest("司机姓名:", record.driverName));
		// Only a non-empty driver phone gets the contacts icon and the extra flag; a null or empty
		// one becomes a plain row.
		if(record.driverTell != null){
			if(record.driverTell.length()>0){
				detailItems.add(new RouteRequest("司机电话:", record.driverTell,R.drawable.icon_contacts,true));
			}else{
				detailItems.add(new RouteRequest("司机电话:", record.driverTell));
			}
		}else{
			detailItems.add(new RouteRequest("司机电话:", record.driverTell));
		}
		

		detailAdapter = new CarEventAdapter(this, detailItems);
		detailList.setAdapter(detailAdapter);

		// query favorite state
		favState = -1;
		JsonResponseCallback callback = new JsonResponseCallback<StateResult>(
				this, ApiMethod.isFavCar.name(), StateResult.class);
		HashMap params = new HashMap<String, Object>();
		params.put("carid", getIntent().getLongExtra("car id", 0) + "");
		ApiClient.request(this, ApiMethod.isFavCar, params, callback);

	}
}
