// Plain stand-in for the datetimepicker library's RadialPickerLayout (the clock-face view), which the app
// only names as the first parameter type of TimePickerDialog.OnTimeSetListener.onTimeSet. The time picker here is the framework one, so no
// RadialPickerLayout is ever made and onTimeSet receives null.
package com.sleepbot.datetimepicker.time;

public final class RadialPickerLayout {
    private RadialPickerLayout() {
    }
}
