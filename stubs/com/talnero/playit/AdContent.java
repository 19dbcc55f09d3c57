// Stand-in for the content of an item of the app's flash ad server (no ads are served here).
package com.talnero.playit;

public abstract class AdContent {
    private final boolean landscapeImage;

    AdContent(boolean landscapeImage) {
        this.landscapeImage = landscapeImage;
    }

    public boolean hasLandscapeImage() {
        return landscapeImage;
    }
}
