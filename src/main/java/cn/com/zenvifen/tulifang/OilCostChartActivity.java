package cn.com.zenvifen.tulifang;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.api.ResultListener;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.OilAddListResult;
import cn.com.zenvifen.tulifang.data.OilAddRecord;
import cn.com.zenvifen.tulifang.data.OilStealListResult;
import cn.com.zenvifen.tulifang.data.OilStealRecord;
import cn.com.zenvifen.tulifang.data.OilTrackPoint;
import cn.com.zenvifen.tulifang.data.OilTrackResult;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.f.c;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Shows oil level and speed for one period on a chart with two Y axes, plus totals. Three requests
 * run in a chain: oil curve, then stolen oil, then added oil.
 */
public class OilCostChartActivity extends ProgressActivity implements ResultListener {

	ArrayList<lecho.lib.hellocharts.f.j> oilLevelValues;
	ArrayList<lecho.lib.hellocharts.f.j> speedValues;
	lecho.lib.hellocharts.f.h lineChartData;
	LineChartView chartView;
	/**
	 * Set in onCreate to speedAxisStep / oilAxisStep = 30 / 100 = 0.3. That puts 500 L at 150,
	 * level with the top speed label. It stays 0 when the time extras do not parse to positive
	 * values.
	 */
	float oilLevelScale;// scale that maps oil levels onto the speed axis

	long startMillis;
	private long endMillis;

	/**
	 * Keep oilAxisMax * oilLevelScale equal to speedAxisMax, or the tops of the two Y axes no
	 * longer line up.
	 */
	private float oilAxisMax = 500f;// the oil axis scale range is 0~oilAxisMax
									// L
	private float oilAxisStep = 100f;

	private float speedAxisMax = 150f;// the speed axis scale range is 0~speedAxisMax
										// km/h
	private float speedAxisStep = 30f;

	private String carIds, carName, beginTime, endTime;
	private TextView carNameView, totalOilCostView, totalMileageView, oilPer100kmView, addOilView, stealOilView;
	private TextView fullscreenButton;
	private TextView exitFullscreenButton;
	private TableLayout summaryTable;
	private int originalUiVisibility;

	/**
	 * Landscape hides the summary and action bar and goes immersive full-screen. Portrait restores
	 * the decor flags saved in onCreate.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			summaryTable.setVisibility(View.GONE);
			fullscreenButton.setVisibility(View.GONE);
			exitFullscreenButton.setVisibility(View.VISIBLE);
			getActionBar().hide();
			int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE;
			getWindow().getDecorView().setSystemUiVisibility(flags);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			getActionBar().show();
			summaryTable.setVisibility(View.VISIBLE);
			exitFullscreenButton.setVisibility(View.GONE);
			fullscreenButton.setVisibility(View.VISIBLE);
			getWindow().getDecorView().setSystemUiVisibility(originalUiVisibility);
		}
	}

	/**
	 * Adds one axis value per minute from "from" to "to", placed relative to startMillis like the
	 * data points. Extra label rows get a date every 1440 minutes and a time every 60. A 2-hour
	 * range gives 121 values, 3 hourly labels and 1 date label.
	 */
	private lecho.lib.hellocharts.f.b_2 buildTimeAxis(long from, long to) {
		// X axis
		lecho.lib.hellocharts.f.b_2 timeAxis = new lecho.lib.hellocharts.f.b_2();
		timeAxis.a(getResources().getColor(R.color.gray));
		timeAxis.c(4);
		timeAxis.b(true);
		timeAxis.c(false);
		timeAxis.a(false);

		ArrayList<c> timeAxisValues = new ArrayList<c>();
		ArrayList<c> dateTimelineValues = new ArrayList<c>();
		ArrayList<c> timeTimelineValues = new ArrayList<c>();
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");

		// Integer division drops any part of a minute, so a trailing partial minute gets no axis
		// value.
		long totalMinutes = (to - from) / (60 * 1000);

		for (int i = 0; i <= totalMinutes; i++) {
			// The 1000L keeps the offset in long arithmetic before it is added to "from".
			long currentMillis = from + i * 60 * 1000L;
			String text = timeFormat.format(new Date(currentMillis));
			c axisValue = new c(currentMillis - startMillis, text);

			if (i % 1440 == 0) {// 24*60
				c datetimelineValue = new c(currentMillis - startMillis);
				datetimelineValue.a(dateFormat.format(new Date(currentMillis)));
				dateTimelineValues.add(datetimelineValue);
			}
			if (i % 60 == 0) {
				c timetimelineValue = new c(currentMillis - startMillis);
				timetimelineValue.a(timeFormat.format(new Date(currentMillis)));
				timeTimelineValues.add(timetimelineValue);
			}
			timeAxisValues.add(axisValue);
		}
		timeAxis.a(timeAxisValues);

		List<ArrayList<c>> valuesList = new ArrayList<ArrayList<c>>();
		List<Float> valuesWidth = new ArrayList<Float>();
		valuesList.add(dateTimelineValues);
		valuesList.add(timeTimelineValues);
		valuesWidth.add(1f * dateTimelineValues.size());
		valuesWidth.add(1f * timeTimelineValues.size());
		timeAxis.a = valuesList;
		timeAxis.b = valuesWidth;

		ArrayList<String> labelRowCaptions = new ArrayList<String>();
		labelRowCaptions.add("");
		labelRowCaptions.add("");
		timeAxis.c = labelRowCaptions;

		return timeAxis;
	}

