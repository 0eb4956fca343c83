// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the column chart value-touch listener: called on a tap with the chart and the value of the nearest column.
package lecho.lib.hellocharts.e;

public interface a_2 {
    void a(lecho.lib.hellocharts.d.a_2 chart, float value);
}
