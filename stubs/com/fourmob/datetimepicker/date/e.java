// Plain stand-in for the datetimepicker library's DatePickerDialog.OnDateSetListener under its
// obfuscated name (BeginDateSetListener, EndDateSetListener).
package com.fourmob.datetimepicker.date;

public interface e {
    /** A date was picked; monthOfYear counts from 0 (January = 0), as java.util.Date and Calendar do. */
    void a(b_2 dialog, int year, int monthOfYear, int dayOfMonth);
}
