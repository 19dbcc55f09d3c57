package com.talnero.playit;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * A handle on one file or folder of the device's storage (not a scanned record: see MediaRecord).
 */
public class MediaItem {
    private final File file;

    private MediaItem(File file) {
        this.file = file;
    }

    public static MediaItem fromPath(String path) {
        return new MediaItem(new File(path == null ? "" : path));
    }

    public static MediaItem create(String path) {
        return fromPath(path);
    }

    public static MediaItem fromFile(File file) {
        return new MediaItem(file);
    }

    /** Takes what getUri gives back, a file: uri, or a plain path. */
    public static MediaItem fromUri(String uri) {
        if (uri != null && uri.startsWith("file:")) {
            return fromPath(Uri.parse(uri).getPath());
        }
        return fromPath(uri);
    }

    /** The file of the stored video whose id is given (ids are path hashes, so the store is asked). */
    public static MediaItem findById(String id) {
        VideoDetailItem item = VideoDetailManager.getInstance().get(id);
        return fromPath(item == null ? null : item.filePath);
    }

    public static MediaItem get(String id) {
        return findById(id);
    }

    /** The MD5 digest of the file's bytes, or null when it can't be read. */
    public static byte[] md5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return digest.digest();
        } catch (Exception e) {
            return null;
        }
    }

    public File getFile() {
        return file;
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(file.getPath()) && file.exists();
    }

    /** A file that is present and not empty, such as a finished download. */
    public boolean isLoaded() {
        return file.isFile() && file.length() > 0;
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public boolean isHidden() {
        return file.getName().startsWith(".") || file.isHidden();
    }

    public boolean canWrite() {
        return file.canWrite();
    }

    public MediaItem[] listFiles() {
        return listFiles(null);
    }

    public MediaItem[] listFiles(FileFilter filter) {
        File[] files = file.listFiles();
        if (files == null) {
            return new MediaItem[0];
        }
        java.util.List<MediaItem> items = new java.util.ArrayList<MediaItem>();
        for (File f : files) {
            MediaItem item = new MediaItem(f);
            if (filter == null || filter.accept(item)) {
                items.add(item);
            }
        }
        return items.toArray(new MediaItem[items.size()]);
    }

    public String getPath() {
        return file.getPath();
    }

    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    public String getName() {
        return file.getName();
    }

    public String getUri() {
        return Uri.fromFile(file).toString();
    }

    /** The folder holding this item; a bare name's folder is the empty path. */
    public MediaItem getParent() {
        File parent = file.getAbsoluteFile().getParentFile();
        return new MediaItem(parent == null ? new File("") : parent);
    }

    public MediaItem getFolder() {
        return getParent();
    }

    public long getLength() {
        return file.length();
    }

    public long getLastModified() {
        return file.lastModified();
    }

    public boolean renameTo(MediaItem target) {
        return file.renameTo(target.file);
    }

    public InputStream openStream() throws IOException {
        return new FileInputStream(file);
    }

    /**
     * Removes the file from storage; with "delete subtitle files" on, also the subtitle files beside
     * it that bear its name with a subtitle extension in place of its own.
     */
    public boolean delete() {
        if (FeatureFlags.getDeleteSub()) {
            String base = file.getPath().replaceFirst("\\.[^./]*$", "");
            for (String extension : CaptionManager.SUBTITLE_EXTENSIONS) {
                new File(base + extension).delete();
            }
        }
        return file.delete();
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
