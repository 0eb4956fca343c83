package cn.com.zenvifen.tulifang;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.model.PointValue;

class OilCostValueFormatter extends SimpleLineChartValueFormatter {
	final OilCostChartActivity activity;

	public OilCostValueFormatter(OilCostChartActivity activity, int digits) {
		super();
		this.activity = activity;
		setDecimalDigitsNumber(digits);
	}

	@Override
	public int formatChartValue(char[] formattedValue, PointValue value) {
		// Formats getY() divided by oilLevelScale on a copy, so the chart's point keeps its value; a
		// zero scale gives Infinity or NaN, not an exception.
		float oilLevel = value.getY() / activity.oilLevelScale;
		PointValue scaled = new PointValue(value.getX(), oilLevel);
		return super.formatChartValue(formattedValue, scaled);
	}

}
