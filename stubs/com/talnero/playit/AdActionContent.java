// Stand-in for the app's flash ad server's action content: a picture with its own duration, an
// action button and a skip button (no ads are served here).
package com.talnero.playit;

public class AdActionContent extends AdContent {
    private final long duration;
    private final String actionText;
    private final boolean skippable;
    private final int logoType;

    AdActionContent(boolean landscapeImage, long duration, String actionText, boolean skippable, int logoType) {
        super(landscapeImage);
        this.duration = duration;
        this.actionText = actionText;
        this.skippable = skippable;
        this.logoType = logoType;
    }

    public long getDuration() {
        return duration;
    }

    public String getActionText() {
        return actionText;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public int getLogoType() {
        return logoType;
    }
}
