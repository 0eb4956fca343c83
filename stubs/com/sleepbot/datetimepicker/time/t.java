// Plain stand-in for the datetimepicker library's TimePickerDialog.OnTimeSetListener under its
// obfuscated name (BeginTimeSetListener, EndTimeSetListener).
package com.sleepbot.datetimepicker.time;

public interface t {
    /** A time was picked (hour 0-23). The view is the library's picker view; this stand-in passes null. */
    void a(RadialPickerLayout view, int hourOfDay, int minute);
}
