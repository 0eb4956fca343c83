package cn.com.zenvifen.tulifang;

import android.view.View;

/**
 * Applies the yesterday preset and reports the new range.
 */
class YesterdayTabClickListener implements View.OnClickListener {
    
    final CarTimeRangeFragment fragment;
    
    YesterdayTabClickListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        this.fragment.selectYesterdayTab();
    }
}
