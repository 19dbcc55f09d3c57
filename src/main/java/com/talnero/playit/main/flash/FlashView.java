/*
 * Startup screen view that either asks for agreement to the user protocol or, once agreed, starts
 * FlashLoadTask and can later show an ad in place of the flash screen. initView picks the path
 * from AppPreferences; in the agreement path a checkbox, whose state is kept in PreferenceStore,
 * enables or disables the start button. updateAdContent reads the current adItem, picks a
 * landscape or portrait resource, sets the ad duration and buttons, then either starts
 * FlashPreloadTask or decodes and shows the image. Listener and task classes share this state
 * through the static accessors, and timers run as FlashTimeoutTask on TaskRunner.
 */
package com.talnero.playit.main.flash;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnero.playit.AdActionContent;
import com.talnero.playit.AdContent;
import com.talnero.playit.AdImageContent;
import com.talnero.playit.AdItem;
import com.talnero.playit.AppPreferences;
import com.talnero.playit.BitmapUtils;
import com.talnero.playit.CommonUtils;
import com.talnero.playit.FlashAdManager;
import com.talnero.playit.FlashStartClickListener;
import com.talnero.playit.FlashCheckBoxClickListener;
import com.talnero.playit.FlashEnterClickListener;
import com.talnero.playit.FlashLoadTask;
import com.talnero.playit.FlashPreloadTask;
import com.talnero.playit.FlashSkipClickListener;
import com.talnero.playit.FlashTimeoutTask;
import com.talnero.playit.MediaItem;
import com.talnero.playit.PreferenceStore;
import com.talnero.playit.PrivacyClickListener;
import com.talnero.playit.ReportManager;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.TermsClickListener;
import com.talnero.playit.ViewClickCallback;
import com.ushasdit.badoink.player.R;

public class FlashView extends FrameLayout {
    private View flashScreen;
    private ImageView protocolCheckbox;
    private Button startButton;
    private TextView secretAgreement;
    private TextView serveAgreement;

    private View adView;
    private View adLogo;
    private ImageView adImage;
    private Button skipButton;
    private Button detailButton;

    /**
     * Starts true and, in the agreement path, is loaded from PreferenceStore with true as the
     * default.
     */
    private Boolean checkboxState = Boolean.valueOf(true);

    private Context context;
    private Activity activity;
    private AdItem adItem = null;
    private MediaItem adResource = null;
    private boolean adShown = false;
    private boolean adDownloaded = false;
    private long lastShowTime;
    /**
     * Timer period in ms; 500 until updateAdContent sets it to 1000 for image ads or to the action
     * ad's own positive duration.
     */
    private long adDuration = 500;

    /**
     * Overwritten in initView from AppPreferences before initView reads it.
     */
    private boolean agreed = true;

    /**
     * Set after construction through setFlashCallback, so it is null while initView runs.
     */
    private ViewClickCallback flashCallback;

