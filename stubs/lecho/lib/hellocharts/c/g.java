// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the line value formatter: a(int) sets the decimal digits; a(char[], j) writes the point's y with them into the
// buffer and returns the number of chars written.
package lecho.lib.hellocharts.c;

import java.util.Locale;

import lecho.lib.hellocharts.f.j;

public class g {
    private int digits;

    public g a(int digits) {
        this.digits = digits;
        return this;
    }

    public int a(char[] formattedValue, j value) {
        String text = String.format(Locale.US, "%." + digits + "f", value.c());
        int count = Math.min(text.length(), formattedValue.length);
        text.getChars(0, count, formattedValue, 0);
        return count;
    }
}
