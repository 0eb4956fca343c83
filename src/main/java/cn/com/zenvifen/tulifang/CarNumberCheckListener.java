/*
 * Saves the plate-number display choice when its button becomes checked. It stores
 * PlateNumberType.carNumber under carNameType, the preference ProgressActivity.applySelfNumber
 * reads to decide whether carNo is replaced by selfNo.
 */
package cn.com.zenvifen.tulifang;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import cn.com.zenvifen.tulifang.common.PlateNumberType;

class CarNumberCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;
    final SharedPreferences preferences;

    CarNumberCheckListener(SettingActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking writes nothing, leaving the previously stored type in place.
        if (isChecked)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("carNameType", PlateNumberType.carNumber.toString());
            editor.commit();
        }
    }

}
