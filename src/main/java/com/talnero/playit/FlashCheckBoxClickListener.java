/*
 * Toggles the flash screen's checkbox on click, saves the new state under a preference key,
 * redraws the checkbox icon, and enables the start control only while the box is checked.
 */
package com.talnero.playit;

import android.content.Context;
import android.view.View;

import com.talnero.playit.main.flash.FlashView;

public class FlashCheckBoxClickListener implements View.OnClickListener {
    final FlashView flashView;
    final Context context;
    public FlashCheckBoxClickListener(FlashView flashView,Context context) {
        this.flashView = flashView;
        this.context=context;
    }

    @Override
    public void onClick(View view) {
        FlashView.setCheckboxState(flashView, !FlashView.getCheckboxState(flashView));
        // The state is read back after the toggle, so the stored value is the new one.
        new PreferenceStore(context).putBoolean("key_flash_view_check_box_state",FlashView.getCheckboxState(flashView));
        FlashView.updateCheckboxIcon(flashView);
        FlashView.setStartEnabled(flashView,FlashView.getCheckboxState(flashView));
    }
}
