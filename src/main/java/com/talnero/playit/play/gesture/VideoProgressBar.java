/*
 * Shows a seek bubble with the position, the total duration, a percent bar and a direction icon.
 * initView inflates the layout and caches its children, and the three-argument setProgress fills
 * them all. The inherited one-argument version does nothing. onAttachedToWindow sets the bubble's
 * bottom margin once a parent has given the view layout params.
 */
package com.talnero.playit.play.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnero.playit.TimeFormatter;
import com.talnero.playit.play.base.BaseProgressControlBar;
import com.ushasdit.badoink.player.R;

public class VideoProgressBar extends BaseProgressControlBar {
    private View bubbleView;
    private ProgressBar progressBar;
    private TextView positionText;
    private TextView durationText;
    private ImageView directionImage;

    public VideoProgressBar(Context context) {
        super(context);
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        // Inflating with this view as root attaches the layout and returns the root, so bubbleView
        // is this view itself.
        bubbleView = LayoutInflater.from(context)
                .inflate(R.layout.play_bubble_progress_bar, this);

        progressBar = (ProgressBar) findViewById(R.id.play_bar_bubble_progress);
        positionText = (TextView) findViewById(R.id.play_bar_progress_position_text);
        durationText = (TextView) findViewById(R.id.play_bar_progress_duration_text);
        directionImage = (ImageView) findViewById(R.id.play_bar_progress_image);
    }

    @Override
    public void setProgress(int progress) {
        // Ignore this method.
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout params come from the parent, which is why this runs on attach; the cast requires
        // the parent to supply FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bubbleView.getLayoutParams();
        layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.play_seek_bubble_margin);
        bubbleView.setLayoutParams(layoutParams);

    }

    public void setProgress(int direction, int currentPosition, int duration) {
        positionText.setText(TimeFormatter.formatTime(currentPosition));
        durationText.setText("/" + TimeFormatter.formatTime(duration));
        // Example: position 30000 of duration 120000 gives a bar value of 25.
        progressBar.setProgress((int) (currentPosition * 100.0f / duration));

        // Zero counts as forward, so only a negative direction shows the backward icon.
        if (direction >= 0) {
            directionImage.setImageResource(R.drawable.play_bubble_bar_forward);
        } else {
            directionImage.setImageResource(R.drawable.play_bubble_bar_backward);
        }
    }
}
