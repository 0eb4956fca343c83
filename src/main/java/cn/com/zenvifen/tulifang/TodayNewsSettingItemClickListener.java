/*
 * Passes a tapped row of TodayNewsSettingActivity's list to its adapter, which toggles that row's
 * selection using the row view and position.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;
import android.widget.AdapterView;

class TodayNewsSettingItemClickListener implements AdapterView.OnItemClickListener {
    final TodayNewsSettingActivity activity;

    TodayNewsSettingItemClickListener(TodayNewsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id)
    {
        activity.adapter.toggleSelection(view, position);
    }
}
