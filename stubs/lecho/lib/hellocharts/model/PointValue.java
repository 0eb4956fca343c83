// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// a point of a line: getX() = x, getY() = y.
package lecho.lib.hellocharts.model;

public class PointValue {
    private float x, y;

    public PointValue(float x, float y) {
        set(x, y);
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
