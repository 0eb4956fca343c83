// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the column chart view. It keeps its data; column i stands at x = i, so the maximum viewport runs from -0.5 to
// count - 0.5 and from 0 to the highest value. Each column is drawn as a bar two thirds of a unit wide in its
// value's colour, the selected column (selectedColumn) in its second colour, with its label above where it has
// labels; the bottom and left axes are drawn by the chart. A tap calls the value-touch (fling) listener with the
// value of the nearest column; a drag moves the current viewport and calls the scroll listener. k and m are only
// kept.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.List;

import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;

public class ColumnChartView extends AbstractChartView {
    public int selectedColumn, k, m;
    private ColumnChartData data;
    private lecho.lib.hellocharts.listener.OnChartScrollListener scrollListener;
    private lecho.lib.hellocharts.listener.ColumnChartOnValueTouchListener valueTouchListener;
    private boolean zoomEnabled;

    public ColumnChartView(Context context) {
        super(context);
    }

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnChartData(ColumnChartData data) {
        this.data = data;
        setAxes(data.axisXBottom, data.axisYLeft, null);
        maximumViewport.set(-0.5f, 0f, data.getColumns().size() - 0.5f, 0f);
        for (lecho.lib.hellocharts.model.Column column : data.getColumns()) {
            for (SubcolumnValue value : column.values) {
                maximumViewport.top = Math.max(maximumViewport.top, value.value);
                maximumViewport.bottom = Math.min(maximumViewport.bottom, value.value);
            }
        }
        setCurrentViewport(maximumViewport);
    }

    public ColumnChartData getChartData() {
        return data;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setOnScrollListener(lecho.lib.hellocharts.listener.OnChartScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnFlingListener(lecho.lib.hellocharts.listener.ColumnChartOnValueTouchListener listener) {
        valueTouchListener = listener;
    }

    @Override
    protected void tapped(float x) {
        if (valueTouchListener == null || data == null || data.getColumns().isEmpty()) {
            return;
        }
        List<lecho.lib.hellocharts.model.Column> columns = data.getColumns();
        int index = Math.max(0, Math.min(columns.size() - 1, Math.round(x)));
        List<SubcolumnValue> values = columns.get(index).values;
        valueTouchListener.onValueTouched(this, values.isEmpty() ? 0f : values.get(0).value);
    }

    @Override
    protected void scrolled(boolean finished) {
        if (scrollListener != null) {
            scrollListener.onScrolled(this, currentViewport.left, finished);
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (data == null) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(12));
        for (int i = 0; i < data.getColumns().size(); i++) {
            lecho.lib.hellocharts.model.Column column = data.getColumns().get(i);
            if (column.values.isEmpty()) {
                continue;
            }
            SubcolumnValue value = column.values.get(0);
            float top = Math.min(pixelY(value.value), pixelY(0)), bottom = Math.max(pixelY(value.value), pixelY(0));
            paint.setColor(i == selectedColumn ? value.color2 : value.color);
            canvas.drawRect(pixelX(i - 1 / 3f), top, pixelX(i + 1 / 3f), bottom, paint);
            if (column.hasLabels) {
                paint.setColor(value.color2);
                canvas.drawText(column.formatter.format(value.value), pixelX(i), top - dp(4), paint);
            }
        }
    }
}
