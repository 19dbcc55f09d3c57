/*
 * Turns a seek gesture percentage into a target position in milliseconds, with the seek range set
 * by the video duration.
 */
package com.talnero.playit;

public class PlaybackTimeCalculator {
    private static int LONG_DURATION_LIMIT = 1200000;
    private static int MEDIUM_DURATION_LIMIT = 600000;
    private static int SHORT_DURATION_LIMIT = 120000;

    // The seek range scales with the video duration; the result is clamped to [0, duration]
    public static int calculateSeekTarget(int percent, int currentPos, int duration) {
        int target;
        if (duration <= SHORT_DURATION_LIMIT) {
            target = (int) (currentPos + 42000.0 * percent / 100.0);
        } else if (duration <= SHORT_DURATION_LIMIT || duration >= MEDIUM_DURATION_LIMIT) {
            target = (int) (currentPos + percent * 120000.0 / 100.0);
        } else {
            target = (int) (currentPos + 60000.0 * percent / 100.0);
        }
        // A negative percent can move the target below 0.
        if (target < 0) {
            return 0;
        }
        if (target <= duration) {
            return target;
        }
        return duration;
    }
}
