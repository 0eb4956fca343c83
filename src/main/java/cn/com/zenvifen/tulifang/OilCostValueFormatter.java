package cn.com.zenvifen.tulifang;

import lecho.lib.hellocharts.c.g;
import lecho.lib.hellocharts.f.j;

class OilCostValueFormatter extends g {
	final OilCostChartActivity activity;

	public OilCostValueFormatter(OilCostChartActivity activity, int digits) {
		super();
		this.activity = activity;
		a(digits);
	}

	@Override
	public int a(char[] formattedValue, j value) {
		// Formats c() divided by oilLevelScale on a copy, so the chart's point keeps its value; a
		// zero scale gives Infinity or NaN, not an exception.
		float oilLevel = value.c() / activity.oilLevelScale;
		j scaled = new j(value.b(), oilLevel);
		return super.a(formattedValue, scaled);
	}

}
