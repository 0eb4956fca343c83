// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the column chart scroll listener: called while a horizontal drag moves the current viewport (finished false)
// and once when it ends (finished true), with the chart and the current viewport's left edge.
package lecho.lib.hellocharts.listener;

public interface OnChartScrollListener {
    void onScrolled(lecho.lib.hellocharts.view.AbstractChartView chart, float left, boolean finished);
}
