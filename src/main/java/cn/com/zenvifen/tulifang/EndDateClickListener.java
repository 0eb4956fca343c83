/*
 * When the end date view is tapped, opens the fragment's end date picker, limited to last year and
 * this year.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class EndDateClickListener implements View.OnClickListener {
    
    final CarTimeRangeFragment fragment;
    
    EndDateClickListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        this.fragment.showDatePicker(v, this.fragment.endDatePicker);
    }
}
