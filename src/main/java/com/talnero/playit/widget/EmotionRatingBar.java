/*
 * The constructor builds five ImageViews, tags each with its 1-based star number and makes this
 * view their shared click listener. onClick copies the tapped star's tag into starNum, redraws,
 * and passes the listener a message resource chosen from that number.
 */
package com.talnero.playit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnero.playit.EmotionRatingListener;
import com.ushasdit.badoink.player.R;

/**
 * Five stars in a row; a tap on star n lights stars 1..n and tells the listener which message fits:
 * five stars ask for a store rating, fewer ask for feedback.
 */
public class EmotionRatingBar extends LinearLayout implements View.OnClickListener {
    /**
     * STAR_ON and STAR_OFF pair by index, so each position has its own lit and unlit drawable;
     * their length sets both the star count and the top rating.
     */
    private static final int[] STAR_ON = {R.drawable.rate_star_1, R.drawable.rate_star_2,
            R.drawable.rate_star_3, R.drawable.rate_star_4, R.drawable.rate_star_5};
    private static final int[] STAR_OFF = {R.drawable.rate_star_bg_1, R.drawable.rate_star_bg_2,
            R.drawable.rate_star_bg_3, R.drawable.rate_star_bg_4, R.drawable.rate_star_bg_5};

    private final ImageView[] stars = new ImageView[STAR_ON.length];
    private int starNum;
    private EmotionRatingListener listener;

    public EmotionRatingBar(Context context) {
        this(context, null);
    }

    public EmotionRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 40dp converted to pixels, for example 120 px at a display density of 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        for (int i = 0; i < stars.length; i++) {
            stars[i] = new ImageView(context);
            // With tags 1 to 5, a tap on the third star sets starNum to 3.
            stars[i].setTag(i + 1);
            stars[i].setOnClickListener(this);
            addView(stars[i], new LayoutParams(size, size));
        }
        updateStars();
    }

    public void setEmotionRatingListener(EmotionRatingListener listener) {
        this.listener = listener;
    }

    /** The stars chosen, 0 before any tap. */
    public int getStarNum() {
        return starNum;
    }

    @Override
    public void onClick(View v) {
        starNum = (Integer) v.getTag();
        updateStars();
        if (listener != null) {
            // Only the top rating, 5 stars, gets the rate-us message; ratings 1 to 4 get the
            // feedback message.
            listener.onEmotionRated(this, starNum == STAR_ON.length
                    ? R.string.widget_rate_rateus_msg : R.string.widget_rate_feedback_msg);
        }
    }

    private void updateStars() {
        for (int i = 0; i < stars.length; i++) {
            // With starNum 3, indices 0 to 2 are lit and 3 to 4 unlit; the constructor's call,
            // with starNum still 0, leaves every star unlit.
            stars[i].setImageResource(i < starNum ? STAR_ON[i] : STAR_OFF[i]);
        }
    }
}
