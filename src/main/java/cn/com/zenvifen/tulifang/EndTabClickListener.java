package cn.com.zenvifen.tulifang;

import android.view.View;

/**
 * Applies the end tab preset and reports the new range.
 */
class EndTabClickListener implements View.OnClickListener {
    
    final CarTimeRangeFragment fragment;
    
    EndTabClickListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        this.fragment.selectEndTab();
    }
}
