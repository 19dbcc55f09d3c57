/*
 * Shared checked-change listener for the three settings switches. It tells them apart by view id,
 * stores the new state in FeatureFlags, and reports it as "on" or "off" under a key for each
 * switch.
 */
package com.talnero.playit;

import android.widget.CompoundButton;

import com.ushasdit.badoink.player.R;

class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsFragment fragment;

    SettingsCheckedListener(SettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The status string is computed once, before the switch, so every case reports the same
        // on/off wording.
        String status;
        if(isChecked) {
            status = "on";
        }
        else{
            status = "off";
        }
        // A view whose id matches none of the cases is ignored, with nothing stored or reported.
        switch (buttonView.getId()){

            case R.id.set_auto_rescan_slipbtn:
                FeatureFlags.setAutoRescan(isChecked);
                SubtitleStyleAnalytics.reportToggle(fragment.getActivity(),
                        "UF_SetAutoRescan", status);
                break;

            case R.id.set_cache_thumnail_slipbtn:
                FeatureFlags.setCacheThumb(isChecked);
                SubtitleStyleAnalytics.reportToggle(fragment.getActivity(),
                        "UF_SetCacheThumb", status);
                break;

            case R.id.set_delete_sub_slipbtn:
                FeatureFlags.setDeleteSub(isChecked);
                SubtitleStyleAnalytics.reportToggle(fragment.getActivity(),
                        "UF_SetDelSubFile", status);
                break;

        }
    }
}
