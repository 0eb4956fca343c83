// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the pie value formatter: the column value formatter's appended text, digits and labels, set through its own type.
package lecho.lib.hellocharts.c;

public class h extends f {
    @Override
    public h a(char[] appendedText) {
        super.a(appendedText);
        return this;
    }

    @Override
    public h a(int digits) {
        super.a(digits);
        return this;
    }
}
