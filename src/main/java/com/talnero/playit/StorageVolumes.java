/*
 * Collects the device's storage root paths: the primary external storage first, then the root of
 * each per-app external files folder, with duplicates removed by absolute path. getScanVolumes
 * narrows that list to roots that are readable directories at the time of the call.
 */
package com.talnero.playit;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The device's storage roots: the primary external storage and any removable ones. */
public class StorageVolumes {

    public static List<StorageVolume> getVolumes(Context context) {
        List<StorageVolume> volumes = new ArrayList<StorageVolume>();
        addVolume(volumes, Environment.getExternalStorageDirectory());
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir == null) {
                    continue;
                }
                // an app folder is <root>/Android/data/<package>/files
                String path = dir.getAbsolutePath();
                int index = path.indexOf("/Android/data/");
                // Requiring index > 0 skips paths without the segment (-1) and paths where it
                // starts at position 0, which would give an empty root. For example,
                // /storage/sdcard1/Android/data/pkg/files gives /storage/sdcard1.
                if (index > 0) {
                    addVolume(volumes, new File(path.substring(0, index)));
                }
            }
        }
        return volumes;
    }

    /** The roots that can be read now. */
    public static List<StorageVolume> getScanVolumes(Context context) {
        List<StorageVolume> volumes = new ArrayList<StorageVolume>();
        for (StorageVolume volume : getVolumes(context)) {
            File root = new File(volume.path);
            if (root.isDirectory() && root.canRead()) {
                volumes.add(volume);
            }
        }
        return volumes;
    }

    private static void addVolume(List<StorageVolume> volumes, File root) {
        if (root == null) {
            return;
        }
        String path = root.getAbsolutePath();
        // A linear scan keeps only the first occurrence. When an app folder lies under the primary
        // root, the root derived from it equals the primary path and is not added again.
        for (StorageVolume volume : volumes) {
            if (volume.path.equals(path)) {
                return;
            }
        }
        volumes.add(new StorageVolume(path));
    }
}
