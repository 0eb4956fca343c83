// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// a subcolumn value: its value, colour and second colour (the selected column's), read by the column chart view.
package lecho.lib.hellocharts.model;

public class SubcolumnValue {
    public final float value;
    public final int color, color2;

    public SubcolumnValue(float value, int color, int color2) {
        this.value = value;
        this.color = color;
        this.color2 = color2;
    }
}
