/*
 * Hosts a full-screen video player: it layers a render surface under the control bar, await
 * screen, captions, gesture bubbles and a loading spinner, and drives an Ijk media player through
 * a PlayerController tied to a PlaylistManager. The listener and task objects built with this view
 * call back through the public static bridge methods to reach its private state and operations. UI
 * updates go through a Handler as numbered messages, and many callers first clear pending codes 0
 * to 39 so stale updates do not run. PlayModeState is the shared state read by gestures, progress
 * updates, the spinner and the back key. A host pause marks a system pause while playing; a host
 * resume then either recovers at once or, after a floating-window handoff, defers recovery to
 * RecoverPlaybackTask.
 */
package com.talnero.playit.play.control;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.talnero.playit.BaseActivity;
import com.talnero.playit.PlayAnalytics;
import com.talnero.playit.ScreenMetrics;
import com.talnero.playit.Logger;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.caption.CaptionView;
import com.talnero.playit.VideoLayoutHelper;
import com.talnero.playit.LayoutListener;
import com.talnero.playit.PlayAwaitListener;
import com.talnero.playit.IndexListener;
import com.talnero.playit.PlaylistManager;
import com.talnero.playit.PlaylistAdapter;
import com.talnero.playit.RecoverPlaybackTask;
import com.talnero.playit.MediaPreparedListener;
import com.talnero.playit.MediaInfoListener;
import com.talnero.playit.VideoSizeListener;
import com.talnero.playit.PlaybackEventListener;
import com.talnero.playit.ProgressListener;
import com.talnero.playit.ControlListener;
import com.talnero.playit.AwaitViewListener;
import com.talnero.playit.AudioFocusListener;
import com.talnero.playit.MessageHandler;
import com.talnero.playit.RemoveViewListener;
import com.talnero.playit.DialogPauseCallback;
import com.talnero.playit.InfoCallback;
import com.talnero.playit.PrepareCaptionTask;
import com.talnero.playit.RefreshCallback;
import com.talnero.playit.ViewCreatedListener;
import com.talnero.playit.ControlBarClickListener;
import com.talnero.playit.SeekBarListener;
import com.talnero.playit.PlaySlideViewCallback;
import com.talnero.playit.PlayModeState;
import com.talnero.playit.SurfaceViewDisplayProxy;
import com.talnero.playit.TextureViewDisplayProxy;
import com.talnero.playit.GestureParams;
import com.talnero.playit.FloatingWindowHelper;
import com.talnero.playit.FeatureFlags;
import com.talnero.playit.ConfigUtils;
import com.talnero.playit.AppConfigHolder;
import com.talnero.playit.AppPreferences;
import com.talnero.playit.ScreenBrightnessHelper;
import com.talnero.playit.VolumeHelper;
import com.talnero.playit.PlayerBuilder;
import com.talnero.playit.PlayerController;
import com.talnero.playit.PlaybackListener;
import com.talnero.playit.ControllerEventListener;
import com.talnero.playit.PlaylistItem;
import com.talnero.playit.IjkMediaPlayerWrapper;
import com.talnero.playit.play.base.BasePlayView;
import com.talnero.playit.play.gesture.PlayGestureView;
import com.talnero.playit.widget.ProgressWheel;
import com.ushasdit.badoink.player.R;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayNavigationView extends BasePlayView {

    private static final String TAG = "UI.PlayNavigationView";

    /**
     * Base delay in milliseconds; toggleControlBar multiplies it by 8, so the bar auto-hide
     * message fires 4000 ms after the bar is shown.
     */
    private static final long DELAY_TIMESTAMP = 500;
    
    /**
     * Minimum milliseconds between entering play mode and an accepted back press, checked in
     * exitIfBackIntervalPassed.
     */
    private static final long BACK_KEY_INTERVAL = 1000;

    /**
     * Each listener is built with this view and reaches it through the static bridges; field
     * initializers run after super returns, so they exist before initView wires them.
     */
    private LayoutListener renderListener = new ViewCreatedListener(this);
    private IndexListener functionClickListener = new ControlBarClickListener(this);

    private SeekBar.OnSeekBarChangeListener progressChangeListener = new SeekBarListener(this);

    /**
     * The three IMediaPlayer listeners are attached by setPlayListener, which runs in setupPlayer
     * and can be run again through attachPlayerListeners.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new MediaPreparedListener(this);

    private IMediaPlayer.OnInfoListener infoListener = new MediaInfoListener(this);

    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener
            = new VideoSizeListener(this);

    private PlaybackListener playbackListener = new PlaybackEventListener(this);

    private ControllerEventListener progressListener = new ProgressListener(this);

    private PlaySlideViewCallback slideClickListener = new ControlListener(this);

    private PlayAwaitListener awaitListener = new AwaitViewListener(this);

    /**
     * Handed to PlayerBuilder together with the audio-focus request in setupPlayer.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener
            = new AudioFocusListener(this);

    /**
     * Created once per view in setupPlayer; playItemImp resets it and reattaches it to the render
     * view for each new item.
     */
    private IjkMediaPlayerWrapper mediaPlayer;

    /**
     * Supplied from outside by setPlaySlideView and null until then. setPlayList,
     * showPlayListPage, handleCompletion and toggleEyeProtect use it without a null check, so it
     * has to be set before them.
     */
    private PlaySlideView slideView;
    /**
     * Every post goes through postMessageDelayed. removeAllPending clears codes 0 to 39, which
     * covers each code posted in this class.
     */
    private Handler handler = new MessageHandler(this);
    /**
     * Holds whatever list setPlayList was given, even an empty or null one that the range check
     * rejected.
     */
    private List<PlaylistItem> playList;
    private PlaylistManager playListManager;

    private PlayerController playerController;
    /**
     * Created in setupPlayer with PlayModeState(0) and reset to preparing by release.
     */
    private PlayModeState playState;

    /**
     * Stays 0 until play mode is first entered. With 0, the current time minus this value far
     * exceeds BACK_KEY_INTERVAL, so back is honoured at once before play mode.
     */
    private long playModeEnterTime = 0;
    /**
     * The shared VideoDetailManager instance, through which updateHistory and updateLikeImp
     * persist read progress and like state.
     */
    private VideoDetailManager historyManager;

    // Set once playback has been handed to the floating window on pause
    private boolean pendingResume;

    /**
     * Public static bridges for the listener and task classes. Each one forwards to the instance
     * member without checks of its own, so null and range handling is whatever the target method
     * does.
     */
    public static void requestExit(PlayNavigationView view) {
        view.exitIfBackIntervalPassed();
    }

    /**
     * Returns the field itself, a raw List, and not a copy.
     */
    public static List peekPlayList(PlayNavigationView view) {
        return view.playList;
    }

    public static void showPlayListPage(PlayNavigationView view) {
        view.showPlayListPage();
    }

    public static void toggleOrientation(PlayNavigationView view) {
        view.toggleOrientation();
    }

    public static void triggerRecover(PlayNavigationView view) {
        view.recoverFromSystem();
    }

    public static void postMessage(PlayNavigationView view, int what) {
        view.sendMessage(what);
    }

    public static void updateProgress(PlayNavigationView view, int position, int duration) {
        view.updateProgressImp(position, duration);
    }

    public static void postMessageWithFlag(PlayNavigationView view, int what, boolean clear) {
        view.postMessageNow(what, clear);
    }

    public static void postMessageDelayed(PlayNavigationView view, int what, boolean clear,
                                               long delayMillis, Object obj) {
        view.postMessageDelayed(what, clear, delayMillis, obj);
    }

    public static void postMessageWithObject(PlayNavigationView view, int what, boolean clear,
                                                   Object target) {
        view.postMessageWithTarget(what, clear, target);
    }

    public static void bindItem(PlayNavigationView view, VideoDetailItem item) {
        view.bindItem(item);
    }

    public static void loadCaption(PlayNavigationView view, VideoDetailItem item, boolean reset) {
        view.loadCaptionAsync(item, reset);
    }

    public static void playItem(PlayNavigationView view, PlaylistItem item) {
        view.playItemImp(item);
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setPendingResume(PlayNavigationView view, boolean pendingResume) {
        view.pendingResume = pendingResume;
        return pendingResume;
    }

    public static void startGuideTimer(PlayNavigationView view) {
        view.startGuideTimerTask();
    }

    public static void showGuideView(PlayNavigationView view, int orientation) {
        view.showGuide(orientation);
    }

    public static void updateLike(PlayNavigationView view, VideoDetailItem item) {
        view.updateLikeImp(item);
    }

    public static void setNormalBarVisible(PlayNavigationView view, boolean show) {
        view.setNormalBarShow(show);
    }

    public static PlayModeState getPlayState(PlayNavigationView view) {
        return view.playState;
    }

    public static void seekPlayer(PlayNavigationView view, int seekPosition) {
        view.seekPlayerTo(seekPosition);
    }

    public static void applyTrackInfo(PlayNavigationView view, VideoDetailItem item) {
        view.setTrackInfo(item);
    }

    /**
     * Returns the context stored by initView, which the rest of the class casts to Activity.
     */
    public static Context getHostContext(PlayNavigationView view) {
        return view.context;
    }

    public static void adjustCaptionPosition(PlayNavigationView view, int index) {
        view.adjustCaptionPosImp(index);
    }

    public static PlayerController getPlayerController(PlayNavigationView view) {
        return view.playerController;
    }

    public static VideoDetailItem currentItemOf(PlayNavigationView view) {
        return view.getCurrentItem();
    }

    public static CaptionView getCaptionView(PlayNavigationView view) {
        return view.captionView;
    }

    public static IjkMediaPlayerWrapper getMediaPlayer(PlayNavigationView view) {
        return view.mediaPlayer;
    }

    public static VideoLayoutHelper getRenderView(PlayNavigationView view) {
        return view.renderView;
    }

    public static PlaylistManager getPlayListManager(PlayNavigationView view) {
        return view.playListManager;
    }

    public static Handler getHandler(PlayNavigationView view) {
        return view.handler;
    }

    public static int getDurationOf(PlayNavigationView view) {
        return view.getDuration();
    }

    public static PlayControlBar getControlBar(PlayNavigationView view) {
        return view.controlBar;
    }

    public static void enterPlayMode(PlayNavigationView view) {
        view.enterPlayModeImp();
    }

    public static void updateLoadingState(PlayNavigationView view) {
        view.updateAwaitState();
    }

    public static PlayAwaitView getAwaitView(PlayNavigationView view) {
        return view.awaitView;
    }

    public static void removeAllMessages(PlayNavigationView view) {
        view.removeAllPending();
    }

    public static PlaySlideView getSlideView(PlayNavigationView view) {
        return view.slideView;
    }

    public static void handlePlaybackEnd(PlayNavigationView view) {
        view.handleCompletion();
    }

    public static void attachPlayerListeners(PlayNavigationView view) {
        view.setPlayListener();
    }

    public static void toggleControlBar(PlayNavigationView view) {
        view.toggleControlBar();
    }

    public static void togglePlayPause(PlayNavigationView view) {
        view.togglePlayPause();
    }

    public static PlayGestureView getGestureView(PlayNavigationView view) {
        return view.gestureView;
    }

    public static void playPreviousItem(PlayNavigationView view) {
        view.playPreviousItemImp();
    }

    public static void playNextItem(PlayNavigationView view) {
        view.playNextItemImp();
    }

    public static void toggleEyeProtect(PlayNavigationView view) {
        view.toggleEyeProtect();
    }

    /**
     * Each constructor builds the views in initView and then the player objects in setupPlayer, so
     * the views exist before the controller and its listeners are wired.
     */
    public PlayNavigationView(Context context) {
        super(context);
        initView(context);
        setupPlayer(context);
    }

    public PlayNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setupPlayer(context);
    }

    public PlayNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setupPlayer(context);
    }

    /**
     * Called once from each constructor. It builds the render proxy, inflates the overlay layout,
     * caches its child views and hooks up their listeners. It also resets saved brightness and
     * requests immersive mode, which needs the context to be an Activity.
     */
    protected void initView(Context context) {
        super.init(context);
        this.context = context;
        // A TextureView proxy on API 14 and above, a SurfaceView proxy below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            renderView = new TextureViewDisplayProxy();
        } else {
            renderView = new SurfaceViewDisplayProxy();
        }

        renderView.setListener(renderListener);
        renderView.attach(context);
        // The render view is added before the layout is inflated. A FrameLayout draws children in
        // order, so the controls, captions and spinner lie on top of the video.
        addView(renderView.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Inflating with this as root attaches the layout's children directly to this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.play_content_view, this);
        controlBar = (PlayControlBar) findViewById(R.id.play_control_bar);
        awaitView = (PlayAwaitView) findViewById(R.id.play_await_content);
        captionView = (CaptionView) findViewById(R.id.play_caption_view);
        gestureView = (PlayGestureView) findViewById(R.id.play_bar_bubble_content);
        progressWheel = (ProgressWheel) findViewById(R.id.play_prepare_progress);

        controlBar.setProgressChangeListener(progressChangeListener);
        controlBar.setFunctionClickListener(functionClickListener);
        awaitView.setListener(awaitListener);

        ScreenBrightnessHelper.resetSavedBrightness();
        historyManager = VideoDetailManager.getInstance();
        ScreenBrightnessHelper.enableImmersiveMode((Activity) this.context);
        // The guide timer starts only when the guide preference is already set.
        if (AppPreferences.hasShowPlayGuide()) {
            startGuideTimerTask();
        }
    }
    
    /**
     * Builds the player chain: the media player goes into a PlayerBuilder with audio focus, the
     * builder into the controller, and the controller gets the playback listener, the playlist
     * manager and the progress listener. It finally publishes the player's audio session id to the
     * app config.
     */
    private void setupPlayer(Context context) {
        playState = new PlayModeState(0);
        mediaPlayer = new IjkMediaPlayerWrapper(context, 10);
        PlayerBuilder builder = new PlayerBuilder(context, mediaPlayer);
        builder.setAudioFocus(true, audioFocusListener);
        setPlayListener();
        playListManager = new PlaylistManager();
        playerController = new PlayerController(context);
        playerController.setPlayerBuilder(builder);
        playerController.setPlaybackListener(playbackListener);
        playerController.setPlaylistManager(playListManager);
        playerController.setControllerEventListener(progressListener);

        // The audio session id is read from the media player created just above, so it matches the
        // player this view drives.
        AppConfigHolder.Companion.getInstance().setAudioSessionId(mediaPlayer.getAudioSessionId());
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Once playback has been handed to the floating window, resuming does not recover here: it
        // schedules RecoverPlaybackTask, which clears that flag and recovers later.
        if (pendingResume) {
            TaskRunner.schedule(new RecoverPlaybackTask(this), 0L, 100L);
        } else {
            recoverFromSystem();
        }
    }
    
    /**
     * Restarts only if onPause marked the state as paused by the system and the player is not
     * already playing; the mark serves this one resume. The restart uses the item's
     * historyPlayProgress, which updateProgressImp keeps current. Message 1 is posted with a clear
     * of all pending messages in both cases.
     */
    private void recoverFromSystem() {
        if (playState.isPausedBySystem() && !playerController.isPlaying()) {
            renderView.attachPlayer(mediaPlayer);
            startPlayImp(getCurrentItem());
            Logger.d(TAG, "onActivityResume : recover from system");
        }
        playState.clearPausedBySystem();
        postMessageNow(1, true);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // The system pause is marked only when something was actually playing. recoverFromSystem
        // relies on this to avoid auto-starting a video the user had paused.
        if (playerController.isPlaying()) {
            playState.markPausedBySystem();
            playerController.pause();
            Logger.d(TAG, "onActivityResume : pause by system");

            if (FeatureFlags.isFloatingPlayEnabled()) {
                // The floating window receives the shared list and the current index.
                // pendingResume then makes onResume defer to RecoverPlaybackTask.
                FloatingWindowHelper.startFloatingWindow((BaseActivity) context, playList, playListManager.getIndex(), 1);
                pendingResume = true;
            }
        }

        // Runs on every pause, whether or not playback was stopped above.
        playerController.onHostPause();
    }

    
    /**
     * Casts the manager's current entry, so every playlist entry is expected to be a
     * VideoDetailItem.
     */
    private VideoDetailItem getCurrentItem() {
        return (VideoDetailItem) playListManager.getCurrent();
    }

    public void showDelayedNotice() {
        // Posts message 14 after 200 ms, clearing all pending messages first.
        postMessageDelayed(14, true, 200L, null);
    }

    public List<PlaylistItem> getCurrentPlayList() {
        return playList;
    }

    public int getCurrentPlayPosition() {
        // Falls back to index 0 when there is no playlist manager.
        return (playListManager != null) ? playListManager.getIndex() : 0;
    }
    
    /**
     * Acts only while playing. When the control bar is hidden it also posts message 1 with a clear
     * of all pending messages.
     */
    @Override
    public void onUserPause() {
        if (playerController.isPlaying()) {
            playerController.pause();
            if (!controlBar.isShow()) {
                postMessageNow(1, true);
            }
        }
    }
    
    @Override
    public void onHide() {
        // Posts message 8 at once without clearing the queue.
        sendMessage(8);
    }

    @Override
    public boolean canShowGesture() {
        // Gestures work only in play mode and only while the seeking flag is off.
        return !playState.isSeeking() && playState.isPlayMode();
    }

    /**
     * Fills the gesture's starting values: the maximum stream volume, a fixed maximum brightness
     * of 255, the duration, the start volume, the volume ceiling, the screen brightness and the
     * current play position. The gesture view also receives the volume ceiling.
     */
    @Override
    public void initGestureState(GestureParams params) {
        params.maxStreamVolume = VolumeHelper.getMaxStreamVolume((Activity) context);

        params.maxBrightness = 255;
        params.duration = getDuration();
        // A gesture volume of -1 means no volume is stored, so the stream volume is read from the
        // system instead.
        if (-1 == playState.getGestureVolume()) {
            params.startVolume = VolumeHelper.getStreamVolume((Activity) context);
        } else {
            params.startVolume = playState.getGestureVolume();
        }

        params.maxVolumePercent = VolumeHelper.getMaxVolumeLevel();
        gestureView.setMaxVolumeProgress(params.maxVolumePercent);

        params.startBrightness = ScreenBrightnessHelper.getScreenBrightness((Activity) context);
        params.startPosition = playerController.getCurrentPosition();
    }

    /**
     * Turns an ongoing gesture into a UI message carrying the params object: action 2 posts 3, 3
     * posts 4, 4 posts 5 and 5 posts 7. None of these clear the queue, and other actions or a null
     * gesture view post nothing.
     */
    @Override
    public void applyGestureUpdate(GestureParams param){
        if (gestureView != null) {
            switch (param.action) {
                case 2:
                    postMessageWithTarget(3, false, param);
                    break;
                case 3:
                    postMessageWithTarget(4, false, param);
                    break;
                case 4:
                    postMessageWithTarget(5, false, param);
                    break;
                case 5:
                    postMessageWithTarget(7, false, param);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles gesture release. Action 0 posts message 1 with a clear, action 1 posts message 2,
     * actions 2 and 3 only report analytics, and action 4 posts message 6 with the seek target.
     */
    @Override
    public void handleGestureEnd(GestureParams param){
        switch (param.action) {
            case 0:
                postMessageNow(1, true);
                break;
            case 1:
                // show normal play bar
                postMessageNow(2, false);
                break;
            case 2:
                if (playState.getGestureVolume() != -1) {
                    // The percentage is computed in float and truncated. For example, a stored
                    // volume of 9 with a max stream volume of 15 gives 9 / 15 * 100 = 60.
                    int percent = (int) (playState.getGestureVolume() * 1.0f / param.maxStreamVolume * 100);
                    PlayAnalytics.reportGestureVolume(context, playState.getGestureVolume(), percent);
                }
                break;
            case 3:
                int brightness = ScreenBrightnessHelper.getScreenBrightness((Activity) context);
                PlayAnalytics.reportGestureBrightness(context, brightness);
                break;
            case 4:
                // seek to new pos
                if (FeatureFlags.isProgressGestureEnabled()) {
                    // The seek position is boxed as the message object for the handler to unpack.
                    postMessageWithTarget(6, false, new Integer(param.seekPosition));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The requested orientation is ignored while orientation is locked by the feature flag or by
     * the control bar's lock.
     */
    @Override
    public void setOrientation(int orientation){
        if (!FeatureFlags.isOrientationLocked() && !controlBar.isLocked()) {
            ((Activity) context).setRequestedOrientation(orientation);
        }
    }
    
    /**
     * Shows the guide only once: the preference is set before inflating, so later calls do
     * nothing. Only SCREEN_ORIENTATION_REVERSE_LANDSCAPE selects the landscape layout; every other
     * value, plain landscape included, gets the portrait one.
     */
    private void showGuide(int orientation) {
        if (!AppPreferences.hasShowPlayGuide()) {
            AppPreferences.setShowPlayGuide(true);
            int layoutId = (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                    ? R.layout.play_guide_landscape_layout : R.layout.play_guide_portrait_layout;
            guideView = LayoutInflater.from(context).inflate(layoutId, null);
            addView(guideView);
            guideView.setOnClickListener(new RemoveViewListener(this));
        }
    }

    /**
     * Schedules DialogPauseCallback through TaskRunner with arguments 0 and 20000.
     */
    private void startGuideTimerTask() {
        TaskRunner.schedule(new DialogPauseCallback(this), 0L, 20000L);
    }

    /**
     * The analytics call receives the state being entered: true when it is about to resume.
     */
    private void togglePlayPause() {
        PlayAnalytics.reportPlayToggleClick(context, !playerController.isPlaying());
        if (playerController.isPlaying()) {
            playerController.pause();
        } else {
            playerController.resume();
        }
    }

    /**
     * Back is honoured only when at least 1000 ms have passed since playModeEnterTime. That time is
     * set only on entering play mode, so a back press within the first second of play mode is
     * ignored.
     */
    private void exitIfBackIntervalPassed() {
        if ((System.currentTimeMillis() - playModeEnterTime) >= BACK_KEY_INTERVAL) {
            PlayAnalytics.reportBackClick(context);
            if (playerController.isPlaying()) {
                playerController.pause();
            }
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Opens page 0 of the slide view and reports the open.
     */
    private void showPlayListPage() {
        slideView.showPage(0);
        PlayAnalytics.reportPlayListOpen(context);
    }

    /**
     * At index 0 it shows a toast and plays nothing. Otherwise it plays the manager's previous
     * entry, and a null previous entry is ignored without a toast.
     */
    private void playPreviousItemImp() {
        if (0 == playListManager.getIndex()) {
            Toast.makeText(context, context.getString(R.string.play_forward_no_item_remind),
                    Toast.LENGTH_SHORT).show();
        } else {
            final PlaylistItem playItem = playListManager.peekPrevious();
            if (playItem != null) {
                PlayAnalytics.reportLastClick(context, (VideoDetailItem) playItem);
                playItemImp(playItem);
            }
        }
    }
    
    /**
     * Plays the next entry when one exists, else shows a toast. peekNext is called twice, once for
     * the analytics item and once for the item actually played.
     */
    private void playNextItemImp() {
        if (playListManager.hasNext()) {
            VideoDetailItem item = (VideoDetailItem) playListManager.peekNext();
            PlayAnalytics.reportNextClick(context, item);
            playItemImp(playListManager.peekNext());
        } else {
            Toast.makeText(context, context.getString(R.string.play_next_no_item_remind),
                    Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Binds the item to the control bar, resets the render zoom and reloads captions with reset
     * set to false.
     */
    private void bindItem(VideoDetailItem item) {
        controlBar.bindMediaItem(item);
        renderView.resetZoom();
        loadCaptionAsync(item, false);
    }

    /**
     * The list is stored in every case, but the adapter, the controller's playlist and the
     * RefreshCallback run only for a non-empty list with an in-range position. For example, a list
     * of 3 with position 3 sets the field and nothing else.
     */
    public void setPlayList(List<PlaylistItem> playList, int position) {
        this.playList = playList;
        if (this.playList != null && !this.playList.isEmpty()
                && position >= 0 && position < this.playList.size()) {
            // The adapter is built with index 0 regardless of the requested position.
            slideView.setPlayListAdapter(new PlaylistAdapter(context, this.playList, 0));
            playerController.setPlaylist(this.playList, this.playList.get(position));
            TaskRunner.schedule(new RefreshCallback(this), 0L, 500L);
        }
    }

    /**
     * Reapplies the requested orientation to the control bar, the current item's layout and
     * group-index image when there is an item, and the saved caption position.
     */
    public void restoreState() {
        controlBar.updateOrientation(((Activity) context).getRequestedOrientation());
        final VideoDetailItem currentItem = getCurrentItem();
        if (currentItem != null) {
            renderView.applyLayout(currentItem);
            controlBar.setPercentImage(currentItem.groupIndex);
        }
        adjustCaptionPosImp(ConfigUtils.getCaptionPosition());
    }

    /**
     * The spinner shows only in the preparing state. Every other state hides it and stops it
     * spinning.
     */
    private void updateAwaitState() {
        if (playState.isPreparing()) {
            progressWheel.spin();
            progressWheel.setVisibility(VISIBLE);
        } else {
            progressWheel.setVisibility(View.GONE);
            progressWheel.stopSpinning();
        }
    }

    /**
     * Syncs the red-dot tips and the subtitle switch with stored preferences.
     */
    public void restoreFromSettings() {
        controlBar.setNaviTipVisible(AppPreferences.hasSubtitleRedPoint());
        controlBar.setMoreNaviTipVisible(AppPreferences.hasVideoViewMoreRedPoint());
        slideView.updateSubtitleNaviTip();
        slideView.updateSubtitleSwitch();
    }

    /**
     * The current item's history is saved before the controller is released and the playlist
     * cleared. The state returns to preparing, so the next updateAwaitState shows the spinner.
     */
    public void release(Context context) {
        updateHistory(getCurrentItem());
        playerController.release(context);
        playListManager.clear();
        playState.setStatePreparing();
    }

    /**
     * Records the entry time used by the back-key check, switches the state to play mode, hides
     * the spinner, applies the item's audio track and schedules InfoCallback.
     */
    private void enterPlayModeImp() {
        // Guarded so a repeated call does not reset playModeEnterTime or reschedule the info task.
        if (!playState.isPlayMode()) {
            playModeEnterTime = System.currentTimeMillis();
            playState.setStatePlayMode();
            updateAwaitState();
            setTrackInfo(getCurrentItem());
            TaskRunner.schedule(new InfoCallback(this), 0L, 200L);
        }
    }

    /**
     * With a next entry and auto-play enabled, it plays that entry, closes an open drawer and
     * returns without showing the await screen.
     */
    private void handleCompletion() {
        if (playListManager.hasNext() && FeatureFlags.isAutoPlayNextEnabled()) {
            playItemImp(playListManager.peekNext());
            if (slideView.isDrawerOpen()) {
                slideView.closeDrawer();
            }
            return;
        }

        // Enters the awaiting state and clears all pending messages, so no queued bar or gesture
        // update runs over the await screen.
        playState.setStateAwaiting();
        updateAwaitState();
        removeAllPending();

        controlBar.setTopBarShow();
        // Both calls use getCurrentItem without a null check, so a current item is required here.
        awaitView.setAwaitViewShow(getCurrentItem().locked, playListManager.hasNext());
        VideoDetailItem item = getCurrentItem();
        // History is saved only for a locked item whose progress lies strictly between 0 and its
        // duration, and whose duration is below Integer.MAX_VALUE. For example, a locked item at
        // 30000 of 60000 is saved; one at 0 or at 60000 is not.
        if (item.locked && (item.historyPlayProgress < item.duration)
                && (item.historyPlayProgress > 0) && (item.duration < Integer.MAX_VALUE)) {
            updateHistory(item);
        }
    }

    private void seekPlayerTo(int seekPosition) {
        if (playerController != null) {
            playerController.seekTo(seekPosition);
        }
    }
    
    /**
     * Starts a new item. It reports and records the item, saves history for the outgoing item when
     * the ids differ, stamps and saves the new item, then resets the player, reattaches it and
     * starts playback.
     */
    private void playItemImp(PlaylistItem item) {
        VideoDetailItem videoItem = (VideoDetailItem) item;
        PlayAnalytics.reportStartPlay(context.getApplicationContext(), videoItem);
        AppPreferences.setLastPlayVideoId(videoItem.getId());

        VideoDetailItem currentItem = getCurrentItem();
        // A saved position within 500 ms of the end restarts from 0. For example, a duration of
        // 120000 and progress of 119700 differ by 300, so playback starts at the beginning.
        if (Math.abs(videoItem.getDuration() - videoItem.historyPlayProgress) < 500) {
            videoItem.historyPlayProgress = 0;
        }

        // currentItem must be non-null here, because getId is called on it directly.
        if (!currentItem.getId().equals(videoItem.getId())) {
            updateHistory(currentItem);
        }

        videoItem.historyPlayTime = System.currentTimeMillis();
        updateHistory(videoItem);

        // This zeroing comes after the history write above, so the write was made while the item
        // still held its earlier progress.
        if (!FeatureFlags.isResumePositionEnabled()) {
            videoItem.historyPlayProgress = 0;
        }

        mediaPlayer.reset();
        renderView.attachPlayer(mediaPlayer);
        startPlayImp(videoItem);
    }
    
    /**
     * Clears locked, opens the item and seeks to its saved progress cast to int. A null item does
     * nothing.
     */
    private void startPlayImp(VideoDetailItem item) {
        if (item != null) {
            item.locked = false;
            playerController.openVideo(item);
            playerController.seekTo((int) item.historyPlayProgress);
            Logger.d(TAG, "startPlayImp: " + item.getName()
                    + " " + item.historyPlayProgress);
        }
    }

    private void toggleOrientation() {
        final VideoDetailItem currentItem = getCurrentItem();
        // Mode 1 when toggleLandscape reports landscape, else 2. The item then supplies the
        // orientation that is requested from the activity.
        int mode = controlBar.toggleLandscape() ? 1 : 2;
        currentItem.setOrientationMode(mode);
        ((Activity) context).setRequestedOrientation(currentItem.getScreenOrientation());
        PlayAnalytics.reportScreenTransformClick(context, controlBar.isLandscape());
    }
    
    /**
     * Works only once the render view is ready, and then shows or hides the cover to match the
     * slide view's new eye-protect state.
     */
    private void toggleEyeProtect() {
        if (renderView.isReady()) {
            renderView.setCoverVisible(slideView.toggleEyeProtect());
            PlayAnalytics.reportEyeProtectClick(context, slideView.isEyeProtectEnabled());
        }
    }

    private void setTrackInfo(VideoDetailItem item) {
        VideoDetailItem currentItem = getCurrentItem();
        // Applies only to the item that is currently playing. An audioTrackIndex of -2 leaves audio
        // as it is.
        if (item == null || item.audioTrackIndex == -2 || currentItem == null
                || !currentItem.equals(item)) {
            return;
        }

        // Any index other than -1 and -2 unmutes the player and switches tracks only when it
        // differs from the selected one.
        if (item.audioTrackIndex == -1) {
            VolumeHelper.mutePlayer(mediaPlayer);
        } else {
            VolumeHelper.unmutePlayer(mediaPlayer);
            if (item.audioTrackIndex != mediaPlayer.getSelectedTrack()) {
                mediaPlayer.selectTrack(item.audioTrackIndex);
            }
        }
    }

    /**
     * Items with a null reference or an empty id are skipped, so nothing is persisted for them.
     */
    private void updateHistory(VideoDetailItem item) {
        if (item != null && !TextUtils.isEmpty(item.getId())) {
            historyManager.markAsRead(item);
            Logger.d(TAG, "updateHistory: position " + item.historyPlayProgress
                    + " duration " + item.duration);
        }
    }

    /**
     * Same guard as updateHistory, then persists the like state.
     */
    private void updateLikeImp(VideoDetailItem item) {
        if (item != null && !TextUtils.isEmpty(item.getId())) {
            historyManager.updateLike(item);
            Logger.d(TAG, "updateLike: position " + item.liked);
        }
    }
    
    /**
     * Delegates to the controller; initGestureState and the getDurationOf bridge use it.
     */
    private int getDuration() {
        return playerController.getDuration();
    }
    
    /**
     * Scales the position to 0 to 1000 for the bar, so 45000 of 90000 gives 500. It also moves the
     * captions and stores the position on the current item.
     */
    private void updateProgressImp(int position, int duration) {
        // A duration of -1 or a negative position skips the update, as does the seeking flag.
        if (!playState.isSeeking() && duration != -1 && position >= 0) {
            int pos = (int) (position * 1.0 / duration * 1000);
            controlBar.updateProgress(pos, position);
            captionView.showPosition(position);
            VideoDetailItem item = getCurrentItem();
            if (item != null) {
                item.historyPlayProgress = position;
                // When the position equals the duration exactly, progress is reset to 0 and saved,
                // so the next play starts at the beginning.
                if (duration == item.historyPlayProgress) {
                    item.historyPlayProgress = 0;
                    updateHistory(item);
                }
            }
        }
    }

    /**
     * Posts message 0 after 4000 ms, without clearing the queue, only when the toggle left the bar
     * showing.
     */
    private void toggleControlBar() {
        if (controlBar.toggleShow()) {
            postMessageDelayed(0, false, DELAY_TIMESTAMP * 8, null);
        }
    }

    /**
     * Reports analytics only when showing; hiding is silent.
     */
    private void setNormalBarShow(boolean show) {
        if (show) {
            PlayAnalytics.reportNormalBarOpen(context);
        }
        controlBar.setShow(show);
    }

    /**
     * Sizes the caption to 90% of the screen width, bottom-centred. Its bottom margin is
     * screenHeight * index * 0.1 minus 1.5 times the text line height, floored at 0. For example,
     * a height of 1920 with index 2 gives 384; a 40 px line height takes off 60, leaving 324.
     * Index 0 gives -60, which becomes 0.
     */
    private void adjustCaptionPosImp(int index) {
        final ScreenMetrics metrics = ScreenMetrics.get(context);
        int width = (int) (metrics.screenWidth * 0.9f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        float bottomOffset = metrics.screenHeight * index * 0.1f;
        float captionHeight = 1.5f * measureCaptionHeight();

        // Math.abs makes a negative index yield the same offset as the positive one.
        bottomOffset = Math.abs(bottomOffset) - Math.abs(captionHeight);
        if (bottomOffset < 0) {
            bottomOffset = 0;
        }
        params.bottomMargin = (int) bottomOffset;
        captionView.setLayoutParams(params);
    }

    /**
     * Ascent is negative in Paint.FontMetrics, so descent minus ascent is the positive line
     * height, rounded up.
     */
    private int measureCaptionHeight() {
        final Paint paint = new Paint();
        paint.setTextSize(captionView.getTextSizeFor(context, ConfigUtils.getCaptionTextSize()));
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }
    
    /**
     * The caption is cleared and hidden even when captions are disabled; only when they are
     * enabled is PrepareCaptionTask run on TaskRunner.
     */
    private void loadCaptionAsync(VideoDetailItem item, final boolean reset) {
        // clean first
        captionView.setCaption(null);
        captionView.setVisibility(View.INVISIBLE);

        if (ConfigUtils.isCaptionEnabled()) {
            TaskRunner.execute(new PrepareCaptionTask(this, item, reset));
        }
    }
    
    /**
     * Posts immediately without clearing.
     */
    private void sendMessage(int what) {
        postMessageDelayed(what, false, 0, null);
    }

    /**
     * Posts immediately with the given object and optional clear.
     */
    private void postMessageWithTarget(int what, boolean clear, Object target) {
        postMessageDelayed(what, clear, 0, target);
    }

    /**
     * Posts immediately without an object, with an optional clear.
     */
    private void postMessageNow(int what, boolean clear) {
        postMessageDelayed(what, clear, 0, null);
    }

    /**
     * delayMillis is a delay in milliseconds, not an absolute time. With clear set, all pending
     * codes are removed first.
     */
    private void postMessageDelayed(int what, boolean clear, long delayMillis, Object obj) {
        if (clear) {
            removeAllPending();
        }

        // obtainMessage takes a Message from the pool. obj is set only when non-null, so a null
        // argument leaves it unset.
        Message msg = handler.obtainMessage(what);
        if (obj != null) {
            msg.obj = obj;
        }
        handler.sendMessageDelayed(msg, delayMillis);
    }
    
    /**
     * Removes codes 0 to 39 only; a message posted with a code outside that range would survive.
     */
    private void removeAllPending() {
        for (int i = 0; i < 40; i++) {
            handler.removeMessages(i);
        }
    }

    /**
     * Sets the size, prepared and info listeners on the current media player.
     */
    private void setPlayListener() {
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnInfoListener(infoListener);
    }

    /**
     * Eye protection is enabled according to the render view's readiness at the moment of this
     * call; a later change is not applied here.
     */
    public void setPlaySlideView(PlaySlideView slideView) {
        this.slideView = slideView;
        if (this.slideView != null) {
            this.slideView.setSlideClickListener(slideClickListener);
            this.slideView.setEyeProtectEnable(renderView.isReady());
        }
    }

    /**
     * Safe to call before the control bar exists; the value is then dropped.
     */
    public void setBatteryViewPower(int power) {
        if (controlBar != null) {
            controlBar.setBatteryViewPower(power);
        }
    }

    /**
     * A TextureView or SurfaceView proxy chosen by SDK level in initView.
     */
    private VideoLayoutHelper renderView;
    private PlayControlBar controlBar;
    private CaptionView captionView;
    private PlayGestureView gestureView;
    /**
     * The host context from initView; code here casts it to Activity and, for the floating window,
     * to BaseActivity.
     */
    private Context context;
    private PlayAwaitView awaitView;
    private ProgressWheel progressWheel;
    /**
     * Null until showGuide inflates a guide layout; its click listener is a RemoveViewListener.
     */
    private View guideView;
}
