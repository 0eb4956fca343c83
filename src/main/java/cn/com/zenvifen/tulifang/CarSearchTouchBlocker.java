/*
 * A touch listener whose onTouch returns true for every event, so each touch on the view it is set
 * on counts as handled and goes no further.
 */
package cn.com.zenvifen.tulifang;

import android.view.MotionEvent;
import android.view.View;

class CarSearchTouchBlocker implements View.OnTouchListener
{
    final CarSearchResultActivity activity;
    
    CarSearchTouchBlocker(CarSearchResultActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return true;
    }
}
