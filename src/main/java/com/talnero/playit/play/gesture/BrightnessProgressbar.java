/*
 * Shows brightness as a bubble bar: initView inflates a layout into this view and caches its
 * progress bar, label and icon, and setProgress then writes one value to all three. The fields
 * stay null until initView has run, so setProgress depends on it having been called first.
 */
package com.talnero.playit.play.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnero.playit.play.base.BaseProgressControlBar;
import com.ushasdit.badoink.player.R;

public class BrightnessProgressbar extends BaseProgressControlBar{
    private ProgressBar progressBar;
    private TextView progressText;
    private ImageView progressImage;

    public BrightnessProgressbar(Context context) {
        super(context);
    }

    public BrightnessProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightnessProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        // Reuses the volume bar's layout, so the child ids match those in VolumeProgressBar and
        // only the icons chosen below differ.
        LayoutInflater.from(context)
                .inflate(R.layout.play_bubble_volume_bar, this);

        progressBar = (ProgressBar) findViewById(R.id.play_bar_bubble_progress);
        progressText = (TextView) findViewById(R.id.play_bar_progress_text);
        progressImage = (ImageView) findViewById(R.id.play_bar_progress_image);
    }

    @Override
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(progress + "");
        // Only exactly zero picks the "none" icon; any other value, negatives included, shows the
        // normal icon.
        progressImage.setImageResource(progress == 0 ? R.drawable.play_bubble_bar_brightness_none : R.drawable.play_bubble_bar_brightness);
    }
}
