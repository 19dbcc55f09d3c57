/*
 * Seek bar listener for the subtitle style editor. It tells the size, spacing and stroke bars
 * apart by id, applies the matching caption property to the view, updates a number label for
 * spacing and stroke, and reports changes made by the user. After any bar, known or not, it
 * notifies the view that the style changed.
 */
package com.talnero.playit;

import android.widget.SeekBar;

import com.talnero.playit.settings.subtitle.SubtitleStyleSetView;
import com.ushasdit.badoink.player.R;

public class SubtitleStyleSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final SubtitleStyleSetView view;

    public SubtitleStyleSeekBarListener(SubtitleStyleSetView view){
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.play_slide_text_size_bar:
                // The size bar gets no label update here, and its report passes the stored size
                // step through SubtitleStyleAnalytics.sizeValue instead of sending a raw number.
                SubtitleStyleSetView.applyCaptionSize(view);
                if (fromUser) {
                    SubtitleStyleAnalytics.reportToggle(view.getContext(),
                            "UF_SubsetTextSize",
                            SubtitleStyleAnalytics.sizeValue(SubtitleStyleSetView.captionStyleOf(view).getSizeStep()));
                }
                break;

            case R.id.play_slide_text_spacing_bar:
                SubtitleStyleSetView.applyCaptionSpacing(view);
                SubtitleStyleSetView.spacingTextOf(view).setText(String.valueOf(progress));
                // Reports send the value read back from the caption style after applying it, while
                // the label shows the raw progress.
                if (fromUser) {
                    SubtitleStyleAnalytics.reportToggle(view.getContext(),
                            "UF_SubsetTextSpacing",
                            Integer.toString(SubtitleStyleSetView.captionStyleOf(view).getLineSpacing()));
                }
                break;

            case R.id.play_slide_text_stroke_bar:
                SubtitleStyleSetView.applyCaptionStroke(view);
                SubtitleStyleSetView.strokeTextOf(view).setText(String.valueOf(progress));
                if (fromUser) {
                    SubtitleStyleAnalytics.reportToggle(view.getContext(),
                            "UF_SubsetTextShadow",
                            Integer.toString(SubtitleStyleSetView.captionStyleOf(view).getStrokeWidth()));
                }
                break;
        }

        SubtitleStyleSetView.dispatchStyleChanged(view);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
