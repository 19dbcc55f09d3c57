package com.talnero.playit.about;

import android.os.Bundle;

import com.talnero.playit.AboutFragment;
import com.talnero.playit.TitlebarActivity;
import com.ushasdit.badoink.player.R;

public class AboutActivity  extends TitlebarActivity
{
    private AboutFragment fragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_fragment_activity);
        showTitle(com.facebook.R.dimen.abc_seekbar_track_background_height_material);
        fragment = new AboutFragment();
        getSupportFragmentManager().a()
                .a(R.id.content_fragment, fragment)
                .a();
    }

    /**
     * This screen registers no exit receiver.
     */
    @Override
    protected void registerExitReceiver() {}

    /**
     * Unregistering finishes the activity instead of removing a receiver.
     */
    @Override
    protected void unregisterExitReceiver() {
        finish();
    }
}
