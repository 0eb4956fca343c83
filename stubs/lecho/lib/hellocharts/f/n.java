// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// a subcolumn value: its value (read by the column chart view), colour and second (label) colour.
package lecho.lib.hellocharts.f;

public class n {
    public final float value;
    private final int color, color2;

    public n(float value, int color, int color2) {
        this.value = value;
        this.color = color;
        this.color2 = color2;
    }
}
