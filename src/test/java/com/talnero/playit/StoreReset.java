package com.talnero.playit;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static fields between tests of one run, while each test gets a new app and
 * new files: tests that use the video store start it afresh with reset() (in @Before).
 */
public final class StoreReset {
    private StoreReset() {
    }

    public static void reset() {
        try {
            VideoDatabaseHelper helper = (VideoDatabaseHelper) clear(VideoDatabaseHelper.class, "instance");
            if (helper != null) {
                helper.close();
            }
            clear(VideoDetailManager.class, "instance");
            clear(VideoFolderManager.class, "instance");
            clear(MediaLoader.class, "sInstance");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object clear(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }
}
