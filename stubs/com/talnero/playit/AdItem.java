// Stand-in for an item of the app's flash/feed ad server: the server can't be reached here, so no
// AdItem is ever handed out (ReportManager.load answers null).
package com.talnero.playit;

public class AdItem {
    private final String id;
    private final AdInfo adInfo;
    private final AdContent content;

    AdItem(String id, AdInfo adInfo, AdContent content) {
        this.id = id;
        this.adInfo = adInfo;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public AdContent getContent() {
        return content;
    }

    /** Where the ad is placed and what kind it is. */
    public static class AdInfo {
        private final int type;
        private final int position;

        AdInfo(int type, int position) {
            this.type = type;
            this.position = position;
        }

        public int getType() {
            return type;
        }

        public int getPosition() {
            return position;
        }
    }
}
