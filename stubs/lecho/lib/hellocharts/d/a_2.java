// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the chart the listeners receive: a View that keeps the current and maximum viewports and draws only its background.
// A tap hands the chart x under the finger to tapped(x); a horizontal drag moves the current viewport (kept inside
// the maximum one) and reports through scrolled(finished).
package lecho.lib.hellocharts.d;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import lecho.lib.hellocharts.f.p;

public abstract class a_2 extends View {
    protected final p currentViewport = new p();
    protected final p maximumViewport = new p();
    protected boolean scrollEnabled = true;
    private final int touchSlop;
    private float downX, lastX;
    private boolean dragging;

    public a_2(Context context) {
        this(context, null);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public p getMaximumViewport() {
        return maximumViewport;
    }

    public void setMaximumViewport(p v) {
        maximumViewport.a(v.a, v.b, v.c, v.d);
    }

    public p getCurrentViewport() {
        return currentViewport;
    }

    public void setCurrentViewport(p v) {
        currentViewport.a(v.a, v.b, v.c, v.d);
        keepInside();
    }

    private void keepInside() {
        float width = Math.min(currentViewport.a(), maximumViewport.a());
        float left = Math.max(maximumViewport.a, Math.min(currentViewport.a, maximumViewport.c - width));
        currentViewport.a = left;
        currentViewport.c = left + width;
    }

    protected abstract void tapped(float x);

    protected void scrolled(boolean finished) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) < touchSlop) {
                    return true;
                }
                dragging = true;
                if (scrollEnabled && getWidth() > 0) {
                    float dx = (lastX - event.getX()) * currentViewport.a() / getWidth();
                    currentViewport.a += dx;
                    currentViewport.c += dx;
                    keepInside();
                    scrolled(false);
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (scrollEnabled) {
                        scrolled(true);
                    }
                } else if (getWidth() > 0) {
                    tapped(currentViewport.a + event.getX() * currentViewport.a() / getWidth());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
