// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the line chart view. It keeps its data; the maximum viewport spans all points; each line is drawn as a polyline
// in its colour and stroke width, with dots at its points where it has points; the bottom, left and right axes are
// drawn by the chart. A tap picks the point nearest by x (first line first on a tie) and calls the value-touch
// listener, and the marker view (markerView) then shows over that point; a drag moves the current viewport.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;

public class LineChartView extends AbstractChartView {
    public MarkerView markerView;
    private LineChartData data;
    private lecho.lib.hellocharts.listener.LineChartOnValueSelectListener listener;
    private ZoomType zoomType;
    private float maxZoom;
    private lecho.lib.hellocharts.model.PointValue selected;

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineChartData(LineChartData data) {
        this.data = data;
        setAxes(data.axisXBottom, data.axisYLeft, data.axisYRight);
        boolean first = true;
        for (Line line : data.getLines()) {
            for (lecho.lib.hellocharts.model.PointValue v : line.getValues()) {
                if (first) {
                    maximumViewport.set(v.getX(), v.getY(), v.getX(), v.getY());
                    first = false;
                }
                maximumViewport.left = Math.min(maximumViewport.left, v.getX());
                maximumViewport.right = Math.max(maximumViewport.right, v.getX());
                maximumViewport.bottom = Math.min(maximumViewport.bottom, v.getY());
                maximumViewport.top = Math.max(maximumViewport.top, v.getY());
            }
        }
        setCurrentViewport(maximumViewport);
    }

    public void setOnValueTouchListener(lecho.lib.hellocharts.listener.LineChartOnValueSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only kept, as is the maximum zoom below: this stub has no pinch zoom, unlike hellocharts,
     * where the zoom type picks the axes a pinch zooms along and the maximum zoom caps how far it
     * goes.
     */
    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public float getZoomLevel() {
        return currentViewport.width() > 0 ? maximumViewport.width() / currentViewport.width() : 1f;
    }

    /**
     * Picks by x alone and with no distance limit, so any tap on a chart with points selects one;
     * hellocharts instead selects only a point within a touch margin of the finger in both x and
     * y.
     */
    @Override
    protected void tapped(float x) {
        if (listener == null || data == null) {
            return;
        }
        List<Line> lines = data.getLines();
        int lineIndex = -1, pointIndex = -1;
        float best = Float.MAX_VALUE;
        for (int l = 0; l < lines.size(); l++) {
            List<lecho.lib.hellocharts.model.PointValue> values = lines.get(l).getValues();
            for (int i = 0; i < values.size(); i++) {
                float distance = Math.abs(values.get(i).getX() - x);
                if (distance < best) {
                    best = distance;
                    lineIndex = l;
                    pointIndex = i;
                }
            }
        }
        if (lineIndex < 0) {
            listener.onValueDeselected();
        } else {
            selected = lines.get(lineIndex).getValues().get(pointIndex);
            listener.onValueSelected(lineIndex, pointIndex, selected);
            invalidate();
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (data == null) {
            return;
        }
        for (Line line : data.getLines()) {
            paint.setColor(line.color);
            paint.setStrokeWidth(dp(line.strokeWidth));
            Path path = new Path();
            for (lecho.lib.hellocharts.model.PointValue v : line.getValues()) {
                float x = pixelX(v.getX()), y = pixelY(v.getY());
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
        if (markerView == null || selected == null || currentViewport.width() <= 0 || currentViewport.height() <= 0) {
            return;
        }
        markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
        float x = pixelX(selected.getX()) + markerView.getXOffset();
        float y = pixelY(selected.getY()) + markerView.getYOffset();
        canvas.save();
        canvas.translate(Math.max(0, Math.min(x, getWidth() - markerView.getWidth())), Math.max(0, Math.min(y, getHeight() - markerView.getHeight())));
        markerView.draw(canvas);
        canvas.restore();
    }
}
