/*
 * Turns text into an ASCII sort key using ICU: Han to Latin, then Latin to ASCII, which drops the
 * accent marks.
 */
package com.talnero.playit;

import android.icu.text.Transliterator;

/** Sort keys for names: Chinese characters become their pinyin in plain letters. */
public class PinyinUtils {
    private static Transliterator transliterator;

    /**
     * Synchronized because all callers share the one lazily created transliterator.
     */
    public static synchronized String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        // Pure ASCII text is returned as it is and never reaches ICU.
        if (isAscii(text)) {
            return text;
        }
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return transliterator.transliterate(text);
        } catch (RuntimeException e) {
            // On failure the original text is the key. The transliterator stays null if creating
            // it failed, so the next call tries again.
            return text;
        }
    }

    private static boolean isAscii(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0x7f) {
                return false;
            }
        }
        return true;
    }
}
