/*
 * Supplies the fixed preference keys that the config sync and refresh calls receive, building a
 * fresh ArrayList on each call so a caller may change it without affecting others.
 */
package com.talnero.playit;

import java.util.ArrayList;
import java.util.List;

public final class PreservedKeys {
    public static List<String> getPreservedKeys() {
        List<String> keys = new ArrayList<String>();
        keys.add("beyla_page_use");
        keys.add("beyla_event_use");
        keys.add("umeng_page_use");
        keys.add("umeng_event_use");
        keys.add("upgrade_flag");
        keys.add("upgrade_new_verson");
        keys.add("upgrade_new_description");
        keys.add("upgrade_new_title");
        keys.add("video_search_grade");
        keys.add("background_play_check");
        keys.add("new_feature_dialog_type");
        return keys;
    }
}
