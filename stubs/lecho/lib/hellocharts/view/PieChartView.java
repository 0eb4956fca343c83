// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the pie chart view: keeps its data and settings and draws one sector a slice, in proportion to the values and in
// the slices' colours, filling the circle-fill ratio of its smaller side (all of it when unset); where the data has
// labels, each slice's value, formatted by the data's formatter, at the sector's middle (outside it where asked).
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Collections;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

public class PieChartView extends View {
    private PieChartData data;
    private boolean rotationEnabled, valueSelectionEnabled, valueTouchEnabled;
    private float circleFillRatio;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartView(Context context) {
        super(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPieChartData(PieChartData data) {
        this.data = data;
        invalidate();
    }

    public void setChartRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setValueSelectionEnabled(boolean enabled) {
        valueSelectionEnabled = enabled;
    }

    public void setValueTouchEnabled(boolean enabled) {
        valueTouchEnabled = enabled;
    }

    public void setCircleFillRatio(float ratio) {
        circleFillRatio = ratio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (SliceValue v : data == null ? Collections.<SliceValue>emptyList() : data.values) {
            total += v.getValue();
        }
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * (circleFillRatio > 0 ? circleFillRatio : 1);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, data.labelTextSize == 0 ? 12 : data.labelTextSize,
                getResources().getDisplayMetrics()));
        float start = -90;
        for (SliceValue v : data.values) {
            float sweep = v.getValue() / total * 360;
            paint.setColor(v.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            if (data.hasLabels) {
                double middle = Math.toRadians(start + sweep / 2);
                float distance = radius * (data.hasLabelsOutside ? 1.25f : 0.6f);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(data.formatter.format(v.getValue()), cx + (float) Math.cos(middle) * distance,
                        cy + (float) Math.sin(middle) * distance + paint.getTextSize() / 3, paint);
            }
            start += sweep;
        }
    }
}
