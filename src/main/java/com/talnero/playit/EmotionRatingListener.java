/*
 * Callback receiving the EmotionRatingBar that fired and an int message resource id.
 */
package com.talnero.playit;

import com.talnero.playit.widget.EmotionRatingBar;

public interface EmotionRatingListener {
    public void onEmotionRated(EmotionRatingBar emotionRatingBar, int messageResId);
}
