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
    /**
     * Handles UI messages on the looper of the thread that built it; codes with no case are only
     * logged.
     */
    final PlayNavigationView navigationView;

    public MessageHandler(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // hide control bar
                if (!PlayNavigationView.getPlayState(navigationView).isLocked()) {
                    PlayNavigationView.setNormalBarVisible(navigationView,false);
                }
                break;
            }
            case 1: {
                if (!PlayNavigationView.getPlayState(navigationView).isLocked()) {
                    PlayNavigationView.hideCaptionLater(navigationView);
                }
                // restore settings
                navigationView.restoreFromSettings();
                ScreenBrightnessHelper.enableImmersiveMode((Activity) PlayNavigationView.getAppContext(navigationView));
                break;
            }
            case 2: {
                // update UI indicator
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen()
                        && FeatureFlags.isGuideEnabled()
                        && !PlayNavigationView.getControlBar(navigationView).isLocked()) {
                    PlayNavigationView.toggleStateFor(navigationView);
                }
                break;
            }
            case 3: {
                // adjust volume
                if (!PlayNavigationView.getPlayState(navigationView).isLocked() && !PlayNavigationView.getControlBar(navigationView).isLocked()) {
                    // The session id takes whatever adjustVolume returns.
                    PlayNavigationView.getPlayState(navigationView).setSessionId(PlayNavigationView.getGestureView(navigationView).adjustVolume((GestureParams) msg.obj));
                }
                break;
            }
            case 4: {
                // adjust brightness
                if (!PlayNavigationView.getPlayState(navigationView).isLocked() && !PlayNavigationView.getControlBar(navigationView).isLocked()) {
                    PlayNavigationView.getGestureView(navigationView).adjustBrightness((GestureParams) msg.obj);
                }
                break;
            }
            case 5: {
                // adjust progress
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen() && !PlayNavigationView.getControlBar(navigationView).isLocked()) {
                    PlayNavigationView.getGestureView(navigationView).adjustProgress((GestureParams) msg.obj);
                }
                break;
            }
            case 6: {
                // gesture progress
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen()
                        && !PlayNavigationView.getControlBar(navigationView).isLocked()
                        && FeatureFlags.isSeekEnabled()) {
                    // update progress
                    Integer ii = (Integer) msg.obj;
                    PlayNavigationView.seekPlayer(navigationView,ii);
                    // report progress control
                    PlayAnalytics.reportProgressControl(PlayNavigationView.getAppContext(navigationView), (int) (((float) ii) * 100 / PlayNavigationView.getDurationOf(
                            navigationView)));
                }
                break;
            }
            case 7: {
                // adjust zoom
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen() && FeatureFlags.isThumbnailEnabled() && !PlayNavigationView.getControlBar(navigationView)
                        .isLocked()) {
                    VideoItem2 item = PlayNavigationView.currentItemOf(navigationView);
                    if (item != null) {
                        // convert the scale into a zoom value
                        int zoom = PlayNavigationView.getRenderView(navigationView).zoom(((GestureParams)msg.obj).scale);
                        PlayNavigationView.getGestureView(navigationView).adjustZoom(zoom);
                    }
                }
                break;
            }
            case 8: {
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen()) {
                    PlayNavigationView.toggleStateFor(navigationView);
                }
                break;
            }
            case 9: {
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen()) {
                    // play next
                    PlayNavigationView.playNext(navigationView);
                }
                break;
            }
            case 10: {
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen()) {
                    // play prev
                    PlayNavigationView.playPrevious(navigationView);
                }
                break;
            }
            case 11: {
                // update by progress bar
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen() && !PlayNavigationView.getControlBar(navigationView).isLocked()) {
                    // update progress
                    Integer ii = (Integer) msg.obj;
                    PlayNavigationView.seekPlayer(navigationView,ii);
                    // report progress control
                    PlayAnalytics.reportProgressControl(PlayNavigationView.getAppContext(navigationView), (int) (((float) ii) * 100 / PlayNavigationView.getDurationOf(
                            navigationView)));
                }
                break;
            }
            case 12: {
                // toggle aspect ratio
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen()) {
                    VideoItem2 item = PlayNavigationView.currentItemOf(navigationView);
                    // groupIndex 1 becomes 0, and any other value becomes 1.
                    item.groupIndex = PlayNavigationView.currentItemOf(navigationView).groupIndex == 1
                            ? 0
                            : 1;
                    // set to visual
                    PlayNavigationView.getRenderView(navigationView).applyLayout(item);
                    PlayNavigationView.getControlBar(navigationView).setPercentImage(item.groupIndex);
                    // toast
                    Toast.makeText(PlayNavigationView.getAppContext(navigationView), item.groupIndex == 1 ?
                            com.ushasdit.badoink.player.R.string.play_aspect_ratio_full
                            : com.ushasdit.badoink.player.R.string.play_aspect_ratio_100, Toast.LENGTH_SHORT).show();
                    // statistics
                    PlayAnalytics.reportAspectRatioClick(PlayNavigationView.getAppContext(navigationView), item.groupIndex);
                }
                break;
            }
            case 13: {
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen()) {
                    PlayNavigationView.toggleEyeProtect(navigationView);
                }
                break;
            }
            case 14: {
                PlayNavigationView.requestExit(navigationView);
                break;
            }
            case 15: {
                // The value returned by toggleFavorite is what analytics reports.
                boolean like = PlayNavigationView.getControlBar(navigationView).toggleFavorite(PlayNavigationView.currentItemOf(navigationView));
                PlayNavigationView.updateLike(navigationView,PlayNavigationView.currentItemOf(navigationView));
                // analytics
                PlayAnalytics.reportLikeClick(PlayNavigationView.getAppContext(navigationView), like);
                break;
            }
            case 16: {
                // hide control bar
                if (!PlayNavigationView.getPlayState(navigationView).isLocked()) {
                    PlayNavigationView.setNormalBarVisible(navigationView,false);
                }
                // Code 16 also hides the slide view; ControlsStateListener does not restart the
                // auto-hide timer for it.
                PlayNavigationView.hideSlideView(navigationView);
                break;
            }
            case 17: {
                // check index valid
                int position = (Integer) msg.obj;
                // Out-of-range positions and the current index are ignored, so picking the playing
                // item does not restart it.
                if (position >= 0 && position < PlayNavigationView.peekPlayList(navigationView).size()) {
                    // play item
                    if (position != PlayNavigationView.getPlayListManager(navigationView).getIndex()) {
                        PlayNavigationView.playItem(navigationView,(PlaylistItem) PlayNavigationView.peekPlayList(navigationView).get(position));
                        // analytics
                        PlayAnalytics.reportPlayListClick(PlayNavigationView.getAppContext(navigationView), position);
                    }
                }
                break;
            }
            case 18: {
                // hide control bar
                if (!PlayNavigationView.getPlayState(navigationView).isLocked()) {
                    PlayNavigationView.setNormalBarVisible(navigationView,false);
                }
                // show slide view
                PlayNavigationView.getSlideView(navigationView).showPage(1);
                // statistics
                AppPreferences.setSubtitleRedPoint(false);
                PlayAnalytics.reportSubtitleClick(PlayNavigationView.getAppContext(navigationView));
                break;
            }
            case 19: {
                // hide control bar
                if (!PlayNavigationView.getPlayState(navigationView).isLocked()) {
                    PlayNavigationView.setNormalBarVisible(navigationView,false);
                }
                // show slide view
                PlayNavigationView.getSlideView(navigationView).showPage(2);
                // statistics
                PlayAnalytics.reportSubtitleSettingsOpen(PlayNavigationView.getAppContext(navigationView));
                break;
            }
            case 20: {
                // enable
                boolean internal = (Boolean) msg.obj;
                ConfigUtils.setSubtitleEnabled(internal);
                // load caption
                PlayNavigationView.loadCaption(navigationView,PlayNavigationView.currentItemOf(navigationView), false);
                // statistics
                PlayAnalytics.reportSubtitleCheck(PlayNavigationView.getAppContext(navigationView), internal);
                break;
            }
            case 21: {
                // change subtitle option e.g. color, opacity
                CaptionOptions options = (CaptionOptions) msg.obj;
                // persistent
                ConfigUtils.saveCaptionOptions(options);
                // reset caption view
                PlayNavigationView.getCaptionView(navigationView).refresh();
                // apply margin height
                PlayNavigationView.adjustCaptionPosition(navigationView,options.getMarginH());
                // statistics
                PlayAnalytics.reportSubtitleSettingsSave(PlayNavigationView.getAppContext(navigationView), options);
                break;
            }
            case 22 : {
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen()) {
                    // show caption selection dialog
                    PlayNavigationView.getSlideView(navigationView).showSubtitleLanguageDialog(PlayNavigationView.currentItemOf(navigationView));
                    // pause current play
                    if (PlayNavigationView.getPlayerController(navigationView).isPlaying()) {
                        PlayNavigationView.getPlayerController(navigationView).pause();
                        // Pausing here sets the shuffle flag; code 23 clears it when it restarts
                        // the item.
                        PlayNavigationView.getPlayState(navigationView).setShuffle(true);
                    }
                    // un-select red point
                    AppPreferences.setSubtitleSelectRedPoint(false);
                }
                break;
            }
            case 23: {
                MediaItem item = (MediaItem) msg.obj;
                VideoItem2 videoItem2 = PlayNavigationView.currentItemOf(navigationView);
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen() && item != null && videoItem2 != null) {
                    // The chosen file's URI replaces the item's before captions reload.
                    videoItem2.uri = item.getUri();
                    // show caption
                    ConfigUtils.setSubtitleEnabled(true);
                    PlayNavigationView.loadCaption(navigationView,videoItem2, true);
                }
                // start play
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen() && PlayNavigationView.getPlayState(navigationView).isShuffle()
                        && !PlayNavigationView.getPlayerController(navigationView).isPlaying()) {
                    PlayNavigationView.getPlayState(navigationView).setShuffle(false);
                    PlayNavigationView.playItem(navigationView,videoItem2);
                }
                ScreenBrightnessHelper.enableImmersiveMode((Activity) PlayNavigationView.getAppContext(navigationView));
                break;
            }
            case 24: {
                // check play state
                if (PlayNavigationView.getPlayState(navigationView).isLocked()) {
                    // replay
                    PlayNavigationView.playItem(navigationView,PlayNavigationView.currentItemOf(navigationView));
                    // statistics
                    PlayAnalytics.reportAwaitReplayClick(PlayNavigationView.getAppContext(navigationView));
                }
                break;
            }
            case 25: {
                // check play state
                if (PlayNavigationView.getPlayState(navigationView).isLocked()) {
                    PlayNavigationView.playPrevious(navigationView);
                    // statistics
                    PlayAnalytics.reportAwaitNextClick(PlayNavigationView.getAppContext(navigationView));
                }
                break;
            }
            case 26: {
                // check play state
                if (PlayNavigationView.getPlayState(navigationView).isLocked()) {
                    // msg.obj is cast unchecked to a playlist; arg1 carries the index.
                    navigationView.setPlayList((List<PlaylistItem>) msg.obj, msg.arg1);
                }
                break;
            }
            case 27: {
                // rotate the screen
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen()) {
                    PlayNavigationView.applyOrientation(navigationView);
                }
                break;
            }
            case 28: {
                // lock screen
                boolean lock = PlayNavigationView.getControlBar(navigationView).toggleLock();
                // statistics
                PlayAnalytics.reportLockClick(PlayNavigationView.getAppContext(navigationView), lock);
                break;
            }
            case 29: {
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen()) {
                    // The floating window gets the playlist and the current index.
                    FloatingWindowHelper.startFloatingWindow((BaseActivity) PlayNavigationView.getAppContext(navigationView), PlayNavigationView.peekPlayList(navigationView), PlayNavigationView.getPlayListManager(navigationView).getIndex(), 0);
                }
                break;
            }
            case 32: {
                // show infos dialog
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen()) {
                    // Track info is set before page 3 is shown.
                    PlayNavigationView.getSlideView(navigationView).setTrackInfo(PlayNavigationView.currentItemOf(navigationView), PlayNavigationView.getMediaPlayer(navigationView).getTrackInfo());
                    PlayNavigationView.getSlideView(navigationView).showPage(3);
                }
                break;
            }
            case 33: {
                // update item trackinfo
                VideoItem2 videoItem2 = (VideoItem2) msg.obj;
                if (PlayNavigationView.getPlayState(navigationView).isFullscreen() && videoItem2 != null) {
                    PlayNavigationView.applyTrackInfo(navigationView,videoItem2);
                }
                break;
            }
            case 34: {
                // hide control bar
                if (!PlayNavigationView.getPlayState(navigationView).isLocked()) {
                    PlayNavigationView.setNormalBarVisible(navigationView,false);
                }
                // show more menu
                PlayNavigationView.getSlideView(navigationView).showPage(4);
                // statistics
                AppPreferences.setVideoViewMoreRedPoint(false);
                PlayAnalytics.reportMoreClick(PlayNavigationView.getAppContext(navigationView));
                break;
            }
            case 35: {
                // The share dialog is shown whatever the play state.
                DialogUtils.showShareDialog((BaseActivity) PlayNavigationView.getAppContext(navigationView), PlayNavigationView.currentItemOf(navigationView), "PlayNavigationView.ShareDialog");
                ActivityHelper.collectShareAppClick(PlayNavigationView.getAppContext(navigationView), false);
                break;
            }
        }
        // Every message is logged, including codes with no case.
        Logger.log("UI.PlayNavigationView", "handleMessage: type " + msg.what);
    }
}
