/*
 * Shows the player settings screen by adding a new PlaysetFragment to the shared fragment
 * container layout and titling it with the player navigation string.
 */
package com.talnero.playit.settings.playset;

import android.os.Bundle;

import com.talnero.playit.PlaysetFragment;
import com.talnero.playit.TitlebarActivity;
import com.ushasdit.badoink.player.R;

public class PlaysetActivity extends TitlebarActivity {
    private PlaysetFragment playsetFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_fragment_activity);
        this.playsetFragment = new PlaysetFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.content_fragment, this.playsetFragment).commit();
        initTitle();
    }

    private void initTitle() {
        // showTitle is given a string resource ID here, while RegularSetActivity passes an already
        // resolved string.
        showTitle(R.string.navigation_player);
    }

    @Override
    public void onRightButtonClick() {
    }

    /**
     * The title bar's back button closes the screen; the right button does nothing.
     */
    @Override
    public void onLeftButtonClick() {
        finish();
    }
}
