/*
 * Array indexed by ContentType ordinal: PHOTO, MUSIC, VIDEO and APP get case numbers 1 to 4, and
 * any other constant keeps 0, which matches no case. Each assignment has its own try, so a
 * constant missing at runtime raises NoSuchFieldError and leaves only its own slot at 0.
 */
package com.talnero.playit;

// Maps ContentType ordinals to the case indices of a switch over ContentType.
class ContentTypeSwitchMap {
    static final int[] CASE_BY_ORDINAL = new int[ContentType.values().length];

    static {
        try {
            CASE_BY_ORDINAL[ContentType.PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_ORDINAL[ContentType.MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_ORDINAL[ContentType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_BY_ORDINAL[ContentType.APP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
