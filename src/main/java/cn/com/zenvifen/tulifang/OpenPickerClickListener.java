/*
 * When the selected car text is tapped, opens the car selection screen through the fragment's
 * launchSelection.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class OpenPickerClickListener implements View.OnClickListener {
    
    final CarSelectionPickerFragment fragment;
    
    OpenPickerClickListener(CarSelectionPickerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        this.fragment.launchSelection();
    }
}
