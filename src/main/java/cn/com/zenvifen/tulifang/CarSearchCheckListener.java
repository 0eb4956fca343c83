/*
 * Reacts to a check box change on a search result row. It marks that row's VehicleInfo as selected
 * or not, then at once ends the search screen with RESULT_CANCELED and a one-item list holding
 * that car.
 */
package cn.com.zenvifen.tulifang;

import android.app.Activity;

import cn.com.zenvifen.tulifang.adapter.ItemCheckListener;
import cn.com.zenvifen.tulifang.data.VehicleInfo;

import java.util.ArrayList;

class CarSearchCheckListener implements ItemCheckListener
{
    final CarSearchResultActivity activity;
    
    CarSearchCheckListener(CarSearchResultActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemChecked(int position, boolean checked)
    {
        ArrayList<VehicleInfo> result = new ArrayList<VehicleInfo>();

        VehicleInfo item = (VehicleInfo) activity.adapter.getItem(position);
        // isSelected is an int flag, so checked stores 1 and unchecked stores 0.
        if (checked)
        {
            item.isSelected = 1;
        }
        else
        {
            item.isSelected = 0;
        }
        result.add(item);
    
        activity.finishWithResult(Activity.RESULT_CANCELED, result);
    }
}
