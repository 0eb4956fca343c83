// Small working replacement for the datetimepicker library's TimePickerDialog under its obfuscated name l
// (CarTimeRangeFragment). Built on the framework android.app.DialogFragment, so that
// show(getFragmentManager(), tag) from an android.app.Fragment works; the dialog itself is the framework
// android.app.TimePickerDialog, and a picked time goes to the listener t as (null, hourOfDay, minute).
package com.sleepbot.datetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

public class l extends DialogFragment {
    private t listener;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;

    public l() {
    }

    /** newInstance(listener, hourOfDay, minute, is24HourMode, vibrate); there is no vibration here. */
    public static l a(t listener, int hourOfDay, int minute, boolean is24HourMode, boolean vibrate) {
        l dialog = new l();
        dialog.listener = listener;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int h, int m) {
                hourOfDay = h;
                minute = m;
                if (listener != null) {
                    listener.a(null, h, m);
                }
            }
        }, hourOfDay, minute, is24HourMode);
    }
}
