/*
 * Saves the over-speed threshold typed into OverSpeedFragment's input as the OVER_SPEED_VALUE
 * float preference after each edit. Only afterTextChanged acts. Empty input shows a reminder toast
 * instead of writing.
 */
package cn.com.zenvifen.tulifang;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;

import cn.com.zenvifen.common.DtLogger;

class OverSpeedTextWatcher implements TextWatcher {
    final OverSpeedFragment fragment;

    OverSpeedTextWatcher(OverSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing the field leaves the last saved threshold unchanged.
        if (fragment.overSpeedInput.getText().length()==0)
        {
            DtLogger.showToast(fragment.getActivity(), fragment.getString(R.string.nofill_over_speed_string));
        }else
        {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
            // Text that is not yet a number, such as a lone "." or "-", keeps the stored value.
            try {
                // Input such as "80" or "62.5" is stored as a float. On a parse failure, returning
                // before commit drops the pending edit.
                editor.putFloat("OVER_SPEED_VALUE", Float.parseFloat(fragment.overSpeedInput.getText().toString()));
            } catch (NumberFormatException e) {
                return;
            }
            editor.commit();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text,
                                  int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence text,
                              int start, int before, int count) {
    }
}
