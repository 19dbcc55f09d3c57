/*
 * Shows a signed zoom value as a bubble: initView caches a label and an icon, and setProgress
 * writes the magnitude to the label and picks the icon from the sign.
 */
package com.talnero.playit.play.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnero.playit.play.base.BaseProgressControlBar;
import com.ushasdit.badoink.player.R;

public class ZoomProgressBar extends BaseProgressControlBar {
    private TextView zoomText;
    private ImageView zoomImage;

    public ZoomProgressBar(Context context) {
        super(context);
    }

    public ZoomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.play_bubble_zoom_bar, this);

        zoomText = (TextView) findViewById(R.id.play_bar_progress_text);
        zoomImage = (ImageView) findViewById(R.id.play_bar_zoom_image);
    }

    @Override
    public void setProgress(int progress) {
        // Example: -20 shows "20", and the sign is carried only by the icon.
        zoomText.setText("" + Math.abs(progress));
        // Zero counts as the enlarging direction and shows the max icon.
        zoomImage.setImageResource(progress >= 0 ? R.drawable.play_bar_zoom_max : R.drawable.play_bar_zoom_min);
    }
}
