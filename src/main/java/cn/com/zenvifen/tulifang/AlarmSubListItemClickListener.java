/*
 * Opens the detail screen for a tapped alarm row by taking the record at that list position from
 * the activity's adapter and passing it to openDetail.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;
import android.widget.AdapterView;

class AlarmSubListItemClickListener implements AdapterView.OnItemClickListener {
    
    final AlarmSubListActivity activity;
    
    AlarmSubListItemClickListener(AlarmSubListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.openDetail(this.activity.adapter.getRecord(position));
    }
}
