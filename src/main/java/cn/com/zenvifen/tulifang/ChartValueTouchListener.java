/*
 * Receives value touches on the BadReportActivity column chart without changing any state.
 */
package cn.com.zenvifen.tulifang;

class ChartValueTouchListener implements lecho.lib.hellocharts.listener.ColumnChartOnValueTouchListener {
    final BadReportActivity activity;

    ChartValueTouchListener(BadReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueTouched(lecho.lib.hellocharts.view.AbstractChartView chart, float value) { }
}
