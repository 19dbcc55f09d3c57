package com.talnero.playit.settings.subtitle;

import android.os.Bundle;

import com.talnero.playit.SubtitleSettingsFragment;
import com.talnero.playit.TitlebarActivity;
import com.ushasdit.badoink.player.R;

public class SubsetActivitity extends TitlebarActivity {

    private SubtitleSettingsFragment settingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before addFragment, because the fragment is added into
        // R.id.content_fragment, which comes from this content view.
        setContentView(R.layout.common_fragment_activity);
        this.addFragment();
    }

    private void addFragment() {
        this.settingsFragment = new SubtitleSettingsFragment();
        this.getSupportFragmentManager().a()
                .a(R.id.content_fragment, settingsFragment).a();
        this.showTitle(com.facebook.R.dimen.tooltip_y_offset_touch);
    }

    @Override
    protected void registerExitReceiver() {

    }

    @Override
    protected void unregisterExitReceiver() {
        this.finish();
    }
}