	private lecho.lib.hellocharts.f.b_2 buildOilAxis() {

		// left Y Oil axis
		lecho.lib.hellocharts.f.b_2 leftOilAxis = new lecho.lib.hellocharts.f.b_2();
		String unit = "L";
		leftOilAxis.a(String.format(getResources().getString(R.string.axis_title_with_unit), unit));

		leftOilAxis.b(true);
		leftOilAxis.a(getResources().getColor(R.color.blue));
		leftOilAxis.c(false);
		leftOilAxis.c(3);
		List<c> oilAxisValues = new ArrayList<c>();
		// Labels run down from oilAxisMax in oilAxisStep steps, each placed at litres *
		// oilLevelScale: 500 L at 150, 400 L at 120, and so on down to 0 at 0.
		for (float i = oilAxisMax; i >= 0; i -= oilAxisStep) {
			int value = (int) i;
			c axisValue = new c(oilLevelScale * i, value + "");
			oilAxisValues.add(axisValue);
		}
		leftOilAxis.a(false);
		leftOilAxis.a(oilAxisValues);
		return leftOilAxis;
	}

	private lecho.lib.hellocharts.f.b_2 buildSpeedAxis() {
		// right Y speed axis
		lecho.lib.hellocharts.f.b_2 rightSpeedAxis = new lecho.lib.hellocharts.f.b_2();
		String unit = "km/h";
		rightSpeedAxis.a(String.format(getResources().getString(R.string.axis_title_with_unit), unit));
		rightSpeedAxis.b(true);
		rightSpeedAxis.a(getResources().getColor(R.color.green));
		rightSpeedAxis.c(false);
		rightSpeedAxis.c(3);
		List<c> speedAxisValues = new ArrayList<c>();
		// Speed labels 150, 120, ..., 0 sit at their own values, because speed points are plotted
		// unscaled.
		for (float i = speedAxisMax; i >= 0; i -= speedAxisStep) {
			int speed = (int) i;
			c axisValue = new c(i, speed + "");
			speedAxisValues.add(axisValue);
		}
		rightSpeedAxis.a(false);
		rightSpeedAxis.a(speedAxisValues);
		return rightSpeedAxis;
	}

