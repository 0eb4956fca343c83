// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the pie value formatter: appended text (a(char[])) and decimal digits (a(int)), kept for labels that are not drawn.
package lecho.lib.hellocharts.c;

public class h {
    private char[] appendedText;
    private int digits;

    public h a(char[] appendedText) {
        this.appendedText = appendedText;
        return this;
    }

    public h a(int digits) {
        this.digits = digits;
        return this;
    }
}
