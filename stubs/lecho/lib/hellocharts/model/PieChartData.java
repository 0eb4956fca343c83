// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// pie chart data: the slices, and the label settings the pie chart view draws by (the others are kept).
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class PieChartData {
    public final List<SliceValue> values;
    public boolean hasLabels, hasLabelsOutside;
    private boolean labelBackground, hasLabelsOnlyForSelected, hasCenterCircle;
    public lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter formatter = new lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter();
    public int labelTextSize;
    private int slicesSpacing;

    public PieChartData(List<? extends SliceValue> values) {
        this.values = new ArrayList<SliceValue>(values);
    }

    public void setValueLabelBackgroundEnabled(boolean labelBackground) {
        this.labelBackground = labelBackground;
    }

    public void setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
    }

    public void setHasLabelsOnlyForSelected(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
    }

    public void setHasLabelsOutside(boolean hasLabelsOutside) {
        this.hasLabelsOutside = hasLabelsOutside;
    }

    public void setHasCenterCircle(boolean hasCenterCircle) {
        this.hasCenterCircle = hasCenterCircle;
    }

    public void setFormatter(lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setValueLabelTextSize(int labelTextSize) {
        this.labelTextSize = labelTextSize;
    }

    public void setSlicesSpacing(int slicesSpacing) {
        this.slicesSpacing = slicesSpacing;
    }
}
