/*
 * Handles a car row's checkbox change: writes it to the ListView at the position in the checkbox
 * tag, refreshes the adapter, and reports to itemCheckListener only when the new state differs
 * from the car's stored isSelected flag.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.widget.CompoundButton;

import cn.com.zenvifen.tulifang.data.VehicleInfo;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckableCarListAdapter adapter;
    CheckedChangeListener(CheckableCarListAdapter adapter){this.adapter=adapter;}

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        int position = (Integer) compoundButton.getTag();
        adapter.listView.setItemChecked(position, isChecked);
        adapter.notifyDataSetChanged();
        VehicleInfo car = (VehicleInfo) adapter.getItem(position);
        // An isSelected of 1 matches checked and 0 matches unchecked; any other value is always
        // reported.
        if ((car.isSelected == 1 && isChecked) || (car.isSelected == 0 && !isChecked)) {
            // state already matches the stored selection; nothing to report
        } else {
            if (adapter.itemCheckListener != null) {
                adapter.itemCheckListener.onItemChecked(position, isChecked);
            }
        }
    }
}
