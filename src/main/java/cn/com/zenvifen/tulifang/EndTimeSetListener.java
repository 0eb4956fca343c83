/*
 * Applies a time picked in the end time dialog. It formats the time as HH:mm into the end time
 * view, clears both tab highlights, and reports the new range.
 */
package cn.com.zenvifen.tulifang;

import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Date;

class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    
    final CarTimeRangeFragment fragment;
    
    EndTimeSetListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Only the hour and minute of this Date are used; notifyRangeChanged joins them with the
        // end date text. For example, 23 and 0 give "23:00".
        Date date = new Date();
        date.setHours(hourOfDay);
        date.setMinutes(minute);
        date.setSeconds(0);
        this.fragment.endTimeView.setText(this.fragment.timeFormat.format(date));
        this.fragment.unselectYesterdayTab();
        this.fragment.unselectTodayTab();
        this.fragment.notifyRangeChanged();
    }
}
