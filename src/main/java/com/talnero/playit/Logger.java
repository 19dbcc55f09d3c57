/*
 * Static wrappers over android.util.Log. The long-named methods forward to the one-letter ones,
 * and messages pass through String.valueOf, so a null message is logged as the text "null".
 */
package com.talnero.playit;

import android.util.Log;

/**
 * The app's log: every level goes to android.util.Log under the caller's tag.
 */
public final class Logger {
    private Logger() {}

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Joins the two parts by plain concatenation, so a null part shows up as "null".
     */
    public static void d(String tag, String msg, String more) {
        d(tag, msg + more);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    /**
     * The throwable's toString becomes the message, and its stack trace is attached as well.
     */
    public static void error(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    public static void logException(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    /**
     * String.format throws when the format and its arguments don't match, so nothing is logged in
     * that case.
     */
    public static void logFormat(String tag, String format, Object... args) {
        d(tag, String.format(format, args));
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
