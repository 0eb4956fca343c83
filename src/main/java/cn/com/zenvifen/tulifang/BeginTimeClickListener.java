/*
 * When the begin time view is tapped, shows the fragment's begin time picker. That picker starts
 * at 00:00.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class BeginTimeClickListener implements View.OnClickListener {
    
    final CarTimeRangeFragment fragment;
    
    BeginTimeClickListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        this.fragment.showTimePicker(v, this.fragment.beginTimePicker);
    }
}
