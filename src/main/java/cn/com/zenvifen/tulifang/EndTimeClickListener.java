/*
 * When the end time view is tapped, shows the fragment's end time picker. That picker starts at
 * 23:59.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class EndTimeClickListener implements View.OnClickListener {
    
    final CarTimeRangeFragment fragment;
    
    EndTimeClickListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        this.fragment.showTimePicker(v, this.fragment.endTimePicker);
    }
}
