// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the stock name BadReport2Activity uses for the pie slice lecho.lib.hellocharts.f.m.
package lecho.lib.hellocharts.model;

public class SliceValue extends lecho.lib.hellocharts.f.m {
    public SliceValue(float value, int color) {
        super(value, color);
    }
}
