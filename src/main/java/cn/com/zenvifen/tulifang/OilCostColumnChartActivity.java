/*
 * Charts one car's daily oil cost over a time range as a scrollable column chart and shows the
 * figures for one day below it. onCreate reads the car and range from the intent, binds the views
 * and requests the day list. The response arrives in onListResult, which builds one labelled
 * column per day and calls refreshColumnChart to size the viewports and show the first day.
 * dayRecords and the columns share indexes, so showDayRecord can look up a day by its column
 * index.
 */
package cn.com.zenvifen.tulifang;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.api.ResultListener;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.OilStatListResult;
import cn.com.zenvifen.tulifang.data.OilStatRecord;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import retrofit.RetrofitError;

public class OilCostColumnChartActivity extends ProgressActivity implements ResultListener {

	private lecho.lib.hellocharts.model.ColumnChartData columnData;
	ColumnChartView columnChartView;
	lecho.lib.hellocharts.model.Viewport viewport;
	long carId;
	String carName;
	private String beginTime, endTime;
	/**
	 * Fixed top of the Y axis, set in onCreate; taller days are not fitted to it.
	 */
	private float oilAxisMax;
	/**
	 * Holds the records from the last response in column order, so column index i shows record i.
	 */
	ArrayList<OilStatRecord> dayRecords;
	private TextView carNameView, oilCostView, fuelPer100kmView, oilBeamView, fuelOilBeam100kmView, mileageView,
			runTimeView, addOilView, stealOilView;
	private TextView detailButton;
	SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * An index past the end of the list leaves the current text unchanged. Numbers are shown with
	 * one decimal, and the run time is shown exactly as received.
	 */
	void showDayRecord(int dataIndex) {
		if (dayRecords.size() > dataIndex) {
			OilStatRecord dayRecord = dayRecords.get(dataIndex);
			oilCostView.setText(String.format("%.1f", dayRecord.oilCost));
			oilBeamView.setText(String.format("%.1f", dayRecord.oilBeam));
			fuelPer100kmView.setText(String.format("%.1f", dayRecord.fuelOil100km));
			fuelOilBeam100kmView.setText(String.format("%.1f", dayRecord.fuelOilBeam100km));
			mileageView.setText(String.format("%.1f", dayRecord.mileage));
			runTimeView.setText(dayRecord.runTime);
			addOilView.setText(String.format("%.1f", dayRecord.addOilLevel));
			stealOilView.setText(String.format("%.1f", dayRecord.stealOilLevel));
		}
	}

	private void loadDayList() {
		// The callback carries the method name, which onListResult compares to pick this response
		// from others.
		JsonResponseCallback callback = new JsonResponseCallback<OilStatListResult>(this,
				ApiMethod.getOilCostDayListByTime.name(), OilStatListResult.class);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("carid", ("" + carId));
		params.put("stime", beginTime);
		params.put("etime", endTime);
		ApiClient.request(this, ApiMethod.getOilCostDayListByTime, params, callback);
	}

	/**
	 * Fits the chart to about five visible columns. Example with 10 columns and a width of 10:
	 * ratio is 2, so the viewport moves right by 2.5, the maximum viewport moves left by 4 (2/5 of
	 * the width), and the current viewport is then aligned to the new left edge. With 2 columns
	 * and a width of 2: ratio is 0.4, the widened range is 5, and the viewport moves left by 1.5.
	 */
	private void refreshColumnChart() {
		columnChartView.setColumnChartData(columnData);

		viewport = new lecho.lib.hellocharts.model.Viewport(columnChartView.getMaximumViewport());
		int columnCount = this.columnData.getColumns().size();
		final float visibleCount = 5;
		float timeRange = viewport.width();
		float ratio = columnCount / visibleCount;
		// fix the Y range of the chart to 0~oilAxisMax
		viewport.top = oilAxisMax;
		columnChartView.setMaximumViewport(viewport);
		// With no day there is nothing to widen or show.
		if (columnCount == 0) {
			return;
		}

		if (ratio < 1) {
			float newRange = timeRange / ratio;
			float halfWidening = (newRange - timeRange) / 2;
			viewport.offset(-halfWidening, 0);
			// A single column needs no scrolling room, so the maximum and current viewports are
			// the same.
			if (columnCount == 1) {
				columnChartView.setMaximumViewport(viewport);
				columnChartView.setCurrentViewport(viewport);
			} else {
				lecho.lib.hellocharts.model.Viewport maximumViewport = new lecho.lib.hellocharts.model.Viewport(columnChartView.getMaximumViewport());
				float forwardConst = 2f / visibleCount;
				float forward = -viewport.width() * forwardConst;
				maximumViewport.offset(forward, 0f);
				columnChartView.setMaximumViewport(maximumViewport);
				columnChartView.setCurrentViewport(viewport);

			}
		} else {
			float leftOffset = timeRange * (ratio - 1) / ratio;
			float newLeft = leftOffset / 2f;
			viewport.offset(newLeft, 0f);
			columnChartView.setCurrentViewport(viewport);
			lecho.lib.hellocharts.model.Viewport maximumViewport = new lecho.lib.hellocharts.model.Viewport(columnChartView.getMaximumViewport());
			float forwardConst = 2f / visibleCount;
			float forward = -viewport.width() * forwardConst;
			maximumViewport.offset(forward, 0f);
			columnChartView.setMaximumViewport(maximumViewport);
		}
		// Starts the visible window at the left edge of the maximum viewport and keeps its width,
		// so the first days are shown.
		if (columnCount >= 1) {
			viewport = columnChartView.getCurrentViewport();
			float newLeft = columnChartView.getMaximumViewport().left;
			float newRight = newLeft + viewport.width();
			viewport.left = newLeft;
			viewport.right = newRight;
			columnChartView.setCurrentViewport(viewport);
		}
		// Selects the first column and fills the detail views with the first day's record.
		columnChartView.selectedColumn = 0;
		showDayRecord(columnChartView.selectedColumn);
	}

