// Plain stand-in for the chart renderer (the app's obfuscated fork of hellocharts), written from the app's callers:
// the line chart value-touch listener: a(lineIndex, pointIndex, value) on a tap near a point, a() on a tap near none.
package lecho.lib.hellocharts.e;

public interface j {
    void a(int lineIndex, int pointIndex, lecho.lib.hellocharts.f.j value);

    void a();
}
