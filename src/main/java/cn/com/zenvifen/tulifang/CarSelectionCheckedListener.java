/*
 * Switches the car selection screen between its two views when the radio group changes. rbList
 * shows container and hides listView, and any other id does the reverse. In multi-choice mode it
 * also sets emptyView from the view now shown: it is visible only when that view holds a
 * selection, counted from treeView.getSelected() or from listView's checked positions.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;
import android.widget.RadioGroup;

class CarSelectionCheckedListener implements RadioGroup.OnCheckedChangeListener
{
    final CarSelectionActivity activity;
    
    CarSelectionCheckedListener(CarSelectionActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        if (checkedId == R.id.rbList)
        {
            activity.container.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);

            if (!activity.singleChoice)
            {
                if (activity.treeView.getSelected().size() == 0)
                {
                    activity.emptyView.setVisibility(View.GONE);
                }
                else
                {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            activity.container.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);

            if (!activity.singleChoice)
            {
                // indexOfValue(true) is negative when no entry is true, including rows that were
                // checked and then unchecked, and then emptyView is hidden.
                if (activity.listView.getCheckedItemPositions().indexOfValue(true) < 0)
                {
                    activity.emptyView.setVisibility(View.GONE);
                }
                else
                {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
