/*
 * Backs out of the car search results by handing the activity's finishWithResult a cancel code.
 */
package cn.com.zenvifen.tulifang;

import android.app.Activity;
import android.view.View;

import cn.com.zenvifen.tulifang.data.VehicleInfo;

import java.util.ArrayList;

/**
 * Finishes with RESULT_CANCELED and an empty vehicle list.
 */
class CarSearchButtonListener implements View.OnClickListener
{
    final CarSearchResultActivity activity;
    
    CarSearchButtonListener(CarSearchResultActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        // A new empty list is passed rather than null, so the result always carries a list object.
        ArrayList<VehicleInfo> result = new ArrayList<VehicleInfo>();
        activity.finishWithResult(Activity.RESULT_CANCELED, result);
    }
}
