package com.talnero.playit.settings.playset;

import android.os.Bundle;

import com.talnero.playit.PlaysetFragment;
import com.talnero.playit.TitlebarActivity;
import com.ushasdit.badoink.player.R;

public class PlaysetActivity extends TitlebarActivity {
    private PlaysetFragment playsetFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_fragment_activity);
        // The fragment is placed into content_fragment before the title is set.
        this.playsetFragment = new PlaysetFragment();
        getSupportFragmentManager().beginTransaction().a(R.id.content_fragment, this.playsetFragment).a();
        initFragment();
    }

    private void initFragment() {
        showTitleRes(com.facebook.R.dimen.tooltip_precise_anchor_threshold);
    }

    @Override
    protected void registerExitReceiver() {
    }

    /**
     * Here unregistering the exit receiver closes the screen; registering does nothing.
     */
    @Override
    protected void unregisterExitReceiver() {
        finish();
    }
}
