// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the line chart value-touch listener: onValueSelected(lineIndex, pointIndex, value) on a tap near a point,
// onValueDeselected() on a tap near none.
package lecho.lib.hellocharts.listener;

public interface LineChartOnValueSelectListener {
    void onValueSelected(int lineIndex, int pointIndex, lecho.lib.hellocharts.model.PointValue value);

    void onValueDeselected();
}
