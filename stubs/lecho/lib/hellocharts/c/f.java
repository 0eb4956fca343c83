// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the column value formatter: appended text (a(char[])) and decimal digits (a(int)), kept for labels that are not drawn.
package lecho.lib.hellocharts.c;

public class f {
    private char[] appendedText;
    private int digits;

    public f a(char[] appendedText) {
        this.appendedText = appendedText;
        return this;
    }

    public f a(int digits) {
        this.digits = digits;
        return this;
    }
}
