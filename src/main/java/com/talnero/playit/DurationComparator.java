/*
 * Orders VideoDetailItem values by duration, longest first; equal durations compare as 0.
 */
package com.talnero.playit;

import java.util.Comparator;

final class DurationComparator implements Comparator {
    DurationComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The raw Comparator casts both arguments, so anything that is not a VideoDetailItem
        // throws ClassCastException.
        return compareByDuration((VideoDetailItem) o1, (VideoDetailItem) o2);
    }

    public int compareByDuration(VideoDetailItem o1, VideoDetailItem o2) {
        if (o1.duration > o2.duration) {
            return -1;
        }
        if (o1.duration < o2.duration) {
            return 1;
        }
        return 0;
    }
}
