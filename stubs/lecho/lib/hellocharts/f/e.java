// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// a column: its subcolumn values, its formatter and whether it has labels (read by the column chart view).
package lecho.lib.hellocharts.f;

import java.util.ArrayList;
import java.util.List;

public class e {
    public final List<n> values;
    public lecho.lib.hellocharts.c.f formatter = new lecho.lib.hellocharts.c.f();
    public boolean hasLabels;
    private boolean hasLabelsOnlyForSelected;

    public e(List<n> values) {
        this.values = new ArrayList<n>(values);
    }

    public void a(lecho.lib.hellocharts.c.f formatter) {
        this.formatter = formatter;
    }

    public void a(boolean hasLabels) {
        this.hasLabels = hasLabels;
    }

    public void b(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
    }
}
