// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// a line: its points (getValues()), colour, stroke width (dp) and whether it has points, drawn by the line chart view,
// and the other settings the callers give it, kept.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class Line {
    private final List<PointValue> values;
    public int color, strokeWidth;
    public boolean hasPoints;
    private boolean flag;
    private lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter formatter;

    public Line(List<PointValue> values) {
        this.values = new ArrayList<PointValue>(values);
    }

    public List<PointValue> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
    }

    public void b(boolean flag) {
        this.flag = flag;
    }

    public void setFormatter(lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter formatter) {
        this.formatter = formatter;
    }
}
