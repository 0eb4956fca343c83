/*
 * Applies a date picked in the begin date dialog. It writes the date into the begin date view as
 * yyyy/MM/dd, clears both preset tab highlights, and reports the new range.
 */
package cn.com.zenvifen.tulifang;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Date;

class BeginDateSetListener implements DatePickerDialog.OnDateSetListener {
    
    final CarTimeRangeFragment fragment;
    
    BeginDateSetListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // Date takes the year minus 1900. The month passes straight through, because the picker
        // was built from the zero-based Calendar.MONTH.
        this.fragment.beginDateView.setText(this.fragment.dateFormat.format(new Date(year - 1900, monthOfYear, dayOfMonth)));
        this.fragment.unselectYesterdayTab();
        this.fragment.unselectTodayTab();
        this.fragment.notifyRangeChanged();
    }
}
