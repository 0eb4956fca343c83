/*
 * Tapping the fault type text starts BadTypeSelectionActivity with request code 2 through the
 * fragment's openTypeSelection.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class OpenTypeSelectionListener implements View.OnClickListener {

    final CarTimeRangeFragment fragment;
    
    OpenTypeSelectionListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        this.fragment.openTypeSelection();
    }
}
