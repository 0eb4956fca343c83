// Small working replacement for the datetimepicker library's DatePickerDialog under its obfuscated name
// (the decompiler's b_2; CarTimeRangeFragment). Built on the framework android.app.DialogFragment, so that
// show(getFragmentManager(), tag) from an android.app.Fragment works; the dialog itself is the framework
// android.app.DatePickerDialog, and a picked date goes to the listener e as (this, year, month from 0, day).
package com.fourmob.datetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class b_2 extends DialogFragment {
    private e listener;
    private int year;
    private int month;
    private int day;
    private int minYear;
    private int maxYear;

    public b_2() {
    }

    /** newInstance(listener, year, month from 0, day, vibrate); there is no vibration here. */
    public static b_2 a(e listener, int year, int month, int day, boolean vibrate) {
        b_2 dialog = new b_2();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    /** setYearRange: dates from 1 January of minYear to 31 December of maxYear. */
    public void a(int minYear, int maxYear) {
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
                            listener.a(b_2.this, y, m, d);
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