	/**
	 * Rebuilds all chart data from speedValues and oilLevelValues, so it must run after the oil
	 * curve result has filled both lists.
	 */
	private void refreshChart() {
		// Lines with Speed data
		List<lecho.lib.hellocharts.f.g> lines = new ArrayList<lecho.lib.hellocharts.f.g>();
		int color = getResources().getColor(R.color.green);
		lecho.lib.hellocharts.f.g speedLine = new lecho.lib.hellocharts.f.g(speedValues);
		speedLine.a(color);
		speedLine.a(true);
		speedLine.b(false);
		speedLine.b(1);
		lines.add(speedLine);

		// Lines with Oil data
		color = getResources().getColor(R.color.blue);
		lecho.lib.hellocharts.f.g oilLine = new lecho.lib.hellocharts.f.g(oilLevelValues);
		oilLine.a(color);
		oilLine.a(false);
		oilLine.b(false);
		oilLine.b(1);
		oilLine.a(new OilCostValueFormatter(this, 0));
		lines.add(oilLine);
		lineChartData = new lecho.lib.hellocharts.f.h(lines);
		lineChartData.a(buildTimeAxis(startMillis, endMillis));
		lineChartData.b(buildOilAxis());
		lineChartData.c(buildSpeedAxis());
		chartView.setLineChartData(lineChartData);

		lecho.lib.hellocharts.f.p viewport = chartView.getMaximumViewport();// set the Y range of
															// the chart to 0~speedAxisMax+25
		viewport.a(viewport.a, speedAxisMax + 25f, viewport.c, 0f);
		chartView.setMaximumViewport(viewport);
		chartView.setCurrentViewport(viewport);
		OilCostMarkerView marker = new OilCostMarkerView(this, this, R.layout.oil_add_steal_reference);
		chartView.j = marker;

		chartView.setZoomType(lecho.lib.hellocharts.d.o.HORIZONTAL);
		chartView.setOnValueTouchListener(new OilCostValueTouchListener(this));
		float maxZoom = (float) (lineChartData.a().a().size() / 10);
		chartView.setMaxZoom(maxZoom);
		chartView.getZoomLevel();
	}

	@Override
	public void onListResult(ArrayList<Object> list, String method) {
		super.onListResult(list, method);

		// A result that arrives after the activity stopped is only logged. No view updates and the
		// next request in the chain is not sent.
		if (isStopped()) {
			DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
		} else {
			SimpleDateFormat tickTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (method.equals("getOilCurve")) {
				OilTrackResult result = (OilTrackResult) list.get(0);
				oilLevelValues = new ArrayList<lecho.lib.hellocharts.f.j>();
				speedValues = new ArrayList<lecho.lib.hellocharts.f.j>();
				for (OilTrackPoint point : result.list) {
					// Both series share x = tick time minus startMillis. Oil is multiplied by
					// oilLevelScale so it reads against the left axis: 200 L plots at 60.
					speedValues.add(new lecho.lib.hellocharts.f.j(tickTimeFormat.parse(point.tickTag, new ParsePosition(0))
							.getTime()
							- startMillis, point.speed));
					oilLevelValues.add(new lecho.lib.hellocharts.f.j(tickTimeFormat.parse(point.tickTag, new ParsePosition(0)).getTime()
							- startMillis, point.oilLevel * oilLevelScale));
				}

				// Negative totals are clamped to 0 before they are shown and before the per-100 km
				// figure is computed.
				if (result.totalMileage < 0) {
					result.totalMileage = 0f;
				}

				if (result.totalOilCost < 0) {
					result.totalOilCost = 0f;
				}

				float oilPer100km;
				// Zero mileage shows 0 instead of dividing by zero. Otherwise 30 L over 250 km
				// gives 12 L per 100 km.
				if (result.totalMileage == 0f) {
					oilPer100km = 0f;
				} else {
					oilPer100km = result.totalOilCost / result.totalMileage * 100f;
				}
				totalMileageView.setText(String.format(getResources().getString(R.string.mile_km), result.totalMileage));
				totalOilCostView.setText(String.format(getResources().getString(R.string.oil_volumn), result.totalOilCost));
				oilPer100kmView.setText(String.format(getResources().getString(R.string.oil_volumn), oilPer100km));

				refreshChart();
				// get the steal oil
				{
					// The stolen-oil request is sent only after the curve result; its own result
					// then triggers the added-oil request.
					JsonResponseCallback callback = new JsonResponseCallback<OilStealListResult>(this, "getStealOilByTime",
							OilStealListResult.class);
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("caridlist", carIds);
					params.put("stime", beginTime);
					params.put("etime", endTime);
					ApiClient.request(this, ApiMethod.getStealOilByTime, params, callback);
				}
			} else if (method.equals("getStealOilByTime")) {
				OilStealListResult result = (OilStealListResult) list.get(0);
				float totalStealOil = 0;
				for (OilStealRecord record : result.list) {
					totalStealOil += record.stealVal;
				}
				stealOilView.setText(String.format(getResources().getString(R.string.oil_volumn), totalStealOil));

				{
					JsonResponseCallback callback = new JsonResponseCallback<OilAddListResult>(this, "getAddOilByTime",
							OilAddListResult.class);
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("caridlist", carIds);
					params.put("stime", beginTime);
					params.put("etime", endTime);
					ApiClient.request(this, ApiMethod.getAddOilByTime, params, callback);
				}
			}
			// This branch is reached only through the stolen-oil result above.
			if (method.equals("getAddOilByTime")) {
				OilAddListResult result = (OilAddListResult) list.get(0);
				float totalAddOil = 0;
				for (OilAddRecord record : result.list) {
					totalAddOil += record.addVal;
				}
				addOilView.setText(String.format(getResources().getString(R.string.oil_volumn), totalAddOil));
			}
		}
	}

