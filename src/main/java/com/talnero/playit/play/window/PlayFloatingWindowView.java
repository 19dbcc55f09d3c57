/*
 * A frame holding the floating window's video surface, its control bar and a preparing spinner,
 * plus the player stack behind them. Construction first adds the render view and the inflated
 * content, then builds the media player wrapper, builder and controller with their listeners.
 * setPlaylist selects the starting item and schedules a task for it, and playItem opens a video at
 * its saved progress. releaseOnDetach saves the current position to history and releases the
 * controller; static accessors expose fields and actions through an instance.
 */
package com.talnero.playit.play.window;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.talnero.playit.DensityUtils;
import com.talnero.playit.FloatingWindowAudioFocusListener;
import com.talnero.playit.FloatingWindowFunctionListener;
import com.talnero.playit.FloatingWindowHideHandler;
import com.talnero.playit.FloatingWindowInfoListener;
import com.talnero.playit.FloatingWindowLayoutListener;
import com.talnero.playit.FloatingWindowPlayListener;
import com.talnero.playit.FloatingWindowPreparedListener;
import com.talnero.playit.FloatingWindowStartPlaybackTask;
import com.talnero.playit.IjkMediaPlayerWrapper;
import com.talnero.playit.IntCallback;
import com.talnero.playit.LayoutListener;
import com.talnero.playit.Logger;
import com.talnero.playit.FloatingWindowPlayItemTask;
import com.talnero.playit.PlayModeState;
import com.talnero.playit.FloatingWindowAnalytics;
import com.talnero.playit.PlayStateListener;
import com.talnero.playit.PlaybackListener;
import com.talnero.playit.PlayerBuilder;
import com.talnero.playit.PlayerController;
import com.talnero.playit.PlaylistItem;
import com.talnero.playit.FloatingPlaylistManager;
import com.talnero.playit.SurfaceViewDisplayProxy;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.TextureViewDisplayProxy;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.VideoLayoutHelper;
import com.talnero.playit.widget.ProgressWheel;
import com.ushasdit.badoink.player.R;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放容器view
 *
 */
public class PlayFloatingWindowView extends FrameLayout {

    private Context context;

    private int playMode = 0;

    private VideoLayoutHelper renderView;

    private FloatingWindowControlBar controlBar;

    private ProgressWheel prepareProgress;

    private PlayModeState loadingState;

    private PlaylistItem currentItem;

    private PlayStateListener stateListener;

    private List<PlaylistItem> videoList;

    private FloatingPlaylistManager playlistCursor;

    private PlayerController controller;

    private IjkMediaPlayerWrapper playerWrapper;

    private VideoDetailManager historyManager;

    /**
     * Listener fields come from field initializers, which run before the constructor body, so they
     * already exist when initViews and initPlayer wire them; each receives this before
     * construction has finished.
     */
    private LayoutListener renderListener = new FloatingWindowLayoutListener(this);

    private PlaybackListener playbackListener = new FloatingWindowPlayListener(this);

    public Handler updateHandler = new FloatingWindowHideHandler(this);

    private IMediaPlayer.OnPreparedListener preparedListener = new FloatingWindowPreparedListener(this);

    private IMediaPlayer.OnInfoListener infoListener = new FloatingWindowInfoListener(this);

    private IntCallback functionListener = new FloatingWindowFunctionListener(this);

    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new FloatingWindowAudioFocusListener(this);

    public PlayFloatingWindowView(Context context) {
        this(context, null);
    }

