// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the column chart value-touch listener: called on a tap with the chart and the value of the nearest column.
package lecho.lib.hellocharts.listener;

public interface ColumnChartOnValueTouchListener {
    void onValueTouched(lecho.lib.hellocharts.view.AbstractChartView chart, float value);
}
