// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// a pie slice: its value (getValue()) and colour, drawn by the pie chart view.
package lecho.lib.hellocharts.model;

public class SliceValue {
    private final float value;
    public final int color;

    public SliceValue(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }
}
