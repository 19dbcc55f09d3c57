/*
 * Maps sort type codes to VideoDetailItem comparators and holds the keyword list that
 * KeywordComparator uses.
 */
package com.talnero.playit;

import java.util.Comparator;

public class SortComparators {
    /**
     * Public and mutable; KeywordComparator tries these lowercase keywords in array order, so
     * order sets priority.
     */
    public static String[] priorityKeywords = new String[]{"video", "camera"};

    public static Comparator getComparatorForSortType(int sortType) {
        // Codes 3, 4 and 5 map to time, duration and name; any other code, including the -1
        // default of AppPreferences.getMainPageSortType, yields null, which callers must handle.
        switch (sortType) {
            case 3:
                return getTimeComparator();
            case 4:
                return getDurationComparator();
            case 5:
                return getNameComparator();
            default:
                return null;
        }
    }

    public static Comparator<VideoDetailItem> getNameComparator() {
        return new NameComparator();
    }

    public static Comparator<VideoDetailItem> getDurationComparator() {
        return new DurationComparator();
    }

    public static Comparator<VideoDetailItem> getTimeComparator() {
        return new TimeComparator();
    }

    public static Comparator<VideoDetailItem> getKeywordComparator() {
        return new KeywordComparator();
    }
}
