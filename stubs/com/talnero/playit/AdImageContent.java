// Stand-in for the app's flash ad server's image content: a picture shown for a second (no ads are
// served here).
package com.talnero.playit;

public class AdImageContent extends AdContent {
    AdImageContent(boolean landscapeImage) {
        super(landscapeImage);
    }
}
