// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the chart the listeners receive: a View that keeps the current and maximum viewports, maps chart units through the
// current viewport onto its plot area (pixelX, pixelY), draws its axes' labels around that area and lets the
// subclass draw its data inside it. A tap hands the chart x under the finger to tapped(x); a horizontal drag moves
// the current viewport (kept inside the maximum one) and reports through scrolled(finished).
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Viewport;

public abstract class AbstractChartView extends View {
    protected final Viewport currentViewport = new Viewport();
    protected final Viewport maximumViewport = new Viewport();
    protected boolean scrollEnabled = true;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    private Axis bottomAxis, leftAxis, rightAxis;
    private final int touchSlop;
    private float downX, lastX;
    private boolean dragging;

    public AbstractChartView(Context context) {
        this(context, null);
    }

    public AbstractChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Viewport getMaximumViewport() {
        return maximumViewport;
    }

    public void setMaximumViewport(Viewport v) {
        maximumViewport.set(v.left, v.top, v.right, v.bottom);
    }

    public Viewport getCurrentViewport() {
        return currentViewport;
    }

    public void setCurrentViewport(Viewport v) {
        currentViewport.set(v.left, v.top, v.right, v.bottom);
        keepInside();
        invalidate();
    }

    private void keepInside() {
        float width = Math.min(currentViewport.width(), maximumViewport.width());
        float left = Math.max(maximumViewport.left, Math.min(currentViewport.left, maximumViewport.right - width));
        currentViewport.left = left;
        currentViewport.right = left + width;
    }

    /** The screen x of chart x: the current viewport's width spans the plot area's. */
    public float pixelX(float x) {
        return plot.left + (x - currentViewport.left) / currentViewport.width() * plot.width();
    }

    /** The screen y of chart y: the current viewport's height spans the plot area's, upwards. */
    public float pixelY(float y) {
        return plot.bottom - (y - currentViewport.bottom) / currentViewport.height() * plot.height();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Sets the paint for an axis's labels: its text colour and size (sp), grey and 12 sp when unset. */
    private void axisPaint(Axis axis) {
        paint.setColor(axis.textColor == 0 ? Color.GRAY : axis.textColor);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, axis.textSize == 0 ? 12 : axis.textSize,
                getResources().getDisplayMetrics()));
    }

    /** The room beside the plot area that an axis's labels take: their widest label, or one line's height. */
    private float room(Axis axis, boolean width) {
        if (axis == null) {
            return 0;
        }
        axisPaint(axis);
        float room = paint.getTextSize();
        for (AxisValue v : width ? axis.getValues() : Collections.<AxisValue>emptyList()) {
            if (v.label != null) {
                room = Math.max(room, paint.measureText(v.label));
            }
        }
        return room + dp(4);
    }

    /** Takes the axes around the plot area (any may be null) and fits that area inside the view. */
    protected void setAxes(Axis bottom, Axis left, Axis right) {
        bottomAxis = bottom;
        leftAxis = left;
        rightAxis = right;
        plot.set(dp(4) + room(left, true), dp(16), getWidth() - dp(4) - room(right, true),
                getHeight() - dp(4) - room(bottom, false));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setAxes(bottomAxis, leftAxis, rightAxis);
    }

    /**
     * Draws an axis's labels at their values inside the current viewport: under the plot area (side 0), left of it
     * (side 1) or right of it (side 2). A label closer to the one drawn before it than its own width (or height
     * beside the plot) is left out.
     */
    private void drawAxis(Canvas canvas, Axis axis, int side) {
        if (axis == null) {
            return;
        }
        axisPaint(axis);
        paint.setTextAlign(side == 0 ? Paint.Align.CENTER : side == 1 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float last = Float.NaN;
        for (AxisValue v : axis.getValues()) {
            if (v.label == null) {
                continue;
            }
            float at = side == 0 ? pixelX(v.value) : pixelY(v.value);
            float size = side == 0 ? paint.measureText(v.label) + dp(8) : paint.getTextSize();
            boolean inside = side == 0 ? at >= plot.left - 1 && at <= plot.right + 1 : at >= plot.top - 1 && at <= plot.bottom + 1;
            if (!inside || Math.abs(at - last) < size) {
                continue;
            }
            last = at;
            if (side == 0) {
                canvas.drawText(v.label, at, plot.bottom + dp(2) + paint.getTextSize(), paint);
            } else {
                canvas.drawText(v.label, side == 1 ? plot.left - dp(4) : plot.right + dp(4), at + paint.getTextSize() / 3, paint);
            }
        }
    }

    /** Draws the data inside the plot area, in the units that pixelX and pixelY map. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentViewport.width() <= 0 || currentViewport.height() <= 0 || plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        drawAxis(canvas, bottomAxis, 0);
        drawAxis(canvas, leftAxis, 1);
        drawAxis(canvas, rightAxis, 2);
        canvas.save();
        canvas.clipRect(plot.left, 0, plot.right, getHeight());
        drawData(canvas);
        canvas.restore();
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
                if (scrollEnabled && plot.width() > 0) {
                    float dx = (lastX - event.getX()) * currentViewport.width() / plot.width();
                    currentViewport.left += dx;
                    currentViewport.right += dx;
                    keepInside();
                    invalidate();
                    scrolled(false);
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (scrollEnabled) {
                        scrolled(true);
                    }
                } else if (plot.width() > 0) {
                    tapped(currentViewport.left + (event.getX() - plot.left) * currentViewport.width() / plot.width());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
