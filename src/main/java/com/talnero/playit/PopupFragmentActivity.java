/*
 * Activity base that wraps each subclass layout in a popup frame: onCreate installs the frame, and
 * the overridden setContentView inflates into the frame's content container. It also tracks one
 * pending page, which dismissPendingFragment removes.
 */
package com.talnero.playit;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PopupFragmentActivity extends BaseFragmentActivity {
    private PopupPage pendingFragment;
    private FrameLayout contentFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must call super, because this class's own setContentView would inflate into
        // contentFrame, which is still null at this point.
        super.setContentView(com.ushasdit.badoink.player.R.layout.popup_fragment_activity);
        contentFrame = (FrameLayout) findViewById(com.ushasdit.badoink.player.R.id.content);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only valid after onCreate has assigned contentFrame.
        View.inflate(this, layoutResID, contentFrame);
    }

    public void setPendingFragment(PopupPage fragment) {
        this.pendingFragment = fragment;
    }

    public boolean dismissPendingFragment() {
        // Returns false when nothing is pending, so callers can tell whether anything was
        // dismissed.
        if (pendingFragment == null) {
            return false;
        }

        // The cast requires the pending page to be a BaseFragment; the field is cleared only after
        // removal returns.
        DeviceUtils.removeFragment(this, (BaseFragment) pendingFragment);
        pendingFragment = null;
        return true;
    }
}
