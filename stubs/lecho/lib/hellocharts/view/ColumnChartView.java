// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the column chart view. It keeps its data; column i stands at x = i, so the maximum viewport runs from -0.5 to
// count - 0.5 and from 0 to the highest value. Each column is drawn as a bar two thirds of a unit wide in its
// value's colour, the selected column (j) in its second colour, with its label above where it has labels; the
// bottom and left axes are drawn by the chart. A tap calls the value-touch (fling) listener with the value of the
// nearest column; a drag moves the current viewport and calls the scroll listener. k and m are only kept.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.List;

import lecho.lib.hellocharts.d.a_2;
import lecho.lib.hellocharts.f.f;
import lecho.lib.hellocharts.f.n;

public class ColumnChartView extends a_2 {
    public int j, k, m;
    private f data;
    private lecho.lib.hellocharts.e.b_2 scrollListener;
    private lecho.lib.hellocharts.e.a_2 valueTouchListener;
    private boolean zoomEnabled;

    public ColumnChartView(Context context) {
        super(context);
    }

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnChartData(f data) {
        this.data = data;
        setAxes(data.axisXBottom, data.axisYLeft, null);
        maximumViewport.a(-0.5f, 0f, data.m().size() - 0.5f, 0f);
        for (lecho.lib.hellocharts.f.e column : data.m()) {
            for (n value : column.values) {
                maximumViewport.b = Math.max(maximumViewport.b, value.value);
                maximumViewport.d = Math.min(maximumViewport.d, value.value);
            }
        }
        setCurrentViewport(maximumViewport);
    }

    public f getChartData() {
        return data;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setOnScrollListener(lecho.lib.hellocharts.e.b_2 listener) {
        scrollListener = listener;
    }

    public void setOnFlingListener(lecho.lib.hellocharts.e.a_2 listener) {
        valueTouchListener = listener;
    }

    @Override
    protected void tapped(float x) {
        if (valueTouchListener == null || data == null || data.m().isEmpty()) {
            return;
        }
        List<lecho.lib.hellocharts.f.e> columns = data.m();
        int index = Math.max(0, Math.min(columns.size() - 1, Math.round(x)));
        List<n> values = columns.get(index).values;
        valueTouchListener.a(this, values.isEmpty() ? 0f : values.get(0).value);
    }

    @Override
    protected void scrolled(boolean finished) {
        if (scrollListener != null) {
            scrollListener.a(this, currentViewport.a, finished);
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (data == null) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(12));
        for (int i = 0; i < data.m().size(); i++) {
            lecho.lib.hellocharts.f.e column = data.m().get(i);
            if (column.values.isEmpty()) {
                continue;
            }
            n value = column.values.get(0);
            float top = Math.min(pixelY(value.value), pixelY(0)), bottom = Math.max(pixelY(value.value), pixelY(0));
            paint.setColor(i == j ? value.color2 : value.color);
            canvas.drawRect(pixelX(i - 1 / 3f), top, pixelX(i + 1 / 3f), bottom, paint);
            if (column.hasLabels) {
                paint.setColor(value.color2);
                canvas.drawText(column.formatter.format(value.value), pixelX(i), top - dp(4), paint);
            }
        }
    }
}
