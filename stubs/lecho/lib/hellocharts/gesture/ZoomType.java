// Plain stand-in for the chart renderer (the app's fork of hellocharts), written from the app's callers:
// the zoom type.
package lecho.lib.hellocharts.gesture;

public enum ZoomType {
    HORIZONTAL
}
