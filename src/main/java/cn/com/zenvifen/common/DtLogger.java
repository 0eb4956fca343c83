/*
 * Static wrappers over android.util.Log and Toast. The level methods funnel into one private log
 * routine that replaces null tags and messages before writing. The toast helpers show text on
 * screen, and logAndToast does both.
 */
package cn.com.zenvifen.common;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.com.zenvifen.tulifang.common.LogLevel;

public class DtLogger {

    /**
     * Always returns 0, whatever is logged; error, info and warning do the same.
     */
    public static int debug(String tag, String msg) {
        log(tag, msg, LogLevel.DEBUG);
        return 0;
    }

    public static int error(String tag, String msg) {
        log(tag, msg, LogLevel.ERROR);
        return 0;
    }

    public static int info(String tag, String msg) {
        log(tag, msg, LogLevel.INFO);
        return 0;
    }

    /**
     * The context is unused. This only writes an info log line.
     */
    public static void info(Context context, String msg) {
        info("info", msg);
    }

    /**
     * Ignores the context and writes a debug line under the fixed tag showDebug.
     */
    public static void showDebug(Context context, String msg) {
        debug("showDebug", msg);
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs at error level, then shows a long toast reading "tag: message".
     */
    public static void logAndToast(Context context, String tag, String message) {
        error(tag, message);
        showToastWithTag(context, tag, message, Toast.LENGTH_LONG);
    }

    public static void showToastWithTag(Context context, String tag, String msg, int displayTime) {
        Toast.makeText(context, tag + ": " + msg, displayTime).show();
    }

    public static int warning(String tag, String msg) {
        log(tag, msg, LogLevel.WARNING);
        return 0;
    }

    private static void log(String tag, String msg, LogLevel level) {
        // A null tag or message is swapped for fixed text, so the call still writes a line.
        if (tag == null) {
            tag = "DTLog error, tag is null.";
        }
        if (msg == null) {
            msg = "DTLOG error, message is null.";
        }

        switch (level) {
            case DEBUG:
                Log.d(tag, msg);
                break;
            case ERROR:
                Log.e(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case WARNING:
                Log.w(tag, msg);
                break;
        }
    }
}
