/*
 * Applies a date picked in the end date dialog. It writes the date as yyyy/MM/dd, clears both
 * preset tab highlights, and reports the new range.
 */
package cn.com.zenvifen.tulifang;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Date;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {

    final CarTimeRangeFragment fragment;
    
    EndDateSetListener(CarTimeRangeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // The year is shifted by 1900 for the Date constructor. The zero-based month passes
        // unchanged.
        this.fragment.endDateView.setText(this.fragment.dateFormat.format(new Date(year - 1900, monthOfYear, dayOfMonth)));
        this.fragment.unselectYesterdayTab();
        this.fragment.unselectTodayTab();
        this.fragment.notifyRangeChanged();
    }
}
