// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// an axis value: its place on the axis and its label (read by the chart view).
package lecho.lib.hellocharts.f;

public class c {
    public final float value;
    public String label;

    public c(float value) {
        this.value = value;
    }

    public c(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public void a(String label) {
        this.label = label;
    }
}
