/*
 * When the expand icon is tapped, opens the car selection screen, doing exactly what a tap on the
 * text does.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

class OpenPickerIconClickListener implements View.OnClickListener {
    
    final CarSelectionPickerFragment fragment;
    
    OpenPickerIconClickListener(CarSelectionPickerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        this.fragment.launchSelection();
    }
}
