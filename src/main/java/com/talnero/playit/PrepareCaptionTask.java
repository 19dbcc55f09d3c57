/*
 * Loads a caption for an item. execute either searches by the item's display name when no caption
 * uri is set, or parses the file at that uri, and callback applies the result to the caption view.
 * callback drops the result when the view has moved to another item or the item's uri changed
 * since the task was built, so a late task cannot overwrite a newer caption.
 */
package com.talnero.playit;

import android.text.TextUtils;
import android.view.View;

import com.talnero.playit.play.control.PlayNavigationView;

import java.io.IOException;

/**
 * Loads the caption for an item
 */
public class PrepareCaptionTask extends BackgroundTask {
    /**
     * A snapshot of item.uri taken at construction, compared in callback to detect a later change.
     * It is set to the item id after a successful load.
     */
    String captionPath;
    /**
     * Null when no caption was found. Null is still passed to setCaption.
     */
    Caption captionTrack;
    final PlayNavigationView navigationView;
    final VideoDetailItem item;
    /**
     * When true, the result is also reported as the user's choice.
     */
    final boolean persist;

    public PrepareCaptionTask(PlayNavigationView navigationView,VideoDetailItem item, boolean persist){
        this.navigationView=navigationView;
        captionPath=item.uri;
        this.item=item;
        this.persist=persist;
    }

    @Override
    public void execute() throws CaptionException, IOException {
        if (TextUtils.isEmpty(captionPath)) {
            // query in local or online
            captionTrack = CaptionManager.instanceCache.get("PlayNavigationView.prepare")
                    .findCaptionByName(item.getDisplayName());
        } else {
            // parse local caption
            captionTrack = CaptionManager.instanceCache.get("PlayNavigationView.prepare")
                    .parseCaption(MediaItem.fromUri(captionPath));
        }
    }

    @Override
    public void callback(Exception e) {
        // check the same item or not
        VideoDetailItem item = PlayNavigationView.currentItemOf(navigationView);
        // A null current item does not block the result.
        if (item != null && !item.getId().equals(this.item.getId())) {
            return;
        }
        // check caption path
        if (!TextUtils.isEmpty(this.item.uri) && !this.item.uri.equals(captionPath)) {
            return;
        }
        // statistics
        if (TextUtils.isEmpty(captionPath)) {
            PlayAnalytics.reportSubtitleScanResult(AppContext.getContext(), captionTrack, this.item);
        }
        if (persist) {
            PlayAnalytics.reportSubtitleChooseResult(AppContext.getContext(), captionTrack, this.item);
        }
        if (captionTrack != null) {
            // autoWrap selects caption type 1, otherwise type 2; views change on the UI thread.
            if (captionTrack.autoWrap) {
                PlayNavigationView.getCaptionView(navigationView).setCaptionType(1);
            } else {
                PlayNavigationView.getCaptionView(navigationView).setCaptionType(2);
            }
            PlayNavigationView.getCaptionView(navigationView).setVisibility(View.VISIBLE);
            captionPath = this.item.getId();
        }
        PlayNavigationView.getCaptionView(navigationView).setCaption(captionTrack);
    }
}
