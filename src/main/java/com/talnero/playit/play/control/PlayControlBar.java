/*
 * A video player overlay that fills its top and bottom control strips with the bound item's title,
 * the clock, battery level, play position and times, and passes each button tap to one
 * IndexListener as an integer code. What is visible depends on setShow, which combines the shown
 * flag, the lock flag, feature flags and a remote config switch. toggleLock and refreshShow
 * reapply it with the current state. The seek bar works in thousandths, so callers pass a
 * per-mille progress together with the elapsed time. updateOrientation moves the screen and lock
 * buttons between their landscape and portrait spots.
 */
package com.talnero.playit.play.control;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talnero.playit.RemoteConfig;
import com.talnero.playit.TimeFormatter;
import com.talnero.playit.MediaLoader;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.IndexListener;
import com.talnero.playit.FeatureFlags;
import com.talnero.playit.ClockFormatter;
import com.talnero.playit.AppPreferences;
import com.ushasdit.badoink.player.R;

public class PlayControlBar extends FrameLayout implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private TextView timeView;
	private ImageView subtitleButton;
	private ImageView batteryView;
	private View batteryLayout;
	private ImageView listButton;
	private ImageView naviTip;
	private ImageView moreButton;
	private ImageView moreNaviTip;
	private ImageView heartButton;

	private ViewGroup bottomContent;
	private ImageView playButton;
	private ImageView forwardButton;
	private ImageView nextButton;
	private ImageView percentButton;
	private SeekBar progressBar;
	private TextView currentTimeView;
	private TextView totalTimeView;

	private ViewGroup topContent;

	private ImageView screenButton;
	private ImageView lockButton;

	private IndexListener functionListener;

	/**
	 * The clip layer inside the battery image's LayerDrawable. Its level, from 0 to 10000, sets
	 * how much of the battery icon is drawn.
	 */
	private ClipDrawable batteryDrawable;

	/**
	 * Whether the controls were last asked to show. The lock flag can still keep most of them
	 * hidden while this is true.
	 */
	private boolean showing = false;
	private boolean landscape = true;
	private boolean locked = false;

	public PlayControlBar(Context context) {
		super(context);
		initViews(context);
	}

	public PlayControlBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public PlayControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	/**
	 * Every constructor calls this. The layout must hold each id below with a matching view type,
	 * or the casts throw.
	 */
	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.play_control_bar, this);

		topContent = (ViewGroup) findViewById(R.id.play_bar_top_content);
		backButton = (ImageView) findViewById(R.id.play_bar_back);
		titleView = (TextView) findViewById(R.id.play_bar_title);
		timeView = (TextView) findViewById(R.id.play_bar_time);
		timeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		subtitleButton = (ImageView) findViewById(R.id.play_bar_subtitle);
		batteryView = (ImageView) findViewById(R.id.play_bar_battery);
		batteryLayout = findViewById(R.id.play_bar_battery_rl);
		listButton = (ImageView) findViewById(R.id.play_bar_list);
		naviTip = (ImageView) findViewById(R.id.navi_tip);
		moreButton = (ImageView) findViewById(R.id.play_bar_more);
		moreNaviTip = (ImageView) findViewById(R.id.more_navi_tip);
		// The battery image's drawable must be a LayerDrawable with a clip_drawable layer, or this
		// line throws.
		batteryDrawable = (ClipDrawable) ((LayerDrawable) batteryView.getDrawable()).findDrawableByLayerId(R.id.clip_drawable);
		heartButton = (ImageView) findViewById(R.id.play_bar_heart);

		bottomContent = (ViewGroup) findViewById(R.id.play_bar_bottom_content);
		playButton = (ImageView) findViewById(R.id.play_bar_play);
		forwardButton = (ImageView) findViewById(R.id.play_bar_forward);
		nextButton = (ImageView) findViewById(R.id.play_bar_next);
		percentButton = (ImageView) findViewById(R.id.play_bar_percent);
		progressBar = (SeekBar) findViewById(R.id.play_bar_progress);
		currentTimeView = (TextView) findViewById(R.id.play_bar_current_time);
		totalTimeView = (TextView) findViewById(R.id.play_bar_total_time);

		screenButton = (ImageView) findViewById(R.id.play_bar_screen);

		lockButton = (ImageView) findViewById(R.id.play_bar_lock);

		// With a max of 1000, progress values are thousandths of the duration, as computed in
		// bindMediaItem.
		progressBar.setMax(1000);

		backButton.setOnClickListener(this);
		subtitleButton.setOnClickListener(this);
		listButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		screenButton.setOnClickListener(this);
		percentButton.setOnClickListener(this);
		lockButton.setOnClickListener(this);
		heartButton.setOnClickListener(this);

		// Both red-dot hints start from stored preferences.
		setNaviTipVisible(AppPreferences.hasSubtitleRedPoint());
		setMoreNaviTipVisible(AppPreferences.hasVideoViewMoreRedPoint());
	}

	public void setNaviTipVisible(boolean visible) {
		naviTip.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setMoreNaviTipVisible(boolean visible) {
		moreNaviTip.setVisibility(visible ? VISIBLE : GONE);
	}

	/**
	 * Unlike setLock, this reapplies visibility right away, so the strips and the lock icon match
	 * the new state.
	 */
	public boolean toggleLock() {
		locked = !locked;
		refreshShow();
		return locked;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLock(boolean lock) {
		// Changes no views. A later setShow or refreshShow is needed to show the new state.
		locked = lock;
	}

	public void setProgressChangeListener(SeekBar.OnSeekBarChangeListener listener) {
		progressBar.setOnSeekBarChangeListener(listener);
	}

	public void bindMediaItem(VideoDetailItem item) {
		titleView.setText(item.getDisplayName());

		playButton.setImageResource(R.drawable.play_bar_pause);
		currentTimeView.setText(TimeFormatter.formatTime(0L));
		// A zero duration is looked up from the file path and written back into the item, so later
		// calls reuse it.
		if (item.getDuration() == 0L) {
			item.duration = MediaLoader.getInstance().getDuration(item.filePath);
		}
		totalTimeView.setText(TimeFormatter.formatTime(item.getDuration()));

		// A stored detail record's liked flag wins over the item's own. Without a record, the
		// item keeps its current flag.
		VideoDetailItem detail = VideoDetailManager.getInstance().get(item.id);
		if (detail != null) {
			item.liked = detail.liked;
		}
		heartButton.setImageResource(item.liked ? R.drawable.play_bar_heart_on
				: R.drawable.play_bar_heart);

		if (FeatureFlags.isPlayProgressRestoreEnabled()) {
			// Example: historyPlayProgress 30000 with duration 120000 gives 0.25 * 1000 = 250 on
			// the bar, and 30000 is passed as the time.
			int progress = (int) (item.historyPlayProgress * 1.0 / item.duration * 1000.0);
			updateProgress(progress, (int) item.historyPlayProgress);
		} else {
			updateProgress(0, 0);
		}
	}

	/**
	 * Shows only the top strip and refreshes the clock. The showing flag is left as it was, and
	 * the lock is cleared without reapplying visibility.
	 */
	public void setTopBarShow() {
		topContent.setVisibility(VISIBLE);
		bottomContent.setVisibility(GONE);
		screenButton.setVisibility(GONE);
		batteryLayout.setVisibility(GONE);
		lockButton.setVisibility(GONE);
		timeView.setText(ClockFormatter.formatClock(System.currentTimeMillis()));
		if (isLocked()) {
			setLock(false);
		}
	}

	/**
	 * Flips the flag only. The button layout is not moved; that happens in updateOrientation.
	 */
	public boolean toggleLandscape() {
		landscape = !landscape;
		return landscape;
	}

	public void updateOrientation(int orientation) {
		// Only these two constants count as landscape. Any other value, including the sensor or
		// user landscape variants, takes the portrait branch.
		landscape = ((orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// The existing params are edited in place and then set again below, so the new gravity and
		// margins trigger a layout pass.
		LayoutParams params = (LayoutParams) screenButton.getLayoutParams();
		LayoutParams lockParams = (LayoutParams) lockButton.getLayoutParams();
		if (landscape) {
			params.bottomMargin = 0;
			lockParams.bottomMargin = 0;
			params.gravity = Gravity.CENTER_VERTICAL;
			lockParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
		} else {
			params.gravity = Gravity.BOTTOM;
			params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.play_bar_button_portrait_margin);
			lockParams.gravity = Gravity.BOTTOM | Gravity.END;
			lockParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.play_bar_button_portrait_margin);
		}
		screenButton.setLayoutParams(params);
		lockButton.setLayoutParams(lockParams);
	}

	public boolean isLandscape() {
		return landscape;
	}

	/**
	 * 0 picks the hundred-percent icon and 1 the full-screen icon. Any other index leaves the icon
	 * as it is.
	 */
	public void setPercentImage(int index) {
		switch (index) {
			case 0:
				percentButton.setImageResource(R.drawable.play_bar_screen_hundred);
				break;
			case 1:
				percentButton.setImageResource(R.drawable.play_bar_screen_full);
				break;
			default:
				break;
		}
	}

	/**
	 * Flips the flag on the passed item in memory and updates the heart icon. Nothing is stored
	 * here; the caller gets the new state back.
	 */
	public boolean toggleFavorite(VideoDetailItem item) {
		item.liked = !item.liked;
		heartButton.setImageResource(item.liked ? R.drawable.play_bar_heart_on
				: R.drawable.play_bar_heart);
		return item.liked;
	}

	/**
	 * level is handed straight to the ClipDrawable, so 0 draws an empty battery and 10000 a full
	 * one.
	 */
	public void setBatteryViewPower(int level) {
		if (batteryView != null) {
			batteryDrawable.setLevel(level);
		}
	}

	public boolean toggleShow() {
		setShow(!showing);
		return showing;
	}

	/**
	 * When locked, every strip and side control stays hidden whatever show is, and the lock icon
	 * shows its off image. When unlocked, the strips follow show. The screen button also needs
	 * shouldShowSideControls, and the battery needs both that and the remote config key.
	 */
	public void setShow(boolean show) {
		showing = show;
		int visibility = showing ? VISIBLE : GONE;
		if (isLocked()) {
			topContent.setVisibility(GONE);
			bottomContent.setVisibility(GONE);
			screenButton.setVisibility(GONE);
			batteryLayout.setVisibility(GONE);
			lockButton.setImageResource(R.drawable.play_bar_lock_off);
		} else {
			topContent.setVisibility(visibility);
			bottomContent.setVisibility(visibility);
			screenButton.setVisibility(FeatureFlags.shouldShowSideControls() ? visibility : GONE);
			if (RemoteConfig.getBoolean("is_show_play_bar_battery")) {
				batteryLayout.setVisibility(FeatureFlags.shouldShowSideControls() ? visibility : GONE);
			} else {
				batteryLayout.setVisibility(GONE);
			}
			lockButton.setImageResource(R.drawable.play_bar_lock_on);
		}
		// The clock text is refreshed on every call, even when hiding.
		timeView.setText(ClockFormatter.formatClock(System.currentTimeMillis()));
		// In both branches the lock button follows show, so a locked bar that is shown displays
		// only this button.
		lockButton.setVisibility(visibility);
	}

	public void refreshShow() {
		setShow(showing);
	}

	public boolean isShow() {
		return showing;
	}

	/**
	 * progress is in thousandths (0 to 1000) and time is the elapsed position passed to
	 * TimeFormatter.
	 */
	public void updateProgress(int progress, int time) {
		progressBar.setProgress(progress);
		currentTimeView.setText(TimeFormatter.formatTime(time));
	}

	public void updateCurrentTime(int time) {
		currentTimeView.setText(TimeFormatter.formatTime(time));
	}

	public void setPlayingState(boolean playing) {
		playButton.setImageResource(playing ? R.drawable.play_bar_pause : R.drawable.play_bar_play);
	}

	public void setFunctionClickListener(IndexListener listener) {
		functionListener = listener;
	}

	/**
	 * Each button maps to a fixed code for the listener, for example play to 8 and lock to 28. A
	 * view with no case keeps -1 and is ignored.
	 */
	@Override
	public void onClick(View v) {
		int index = -1;
		switch (v.getId()) {
			case R.id.play_bar_back:
				index = 14;
				break;
			case R.id.play_bar_subtitle:
				index = 18;
				break;
			case R.id.play_bar_list:
				index = 16;
				break;
			case R.id.play_bar_play:
				index = 8;
				break;
			case R.id.play_bar_forward:
				index = 9;
				break;
			case R.id.play_bar_next:
				index = 10;
				break;
			case R.id.play_bar_more:
				index = 34;
				break;
			case R.id.play_bar_screen:
				index = 27;
				break;
			case R.id.play_bar_percent:
				index = 12;
				break;
			case R.id.play_bar_lock:
				index = 28;
				break;
			case R.id.play_bar_heart:
				index = 15;
				break;
			default:
				break;
		}
		// Taps are dropped when no listener has been set through setFunctionClickListener.
		if (index != -1 && functionListener != null) {
			functionListener.onIndexChanged(index);
		}
	}
}
