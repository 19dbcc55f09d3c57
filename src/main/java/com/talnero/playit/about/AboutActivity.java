/*
 * Screen that shows AboutFragment inside the common fragment layout beneath a title bar carrying
 * the about title. Each onCreate adds a new fragment into the content_fragment container, and the
 * title bar's two buttons are handled by the overrides below.
 */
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
        showTitle(R.string.about_title);
        fragment = new AboutFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_fragment, fragment)
                .commit();
    }

    /**
     * The title bar's right button does nothing here.
     */
    @Override
    public void onRightButtonClick() {}

    /**
     * The title bar's back button finishes the activity.
     */
    @Override
    public void onLeftButtonClick() {
        finish();
    }
}
