package cn.com.zenvifen.tulifang;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import cn.com.zenvifen.tulifang.data.VehicleInfo;

import java.util.ArrayList;

/**
 * Finishes with RESULT_OK and the tapped car, which in single choice is also the checked one.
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
        result.add((VehicleInfo) activity.adapter.getItem(position));
        activity.finishWithResult(Activity.RESULT_OK, result);
    }
}
