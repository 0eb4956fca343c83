// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the pie value formatter: the column value formatter's appended text, digits and labels, set through its own type.
package lecho.lib.hellocharts.formatter;

public class SimplePieChartValueFormatter extends SimpleColumnChartValueFormatter {
    @Override
    public SimplePieChartValueFormatter setAppendedText(char[] appendedText) {
        super.setAppendedText(appendedText);
        return this;
    }

    @Override
    public SimplePieChartValueFormatter setDecimalDigitsNumber(int digits) {
        super.setDecimalDigitsNumber(digits);
        return this;
    }
}
