package com.talnero.playit;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders MediaRecord by title using the Chinese-locale collator. A new collator instance is fetched
 * on every comparison.
 */
@SuppressWarnings("rawtypes")
class VideoComparator implements Comparator {
    final MediaLoader loader;

    VideoComparator(MediaLoader mediaLoader) {
        super();
        loader = mediaLoader;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareVideoTitles(((MediaRecord) o1), ((MediaRecord) o2));
    }

    public int compareVideoTitles(MediaRecord item1, MediaRecord item2) {
        return Collator.getInstance(Locale.CHINA).compare(item1.getTitle(), item2.getTitle());
    }
}