    public PlayFloatingWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initPlayer();
    }

    private void initViews() {
        // Add video layout helper
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            renderView = new TextureViewDisplayProxy();
        } else {
            renderView = new SurfaceViewDisplayProxy();
        }
        renderView.setListener(renderListener);
        renderView.attach(context);
        // Added first so it sits under the inflated controls; MATCH_PARENT and FILL_PARENT are the
        // same value.
        addView(renderView.getView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT));

        // Add view
        android.view.LayoutInflater.from(context).inflate(R.layout.play_tiny_content_view, this);
        // These ids must exist in play_tiny_content_view, and the bar there must be a
        // FloatingWindowControlBar for the cast to hold.
        controlBar = (FloatingWindowControlBar) findViewById(R.id.play_tiny_control_bar);
        prepareProgress = (ProgressWheel) findViewById(R.id.play_prepare_progress);
        // Button codes from the bar go to functionListener.
        controlBar.setFunctionClickListener(functionListener);

        historyManager = VideoDetailManager.getInstance();
    }

    private void initPlayer() {
        // Initialize video player
        loadingState = new PlayModeState(0);
        playerWrapper = new IjkMediaPlayerWrapper(context, 10);
        PlayerBuilder builder = new PlayerBuilder(context, playerWrapper);
        // The builder requests audio focus and reports focus changes to audioFocusListener.
        builder.setAudioFocus(true, audioFocusListener);
        // Must follow the creation of playerWrapper, which it configures.
        setPlayListener();
        playlistCursor = new FloatingPlaylistManager();
        controller = new PlayerController(context);
        controller.setPlayerBuilder(builder);
        controller.setPlaybackListener(playbackListener);
        // The controller shares playlistCursor, whose index setPlaylist sets before handing over
        // the list.
        controller.setPlaylistManager(playlistCursor);
    }

    public void setPlayMode(int mode) {
        playMode = mode;
    }

    private void setPlayListener() {
        playerWrapper.setOnPreparedListener(preparedListener);
        playerWrapper.setOnInfoListener(infoListener);
    }

    public void setPlaylist(List<PlaylistItem> list, int pos) {
        // 设置播放列表和播放项目
        videoList = list;
        // Nothing else changes when the list is empty or pos is out of range, though the list
        // reference is stored first.
        if (videoList == null || videoList.isEmpty() || pos < 0 || pos >= videoList.size()) {
            return;
        }
        currentItem = videoList.get(pos);
        playlistCursor.setCurrentIndex(pos);
        controller.setPlaylist(videoList, currentItem);
        // Playback of the chosen item starts from the scheduled FloatingWindowPlayItemTask, not
        // directly from this call.
        TaskRunner.execute(new FloatingWindowPlayItemTask(this), 0, 500);
    }

    public void playItem(PlaylistItem item) {
        VideoDetailItem video = (VideoDetailItem) item;
        FloatingWindowAnalytics.collectFloatingWindowStartPlay(context, video);
        startPlayImp(video);
    }

    private void startPlayImp(VideoDetailItem video) {
        if (video != null) {
            // The item is unlocked, opened, then moved to its saved history progress, so a
            // progress of 0 starts from the beginning.
            video.locked = false;
            controller.openVideo(video);
            controller.seekTo((int) video.historyPlayProgress);
            Logger.d("UI.PlayFloatingWindowView", "startPlayImp: " + video.getId() + " " + video.historyPlayProgress);
        }
    }

    private void updateHistory(VideoDetailItem video) {
        // History is written only for items that have a file path.
        if (video != null && !TextUtils.isEmpty(video.getFilePath())) {
            historyManager.markAsRead(video);
            Logger.d("UI.PlayFloatingWindowView", "updateHistory: position "
                    + video.historyPlayProgress + " duration " + video.duration);
        }
    }

    // 根据播放内容设置控制栏空间大小
    public void updateControlBarSize(boolean isStart) {
        // The start size uses 28 dp buttons with 4 dp gaps; otherwise 40 dp buttons with 8 dp
        // gaps.
        if (isStart) {
            controlBar.setButtonSize(DensityUtils.dpToPx(context, 28), DensityUtils.dpToPx(context, 4));
        } else {
            controlBar.setButtonSize(DensityUtils.dpToPx(context, 40), DensityUtils.dpToPx(context, 8));
        }
    }

    public void releaseOnDetach(Context context) {
        // 离开播放器界面时释放使用的资源，释放控制器
        VideoDetailItem video = (VideoDetailItem) currentItem;
        // Nothing happens until setPlaylist has chosen an item; otherwise the position is stored
        // as history progress before saving and before releasing the controller, which would lose
        // it.
        if (video != null) {
            video.historyPlayProgress = controller.getCurrentPosition();
            updateHistory(video);
            controller.release(context);
        }
    }

    private void togglePlayPause() {
        // Records the state being switched to, read before the toggle takes effect.
        FloatingWindowAnalytics.collectFloatingWindowPlayButtonClick(context, !controller.isPlaying());
        if (controller.isPlaying()) {
            controller.pause();
        } else {
            controller.resume();
        }
    }

    private void refreshProgressView() {
        // The spinner runs and shows only while the loading state reports preparing, and is hidden
        // and stopped otherwise.
        if (loadingState.isPreparing()) {
            prepareProgress.spin();
            prepareProgress.setVisibility(VISIBLE);
        } else {
            prepareProgress.setVisibility(GONE);
            prepareProgress.stopSpinning();
        }
    }

    public boolean isControlBarShown() {
        // True only when the bar and all its ancestors are visible and the view is attached to a
        // window.
        return controlBar.isShown();
    }

    // 展示准备进度
    private void enterPlayMode() {
        // The state switches first so the spinner refresh sees it, then
        // FloatingWindowStartPlaybackTask is scheduled.
        loadingState.setStatePlayMode();
        refreshProgressView();

        TaskRunner.execute(new FloatingWindowStartPlaybackTask(this), 0, 200);
    }

    public void setOnTinyStateListener(PlayStateListener listener) {
        stateListener = listener;
    }

    public static int getPlayMode(PlayFloatingWindowView view) {
        return view.playMode;
    }

    public static VideoLayoutHelper getRenderView(PlayFloatingWindowView view) {
        return view.renderView;
    }

    public static IjkMediaPlayerWrapper getPlayerWrapper(PlayFloatingWindowView view) {
        return view.playerWrapper;
    }

    public static PlayerController getPlayerController(PlayFloatingWindowView view) {
        return view.controller;
    }

    public static PlayModeState getLoadingState(PlayFloatingWindowView view) {
        return view.loadingState;
    }

    public static FloatingWindowControlBar getControlBar(PlayFloatingWindowView view) {
        return view.controlBar;
    }

    public static Context getContext(PlayFloatingWindowView view) {
        return view.context;
    }

    public static PlayStateListener getStateListener(PlayFloatingWindowView view) {
        return view.stateListener;
    }

    public static PlaylistItem getCurrentItem(PlayFloatingWindowView view) {
        return view.currentItem;
    }

    public static void refreshProgressView(PlayFloatingWindowView view) {
        view.refreshProgressView();
    }

    public static void enterPlayMode(PlayFloatingWindowView view) {
        view.enterPlayMode();
    }

    public static void togglePlayPause(PlayFloatingWindowView view) {
        view.togglePlayPause();
    }

}
