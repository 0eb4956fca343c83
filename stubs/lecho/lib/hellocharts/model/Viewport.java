// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the viewport: left, top, right, bottom, in chart units.
package lecho.lib.hellocharts.model;

public class Viewport {
    public float left, top, right, bottom;

    public Viewport() {
    }

    public Viewport(Viewport v) {
        set(v.left, v.top, v.right, v.bottom);
    }

    /** Width. */
    public float width() {
        return right - left;
    }

    /** Height. */
    public float height() {
        return top - bottom;
    }

    /** Insets both sides by dx and top and bottom by dy; negative values widen. */
    public void offset(float dx, float dy) {
        left += dx;
        right -= dx;
        top -= dy;
        bottom += dy;
    }

    public void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
