/*
 * Seek bar listener for the subtitle layout editor. Progress on the location bar applies the
 * caption location, shows the progress number, and reports changes made by the user. After every
 * progress event, known bar or not, it notifies the view that the style changed.
 */
package com.talnero.playit;

import android.widget.SeekBar;

import com.talnero.playit.settings.subtitle.SubtitleLayoutSetView;
import com.ushasdit.badoink.player.R;

public class SubtitleLayoutSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final SubtitleLayoutSetView view;

    public SubtitleLayoutSeekBarListener(SubtitleLayoutSetView view){
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the location bar changes the style and label. Progress from any other bar still
        // reaches dispatchStyleChanged.
        switch (seekBar.getId()) {
            case R.id.play_slide_text_location_bar:
                SubtitleLayoutSetView.applyCaptionLocation(view);
                SubtitleLayoutSetView.locationTextOf(view).setText(String.valueOf(progress));
                // Only user drags are reported; progress set in code still applies the location
                // and updates the label. The report sends the location read back from the caption
                // style after applying it, while the label shows the raw progress.
                if (fromUser) {
                    SubtitleStyleAnalytics.reportToggle(view.getContext(),
                            "UF_SubsetTextBorder",
                            Integer.toString(SubtitleLayoutSetView.captionStyleOf(view).getLocation()));
                }
                break;

        }

        SubtitleLayoutSetView.dispatchStyleChanged(view);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
