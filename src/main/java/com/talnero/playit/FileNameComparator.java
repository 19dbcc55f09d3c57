/*
 * Orders video folders by file name using the collation rules of Locale.CHINA, so names sort by
 * that locale's rules rather than by raw character codes.
 */
package com.talnero.playit;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class FileNameComparator implements Comparator<VideoDetailItem> {

    final VideoFolderStore store;

    FileNameComparator(VideoFolderStore store)
    {
        this.store = store;
    }

    @Override
    public int compare(VideoDetailItem item1, VideoDetailItem item2)
    {
        return Collator.getInstance(Locale.CHINA).compare(item1.fileName, item2.fileName);
    }
}
