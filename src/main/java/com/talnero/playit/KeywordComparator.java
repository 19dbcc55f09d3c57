/*
 * Orders VideoDetailItem values by lowercased file name, so that names holding one of
 * SortComparators.priorityKeywords come first, whatever their case.
 */
package com.talnero.playit;

import java.util.Comparator;

final class KeywordComparator implements Comparator {
    KeywordComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByKeyword((VideoDetailItem) o1, (VideoDetailItem) o2);
    }

    // Names containing a priority keyword come first; otherwise names are compared alphabetically
    public int compareByKeyword(VideoDetailItem o1, VideoDetailItem o2) {
        String file1Name = o1.fileName.toLowerCase();
        String file2Name = o2.fileName.toLowerCase();
        // Keywords are tried in array order, and the first one that either name contains decides;
        // if both contain it the shorter name wins, e.g. "video1" (6) against "my video" (8) gives
        // -2.
        for (String keyword : SortComparators.priorityKeywords) {
            if (file1Name.contains(keyword) || file2Name.contains(keyword)) {
                if (file1Name.contains(keyword) && !file2Name.contains(keyword)) {
                    return -1;
                }
                if (!file1Name.contains(keyword) && file2Name.contains(keyword)) {
                    return 1;
                }
                return file1Name.length() - file2Name.length();
            }
        }
        // Names holding no keyword are compared lexicographically.
        return file1Name.compareTo(file2Name);
    }
}
