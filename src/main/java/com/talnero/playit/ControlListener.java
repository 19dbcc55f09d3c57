/*
 * Maps slide view callbacks to numbered messages that MessageHandler handles on its own thread,
 * boxing any argument into the message object. Most codes are posted at once, while opening
 * subtitle style (19) and audio tracks (32) wait 500 ms.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * Slide view control callbacks
 */
public class ControlListener implements PlaySlideViewCallback {
    final PlayNavigationView navigationView;

    public ControlListener(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void selectItem(int position) {
        // Code 17 plays the list entry at this position, but only when the position is in range
        // and differs from the current index.
        PlayNavigationView.postMessageWithObject(navigationView,17, false, new Integer(position));
    }

    @Override
    public void onToggle(boolean enabled) {
        // Code 20 saves the subtitle switch, reloads the caption for the current item and reports
        // the new state.
        PlayNavigationView.postMessageWithObject(navigationView,20, false, new Boolean(enabled));
    }

    @Override
    public void onOpenSubtitleStyle() {
        PlayNavigationView.postMessageDelayed(navigationView,19, true, 500L, null);
    }

    @Override
    public void onCaptionStyleChanged(CaptionOptions options) {
        PlayNavigationView.postMessageWithObject(navigationView,21, false, options);
    }

    @Override
    public void onOpenAudioTracks() {
        PlayNavigationView.postMessageDelayed(navigationView,32, false, 500L, null);
    }

    @Override
    public void updateItem(VideoDetailItem item) {
        PlayNavigationView.postMessageWithObject(navigationView,33, false, item);
    }

    @Override
    public void onOpenFile() {
        // Code 22 opens the subtitle language dialog and may pause playback; code 23 later resumes
        // it.
        PlayNavigationView.postMessageWithFlag(navigationView,22, false);
    }

    @Override
    public void changeCaption(MediaItem item) {
        // Code 23 points the current item's caption uri at the chosen file, enables subtitles and
        // reloads the caption.
        PlayNavigationView.postMessageWithObject(navigationView,23, false, item);
    }

    @Override
    public void onShare() {
        PlayNavigationView.postMessageWithFlag(navigationView,35, false);
    }

    @Override
    public void onEyeProtect() {
        PlayNavigationView.postMessageWithFlag(navigationView,13, false);
    }

    @Override
    public void onFloatingWindow() {
        PlayNavigationView.postMessageWithFlag(navigationView,29, true);
    }
}
