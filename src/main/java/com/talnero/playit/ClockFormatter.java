package com.talnero.playit;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of times, dates and sizes for the screens and the reports.
 */
public final class ClockFormatter {
    private ClockFormatter() {}

    /**
     * A duration in ms as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String format(long ms) {
        return TimeFormatter.formatTime(ms);
    }

    /**
     * A point in time (ms since the epoch) as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
    }

    /**
     * The wall-clock time of day, "HH:mm".
     */
    public static String formatClock(long time) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(time));
    }

    public static String formatSize(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    /**
     * A duration for the reports: "mm:ss" or "h:mm:ss".
     */
    public static String formatDuration(long ms) {
        return TimeFormatter.formatTime(ms);
    }

    /**
     * A file size for the reports, in MB with one decimal, e.g. "12.5MB".
     */
    public static String formatFileSize(long bytes) {
        return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
    }

    /**
     * A load time in ms for the reports, in seconds with one decimal, e.g. "1.2s".
     */
    public static String formatLoadTime(long ms) {
        return String.format(Locale.US, "%.1fs", ms / 1000f);
    }

    /**
     * ("yyyy-MM-dd", "HH") of a point in time.
     */
    public static Pair<String, String> splitDateAndHour(long time) {
        Date date = new Date(time);
        return new Pair<String, String>(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date),
                new SimpleDateFormat("HH", Locale.US).format(date));
    }

    public static Pair<String, String> toDateAndHour(long time) {
        return splitDateAndHour(time);
    }

    /**
     * Whole days from the given time until now.
     */
    public static int daysSince(long time) {
        return (int) ((System.currentTimeMillis() - time) / (24L * 60L * 60L * 1000L));
    }
}
