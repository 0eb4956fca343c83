// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the stock name BadReport2Activity uses for the pie chart data lecho.lib.hellocharts.f.i.
package lecho.lib.hellocharts.model;

import java.util.List;

public class PieChartData extends lecho.lib.hellocharts.f.i {
    public PieChartData(List<SliceValue> values) {
        super(values);
    }
}
