/*
 * Orders VideoDetailItem values by dateModified, most recent first; equal values compare as 0.
 */
package com.talnero.playit;

import java.util.Comparator;

final class TimeComparator implements Comparator {
    TimeComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast, so other types throw ClassCastException.
        return compareByTime((VideoDetailItem) o1, (VideoDetailItem) o2);
    }

    public int compareByTime(VideoDetailItem o1, VideoDetailItem o2) {
        if (o1.dateModified > o2.dateModified) {
            return -1;
        }
        if (o1.dateModified < o2.dateModified) {
            return 1;
        }
        return 0;
    }
}
