// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the zoom type.
package lecho.lib.hellocharts.d;

public enum o {
    HORIZONTAL
}
