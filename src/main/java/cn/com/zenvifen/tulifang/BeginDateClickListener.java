/*
 * When the begin date view is tapped, opens the fragment's begin date picker, limited to last year
 * and this year.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class BeginDateClickListener implements View.OnClickListener {
    
    final CarTimeRangeFragment fragment;
    
    BeginDateClickListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        this.fragment.showDatePicker(v, this.fragment.beginDatePicker);
    }
}
