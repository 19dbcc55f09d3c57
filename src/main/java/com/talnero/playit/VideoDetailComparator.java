package com.talnero.playit;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

class VideoDetailComparator implements Comparator {
    final VideoDetailDao dao;

    VideoDetailComparator(VideoDetailDao videoDetailDao) {
        dao = videoDetailDao;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        // Casts assume both arguments are VideoItem2.
        return compareByName((VideoItem2)obj, (VideoItem2)obj1);
    }

    //comparator for file name
    public int compareByName(VideoItem2 obj, VideoItem2 obj1) {
        RuleBasedCollator rulebasedcollator;
        // Collation orders names by locale rules rather than by code point. A new collator
        // instance is obtained on every comparison.
        rulebasedcollator = (RuleBasedCollator)Collator.getInstance(Locale.CHINA);
        return rulebasedcollator.compare(obj.fileName, obj1.fileName);
    }
}