	@Override
	public void onRetCode(int code) {
		super.onRetCode(code);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oil_cost_report);
		originalUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
		// The begin key contains two spaces and must match the sender's key exactly.
		carIds = getIntent().getStringExtra("car id");
		carName = getIntent().getStringExtra("car name");
		beginTime = getIntent().getStringExtra("begin  date time");
		endTime = getIntent().getStringExtra("end date time");

		carNameView = (TextView) findViewById(R.id.car_name);
		totalOilCostView = (TextView) findViewById(R.id.total_oil_cost);
		totalMileageView = (TextView) findViewById(R.id.total_mileage);
		oilPer100kmView = (TextView) findViewById(R.id.oil_consumption_100km);
		addOilView = (TextView) findViewById(R.id.add_oil);
		stealOilView = (TextView) findViewById(R.id.lost_oil);
		fullscreenButton = (TextView) findViewById(R.id.fullscreen_button);
		exitFullscreenButton = (TextView) findViewById(R.id.exit_fullscreen_button);
		summaryTable = (TableLayout) findViewById(R.id.summary_table);
		carNameView.setText(carName);

		SimpleDateFormat extraTimeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		chartView = (LineChartView) findViewById(R.id.oil_chart);
		// Both times become epoch milliseconds, and startMillis is the x origin for every chart
		// value.
		startMillis = extraTimeFormat.parse(beginTime + "0", new ParsePosition(0)).getTime();

		endMillis = extraTimeFormat.parse(endTime + "0", new ParsePosition(0)).getTime();

		// Only positive times set the oil scale and start the request chain; otherwise the chart
		// stays empty.
		if (endMillis > 0 && startMillis > 0) {
			oilLevelScale = speedAxisStep / oilAxisStep;
			JsonResponseCallback callback = new JsonResponseCallback<OilTrackResult>(this, "getOilCurve",
					OilTrackResult.class);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("carid", carIds);
			params.put("stime", beginTime);
			params.put("etime", endTime);
			ApiClient.request(this, ApiMethod.getOilCurve, params, callback);
		}

		exitFullscreenButton.setOnClickListener(new PortraitClickListener(this));
		fullscreenButton.setOnClickListener(new LandscapeClickListener(this));
	}
}
