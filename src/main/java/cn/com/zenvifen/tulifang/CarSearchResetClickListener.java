package cn.com.zenvifen.tulifang;

import android.app.Activity;
import android.view.View;

import cn.com.zenvifen.tulifang.data.VehicleInfo;

import java.util.ArrayList;

/**
 * Finishes with RESULT_CANCELED and an empty vehicle list.
 */
class CarSearchResetClickListener implements View.OnClickListener
{
    final CarSearchResultActivity activity;
    
    CarSearchResetClickListener(CarSearchResultActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        ArrayList<VehicleInfo> result = new ArrayList<VehicleInfo>();
        activity.finishWithResult(Activity.RESULT_CANCELED, result);
    }
}
