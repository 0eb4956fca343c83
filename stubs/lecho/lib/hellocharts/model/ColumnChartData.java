// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// column chart data: the columns (getColumns()) and the bottom and left axes (read by the column chart view).
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class ColumnChartData {
    private final List<Column> columns;
    public Axis axisXBottom, axisYLeft;
    private boolean flag;

    public ColumnChartData(List<Column> columns) {
        this.columns = new ArrayList<Column>(columns);
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void a(boolean flag) {
        this.flag = flag;
    }

    public void setAxisXBottom(Axis axis) {
        axisXBottom = axis;
    }

    public void setAxisYLeft(Axis axis) {
        axisYLeft = axis;
    }
}
