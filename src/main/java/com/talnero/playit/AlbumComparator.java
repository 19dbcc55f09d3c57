/*
 * Orders Album objects by name using a collator for the Chinese locale, fetched afresh on each
 * comparison. MediaLoader creates one and passes itself in.
 */
package com.talnero.playit;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

@SuppressWarnings("rawtypes")
class AlbumComparator implements Comparator {
    final MediaLoader loader;

    AlbumComparator(MediaLoader mediaLoader) {
        super();
        loader = mediaLoader;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareAlbumTitles((Album) o1, (Album) o2);
    }

    public int compareAlbumTitles(Album item1, Album item2) {
        return Collator.getInstance(Locale.CHINA).compare(item1.getName(), item2.getName());
    }
}
