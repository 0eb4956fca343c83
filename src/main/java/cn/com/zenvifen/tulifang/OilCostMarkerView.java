package cn.com.zenvifen.tulifang;

import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.MarkerView;

class OilCostMarkerView extends MarkerView {
	final OilCostChartActivity activity;

	/**
	 * Field initializers run after super(context, layoutResource) returns, so these lookups follow
	 * the superclass constructor.
	 */
	private TextView dateText = (TextView) findViewById(R.id.chart_pop_date);
	private TextView oilLevelText = (TextView) findViewById(R.id.chart_pop_oilLevel);
	private TextView speedText = (TextView) findViewById(R.id.chart_pop_oilChange);

	public OilCostMarkerView(OilCostChartActivity activity, Context context, int layoutResource) {
		super(context, layoutResource);
		this.activity = activity;
	}

	@Override
	public void refreshContent(HashMap<Integer, PointValue> values) {
		SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd HH:mm:ss");

		// Entry 0's getX() is added to activity.startMillis as milliseconds, e.g. 90000 shows a time
		// 1:30 after the start.
		long x = (long) values.get(0).getX();
		Date date = new Date(x + activity.startMillis);
		dateText.setText(timeFormat.format(date));

		speedText.setText(String.format(getResources().getString(R.string.chart_pop_oilChange), values.get(Integer.valueOf(0)).getY()));
		// Entry 1's getY() is divided by oilLevelScale. Keys 0 and 1 must both be present or get
		// returns null.
		float oilLevel = values.get(1).getY() / activity.oilLevelScale;

		oilLevelText.setText(String.format(getResources().getString(R.string.chart_pop_oilLevel), oilLevel));
	}

	@Override
	public int getXOffset() {
		// Offsets are minus half the width and minus the full height, e.g. -60 and -40 for a 120
		// by 40 view.
		return -(getWidth() / 2);
	}

	@Override
	public int getYOffset() {
		return -getHeight();
	}

}
