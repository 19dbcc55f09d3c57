/*
 * Activity base that puts each subclass's content under a shared title bar. onCreate installs the
 * title-bar layout and wires its left and right buttons to the abstract callbacks. setContentView
 * adds the subclass view to the content frame with a top margin that clears the bar, and hides the
 * layout's loading view.
 */
package com.talnero.playit;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talnero.playit.widget.ActionBarView;

public abstract class TitlebarActivity extends BaseFragmentActivity {
    protected ActionBarView titleBar;
    private FrameLayout contentView;
    private FrameLayout.LayoutParams contentParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.setContentView bypasses the overrides below, which need contentView to exist.
        super.setContentView(com.ushasdit.badoink.player.R.layout.common_activity_titlebar);
        contentView = (FrameLayout) findViewById(com.ushasdit.badoink.player.R.id.content_view);
        titleBar = (ActionBarView) findViewById(com.ushasdit.badoink.player.R.id.common_titlebar);
        titleBar.setOnLeftClickListener(new TitlebarLeftClickListener(this));
        titleBar.setOnRightClickListener(new TitlebarRightClickListener(this));
    }

    public abstract void onRightButtonClick();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public abstract void onLeftButtonClick();

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent; setContentView(View) then supplies MATCH_PARENT params for
        // both width and height.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.gravity = Gravity.TOP;

        // getDimension returns pixels. The margin is the bar height, plus the status-bar height
        // when content draws under a transparent status bar; for example, 144 + 72 gives a top
        // margin of 216 px.
        int topMargin = (int) getResources().getDimension(com.ushasdit.badoink.player.R.dimen.common_titlebar_height);
        if (DeviceUtils.hasTransparentStatusBar()) {
            topMargin += CommonUtils.getStatusBarHeight(this);
        }

        contentParams.topMargin = topMargin;

        // The index childCount - 2 places the content before the frame's last two children, so in
        // this FrameLayout those two are drawn above it.
        contentView.addView(view, this.contentView.getChildCount() - 2, contentParams);
        findViewById(com.ushasdit.badoink.player.R.id.loading).setVisibility(View.GONE);
    }

    public void showTitle(String title) {
        // Does nothing when the bar has no title text view.
        if (titleBar.getTitleTextView() == null) {
            return;
        }
        titleBar.setTitle(title);
    }

    public void showTitle(int resid) {
        if (titleBar.getTitleTextView() == null) {
            return;
        }
        titleBar.setTitle(resid);
    }
}
