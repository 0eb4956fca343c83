// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// line chart data: the lines (getLines(), addLine(Line) adds one) and the bottom, left and right axes (read by the
// line chart view).
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class LineChartData {
    private final List<Line> lines;
    public Axis axisXBottom, axisYLeft, axisYRight;

    public LineChartData(List<Line> lines) {
        this.lines = new ArrayList<Line>(lines);
    }

    public List<Line> getLines() {
        return lines;
    }

    public void addLine(Line line) {
        lines.add(line);
    }

    public Axis getAxisXBottom() {
        return axisXBottom;
    }

    public void setAxisXBottom(Axis axis) {
        axisXBottom = axis;
    }

    public void setAxisYLeft(Axis axis) {
        axisYLeft = axis;
    }

    public void setAxisYRight(Axis axis) {
        axisYRight = axis;
    }
}
