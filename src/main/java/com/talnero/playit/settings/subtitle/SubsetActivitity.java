/*
 * Shows the subtitle settings screen by placing a SubtitleSettingsFragment into a shared container
 * layout and titling the bar; the left title-bar button closes it and the right one does nothing.
 */
package com.talnero.playit.settings.subtitle;

import android.os.Bundle;

import com.talnero.playit.SubtitleSettingsFragment;
import com.talnero.playit.TitlebarActivity;
import com.ushasdit.badoink.player.R;

public class SubsetActivitity extends TitlebarActivity {

    private SubtitleSettingsFragment settingsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before addFragment, whose transaction targets R.id.content_fragment inside
        // this layout.
        setContentView(R.layout.common_fragment_activity);
        this.addFragment();
    }

    private void addFragment() {
        this.settingsFragment = new SubtitleSettingsFragment();
        this.getSupportFragmentManager().beginTransaction()
                .add(R.id.content_fragment, settingsFragment).commit();
        this.showTitle(R.string.navigation_subtitle);
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onLeftButtonClick() {
        this.finish();
    }
}
