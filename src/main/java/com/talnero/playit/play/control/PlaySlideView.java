/*
 * Builds the player's side drawer panel, with five pages: playlist, subtitle menu, subtitle style
 * and layout settings, audio tracks, and a "more" menu. Callers must call init with the host
 * DrawerLayout before anything else, because every view field is looked up there.
 * setSlideClickListener then builds the subtitle setting views. showPage shows one page and opens
 * the drawer. Taps go to the PlaySlideViewCallback and then close the drawer. The four helper
 * listeners are built with this view and reach its state through the static getters.
 */
package com.talnero.playit.play.control;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnero.playit.BaseActivity;
import com.talnero.playit.PlayAnalytics;
import com.talnero.playit.MediaItem;
import com.talnero.playit.CaptionManager;
import com.talnero.playit.CaptionOptions;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.PlaylistAdapter;
import com.talnero.playit.ItemSelectListener;
import com.talnero.playit.SlideCaptionListener;
import com.talnero.playit.SlideIndexListener;
import com.talnero.playit.SlideItemListener;
import com.talnero.playit.SlideViewCheckedListener;
import com.talnero.playit.SlideViewPanelListener;
import com.talnero.playit.PlaySlideViewCallback;
import com.talnero.playit.ConfigUtils;
import com.talnero.playit.AppPreferences;
import com.talnero.playit.ButtonMode;
import com.talnero.playit.FileChooserDialog;
import com.talnero.playit.FileChooseListener;
import com.talnero.playit.settings.subtitle.SubtitleLayoutSetView;
import com.talnero.playit.settings.subtitle.SubtitleStyleSetView;
import com.talnero.playit.widget.SwitchButton;
import com.talnero.playit.widget.WrapContentLinearLayoutManager;
import com.ushasdit.badoink.player.R;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class PlaySlideView extends FrameLayout implements View.OnClickListener {

    private Context context;

    private DrawerLayout drawerLayout;
    private RecyclerView playListView;
    private ViewGroup subsetLayout;
    private ViewGroup subsetDetailLayout;
    private ViewGroup moreLayout;

    private TextView textSettingTitle;
    private TextView layoutSettingTitle;
    private SubtitleStyleSetView subtitleStyleSetView;
    private SubtitleLayoutSetView subtitleLayoutSetView;
    private TrackInfoSetView trackInfoSetView;
    private View subtitleNaviTip;
    private SwitchButton subtitleSwitch;
    private ImageView eyeProtectCheck;

    private CaptionOptions captionStyle;
    private PlaySlideViewCallback slideClickListener;

    /**
     * Starts false and changes only through toggleEyeProtect; hiding the row with
     * setEyeProtectEnable leaves it as it is.
     */
    private boolean eyeProtectEnabled = false;

    /**
     * Each helper listener is created along with the view and receives this instance, so they
     * exist before init runs.
     */
    private FileChooseListener fileChooseListener = new SlideCaptionListener(this);
    private ItemSelectListener itemSelectListener = new SlideIndexListener(this);
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new SlideViewCheckedListener(this);
    private DrawerLayout.DrawerListener drawerListener = new SlideViewPanelListener(this);

    public PlaySlideView(Context context) {
        super(context);
    }

    public PlaySlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaySlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before any other public method, since the view fields and drawerLayout stay null
     * until it does; the context must be a BaseActivity for showSubtitleLanguageDialog to work.
     */
    public void init(Context context, DrawerLayout drawer) {
        this.context = context;
        drawerLayout = drawer;
        // Inflates the layout straight into this FrameLayout, so the findViewById calls that
        // follow search the new children.
        LayoutInflater.from(context).inflate(R.layout.play_slide_layout, this);
        playListView = (RecyclerView) findViewById(R.id.slide_subset_play_list);
        subsetLayout = (ViewGroup) findViewById(R.id.slide_subset);
        subsetDetailLayout = (ViewGroup) findViewById(R.id.slide_subset_detail);
        moreLayout = (ViewGroup) findViewById(R.id.slide_more);
        findViewById(R.id.slide_subset_title).setVisibility(VISIBLE);
        initDrawer();
        initPlayList();
        initSubsetControls();
        initSettingTitles();
        initTrackInfoView();
        initMoreView();
    }

    private void initDrawer() {
        // Locked closed, the drawer cannot be swiped open by the user; it opens only through
        // openDrawer in showPage.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFocusableInTouchMode(false);
        // A transparent scrim keeps the video behind the drawer from being dimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerListener(drawerListener);
    }

    private void initPlayList() {
        playListView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    private void initSubsetControls() {
        subtitleSwitch = (SwitchButton) subsetLayout.findViewById(R.id.subset_display_slipbtn);
        View openFile = subsetLayout.findViewById(R.id.subtitle_open_file);
        View checkSubtitle = subsetLayout.findViewById(R.id.subtitle_check);
        View trackInfo = subsetLayout.findViewById(R.id.subtitle_track);
        subtitleNaviTip = subsetLayout.findViewById(R.id.subtitle_select_navi_tip);
        updateSubtitleNaviTip();
        // The audio track entry is shown only on API 16 or later, which matches the JELLY_BEAN
        // target of TrackInfoSetView.setTrackInfo.
        trackInfo.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? VISIBLE : GONE);

        // Sets the switch state from config before attaching the listener.
        updateSubtitleSwitch();
        checkSubtitle.setOnClickListener(this);
        openFile.setOnClickListener(this);
        subsetLayout.findViewById(R.id.subtitle_set_empty).setOnClickListener(this);
        trackInfo.setOnClickListener(this);
    }

    /**
     * Needs subsetDetailLayout from init and the callback from setSlideClickListener, since both
     * setting views receive slideClickListener in their init; the layout view starts hidden, so
     * the text settings tab shows first.
     */
    private void initSubtitleSetViews() {
        subtitleStyleSetView = (SubtitleStyleSetView) subsetDetailLayout.findViewById(R.id.play_subtitle_set_style);
        subtitleLayoutSetView = (SubtitleLayoutSetView) subsetDetailLayout.findViewById(R.id.play_subtitle_set_layout);
        subtitleStyleSetView.init(getContext(), R.layout.play_slide_subtitle_style, slideClickListener);
        subtitleLayoutSetView.init(getContext(), R.layout.play_slide_subtitle_layout, slideClickListener);
        subtitleLayoutSetView.setVisibility(View.GONE);
        updateCaptionStyle();
    }

    private void initSettingTitles() {
        textSettingTitle = (TextView) findViewById(R.id.slide_subset_setting_title_text);
        layoutSettingTitle = (TextView) findViewById(R.id.slide_subset_setting_title_layout);
        findViewById(R.id.slide_subset_setting_text_linear).setOnClickListener(this);
        findViewById(R.id.slide_subset_setting_layout_linear).setOnClickListener(this);
    }

    private void initTrackInfoView() {
        trackInfoSetView = (TrackInfoSetView) findViewById(R.id.slide_subset_track);
        trackInfoSetView.setOnTrackPopItemClick(new SlideItemListener(this));
    }

    private void initMoreView() {
        View share = moreLayout.findViewById(R.id.slide_video_share);
        View eyeProtect = moreLayout.findViewById(R.id.slide_eye_protection);
        View floatWindow = moreLayout.findViewById(R.id.slide_floating_window);
        moreLayout.findViewById(R.id.slide_more_empty).setOnClickListener(this);
        eyeProtectCheck = (ImageView) moreLayout.findViewById(R.id.slide_eye_protection_check);
        share.setOnClickListener(this);
        eyeProtect.setOnClickListener(this);
        floatWindow.setOnClickListener(this);
    }

    /**
     * Shows the tip marker only while AppPreferences reports the subtitle-select red point.
     */
    public void updateSubtitleNaviTip() {
        subtitleNaviTip.setVisibility(AppPreferences.hasSubtitleSelectRedPoint() ? VISIBLE : GONE);
    }

    /**
     * Public so that outside code can bring the switch back in line with config after the setting
     * changes.
     */
    public void updateSubtitleSwitch() {
        subtitleSwitch.setChecked(ConfigUtils.isSubtitleEnabled());
        subtitleSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void showTextSettings() {
        setSettingSubtitleStatus(false);
    }

    private void showLayoutSettings() {
        setSettingSubtitleStatus(true);
    }

    /**
     * Switches between the two subtitle setting tabs. For true, the layout view and its underline
     * show, and the titles use the 70 colour for layout and the 20 colour for text; false does the
     * reverse.
     */
    private void setSettingSubtitleStatus(boolean isLayout) {
        subtitleStyleSetView.setVisibility(isLayout ? GONE : VISIBLE);
        findViewById(R.id.slide_subset_text_line).setVisibility(isLayout ? GONE : VISIBLE);
        textSettingTitle.setTextColor(context.getResources().getColor(isLayout ? R.color.common_white_transparent_20 : R.color.common_white_transparent_70));
        subtitleLayoutSetView.setVisibility(isLayout ? VISIBLE : GONE);
        findViewById(R.id.slide_subset_layout_line).setVisibility(isLayout ? VISIBLE : GONE);
        layoutSettingTitle.setTextColor(context.getResources().getColor(isLayout ? R.color.common_white_transparent_70 : R.color.common_white_transparent_20));
    }

    /**
     * Reloads the caption style from config and hands the same object to both setting views, so
     * they show the current settings each time page 2 opens.
     */
    private void updateCaptionStyle() {
        captionStyle = ConfigUtils.getCaptionStyle();
        subtitleStyleSetView.setCaptionStyle(captionStyle);
        subtitleLayoutSetView.setCaptionStyle(captionStyle);
    }

    /**
     * Hides all five pages, then shows the one for index 0 to 4 and opens the drawer. For any
     * other index, the drawer opens with every page hidden.
     */
    public void showPage(int index) {
        playListView.setVisibility(View.GONE);
        subsetLayout.setVisibility(View.GONE);
        subsetDetailLayout.setVisibility(GONE);
        trackInfoSetView.setVisibility(GONE);
        moreLayout.setVisibility(GONE);
        switch (index) {
            case 0:
                playListView.setVisibility(View.VISIBLE);
                break;
            case 1:
                subsetLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                subsetDetailLayout.setVisibility(VISIBLE);
                // Page 2 needs setSlideClickListener to have run first, or the style views are
                // still null here.
                updateCaptionStyle();
                break;
            case 3:
                // With zero tracks a toast shows and the page stays hidden, but the drawer still
                // opens empty below.
                if (trackInfoSetView.getTrackInfoSize() != 0) {
                    trackInfoSetView.setVisibility(VISIBLE);
                } else {
                    Toast.makeText(getContext(), context.getString(R.string.content_track_no_track_toast), Toast.LENGTH_SHORT).show();
                }
                // Reports the track count every time page 3 is asked for, including a count of 0.
                PlayAnalytics.reportTrackInfoOpen(context, trackInfoSetView.getTrackInfoSize());
                break;
            case 4:
                moreLayout.setVisibility(VISIBLE);
                break;
        }
        drawerLayout.openDrawer(this);
    }

    /**
     * Only shows or hides the eye-protection row; it leaves eyeProtectEnabled and the check icon
     * unchanged.
     */
    public void setEyeProtectEnable(boolean enable) {
        moreLayout.findViewById(R.id.slide_eye_protection).setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Flips the flag, swaps the check icon to match, and returns the new state; two calls in a row
     * return true and then false.
     */
    public boolean toggleEyeProtect() {
        eyeProtectEnabled = !eyeProtectEnabled;
        eyeProtectCheck.setImageResource(eyeProtectEnabled ? R.drawable.content_item_icon_check_selected : R.drawable.content_item_icon_check_normal);
        return eyeProtectEnabled;
    }

    public boolean isEyeProtectEnabled() {
        return eyeProtectEnabled;
    }

    /**
     * Static accessors expose private fields to code that holds a reference to this view.
     */
    public static PlaySlideViewCallback getSlideClickListener(PlaySlideView view) {
        return view.slideClickListener;
    }

    public static DrawerLayout getDrawerLayout(PlaySlideView view) {
        return view.drawerLayout;
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(this);
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(this);
    }

    /**
     * Also builds the subtitle setting views on the first call; later calls only replace the
     * callback, and the setting views keep the one they were built with.
     */
    public void setSlideClickListener(PlaySlideViewCallback callback) {
        slideClickListener = callback;
        if (subtitleStyleSetView == null || subtitleLayoutSetView == null) {
            initSubtitleSetViews();
        }
    }

    /**
     * Sets itemSelectListener on the adapter before attaching it, so playlist taps reach
     * SlideIndexListener.
     */
    public void setPlayListAdapter(PlaylistAdapter adapter) {
        adapter.setOnItemClickListener(itemSelectListener);
        playListView.setAdapter(adapter);
    }

    /**
     * Expects setPlayListAdapter to have installed a PlaylistAdapter already.
     */
    public void selectPlayListItem(int position) {
        ((PlaylistAdapter) playListView.getAdapter()).setHighlightedPosition(position);
    }

    public void setTrackInfo(VideoDetailItem item, IjkTrackInfo[] infos) {
        trackInfoSetView.setTrackInfo(item, infos);
    }

    /**
     * Opens a file chooser in the current video's folder that lists only subtitle files, and
     * reports that it opened.
     */
    public void showSubtitleLanguageDialog(VideoDetailItem videoItem) {
        List<String> subtitleExtensions = new ArrayList<String>();
        for (String extension : CaptionManager.SUBTITLE_EXTENSIONS) {
            String lowerExtension = extension.toLowerCase();
            // Lower-cases each extension and skips ones already present, so "SRT" and "srt" become
            // one "srt" entry.
            if (!subtitleExtensions.contains(lowerExtension)) {
                subtitleExtensions.add(lowerExtension);
            }
        }
        // The start folder comes from looking up the MediaItem by the detail item's id; the chosen
        // file goes to fileChooseListener.
        FileChooserDialog dialog = new FileChooserDialog(MediaItem.findById(videoItem.getId()).getFolder().getPath(), subtitleExtensions, fileChooseListener);
        Bundle args = new Bundle();
        // Title and content are set to a single space and no buttons are shown.
        args.putString("title", " ");
        args.putString("content", " ");
        dialog.setArguments(args);
        dialog.setButtonMode(ButtonMode.NOBUTTON);
        // Shown on the activity's support fragment manager with an empty tag.
        dialog.show(((BaseActivity) context).getSupportFragmentManager(), "");
        PlayAnalytics.reportSubtitleChooseOpen(context, videoItem);
    }

    @Override
    public void onClick(View v) {
        // The two setting-tab headers switch tabs in place and leave the drawer open. Every other
        // handled id closes the drawer, after notifying the callback when one is set.
        switch (v.getId()) {
            case R.id.slide_subset_setting_text_linear:
                showTextSettings();
                break;
            case R.id.slide_subset_setting_layout_linear:
                showLayoutSettings();
                break;
            case R.id.subtitle_open_file:
                if (slideClickListener != null) {
                    slideClickListener.onOpenFile();
                }
                closeDrawer();
                break;
            case R.id.subtitle_check:
                if (slideClickListener != null) {
                    slideClickListener.onOpenSubtitleStyle();
                }
                closeDrawer();
                break;
            case R.id.subtitle_track:
                if (slideClickListener != null) {
                    slideClickListener.onOpenAudioTracks();
                }
                closeDrawer();
                break;
            // The "empty" areas of the subset and more pages only close the drawer.
            case R.id.subtitle_set_empty:
                closeDrawer();
                break;
            case R.id.slide_video_share:
                if (slideClickListener != null) {
                    slideClickListener.onShare();
                }
                closeDrawer();
                break;
            case R.id.slide_eye_protection:
                if (slideClickListener != null) {
                    slideClickListener.onEyeProtect();
                }
                closeDrawer();
                break;
            case R.id.slide_floating_window:
                if (slideClickListener != null) {
                    slideClickListener.onFloatingWindow();
                }
                closeDrawer();
                break;
            case R.id.slide_more_empty:
                closeDrawer();
                break;
        }
    }
}
