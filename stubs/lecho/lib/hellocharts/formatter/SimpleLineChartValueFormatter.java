// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the line value formatter: setDecimalDigitsNumber(int) sets the decimal digits; formatChartValue(char[], PointValue)
// writes the point's y with them into the buffer and returns the number of chars written.
package lecho.lib.hellocharts.formatter;

import java.util.Locale;

import lecho.lib.hellocharts.model.PointValue;

public class SimpleLineChartValueFormatter {
    private int digits;

    public SimpleLineChartValueFormatter setDecimalDigitsNumber(int digits) {
        this.digits = digits;
        return this;
    }

    public int formatChartValue(char[] formattedValue, PointValue value) {
        String text = String.format(Locale.US, "%." + digits + "f", value.getY());
        int count = Math.min(text.length(), formattedValue.length);
        text.getChars(0, count, formattedValue, 0);
        return count;
    }
}
