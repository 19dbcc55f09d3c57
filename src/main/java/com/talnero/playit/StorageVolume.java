package com.talnero.playit;

/** One storage root of the device. */
public class StorageVolume {
    public String path;

    public StorageVolume(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