	private SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd");

	@Override
	public void onListResult(ArrayList<Object> list, String method) {
		super.onListResult(list, method);

		if (method.equals(ApiMethod.getOilCostDayListByTime.name())) {
			// The list's first element holds the whole day list for this method.
			OilStatListResult result = (OilStatListResult) list.get(0);

			int numSubcolumns = 1;
			// Each column has a single subcolumn.
			List<lecho.lib.hellocharts.model.Column> columns = new ArrayList<lecho.lib.hellocharts.model.Column>();
			List<lecho.lib.hellocharts.model.SubcolumnValue> values;
			List<AxisValue> axisValues = new ArrayList<AxisValue>();
			dayRecords = result.list;

			int dayIndex = 0;
			for (OilStatRecord dayRecord : result.list) {
				values = new ArrayList<lecho.lib.hellocharts.model.SubcolumnValue>();
				for (int j = 0; j < numSubcolumns; ++j) {
					lecho.lib.hellocharts.model.SubcolumnValue columnValue = new lecho.lib.hellocharts.model.SubcolumnValue(dayRecord.oilCost,
							getResources().getColor(R.color.color_selected), getResources().getColor(R.color.color_selected_dark));
					values.add(columnValue);
				}
				lecho.lib.hellocharts.model.Column column = new lecho.lib.hellocharts.model.Column(values);
				// Each label shows the cost with one decimal followed by the unit text from
				// resources.
				column.setFormatter(new lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter().setAppendedText(getResources().getString(R.string.fuel_cost2)
						.toCharArray()).setDecimalDigitsNumber(1));

				column.setHasLabels(true);
				column.setHasLabelsOnlyForSelected(false);
				columns.add(column);
				// clctDate is expected as yyyy-MM-dd; the axis label at the same index shows it as
				// MM-dd.
				Date day = dayFormat.parse(dayRecord.clctDate, new ParsePosition(0));
				axisValues.add(new AxisValue(dayIndex, shortDateFormat.format(day)));
				dayIndex++;
			}
			columnData = new lecho.lib.hellocharts.model.ColumnChartData(columns);
			columnData.a(false);

			lecho.lib.hellocharts.model.Axis bottomAxis = new lecho.lib.hellocharts.model.Axis();
			bottomAxis.setValues(axisValues);
			bottomAxis.setTextColor(getResources().getColor(R.color.background_light_gray));
			int labelSp = 14;
			bottomAxis.setTextSize(labelSp);
			bottomAxis.setHasSeparationLine(false);
			columnData.setAxisXBottom(bottomAxis);
			// The left axis is removed, so only the bottom date axis is drawn.
			columnData.setAxisYLeft(null);

			refreshColumnChart();
		}
	}

	@Override
	public void onError(RetrofitError e) {
		super.onError(e);
	}

	@Override
	public void onRetCode(int code) {
		super.onRetCode(code);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oil_cost_chart);
		columnChartView = (ColumnChartView) findViewById(R.id.oil_column_chart);
		carNameView = (TextView) findViewById(R.id.car_name);
		oilCostView = (TextView) findViewById(R.id.oil_cost);
		fuelPer100kmView = (TextView) findViewById(R.id.fuel_per_100km);
		oilBeamView = (TextView) findViewById(R.id.oil_beam);
		fuelOilBeam100kmView = (TextView) findViewById(R.id.fuel_oil_beam);
		mileageView = (TextView) findViewById(R.id.mileage);
		runTimeView = (TextView) findViewById(R.id.run_time);
		addOilView = (TextView) findViewById(R.id.add_oil_level);
		stealOilView = (TextView) findViewById(R.id.steal_oil);
		detailButton = (TextView) findViewById(R.id.details_button);

		columnChartView.setOnScrollListener(new ColumnScrollListener(this));
		columnChartView.setOnFlingListener(new ColumnValueTouchListener(this));
		columnChartView.setZoomEnabled(false);
		columnChartView.setScrollEnabled(true);
		columnChartView.k = 16;
		// The car, name and time range come from the extras set by the screen that opened this
		// one; a missing car id becomes 0.
		carId = getIntent().getLongExtra("car id", 0l);
		carName = getIntent().getStringExtra("car name");
		beginTime = getIntent().getStringExtra("begin  date time");
		endTime = getIntent().getStringExtra("end date time");

		oilAxisMax = 800f;

		carNameView.setText(carName);
		detailButton.setOnClickListener(new DayDetailClickListener(this));
		// Requested last, because the response fills the chart and text views bound above.
		loadDayList();
	}
}
