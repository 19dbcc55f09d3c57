package com.talnero.playit.settings.regular;

import android.os.Bundle;

import com.talnero.playit.SettingsFragment;
import com.talnero.playit.TitlebarActivity;
import com.ushasdit.badoink.player.R;

public class RegularSetActivity extends TitlebarActivity {
    private SettingsFragment settingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_fragment_activity);
        // The fragment must be placed after setContentView, because the content_fragment container
        // exists only once the layout is set.
        initFragment();
        initTitle();
    }

    @Override
    protected void unregisterExitReceiver() {
        // Here unregistering the exit receiver closes the settings screen; registering does
        // nothing.
        finish();
    }

    @Override
    protected void registerExitReceiver() {
    }

    private void initFragment() {
        this.settingsFragment = new SettingsFragment();
        getSupportFragmentManager().beginTransaction().a(R.id.content_fragment, this.settingsFragment).a();
    }

    private void initTitle() {
        showTitle(getResources().getString(R.string.settings_tite));
    }
}
