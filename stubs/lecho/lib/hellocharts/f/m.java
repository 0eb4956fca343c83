// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// a pie slice: its value (b()) and colour, drawn by the pie chart view. lecho.lib.hellocharts.model.SliceValue is this class under its stock name.
package lecho.lib.hellocharts.f;

public class m {
    private final float value;
    public final int color;

    public m(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float b() {
        return value;
    }
}
