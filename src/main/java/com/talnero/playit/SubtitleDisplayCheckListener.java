/*
 * Checked-change listener for the subtitle display switch. It stores the new state through
 * ConfigUtils.setSubsetDisplay and reports "on" or "off" under the UF_SubsetDispalyCheck key.
 */
package com.talnero.playit;

import android.widget.CompoundButton;

class SubtitleDisplayCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SubtitleSettingsFragment fragment;

    SubtitleDisplayCheckListener(SubtitleSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String state = isChecked ? "on" : "off";
        ConfigUtils.setSubsetDisplay(isChecked);

        SubtitleStyleAnalytics.reportToggle(fragment.getActivity(),
                "UF_SubsetDispalyCheck", state);
    }
}