    public FlashView(Context context) {
        super(context);
        initView(context);
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setFlashCallback(ViewClickCallback callback) {
        flashCallback = callback;
    }

    /**
     * Records now as the last show time and starts a timer with adDuration only while the flash
     * screen or the ad view is visible; with both hidden nothing is scheduled.
     */
    private void checkAdTimeout() {
        lastShowTime = System.currentTimeMillis();
        if ((flashScreen != null && flashScreen.getVisibility() == VISIBLE)
                || adView != null && adView.getVisibility() == VISIBLE) {
            scheduleAdTimer(adDuration);
        }
    }

    private void initView(Context context) {
        this.context = context;
        CommonUtils.loadResourceIds(R.id.class);
        inflate(context, R.layout.main_flash_view, this);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
        flashScreen = findViewById(R.id.flash_screen);
        agreed = AppPreferences.hasAgreeUserProtocol(this.context);

        adView = findViewById(R.id.main_flash_ad);
        adLogo = adView.findViewById(R.id.main_flash_ad_logo);
        adImage = (ImageView) findViewById(R.id.main_flash_ad_image);
        skipButton = (Button) findViewById(R.id.main_flash_ad_skip);
        detailButton = (Button) findViewById(R.id.main_flash_ad_detail);
        protocolCheckbox = (ImageView) findViewById(R.id.main_flash_protocol_checkbox);
        secretAgreement = (TextView) findViewById(R.id.agreement_secret);
        secretAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        secretAgreement.getPaint().setAntiAlias(true);
        serveAgreement = (TextView) findViewById(R.id.agreement_serve);
        serveAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        serveAgreement.getPaint().setAntiAlias(true);
        startButton = (Button) findViewById(R.id.main_flash_agree_and_start);
        // Already agreed: the agreement controls go INVISIBLE, keeping their layout space, get no
        // listeners, and loading starts at once.
        if (agreed) {
            startButton.setVisibility(INVISIBLE);
            findViewById(R.id.agreement_info).setVisibility(INVISIBLE);
            findViewById(R.id.agreement_btns).setVisibility(INVISIBLE);
            TaskRunner.execute(new FlashLoadTask(this));
        } else {
            protocolCheckbox.setOnClickListener(new FlashCheckBoxClickListener(this, context));
            // The saved checkbox state defaults to true when nothing is stored under the key, and
            // both the icon and the start button are synced to it before the remaining click
            // listeners are set.
            checkboxState = new PreferenceStore(context).getBoolean("key_flash_view_check_box_state", true);
            updateCheckboxState();
            setStartButtonEnable(checkboxState);
            secretAgreement.setOnClickListener(new PrivacyClickListener(this, context));
            serveAgreement.setOnClickListener(new TermsClickListener(this, context));
            startButton.setOnClickListener(new FlashStartClickListener(this));
        }
    }

    /**
     * Background, text color and enabled flag switch together so the button's look matches whether
     * it accepts clicks.
     */
    private void setStartButtonEnable(boolean state) {
        if (state) {
            startButton.setBackgroundResource(R.drawable.main_flash_start_button);
            startButton.setTextColor(context.getResources().getColor(R.color.main_flash_start_button_enable));
        } else {
            startButton.setBackgroundResource(R.drawable.main_flash_start_button_disable);
            startButton.setTextColor(context.getResources().getColor(R.color.main_flash_start_button_disable));
        }
        startButton.setEnabled(state);
    }

    private void updateAdContent() {
        // Requires adItem to be set, e.g. through setAdItem, or getContent throws
        // NullPointerException.
        AdContent content = adItem.getContent();
        if (content instanceof AdImageContent) {
            AdImageContent imageContent = (AdImageContent) content;
            // The landscape resource is fetched only in landscape orientation when the content has
            // a landscape image; the next check falls back to the portrait one when that is null
            // or its file is missing.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    && imageContent.hasLandscapeImage()) {
                adResource = FlashAdManager.getAdResource(adItem, true);
            }

            if (adResource == null || !adResource.exists()) {
                adResource = FlashAdManager.getAdResource(adItem, false);
            }
            adDuration = 1000;
            adLogo.setVisibility(VISIBLE);
            skipButton.setVisibility(GONE);
            detailButton.setVisibility(GONE);
        } else if (content instanceof AdActionContent) {
            AdActionContent actionContent = (AdActionContent) content;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    && actionContent.hasLandscapeImage()) {
                adResource = FlashAdManager.getAdResource(adItem, true);
            }

            if (adResource == null || !adResource.exists()) {
                adResource = FlashAdManager.getAdResource(adItem, false);
            }
            // Example: a duration of 3000 gives a 3000 ms timer, while 0 or a negative value gives
            // 1000.
            if (actionContent.getDuration() > 0) {
                adDuration = actionContent.getDuration();
            } else {
                adDuration = 1000;
            }
            String detailLabel = actionContent.getActionText();
            // A null or empty action text hides the detail button; otherwise it shows the text and
            // gets detailClickListener, the same listener set on the ad image.
            if (null == detailLabel || detailLabel.equalsIgnoreCase("")) {
                detailButton.setVisibility(GONE);
            } else {
                detailButton.setText(detailLabel);
                detailButton.setVisibility(VISIBLE);
                detailButton.setOnClickListener(detailClickListener);
            }
            if (actionContent.isSkippable()) {
                skipButton.setVisibility(VISIBLE);
                // The ad view is stored as the skip button's tag alongside the skip listener.
                skipButton.setTag(adView);
                skipButton.setOnClickListener(skipClickListener);
            } else {
                skipButton.setVisibility(GONE);
            }
            // Logo type 0 shows the logo, 1 hides it, and any other value leaves its visibility
            // unchanged.
            if (actionContent.getLogoType() == 0) {
                adLogo.setVisibility(VISIBLE);
            } else if (actionContent.getLogoType() == 1) {
                adLogo.setVisibility(GONE);
            }
        }
        // Without an existing resource file FlashPreloadTask downloads the ad; otherwise the flash
        // screen is hidden, the bitmap is decoded at the image view's current size, the ad is
        // reported as shown, and the ad view appears.
        if (adResource == null || !adResource.exists()) {
            TaskRunner.execute(new FlashPreloadTask(this,"FlashView.download"));
        } else {
            flashScreen.setVisibility(GONE);
            Bitmap bitmap = BitmapUtils.decodeFile(adResource.getFile().getAbsolutePath(), adImage.getWidth(), adImage.getHeight());
            adImage.setImageBitmap(bitmap);
            adImage.setOnClickListener(detailClickListener);
            ReportManager.instance.tag("FlashView.showAdView").reportShown(adItem);
            adView.setVisibility(VISIBLE);
        }
    }

    /**
     * Both listeners are created at construction; detailClickListener is shared by the detail
     * button and the ad image.
     */
    private View.OnClickListener detailClickListener = new FlashEnterClickListener(this);
    private View.OnClickListener skipClickListener = new FlashSkipClickListener(this);

    private void scheduleAdTimer(long ms) {
        // The same ms value goes to FlashTimeoutTask and to TaskRunner.schedule.
        TaskRunner.schedule(new FlashTimeoutTask(this, ms), 0, ms);
    }

    private void updateCheckboxState() {
        protocolCheckbox.setImageResource(checkboxState ?
                R.drawable.common_checkbox_checked : R.drawable.common_checkbox_unchecked);
    }

    // Static accessors used by the listener and task classes
    public static boolean getCheckboxState(FlashView v) { return v.checkboxState; }
    public static void setCheckboxState(FlashView v, boolean state) { v.checkboxState = state; }
    public static void updateCheckboxIcon(FlashView v) { v.updateCheckboxState(); }
    public static void setStartEnabled(FlashView v, boolean state) { v.setStartButtonEnable(state); }
    public static Activity getActivity(FlashView v) { return v.activity; }
    public static void setAgreed(FlashView v, boolean agreed) { v.agreed = agreed; }
    public static boolean isAgreed(FlashView v) { return v.agreed; }
    public static void startAdTimer(FlashView v, long ms) { v.scheduleAdTimer(ms); }
    public static long getAdDuration(FlashView v) { return v.adDuration; }
    public static AdItem getAdItem(FlashView v) { return v.adItem; }
    public static void setAdItem(FlashView v, AdItem item) { v.adItem = item; }
    public static Context getContext(FlashView v) { return v.context; }
    public static boolean isAdShown(FlashView v) { return v.adShown; }
    /**
     * Call setAdItem first; updateAdView reads the item directly.
     */
    public static void updateAdView(FlashView v) { v.updateAdContent(); }
    public static void setLastShowTime(FlashView v, long time) { v.lastShowTime = time; }
    public static long getLastShowTime(FlashView v) { return v.lastShowTime; }
    /**
     * Unlike startAdTimer, this also resets lastShowTime to now and schedules only while the flash
     * screen or ad view is visible.
     */
    public static void refreshTimer(FlashView v) { v.checkAdTimeout(); }
    public static ViewClickCallback getFlashCallback(FlashView v) { return v.flashCallback; }
    public static boolean isAdDownloaded(FlashView v) { return v.adDownloaded; }
    public static MediaItem getAdResource(FlashView v) { return v.adResource; }
    public static View getAdView(FlashView v) { return v.adView; }
    public static View getFlashScreen(FlashView v) { return v.flashScreen; }
}
