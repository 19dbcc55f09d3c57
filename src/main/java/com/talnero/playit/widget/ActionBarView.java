/*
 * A title bar view that inflates its own layout and shows or hides its back, close, home, delete,
 * refresh, play-all, more, title and search controls as a group. A layout mode (normal, main page
 * or search) and a separate edit flag decide which controls appear. Each mode setter stores its
 * state and then calls updateViewStates, which rebuilds visibility from scratch. The edit flag
 * takes priority over the mode, so leaving edit mode brings back whichever mode was last set. The
 * finer setters and getters adjust single controls, but the next updateViewStates call overwrites
 * their icon and visibility changes.
 */
package com.talnero.playit.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnero.playit.CommonUtils;
import com.talnero.playit.DeviceUtils;
import com.ushasdit.badoink.player.R;

/**
 * 自定义ActionBar视图，非Fragment
 *
 */
public class ActionBarView extends FrameLayout {
    /**
     * 普通模式
     */
    private static final int TYPE_NORMAL = 0;
    /**
     * 主界面模式
     */
    private static final int TYPE_MAINPAGE = 1;
    /**
     * 搜索模式
     */
    private static final int TYPE_SEARCH = 2;

    /**
     * One of the three TYPE_ values; starts as normal, so a new bar shows back button and title.
     */
    private int mode = TYPE_NORMAL;

    //左侧按钮
    private ImageView leftButton;
    //右侧按钮
    private ImageView rightButton;
    //标题视图
    private TextView titleView;
    private ImageView refreshButton;
    private ImageView playAllButton;
    private ImageView moreButton;
    private EditText searchEditText;
    //取消搜索
    private View searchCancelView;
    //状态栏
    private View statusBarView;

    /**
     * Kept apart from mode rather than being a fourth mode, so entering and leaving edit mode does
     * not lose the current mode.
     */
    private boolean editMode = false;

    public ActionBarView(Context context) {
        super(context);
        initViews(context);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * inflate attaches the layout to this FrameLayout, and every field must be looked up here
     * before updateViewStates runs, since that method dereferences them all.
     */
    private void initViews(Context context) {
        View rootView = inflate(context, R.layout.actionbar_view, this);
        statusBarView = rootView.findViewById(R.id.actionbar_content);
        leftButton = (ImageView) rootView.findViewById(R.id.left_button);
        rightButton = (ImageView) rootView.findViewById(R.id.right_button);
        titleView = (TextView) rootView.findViewById(R.id.title);

        refreshButton = (ImageView) rootView.findViewById(R.id.refresh);
        playAllButton = (ImageView) rootView.findViewById(R.id.play_all);
        moreButton = (ImageView) rootView.findViewById(R.id.more);

        searchEditText = (EditText) rootView.findViewById(R.id.search);
        searchCancelView = rootView.findViewById(R.id.underline);
        // When the status bar can be translucent, the view found as actionbar_content is sized to
        // the status bar height and the whole bar gets the title bar color.
        if (DeviceUtils.supportsTranslucentStatusBar()) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(getContext());
            DeviceUtils.setViewHeight(statusBarView, statusBarHeight);
            setBackgroundColor(getResources().getColor(com.ushasdit.badoink.player.R.color.common_titlebar_color));
        }
        // Applies the default normal layout at construction time.
        updateViewStates();

    }

    /**
     * 主界面模式
     */
    public void setMainPageMode() {
        mode = TYPE_MAINPAGE;
        updateViewStates();
    }

    /**
     * 普通模式
     */
    public void setNormalMode() {
        mode = TYPE_NORMAL;
        updateViewStates();
    }

    /**
     * 搜索模式
     */
    public void setSearchMode() {
        mode = TYPE_SEARCH;
        updateViewStates();
    }

    /**
     * 编辑模式
     */
    public void setEditMode() {
        editMode = true;
        updateViewStates();
    }

    public void exitEditMode() {
        editMode = false;
        updateViewStates();
    }

