// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// a line: its points (b()), colour, stroke width (dp) and whether it has points, drawn by the line chart view,
// and the other settings the callers give it, kept.
package lecho.lib.hellocharts.f;

import java.util.ArrayList;
import java.util.List;

public class g {
    private final List<j> values;
    public int color, strokeWidth;
    public boolean hasPoints;
    private boolean flag;
    private lecho.lib.hellocharts.c.g formatter;

    public g(List<j> values) {
        this.values = new ArrayList<j>(values);
    }

    public List<j> b() {
        return values;
    }

    public void a(int color) {
        this.color = color;
    }

    public void b(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void a(boolean hasPoints) {
        this.hasPoints = hasPoints;
    }

    public void b(boolean flag) {
        this.flag = flag;
    }

    public void a(lecho.lib.hellocharts.c.g formatter) {
        this.formatter = formatter;
    }
}
