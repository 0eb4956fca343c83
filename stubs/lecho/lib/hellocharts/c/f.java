// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the column value formatter: appended text (a(char[])) and decimal digits (a(int)); format(value) gives a label.
package lecho.lib.hellocharts.c;

import java.util.Locale;

public class f {
    private char[] appendedText = new char[0];
    private int digits;

    public f a(char[] appendedText) {
        this.appendedText = appendedText;
        return this;
    }

    public f a(int digits) {
        this.digits = digits;
        return this;
    }

    public String format(float value) {
        return String.format(Locale.US, "%." + digits + "f", value) + new String(appendedText);
    }
}
