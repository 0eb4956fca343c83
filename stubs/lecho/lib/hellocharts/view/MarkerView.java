// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the marker view: a layout inflated into itself in the constructor; subclasses fill it from the selected points
// (refreshContent(HashMap)) and give its offsets. The line chart draws it over the selected point.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import java.util.HashMap;

public abstract class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public abstract void refreshContent(HashMap<Integer, lecho.lib.hellocharts.model.PointValue> values);

    public abstract int getXOffset();

    public abstract int getYOffset();
}
