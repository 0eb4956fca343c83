package cn.com.zenvifen.tulifang;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import cn.com.zenvifen.tulifang.data.VehicleInfo;

import java.util.ArrayList;

/**
 * Reads the list's checked position, not the tapped one. It finishes with RESULT_OK, and the
 * result list is empty when nothing is checked.
 */
class CarSearchItemClickListener implements AdapterView.OnItemClickListener
{
    final CarSearchResultActivity activity;
    
    CarSearchItemClickListener(CarSearchResultActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ArrayList<VehicleInfo> result = new ArrayList<VehicleInfo>();
        if (activity.resultList.getCheckedItemPosition() >= 0)
        {
            result.add((VehicleInfo) activity.adapter.getItem(activity.resultList.getCheckedItemPosition()));
        }
        activity.finishWithResult(Activity.RESULT_OK, result);
    }
}
