/*
 * A long press on a car row asks whether to drop that car from the favorites. The yes button gets
 * ConfirmCancelFavoriteListener with the pressed car, and the no button gets
 * CancelFavoriteClickListener. Both hold this listener to reach the activity.
 */
package cn.com.zenvifen.tulifang;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.com.zenvifen.tulifang.data.VehicleInfo;

class CarSelectionLongClickListener implements AdapterView.OnItemLongClickListener
{
    final CarSelectionActivity activity;
    
    CarSelectionLongClickListener(CarSelectionActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View v,
            final int position, long id)
    {
        final VehicleInfo car = (VehicleInfo) activity.carAdapter.getItem(position);
        String title = activity.getString(R.string.app_name);
        new AlertDialog.Builder(activity).setTitle(title).setMessage("确认取消该关注？")
                .setPositiveButton("是", new ConfirmCancelFavoriteListener(this, car))
                .setNegativeButton("否", new CancelFavoriteClickListener(this)).create()
                .show();
        // Returning true marks the long press as handled, so no ordinary item click follows it.
        return true;
    }
}
