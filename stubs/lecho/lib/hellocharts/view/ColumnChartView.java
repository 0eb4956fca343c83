// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the column chart view. It keeps its data; column i stands at x = i, so the maximum viewport runs from -0.5 to
// count - 0.5 and from 0 to the highest value. A tap calls the value-touch (fling) listener with the value of the
// nearest column; a drag moves the current viewport and calls the scroll listener. j (the selected column), k and m
// are the app's to set: the view only keeps them.
package lecho.lib.hellocharts.view;

import android.content.Context;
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
}
