/*
 * Translates a radio group check change into the owning view's left or right callback.
 */
package cn.com.zenvifen.tulifang.view;

import android.widget.RadioGroup;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final MyRadioGroupView view;

    RadioCheckListener(MyRadioGroupView view)
    {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group,
        int checkedId)
    {
        // With no listener registered, check changes are ignored.
        if (view.listener != null)
        {
            // Any checked id other than the left button's counts as the right option.
            if (checkedId == view.leftButton.getId())
            {
                view.listener.onLeftChecked();
            } else
            {
                view.listener.onRightChecked();
            }
        }
    }
}
