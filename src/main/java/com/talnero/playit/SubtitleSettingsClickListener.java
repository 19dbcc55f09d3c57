/*
 * Click handler for the subtitle settings rows. Two rows open the text or the layout dialog
 * through the fragment, the display row flips the display switch, and other ids do nothing.
 */
package com.talnero.playit;

import android.view.View;

import com.ushasdit.badoink.player.R;

class SubtitleSettingsClickListener implements View.OnClickListener {

    final SubtitleSettingsFragment fragment;

    SubtitleSettingsClickListener(SubtitleSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.subset_text_layout:
                fragment.showTextDialog();
                break;

            case R.id.subset_layout:
                fragment.showLayoutDialog();
                break;

            case R.id.subset_display_layout:
                // Storing the new state is left to the switch's checked-change listener.
                fragment.subsetSwitch.setChecked(!fragment.subsetSwitch.isChecked());
                break;
        }
    }
}
