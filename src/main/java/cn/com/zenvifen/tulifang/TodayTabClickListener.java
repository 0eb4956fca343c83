package cn.com.zenvifen.tulifang;

import android.view.View;

/**
 * Applies the today preset and reports the new range.
 */
class TodayTabClickListener implements View.OnClickListener {
    
    final CarTimeRangeFragment fragment;
    
    TodayTabClickListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        this.fragment.selectTodayTab();
    }
}