    /**
     * Each branch sets the visibility of all eight controls, so the result never depends on what
     * was shown before. For example, setSearchMode, then setEditMode, then exitEditMode ends with
     * the search field and cancel view visible again.
     */
    public void updateViewStates() {
        if (editMode) {
            leftButton.setImageResource(R.drawable.common_btn_close);
            leftButton.setVisibility(VISIBLE);
            rightButton.setImageResource(R.drawable.content_icon_delete);
            rightButton.setVisibility(VISIBLE);
            titleView.setVisibility(GONE);
            refreshButton.setVisibility(GONE);
            playAllButton.setVisibility(GONE);
            moreButton.setVisibility(GONE);
            searchEditText.setVisibility(GONE);
            searchCancelView.setVisibility(GONE);
        } else if (mode == TYPE_NORMAL) {
            // Back icon plus title; the right button is hidden, so its icon is left unchanged.
            leftButton.setImageResource(R.drawable.common_btn_back);
            leftButton.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);
            rightButton.setVisibility(GONE);
            refreshButton.setVisibility(GONE);
            playAllButton.setVisibility(GONE);
            moreButton.setVisibility(GONE);
            searchEditText.setVisibility(GONE);
            searchCancelView.setVisibility(GONE);
        } else if (mode == TYPE_MAINPAGE) {
            // Home icon plus the refresh, play-all and more buttons, with no title.
            leftButton.setImageResource(R.drawable.main_icon_home);
            leftButton.setVisibility(VISIBLE);
            refreshButton.setVisibility(VISIBLE);
            playAllButton.setVisibility(VISIBLE);
            moreButton.setVisibility(VISIBLE);
            titleView.setVisibility(GONE);
            rightButton.setVisibility(GONE);
            searchEditText.setVisibility(GONE);
            searchCancelView.setVisibility(GONE);
        } else if (mode == TYPE_SEARCH) {
            // Back on the left, close on the right, and the search field with its underline
            // replaces the title.
            leftButton.setImageResource(R.drawable.common_btn_back);
            leftButton.setVisibility(VISIBLE);
            rightButton.setImageResource(R.drawable.common_btn_close);
            rightButton.setVisibility(VISIBLE);
            searchEditText.setVisibility(VISIBLE);
            searchCancelView.setVisibility(VISIBLE);
            titleView.setVisibility(GONE);
            refreshButton.setVisibility(GONE);
            playAllButton.setVisibility(GONE);
            moreButton.setVisibility(GONE);
        }
    }

    public void setTitle(int titleStringId) {
        // Resolves the string resource and delegates to the String version.
        setTitle(getResources().getString(titleStringId));
    }

    public void setTitle(String titleStr) {
        titleView.setText(titleStr);
        // Forces the title visible in any mode, e.g. in main page mode it shows beside the action
        // buttons until the next updateViewStates hides it.
        titleView.setVisibility(VISIBLE);
    }

    public void setLeftIconImage(int imgResId) {
        // The override lasts only until the next updateViewStates sets the left icon again.
        leftButton.setImageResource(imgResId);
    }

    public void setRightIconImage(int imgResId) {
        rightButton.setImageResource(imgResId);
    }

    public void setLeftBtVisible(int visible) {
        // Expects View visibility constants such as VISIBLE or GONE.
        leftButton.setVisibility(visible);
    }

    public void setRightBtVisible(int visible) {
        rightButton.setVisibility(visible);
    }

    public void setRefreshVisible(int visible) {
        refreshButton.setVisibility(visible);
    }

    public void setOnLeftClickListener(OnClickListener onClickListener) {
        leftButton.setOnClickListener(onClickListener);
    }

    public void setOnRightClickListener(OnClickListener onClickListener) {
        rightButton.setOnClickListener(onClickListener);
    }

    public void setOnRefreshClickListener(OnClickListener onClickListener) {
        refreshButton.setOnClickListener(onClickListener);
    }

    public void setOnPlayAllClickListener(OnClickListener onClickListener) {
        playAllButton.setOnClickListener(onClickListener);
    }

    public void setOnMoreClickListener(OnClickListener onClickListener) {
        moreButton.setOnClickListener(onClickListener);
    }

    public void setSearchTextWatcher(TextWatcher textWatcher) {
        // Adds rather than replaces, so calling it twice leaves both watchers registered.
        searchEditText.addTextChangedListener(textWatcher);
    }

    public void setSearchText(String text) {
        // Setting text programmatically also fires any registered TextWatcher.
        searchEditText.setText(text);
    }

    /**
     * Exposes the inner views; visibility changes made through them are overwritten by
     * updateViewStates.
     */
    public EditText getSearchEditText() {
        return searchEditText;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getLeftButton() {
        return leftButton;
    }

    public ImageView getRightButton() {
        return rightButton;
    }
}
