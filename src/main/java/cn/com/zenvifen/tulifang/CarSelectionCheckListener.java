package cn.com.zenvifen.tulifang;

import android.view.View;

import cn.com.zenvifen.tulifang.adapter.ItemCheckListener;

/**
 * Keeps each car item's isSelected flag in step with the list check state, and only while the
 * favourites (list) tab is chosen.
 */
class CarSelectionCheckListener implements ItemCheckListener {
    
    final CarSelectionActivity activity;
    
    CarSelectionCheckListener(CarSelectionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemChecked(int position, boolean isChecked) {
        if (this.activity.carTabGroup.getCheckedRadioButtonId() == R.id.radio_list_selection) {
            if (isChecked) {
                this.activity.carAdapter.items.get(position).isSelected = 1;
            } else {
                this.activity.carAdapter.items.get(position).isSelected = 0;
            }
            // indexOfValue(true) below zero means no position is checked; emptyView is then
            // hidden, otherwise shown.
            if (this.activity.listView.getCheckedItemPositions().indexOfValue(true) < 0) {
                this.activity.emptyView.setVisibility(View.GONE);
            } else {
                this.activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
    
}
