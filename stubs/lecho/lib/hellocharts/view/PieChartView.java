// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the pie chart view: keeps its data and settings and draws only its background.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.f.i;

public class PieChartView extends View {
    private i data;
    private boolean rotationEnabled, valueSelectionEnabled, valueTouchEnabled;
    private float circleFillRatio;

    public PieChartView(Context context) {
        super(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPieChartData(i data) {
        this.data = data;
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
}
