// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// column chart data: the columns (m()) and the bottom and left axes (read by the column chart view).
package lecho.lib.hellocharts.f;

import java.util.ArrayList;
import java.util.List;

public class f {
    private final List<e> columns;
    public b_2 axisXBottom, axisYLeft;
    private boolean flag;

    public f(List<e> columns) {
        this.columns = new ArrayList<e>(columns);
    }

    public List<e> m() {
        return columns;
    }

    public void a(boolean flag) {
        this.flag = flag;
    }

    public void a(b_2 axis) {
        axisXBottom = axis;
    }

    public void b(b_2 axis) {
        axisYLeft = axis;
    }
}
