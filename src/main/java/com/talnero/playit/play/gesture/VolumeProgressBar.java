/*
 * Shows volume as a bubble bar. initView inflates the layout and caches its progress bar, label
 * and icon. setMaxProgress sets the bar's range, and setProgress writes one value to all three.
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

public class VolumeProgressBar extends BaseProgressControlBar {
    private ProgressBar progressBar;
    private TextView volumeText;
    private ImageView volumeImage;

    public VolumeProgressBar(Context context) {
        super(context);
    }

    public VolumeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.play_bubble_volume_bar, this);

        progressBar = (ProgressBar) findViewById(R.id.play_bar_bubble_progress);
        volumeText = (TextView) findViewById(R.id.play_bar_progress_text);
        volumeImage = (ImageView) findViewById(R.id.play_bar_progress_image);
    }

    @Override
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The label shows the raw value, so a loud level such as 133 appears as is, while the bar
        // fills only up to its maximum.
        volumeText.setText(progress + "");
        // Only zero shows the muted icon.
        volumeImage.setImageResource(progress == 0 ? R.drawable.play_bubble_bar_voice_none : R.drawable.play_bubble_bar_voice_add);
    }

    public void setMaxProgress(int maxProgress) {
        // Lets the owner widen the range so that values above 100 still move the bar.
        progressBar.setMax(maxProgress);
    }
}
