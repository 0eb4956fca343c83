/*
 * Saves the self-number display choice when its button becomes checked. It stores
 * PlateNumberType.selfNumber under carNameType, which makes ProgressActivity.applySelfNumber
 * replace carNo with a non-empty selfNo.
 */
package cn.com.zenvifen.tulifang;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import cn.com.zenvifen.tulifang.common.PlateNumberType;

class SelfNumberCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;
    final SharedPreferences preferences;

    SelfNumberCheckListener(SettingActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking writes nothing, leaving the previously stored type in place.
        if (isChecked)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("carNameType", PlateNumberType.selfNumber.toString());
            editor.commit();
        }
    }

}
