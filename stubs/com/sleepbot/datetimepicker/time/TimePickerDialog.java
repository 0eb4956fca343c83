// Small working replacement for the datetimepicker library's TimePickerDialog (CarTimeRangeFragment). Built on the framework android.app.DialogFragment, so that
// show(getFragmentManager(), tag) from an android.app.Fragment works; the dialog itself is the framework
// android.app.TimePickerDialog, and a picked time goes to its OnTimeSetListener as (null, hourOfDay, minute).
package com.sleepbot.datetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.TimePicker;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        /** A time was picked (hour 0-23). The view is the library's picker view; this stand-in passes null. */
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener listener;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;

    public TimePickerDialog() {
    }

    /** There is no vibration here. */
    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode, boolean vibrate) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.TimePickerDialog(getActivity(), new android.app.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int h, int m) {
                hourOfDay = h;
                minute = m;
                if (listener != null) {
                    listener.onTimeSet(null, h, m);
                }
            }
        }, hourOfDay, minute, is24HourMode);
    }
}
