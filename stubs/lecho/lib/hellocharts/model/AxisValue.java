// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// an axis value: its place on the axis and its label (read by the chart view).
package lecho.lib.hellocharts.model;

public class AxisValue {
    public final float value;
    public String label;

    public AxisValue(float value) {
        this.value = value;
    }

    public AxisValue(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
