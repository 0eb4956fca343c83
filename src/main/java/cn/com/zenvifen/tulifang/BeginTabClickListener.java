package cn.com.zenvifen.tulifang;

import android.view.View;

/**
 * Applies the begin tab preset and reports the new range.
 */
class BeginTabClickListener implements View.OnClickListener {
    
    final CarTimeRangeFragment fragment;
    
    BeginTabClickListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        this.fragment.selectBeginTab();
    }
}
