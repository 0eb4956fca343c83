// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// pie chart data: the slices, and the label settings the pie chart view draws by (the others are kept). lecho.lib.hellocharts.model.PieChartData is this
// class under its stock name.
package lecho.lib.hellocharts.f;

import java.util.ArrayList;
import java.util.List;

public class i {
    public final List<m> values;
    public boolean hasLabels, hasLabelsOutside;
    private boolean labelBackground, hasLabelsOnlyForSelected, hasCenterCircle;
    public lecho.lib.hellocharts.c.h formatter = new lecho.lib.hellocharts.c.h();
    public int labelTextSize;
    private int slicesSpacing;

    public i(List<? extends m> values) {
        this.values = new ArrayList<m>(values);
    }

    public void a(boolean labelBackground) {
        this.labelBackground = labelBackground;
    }

    public void b(boolean hasLabels) {
        this.hasLabels = hasLabels;
    }

    public void c(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
    }

    public void d(boolean hasLabelsOutside) {
        this.hasLabelsOutside = hasLabelsOutside;
    }

    public void e(boolean hasCenterCircle) {
        this.hasCenterCircle = hasCenterCircle;
    }

    public void a(lecho.lib.hellocharts.c.h formatter) {
        this.formatter = formatter;
    }

    public void a(int labelTextSize) {
        this.labelTextSize = labelTextSize;
    }

    public void b(int slicesSpacing) {
        this.slicesSpacing = slicesSpacing;
    }
}
