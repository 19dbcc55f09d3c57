/*
 * Click handler shared by the settings rows. Each switch row flips its switch's checked state, and
 * each action row asks the fragment to show the matching confirmation dialog.
 */
package com.talnero.playit;

import android.view.View;

import com.ushasdit.badoink.player.R;

class SettingsClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    SettingsClickListener(SettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_auto_rescan_layout:
                // Nothing is stored here; storing and reporting are left to the checked-change
                // listener that bindViews attaches to each switch.
                fragment.autoRescanSwitch.setChecked(!fragment.autoRescanSwitch.isChecked());
                break;
            case R.id.set_cache_thumnail_layout:
                fragment.cacheThumbSwitch.setChecked(!fragment.cacheThumbSwitch.isChecked());
                break;
            case R.id.set_delete_subtitle_layout:
                fragment.deleteSubSwitch.setChecked(!fragment.deleteSubSwitch.isChecked());
                break;
            case R.id.set_clear_history_layout:
                fragment.showClearHistoryDialog();
                break;
            case R.id.set_clear_thum_layout:
                fragment.showClearThumbCacheDialog();
                break;
            case R.id.set_reset_layout:
                fragment.showResetDialog();
                break;
        }
    }
}
