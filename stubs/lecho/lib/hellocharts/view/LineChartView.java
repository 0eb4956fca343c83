// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the line chart view. It keeps its data; the maximum viewport spans all points; each line is drawn as a polyline
// in its colour and stroke width, with dots at its points where it has points; the bottom, left and right axes are
// drawn by the chart. A tap picks the point nearest by x (first line first on a tie) and calls the value-touch
// listener, and the marker view j then shows over that point; a drag moves the current viewport.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.util.List;

import lecho.lib.hellocharts.d.a_2;
import lecho.lib.hellocharts.d.o;
import lecho.lib.hellocharts.f.g;
import lecho.lib.hellocharts.f.h;

public class LineChartView extends a_2 {
    public e j;
    private h data;
    private lecho.lib.hellocharts.e.j listener;
    private o zoomType;
    private float maxZoom;
    private lecho.lib.hellocharts.f.j selected;

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineChartData(h data) {
        this.data = data;
        setAxes(data.axisXBottom, data.axisYLeft, data.axisYRight);
        boolean first = true;
        for (g line : data.m()) {
            for (lecho.lib.hellocharts.f.j v : line.b()) {
                if (first) {
                    maximumViewport.a(v.b(), v.c(), v.b(), v.c());
                    first = false;
                }
                maximumViewport.a = Math.min(maximumViewport.a, v.b());
                maximumViewport.c = Math.max(maximumViewport.c, v.b());
                maximumViewport.d = Math.min(maximumViewport.d, v.c());
                maximumViewport.b = Math.max(maximumViewport.b, v.c());
            }
        }
        setCurrentViewport(maximumViewport);
    }

    public void setOnValueTouchListener(lecho.lib.hellocharts.e.j listener) {
        this.listener = listener;
    }

    public void setZoomType(o zoomType) {
        this.zoomType = zoomType;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public float getZoomLevel() {
        return currentViewport.a() > 0 ? maximumViewport.a() / currentViewport.a() : 1f;
    }

    @Override
    protected void tapped(float x) {
        if (listener == null || data == null) {
            return;
        }
        List<g> lines = data.m();
        int lineIndex = -1, pointIndex = -1;
        float best = Float.MAX_VALUE;
        for (int l = 0; l < lines.size(); l++) {
            List<lecho.lib.hellocharts.f.j> values = lines.get(l).b();
            for (int i = 0; i < values.size(); i++) {
                float distance = Math.abs(values.get(i).b() - x);
                if (distance < best) {
                    best = distance;
                    lineIndex = l;
                    pointIndex = i;
                }
            }
        }
        if (lineIndex < 0) {
            listener.a();
        } else {
            selected = lines.get(lineIndex).b().get(pointIndex);
            listener.a(lineIndex, pointIndex, selected);
            invalidate();
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (data == null) {
            return;
        }
        for (g line : data.m()) {
            paint.setColor(line.color);
            paint.setStrokeWidth(dp(line.strokeWidth));
            Path path = new Path();
            for (lecho.lib.hellocharts.f.j v : line.b()) {
                float x = pixelX(v.b()), y = pixelY(v.c());
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                if (line.hasPoints) {
                    canvas.drawCircle(x, y, dp(2), paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (j == null || selected == null || currentViewport.a() <= 0 || currentViewport.b() <= 0) {
            return;
        }
        j.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        j.layout(0, 0, j.getMeasuredWidth(), j.getMeasuredHeight());
        float x = pixelX(selected.b()) + j.getXOffset();
        float y = pixelY(selected.c()) + j.getYOffset();
        canvas.save();
        canvas.translate(Math.max(0, Math.min(x, getWidth() - j.getWidth())), Math.max(0, Math.min(y, getHeight() - j.getHeight())));
        j.draw(canvas);
        canvas.restore();
    }
}
