/*
 * Value-touch listener for the oil-cost column chart that keeps the activity and does nothing with
 * touched values.
 */
package cn.com.zenvifen.tulifang;

class ColumnValueTouchListener implements lecho.lib.hellocharts.listener.ColumnChartOnValueTouchListener {
	final OilCostColumnChartActivity activity;
	public ColumnValueTouchListener(OilCostColumnChartActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onValueTouched(lecho.lib.hellocharts.view.AbstractChartView chart, float value) {
	}

}
