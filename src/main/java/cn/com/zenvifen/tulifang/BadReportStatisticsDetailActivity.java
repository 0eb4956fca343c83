/*
 * Shows one vehicle's composite-index detail for a time range. The launching screen passes the car
 * id, number, range, index and rank through start(). onCreate shows those values, adds two menu
 * fragments and sends two requests. The isFavCar reply sets the favourite state and the middle
 * tab's selected look. The detail reply fills mileage, runtime and a three-slice pie chart. A
 * middle-tab tap sends addFavCar or delFavCar depending on the known state, and the reply flips
 * favState in onListResult. The right tab toggles the statistics menu.
 */
package cn.com.zenvifen.tulifang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.common.FeatureModule;
import cn.com.zenvifen.tulifang.data.BaseModel;
import cn.com.zenvifen.tulifang.data.DrivingIndexStat;
import cn.com.zenvifen.tulifang.data.StateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

public class BadReportStatisticsDetailActivity extends ProgressActivity
	implements FragmentInteractionListener, BottomMenuListener {

	/**
	 * These extra keys are shared by start() and onCreate. The car id and name use the literal
	 * keys "car id" and "car name", which onCreate reads back with the same strings.
	 */
	static String startTimeKey = "sTime";
	static String endTimeKey = "eTime";
	static String compositeIndexKey = "CompositeIndexHKM";
	static String rankKey = "rank";
	
	TextView carNameView;
	TextView compositeIndexView;
	TextView rankView;
	TextView mileageView;
	TextView runtimeView;
	PieChartView pieChart;
	
	BottomMenuFragment favoriteFragment;
	MenuFragment statisticsFragment;
	/**
	 * 1 means favourited and 0 means not. -1, set in onCreate, means the isFavCar reply has not
	 * arrived; in that state a middle-tab tap sends nothing.
	 */
	int favState;

	public static void start(Context context, long carId, String carNumber,
			String startTime, String endTime, 
			String compositeIndex, String rank) {
		Intent intent = new Intent(context, BadReportStatisticsDetailActivity.class);
		// Stored as a long. onCreate reads it with a default of 0 and turns it into the carid
		// string for each request.
		intent.putExtra("car id", carId);
		intent.putExtra("car name", carNumber);

		intent.putExtra(startTimeKey, startTime);
		intent.putExtra(endTimeKey, endTime);
		intent.putExtra(compositeIndexKey, compositeIndex);
		intent.putExtra(rankKey, rank);
		context.startActivity(intent);
	}

	@Override
	public void onListResult(ArrayList<Object> result,
			String method) {
		super.onListResult(result, method);
		
		if (method.equals(ApiMethod.getCompositeRanking100kmDetail.name())) {
			// The first result element holds the statistics. Mileage goes through the mileage_km
			// format string.
			DrivingIndexStat stat = (DrivingIndexStat) result.get(0);
			mileageView.setText(String.format(getResources().getString(R.string.mileage_km), stat.mileage));
			runtimeView.setText(stat.runtime);
			
			List<lecho.lib.hellocharts.model.SliceValue> values = new ArrayList<lecho.lib.hellocharts.model.SliceValue>();
			// Each index string is parsed after dropping its last character, so "35%" becomes 35f.
			// A value must have at least one character, or the substring call fails. Slices are
			// added in the order red, yellow, blue.
			values.add(new lecho.lib.hellocharts.model.SliceValue(Float.valueOf(stat.carDangerIndex.substring(0, stat.carDangerIndex.length() - 1)), getResources().getColor(R.color.color_red)));
			values.add(new lecho.lib.hellocharts.model.SliceValue(Float.valueOf(stat.costOilIndex.substring(0, stat.costOilIndex.length() - 1)), getResources().getColor(R.color.color_yellow)));
			values.add(new lecho.lib.hellocharts.model.SliceValue(Float.valueOf(stat.riskIndex.substring(0, stat.riskIndex.length() - 1)), getResources().getColor(R.color.color_blue)));
			
			lecho.lib.hellocharts.model.PieChartData pieData = new lecho.lib.hellocharts.model.PieChartData(values);
			pieData.setHasLabels(true);
			pieData.setHasLabelsOnlyForSelected(false);
			pieData.setHasLabelsOutside(true);
			pieData.setHasCenterCircle(false);
			pieData.setValueLabelBackgroundEnabled(false);
			// Labels show the slice value with no decimals and an appended percent sign, so 35f
			// prints as 35%.
			pieData.setFormatter(new lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter().setAppendedText("%".toCharArray()).setDecimalDigitsNumber(0));
			pieData.setValueLabelTextSize(18);
			
			pieChart.setPieChartData(pieData);
		}
		// The add and delete replies set the state directly rather than re-querying, so the tab
		// reflects the request that just succeeded.
		if (method.equals(ApiMethod.addFavCar.name())) {
			favState = 1;
			favoriteFragment.setMiddleTabSelected(true);
		}
		if (method.equals(ApiMethod.delFavCar.name())) {
			favState = 0;
			favoriteFragment.setMiddleTabSelected(false);
		}
		if (method.equals(ApiMethod.isFavCar.name())) {
			// Any state other than 1 is shown as not favourited, but favState keeps the raw value.
			// onMiddleClicked acts only on exactly 0 or 1, so other values make the tab do
			// nothing.
			favState = ((StateResult)result.get(0)).state;
			if(favState == 1){
				favoriteFragment.setMiddleTabSelected(true);
			} else {
				favoriteFragment.setMiddleTabSelected(false);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.badreport_statistics_detail_activity);
		
		carNameView = (TextView) findViewById(R.id.carName);
		compositeIndexView = (TextView) findViewById(R.id.comprehensiveIdx);
		rankView = (TextView) findViewById(R.id.rank);
		mileageView = (TextView) findViewById(R.id.mileage);
		runtimeView = (TextView) findViewById(R.id.runtime);
		pieChart = (PieChartView) findViewById(R.id.chart);
		
		String carId = "" + getIntent().getLongExtra("car id", 0);
		String carNumber = getIntent().getStringExtra("car name");
		String startTime = getIntent().getStringExtra(startTimeKey);
		String endTime = getIntent().getStringExtra(endTimeKey);
		String compositeIndex = getIntent().getStringExtra(compositeIndexKey);
		String rank = getIntent().getStringExtra(rankKey);
		
		carNameView.setText(carNumber);
		compositeIndexView.setText(compositeIndex);
		rankView.setText(rank);
		
		// Both fragments use the statistics module. favoriteFragment is the bottom bar whose
		// middle tab shows favourite status; statisticsFragment is the menu that the tabs hide or
		// toggle.
		favoriteFragment = BottomMenuFragment.newInstance(FeatureModule.statistics);
		getFragmentManager().beginTransaction().add(R.id.favorite_menu, favoriteFragment).commit();

		statisticsFragment = MenuFragment.newInstance(FeatureModule.statistics, getIntent().getLongExtra("car id", 0), getIntent().getStringExtra("car name"));
		getFragmentManager().beginTransaction().add(R.id.statistics_menu, statisticsFragment).commit();
		
		favState = -1;
		
		// The chart is display-only: rotation, selection and touch are off, and the pie fills 60%
		// of the view's circle.
		pieChart.setChartRotationEnabled(false);
		pieChart.setValueSelectionEnabled(false);
		pieChart.setValueTouchEnabled(false);
		pieChart.setCircleFillRatio(0.6f);
		
		// The favourite check and the detail request go out together. Their replies can arrive in
		// either order, since onListResult handles each by method name.
		JsonResponseCallback isFavCallback = new JsonResponseCallback<StateResult>(
				this, ApiMethod.isFavCar.name(), StateResult.class);
		HashMap<String, String> favParams = new HashMap<String, String>();
		favParams.put("carid", "" + getIntent().getLongExtra("car id", 0));
		ApiClient.request(this, ApiMethod.isFavCar, favParams, isFavCallback);

		JsonResponseCallback callback = new JsonResponseCallback<DrivingIndexStat>(
				this, ApiMethod.getCompositeRanking100kmDetail.name(), DrivingIndexStat.class);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("carid", carId);
		params.put("stime", startTime);
		params.put("etime", endTime);
		ApiClient.request(this, ApiMethod.getCompositeRanking100kmDetail, params, callback);
		
	}

	@Override
	public void onLeftClicked(View view) {
	}

	@Override
	public void onMiddleClicked(View view) {
		// The statistics menu is hidden on every middle-tab tap, whatever the favourite state.
		statisticsFragment.hide();
		// favState is not changed here. It flips only when the add or delete reply returns, so a
		// second tap before then sends the same request again.
		if(favState == 1){
			JsonResponseCallback delFavCallback = new JsonResponseCallback<BaseModel>(
					this, ApiMethod.delFavCar.name(), BaseModel.class);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("carid", "" + getIntent().getLongExtra("car id", 0));
			ApiClient.request(this, ApiMethod.delFavCar, params, delFavCallback);
		}
		if(favState == 0){
			JsonResponseCallback addFavCallback = new JsonResponseCallback<BaseModel>(
					this, ApiMethod.addFavCar.name(), BaseModel.class);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("carid", "" + getIntent().getLongExtra("car id", 0));
			ApiClient.request(this, ApiMethod.addFavCar, params, addFavCallback);
		}
	}

	@Override
	public void onRightClicked(View view) {
		statisticsFragment.toggleVisibility();
	}
	
	
}
