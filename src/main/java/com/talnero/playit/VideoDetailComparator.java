/*
 * Orders VideoDetailItem objects by file name using a Collator for the Chinese locale;
 * VideoDetailDao uses it to sort the getAll listing.
 */
package com.talnero.playit;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class VideoDetailComparator implements Comparator {
    final VideoDetailDao dao;

    VideoDetailComparator(VideoDetailDao videoDetailDao) {
        dao = videoDetailDao;
    }

    @Override
    public int compare(Object left, Object right) {
        // Casts assume both arguments are VideoDetailItem.
        return compareByName((VideoDetailItem)left, (VideoDetailItem)right);
    }

    //comparator for file name
    public int compareByName(VideoDetailItem left, VideoDetailItem right) {
        // The Collator compares by locale rules rather than by raw char values.
        return Collator.getInstance(Locale.CHINA).compare(left.fileName, right.fileName);
    }
}
