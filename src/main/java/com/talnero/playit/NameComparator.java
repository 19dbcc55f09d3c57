/*
 * Orders VideoDetailItem values so that items with index letter "#" come first and the rest follow
 * a Chinese-locale Collator over their sort keys.
 */
package com.talnero.playit;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

final class NameComparator implements Comparator {
    NameComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByName((VideoDetailItem) o1, (VideoDetailItem) o2);
    }

    // Items indexed under "#" come first, the rest are ordered by collation
    public int compareByName(VideoDetailItem o1, VideoDetailItem o2) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        if (o1.getIndexLetter().equals("#") && !o2.getIndexLetter().equals("#")) {
            return -1;
        }
        // Reached when both items are "#" or neither is, and both cases compare by collation; only
        // o1 not "#" with o2 "#" falls through to 1.
        if (o1.getIndexLetter().equals("#") || !o2.getIndexLetter().equals("#")) {
            return collator.compare(o1.getSortKey(), o2.getSortKey());
        }
        return 1;
    }
}
