// Small working replacement for the datetimepicker library's DatePickerDialog (CarTimeRangeFragment). Built on the framework android.app.DialogFragment, so that
// show(getFragmentManager(), tag) from an android.app.Fragment works; the dialog itself is the framework
// android.app.DatePickerDialog, and a picked date goes to its OnDateSetListener as (this, year, month from 0, day).
package com.fourmob.datetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        /** A date was picked; monthOfYear counts from 0 (January = 0), as java.util.Date and Calendar do. */
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private int minYear;
    private int maxYear;

    public DatePickerDialog() {
    }

    /** Month from 0; there is no vibration here. */
    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day, boolean vibrate) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    /** Dates from 1 January of minYear to 31 December of maxYear. */
    public void setYearRange(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(),
                new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int y, int m, int d) {
                        year = y;
                        month = m;
                        day = d;
                        if (listener != null) {
                            listener.onDateSet(DatePickerDialog.this, y, m, d);
                        }
                    }
                }, year, month, day);
        if (minYear != 0) {
            Calendar min = Calendar.getInstance();
            min.set(minYear, Calendar.JANUARY, 1, 0, 0, 0);
            dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        }
        if (maxYear != 0) {
            Calendar max = Calendar.getInstance();
            max.set(maxYear, Calendar.DECEMBER, 31, 23, 59, 59);
            dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        }
        return dialog;
    }
}
