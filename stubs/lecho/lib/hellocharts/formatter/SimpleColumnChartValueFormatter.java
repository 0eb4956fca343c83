// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the column value formatter: appended text (setAppendedText(char[])) and decimal digits (setDecimalDigitsNumber(int));
// format(value) gives a label.
package lecho.lib.hellocharts.formatter;

import java.util.Locale;

public class SimpleColumnChartValueFormatter {
    private char[] appendedText = new char[0];
    private int digits;

    public SimpleColumnChartValueFormatter setAppendedText(char[] appendedText) {
        this.appendedText = appendedText;
        return this;
    }

    public SimpleColumnChartValueFormatter setDecimalDigitsNumber(int digits) {
        this.digits = digits;
        return this;
    }

    public String format(float value) {
        return String.format(Locale.US, "%." + digits + "f", value) + new String(appendedText);
    }
}
