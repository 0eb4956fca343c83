// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the viewport: a = left, b = top, c = right, d = bottom, in chart units.
package lecho.lib.hellocharts.f;

public class p {
    public float a, b, c, d;

    public p() {
    }

    public p(p v) {
        a(v.a, v.b, v.c, v.d);
    }

    /** Width. */
    public float a() {
        return c - a;
    }

    /** Height. */
    public float b() {
        return b - d;
    }

    /** Insets both sides by dx and top and bottom by dy; negative values widen. */
    public void a(float dx, float dy) {
        a += dx;
        c -= dx;
        b -= dy;
        d += dy;
    }

    public void a(float left, float top, float right, float bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
