package com.talnero.playit;

/**
 * Path text helpers: the parent folder of a path, and the last name in it.
 */
public final class PathUtils {
    private PathUtils() {}

    private static String trimEnd(String path) {
        String p = path;
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    public static String getParentPath(String path) {
        if (path == null) {
            return null;
        }
        String p = trimEnd(path);
        int slash = p.lastIndexOf('/');
        if (slash < 0) {
            return "";
        }
        return slash == 0 ? "/" : p.substring(0, slash);
    }

    /**
     * The last name in the path, e.g. "Movies" for "/sdcard/Movies".
     */
    public static String getName(String path) {
        if (path == null) {
            return null;
        }
        String p = trimEnd(path);
        return p.substring(p.lastIndexOf('/') + 1);
    }

    /**
     * The file's name with its extension, e.g. "a.mp4" for "/sdcard/Movies/a.mp4".
     */
    public static String getFileName(String path) {
        return getName(path);
    }

    /**
     * The text after the last dot of the file's name, without the dot; "" when it has none.
     */
    public static String getExtension(String path) {
        String name = getName(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
