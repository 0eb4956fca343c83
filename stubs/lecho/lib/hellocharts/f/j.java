// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// a point of a line: b() = x, c() = y.
package lecho.lib.hellocharts.f;

public class j {
    private float x, y;

    public j(float x, float y) {
        a(x, y);
    }

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float b() {
        return x;
    }

    public float c() {
        return y;
    }
}
