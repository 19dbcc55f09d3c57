/*
 * Shows the general settings screen by adding a SettingsFragment to the shared fragment container
 * layout and setting the title from a string resource.
 */
package com.talnero.playit.settings.regular;

import android.os.Bundle;

import com.talnero.playit.SettingsFragment;
import com.talnero.playit.TitlebarActivity;
import com.ushasdit.badoink.player.R;

public class RegularSetActivity extends TitlebarActivity {
    private SettingsFragment settingsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_fragment_activity);
        // setContentView must come first, because the layout has to be inflated so that
        // R.id.content_fragment exists when the fragment transaction adds into it.
        initFragment();
        initTitle();
    }

    @Override
    public void onLeftButtonClick() {
        // The title bar's back button closes the settings screen; the right button does
        // nothing.
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }

    private void initFragment() {
        this.settingsFragment = new SettingsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.content_fragment, this.settingsFragment).commit();
    }

    private void initTitle() {
        showTitle(getResources().getString(R.string.settings_tite));
    }
}
