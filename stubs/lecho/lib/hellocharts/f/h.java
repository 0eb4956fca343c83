// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// line chart data: the lines (m(), a(g) adds one) and the bottom, left and right axes (read by the line chart view).
package lecho.lib.hellocharts.f;

import java.util.ArrayList;
import java.util.List;

public class h {
    private final List<g> lines;
    public b_2 axisXBottom, axisYLeft, axisYRight;

    public h(List<g> lines) {
        this.lines = new ArrayList<g>(lines);
    }

    public List<g> m() {
        return lines;
    }

    public void a(g line) {
        lines.add(line);
    }

    public b_2 a() {
        return axisXBottom;
    }

    public void a(b_2 axis) {
        axisXBottom = axis;
    }

    public void b(b_2 axis) {
        axisYLeft = axis;
    }

    public void c(b_2 axis) {
        axisYRight = axis;
    }
}
