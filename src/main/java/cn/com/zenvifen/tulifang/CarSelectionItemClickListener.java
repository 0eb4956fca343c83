/*
 * On a row tap in the car list, returns the list's checked car rather than reading the tapped
 * position. It looks that car up in carAdapter and passes a one-item list, its carNo and its carId
 * as a string to returnSelection.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;
import android.widget.AdapterView;

import cn.com.zenvifen.tulifang.data.VehicleInfo;

import java.util.ArrayList;

class CarSelectionItemClickListener implements AdapterView.OnItemClickListener
{
    final CarSelectionActivity activity;
    
    CarSelectionItemClickListener(CarSelectionActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ArrayList<VehicleInfo> result = new ArrayList<VehicleInfo>();
        // getCheckedItemPosition is negative when no row is checked, and then the tap returns
        // nothing.
        if (activity.listView.getCheckedItemPosition() >= 0)
        {
            VehicleInfo vehicle = (VehicleInfo) activity.carAdapter.getItem(activity.listView.getCheckedItemPosition());
            result.add(vehicle);
            activity.returnSelection(result, vehicle.carNo, vehicle.carId + "");
        }
    }
}
