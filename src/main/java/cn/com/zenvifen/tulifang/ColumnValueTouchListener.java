package cn.com.zenvifen.tulifang;

class ColumnValueTouchListener implements lecho.lib.hellocharts.e.a_2 {
	final OilCostColumnChartActivity activity;
	public ColumnValueTouchListener(OilCostColumnChartActivity activity) {
		this.activity=activity;
	}
	/**
	 * Touches on a column value do nothing here.
	 */
	@Override
	public void a(lecho.lib.hellocharts.d.a_2 chart, float value) {
	}

}
