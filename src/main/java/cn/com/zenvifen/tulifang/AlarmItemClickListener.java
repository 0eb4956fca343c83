/*
 * Turns a tap on an alarm-type row into a query for that type over one whole day. It reads the row
 * item from the activity's adapter and takes the day from getSelectedDate. It builds start and end
 * stamps for that day with compactDateFormat and opens AlarmSubListActivity with them.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;
import android.widget.AdapterView;

import cn.com.zenvifen.tulifang.data.AlarmTypeItem;

import java.util.Date;

class AlarmItemClickListener implements AdapterView.OnItemClickListener
{
    final AlarmActivity activity;
    
    AlarmItemClickListener(AlarmActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        final AlarmTypeItem item = (AlarmTypeItem) activity.adapter.getItem(position);
        if (null == item)
        {
            return;
        }
        // One Date object is set to 00:00:00 and formatted, then moved to 23:59:59 and formatted
        // again, so startTime must be taken before the second group of setters.
        Date time = activity.getSelectedDate();
        time.setHours(0);
        time.setMinutes(0);
        time.setSeconds(0);
        String startTime = activity.compactDateFormat.format(time);
        time.setHours(23);
        time.setMinutes(59);
        time.setSeconds(59);
        String endTime = activity.compactDateFormat.format(time);
        AlarmSubListActivity.start(activity, item.alarmType, item.alarmName, startTime, endTime);
    }
}
