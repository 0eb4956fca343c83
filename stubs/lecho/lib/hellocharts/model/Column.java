// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// a column: its subcolumn values, its formatter and whether it has labels (read by the column chart view).
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class Column {
    public final List<SubcolumnValue> values;
    public lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter formatter = new lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter();
    public boolean hasLabels;
    private boolean hasLabelsOnlyForSelected;

    public Column(List<SubcolumnValue> values) {
        this.values = new ArrayList<SubcolumnValue>(values);
    }

    public void setFormatter(lecho.lib.hellocharts.formatter.SimpleColumnChartValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
    }

    public void setHasLabelsOnlyForSelected(boolean hasLabelsOnlyForSelected) {
        this.hasLabelsOnlyForSelected = hasLabelsOnlyForSelected;
    }
}
