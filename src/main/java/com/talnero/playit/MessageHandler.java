/*
 * Runs every player UI action on the handler's thread. Listeners post numbered message codes, and
 * handleMessage switches on msg.what to change the shared PlayNavigationView (its play state,
 * control bar, gesture, slide and render views), then logs the code. Most cases check the play
 * state first: play mode for playback actions, not awaiting for bar and gesture actions, and
 * awaiting for the await view's codes 24 to 26. A locked control bar blocks gesture codes and bar
 * seeking. msg.obj carries the argument, and each case casts it, so a sender must supply the type
 * that code expects.
 */
package com.talnero.playit;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talnero.playit.play.control.PlayNavigationView;
import com.ushasdit.badoink.player.R;

import java.util.List;

/**
 * Player UI message handler
 */
public class MessageHandler extends Handler {
    final PlayNavigationView navigationView;

    public MessageHandler(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes with no case, such as 30 and 31, skip the switch and are only logged.
        switch (msg.what) {
            // Code 0 is the auto-hide timer, posted 4000 ms after bar activity by
            // ControlBarClickListener and SeekBarListener.
            case 0: {
                // hide control bar
                if (!PlayNavigationView.getPlayState(navigationView).isAwaiting()) {
                    PlayNavigationView.setNormalBarVisible(navigationView,false);
                }
                break;
            }
            // Code 1 toggles the bar only when not awaiting. The settings restore and immersive
            // mode below run even while the await view shows.
            case 1: {
                if (!PlayNavigationView.getPlayState(navigationView).isAwaiting()) {
                    PlayNavigationView.toggleControlBar(navigationView);
                }
                // restore settings
                navigationView.restoreFromSettings();
                ScreenBrightnessHelper.enableImmersiveMode((Activity) PlayNavigationView.getHostContext(navigationView));
                break;
            }
            // Code 2 toggles play/pause only in play mode, with double tap enabled and the bar
            // unlocked. Code 8 does the same without the flag or lock checks.
            case 2: {
                // update UI indicator
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode()
                        && FeatureFlags.isDoubleTapEnabled()
                        && !PlayNavigationView.getControlBar(navigationView).isLocked()) {
                    PlayNavigationView.togglePlayPause(navigationView);
                }
                break;
            }
            // Codes 3, 4, 5 and 7 cast obj to GestureParams; any other type throws
            // ClassCastException.
            case 3: {
                // adjust volume
                if (!PlayNavigationView.getPlayState(navigationView).isAwaiting() && !PlayNavigationView.getControlBar(navigationView).isLocked()) {
                    // The stored gesture volume takes whatever adjustVolume returns.
                    PlayNavigationView.getPlayState(navigationView).setGestureVolume(PlayNavigationView.getGestureView(navigationView).adjustVolume((GestureParams) msg.obj));
                }
                break;
            }
            case 4: {
                // adjust brightness
                if (!PlayNavigationView.getPlayState(navigationView).isAwaiting() && !PlayNavigationView.getControlBar(navigationView).isLocked()) {
                    PlayNavigationView.getGestureView(navigationView).adjustBrightness((GestureParams) msg.obj);
                }
                break;
            }
            // The progress gesture needs play mode, while volume and brightness only need the
            // state not to be awaiting.
            case 5: {
                // adjust progress
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode() && !PlayNavigationView.getControlBar(navigationView).isLocked()) {
                    PlayNavigationView.getGestureView(navigationView).adjustProgress((GestureParams) msg.obj);
                }
                break;
            }
            // Code 6 is like code 11 but also requires the seek feature flag.
            case 6: {
                // gesture progress
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode()
                        && !PlayNavigationView.getControlBar(navigationView).isLocked()
                        && FeatureFlags.isSeekEnabled()) {
                    // update progress
                    Integer seekPosition = (Integer) msg.obj;
                    // The reported percent is position times 100 over duration in float, then
                    // truncated; for example, 30000 of 120000 gives 25. With a zero duration, the
                    // float division gives infinity or NaN, which the int cast turns into
                    // Integer.MAX_VALUE or 0.
                    PlayNavigationView.seekPlayer(navigationView,seekPosition);
                    // report progress control
                    PlayAnalytics.reportProgressControl(PlayNavigationView.getHostContext(navigationView), (int) (((float) seekPosition) * 100 / PlayNavigationView.getDurationOf(
                            navigationView)));
                }
                break;
            }
            case 7: {
                // adjust zoom
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode() && FeatureFlags.isPinchZoomEnabled() && !PlayNavigationView.getControlBar(navigationView)
                        .isLocked()) {
                    VideoDetailItem item = PlayNavigationView.currentItemOf(navigationView);
                    // Zoom is computed only when an item is bound. The render view turns the
                    // gesture scale into an int, and the gesture view displays it.
                    if (item != null) {
                        // convert the scale into a zoom value
                        int zoom = PlayNavigationView.getRenderView(navigationView).zoom(((GestureParams)msg.obj).scale);
                        PlayNavigationView.getGestureView(navigationView).adjustZoom(zoom);
                    }
                }
                break;
            }
            // Code 8 toggles play/pause in play mode with no lock or feature check.
            case 8: {
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode()) {
                    PlayNavigationView.togglePlayPause(navigationView);
                }
                break;
            }
            // Codes 9 and 10 move to the previous or next playlist item, and only in play mode.
            case 9: {
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode()) {
                    // play previous
                    PlayNavigationView.playPreviousItem(navigationView);
                }
                break;
            }
            case 10: {
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode()) {
                    // play next
                    PlayNavigationView.playNextItem(navigationView);
                }
                break;
            }
            // Code 11 comes from SeekBarListener on touch release. Unlike code 6, it ignores the
            // seek feature flag.
            case 11: {
                // update by progress bar
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode() && !PlayNavigationView.getControlBar(navigationView).isLocked()) {
                    // update progress
                    Integer seekPosition = (Integer) msg.obj;
                    // The same truncated percent as code 6 is reported after the seek.
                    PlayNavigationView.seekPlayer(navigationView,seekPosition);
                    // report progress control
                    PlayAnalytics.reportProgressControl(PlayNavigationView.getHostContext(navigationView), (int) (((float) seekPosition) * 100 / PlayNavigationView.getDurationOf(
                            navigationView)));
                }
                break;
            }
            case 12: {
                // toggle aspect ratio
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode()) {
                    VideoDetailItem item = PlayNavigationView.currentItemOf(navigationView);
                    // groupIndex flips between 1 and 0, and any other value, such as 2, becomes 1.
                    // A null current item throws NullPointerException here.
                    item.groupIndex = PlayNavigationView.currentItemOf(navigationView).groupIndex == 1
                            ? 0
                            : 1;
                    // set to visual
                    PlayNavigationView.getRenderView(navigationView).applyLayout(item);
                    // The new groupIndex drives the layout, the bar icon, the toast text (1 shows
                    // full, anything else shows 100%) and the analytics value.
                    PlayNavigationView.getControlBar(navigationView).setPercentImage(item.groupIndex);
                    // toast
                    Toast.makeText(PlayNavigationView.getHostContext(navigationView), item.groupIndex == 1 ?
                            com.ushasdit.badoink.player.R.string.play_aspect_ratio_full
                            : com.ushasdit.badoink.player.R.string.play_aspect_ratio_100, Toast.LENGTH_SHORT).show();
                    // statistics
                    PlayAnalytics.reportAspectRatioClick(PlayNavigationView.getHostContext(navigationView), item.groupIndex);
                }
                break;
            }
            case 13: {
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode()) {
                    PlayNavigationView.toggleEyeProtect(navigationView);
                }
                break;
            }
            // Code 14 requests exit with no play state check.
            case 14: {
                PlayNavigationView.requestExit(navigationView);
                break;
            }
            case 15: {
                // The value returned by toggleFavorite is what analytics reports.
                boolean like = PlayNavigationView.getControlBar(navigationView).toggleFavorite(PlayNavigationView.currentItemOf(navigationView));
                PlayNavigationView.updateLike(navigationView,PlayNavigationView.currentItemOf(navigationView));
                // analytics
                PlayAnalytics.reportLikeClick(PlayNavigationView.getHostContext(navigationView), like);
                break;
            }
            case 16: {
                // hide control bar
                if (!PlayNavigationView.getPlayState(navigationView).isAwaiting()) {
                    PlayNavigationView.setNormalBarVisible(navigationView,false);
                }
                // Code 16 also opens the playlist page of the slide view; ControlBarClickListener does
                // not restart the auto-hide timer for it.
                PlayNavigationView.showPlayListPage(navigationView);
                break;
            }
            case 17: {
                // check index valid
                int position = (Integer) msg.obj;
                // Positions outside the playlist, and the one already playing, are ignored, so
                // reselecting the current entry neither restarts it nor reports a click. For
                // example, a list of size 5 accepts 0 to 4.
                if (position >= 0 && position < PlayNavigationView.peekPlayList(navigationView).size()) {
                    // play item
                    if (position != PlayNavigationView.getPlayListManager(navigationView).getIndex()) {
                        PlayNavigationView.playItem(navigationView,(PlaylistItem) PlayNavigationView.peekPlayList(navigationView).get(position));
                        // analytics
                        PlayAnalytics.reportPlayListClick(PlayNavigationView.getHostContext(navigationView), position);
                    }
                }
                break;
            }
            // Codes 18, 19 and 34 each hide the bar unless awaiting, then open slide pages 1, 2
            // and 4. Code 32 opens page 3.
            case 18: {
                // hide control bar
                if (!PlayNavigationView.getPlayState(navigationView).isAwaiting()) {
                    PlayNavigationView.setNormalBarVisible(navigationView,false);
                }
                // show slide view
                PlayNavigationView.getSlideView(navigationView).showPage(1);
                // statistics
                AppPreferences.setSubtitleRedPoint(false);
                PlayAnalytics.reportSubtitleClick(PlayNavigationView.getHostContext(navigationView));
                break;
            }
            case 19: {
                // hide control bar
                if (!PlayNavigationView.getPlayState(navigationView).isAwaiting()) {
                    PlayNavigationView.setNormalBarVisible(navigationView,false);
                }
                // show slide view
                PlayNavigationView.getSlideView(navigationView).showPage(2);
                // statistics
                PlayAnalytics.reportSubtitleSettingsOpen(PlayNavigationView.getHostContext(navigationView));
                break;
            }
            case 20: {
                // enable
                boolean enabled = (Boolean) msg.obj;
                // The switch is saved before loadCaption. Here loadCaption gets false, while code
                // 23 passes true after a file is picked.
                ConfigUtils.setSubtitleEnabled(enabled);
                // load caption
                PlayNavigationView.loadCaption(navigationView,PlayNavigationView.currentItemOf(navigationView), false);
                // statistics
                PlayAnalytics.reportSubtitleCheck(PlayNavigationView.getHostContext(navigationView), enabled);
                break;
            }
            case 21: {
                // change subtitle option e.g. color, opacity
                CaptionOptions options = (CaptionOptions) msg.obj;
                // persistent
                ConfigUtils.saveCaptionOptions(options);
                // reset caption view
                PlayNavigationView.getCaptionView(navigationView).refresh();
                // apply caption location
                PlayNavigationView.adjustCaptionPosition(navigationView,options.getLocation());
                // statistics
                PlayAnalytics.reportSubtitleSettingsSave(PlayNavigationView.getHostContext(navigationView), options);
                break;
            }
            case 22 : {
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode()) {
                    // show caption selection dialog
                    PlayNavigationView.getSlideView(navigationView).showSubtitleLanguageDialog(PlayNavigationView.currentItemOf(navigationView));
                    // pause current play
                    if (PlayNavigationView.getPlayerController(navigationView).isPlaying()) {
                        PlayNavigationView.getPlayerController(navigationView).pause();
                        // Pausing here sets the paused-for-file-chooser flag; code 23 clears it
                        // when it restarts the item.
                        PlayNavigationView.getPlayState(navigationView).setPausedForFileChooser(true);
                    }
                    // un-select red point
                    AppPreferences.setSubtitleSelectRedPoint(false);
                }
                break;
            }
            case 23: {
                MediaItem captionFile = (MediaItem) msg.obj;
                VideoDetailItem currentItem = PlayNavigationView.currentItemOf(navigationView);
                // A null file or a null current item skips only the caption step; the resume below
                // is checked on its own.
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode() && captionFile != null && currentItem != null) {
                    // PrepareCaptionTask reads item.uri: a non-empty value is parsed as a caption
                    // file, and an empty one triggers a search by display name.
                    currentItem.uri = captionFile.getUri();
                    // show caption
                    ConfigUtils.setSubtitleEnabled(true);
                    PlayNavigationView.loadCaption(navigationView,currentItem, true);
                }
                // start play
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode() && PlayNavigationView.getPlayState(navigationView).isPausedForFileChooser()
                        && !PlayNavigationView.getPlayerController(navigationView).isPlaying()) {
                    // Clearing the flag first means the resume happens once per pause from code
                    // 22. The same current item is then replayed through playItem rather than
                    // start.
                    PlayNavigationView.getPlayState(navigationView).setPausedForFileChooser(false);
                    PlayNavigationView.playItem(navigationView,currentItem);
                }
                // Immersive mode is restored for every code 23, even when nothing above changed.
                ScreenBrightnessHelper.enableImmersiveMode((Activity) PlayNavigationView.getHostContext(navigationView));
                break;
            }
            // Codes 24 to 26 come from AwaitViewListener and act only while awaiting, so a tap
            // that arrives after playback resumed does nothing.
            case 24: {
                // check play state
                if (PlayNavigationView.getPlayState(navigationView).isAwaiting()) {
                    // replay
                    PlayNavigationView.playItem(navigationView,PlayNavigationView.currentItemOf(navigationView));
                    // statistics
                    PlayAnalytics.reportAwaitReplayClick(PlayNavigationView.getHostContext(navigationView));
                }
                break;
            }
            case 25: {
                // check play state
                if (PlayNavigationView.getPlayState(navigationView).isAwaiting()) {
                    PlayNavigationView.playNextItem(navigationView);
                    // statistics
                    PlayAnalytics.reportAwaitNextClick(PlayNavigationView.getHostContext(navigationView));
                }
                break;
            }
            case 26: {
                // check play state
                if (PlayNavigationView.getPlayState(navigationView).isAwaiting()) {
                    // obj must hold a List<PlaylistItem>; the unchecked cast does not check the
                    // element type.
                    navigationView.setPlayList((List<PlaylistItem>) msg.obj, msg.arg1);
                }
                break;
            }
            case 27: {
                // rotate the screen
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode()) {
                    PlayNavigationView.toggleOrientation(navigationView);
                }
                break;
            }
            // Code 28 toggles the lock with no state check. The lock it sets gates codes 2 to 7
            // and 11.
            case 28: {
                // lock screen
                boolean lock = PlayNavigationView.getControlBar(navigationView).toggleLock();
                // statistics
                PlayAnalytics.reportLockClick(PlayNavigationView.getHostContext(navigationView), lock);
                break;
            }
            case 29: {
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode()) {
                    // The whole playlist and the current index go to the floating window.
                    FloatingWindowHelper.startFloatingWindow((BaseActivity) PlayNavigationView.getHostContext(navigationView), PlayNavigationView.peekPlayList(navigationView), PlayNavigationView.getPlayListManager(navigationView).getIndex(), 0);
                }
                break;
            }
            case 32: {
                // show infos dialog
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode()) {
                    // Track info is pushed to the slide view before page 3 opens, so the page
                    // shows this item's tracks.
                    PlayNavigationView.getSlideView(navigationView).setTrackInfo(PlayNavigationView.currentItemOf(navigationView), PlayNavigationView.getMediaPlayer(navigationView).getTrackInfo());
                    PlayNavigationView.getSlideView(navigationView).showPage(3);
                }
                break;
            }
            case 33: {
                // update item trackinfo
                VideoDetailItem item = (VideoDetailItem) msg.obj;
                if (PlayNavigationView.getPlayState(navigationView).isPlayMode() && item != null) {
                    // Code 33 carries the VideoDetailItem sent by ControlListener.updateItem, and
                    // a null item is ignored.
                    PlayNavigationView.applyTrackInfo(navigationView,item);
                }
                break;
            }
            case 34: {
                // hide control bar
                if (!PlayNavigationView.getPlayState(navigationView).isAwaiting()) {
                    PlayNavigationView.setNormalBarVisible(navigationView,false);
                }
                // show more menu
                PlayNavigationView.getSlideView(navigationView).showPage(4);
                // statistics
                AppPreferences.setVideoViewMoreRedPoint(false);
                PlayAnalytics.reportMoreClick(PlayNavigationView.getHostContext(navigationView));
                break;
            }
            case 35: {
                // Code 35 has no play state check and passes the current item, which may be null,
                // to the share dialog.
                DialogUtils.showShareDialog((BaseActivity) PlayNavigationView.getHostContext(navigationView), PlayNavigationView.currentItemOf(navigationView), "PlayNavigationView.ShareDialog");
                ContentAnalytics.collectShareAppClick(PlayNavigationView.getHostContext(navigationView), false);
                break;
            }
        }
        // The log runs for every code, including codes with no case.
        Logger.log("UI.PlayNavigationView", "handleMessage: type " + msg.what);
    }
}
