/*
 * Builds an overlay from the rate guide layout and animates a hand image in it while a
 * GuideManager keeps it displayed. show() asks the manager to display the view and starts the hand
 * animation only when the manager accepts it. hide() clears the shown flag only when the manager
 * reports a successful dismiss. A click on the overlay calls hide(), and showDelayed() passes a
 * ShowGuideTask for this view to TaskRunner.schedule.
 */
package com.talnero.playit.rate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.talnero.playit.GuideAnimationListener;
import com.talnero.playit.GuideManager;
import com.talnero.playit.ShowGuideTask;
import com.talnero.playit.TaskRunner;
import com.ushasdit.badoink.player.R;

public class RateGuideView extends FrameLayout implements View.OnClickListener {

    private boolean guideShown = false;
    private GuideManager guideManager;

    public RateGuideView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.rate_gpguide_layout, this);
        this.guideManager = new GuideManager(context.getApplicationContext());
        setOnClickListener(this);
    }

    public void show() {
        // The flag is set only after the manager accepts the view, so a refused show leaves it
        // false and a later call can try again.
        if (!this.guideShown && this.guideManager != null && this.guideManager.show(this)) {
            this.guideShown = true;
            animateHand(findViewById(R.id.guide_hand_view));
        }
    }

    public void showDelayed(long delayMs) {
        TaskRunner.schedule(new ShowGuideTask(this), 0, delayMs);
    }

    public void hide() {
        if (this.guideShown && this.guideManager != null && this.guideManager.dismiss(this)) {
            this.guideShown = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the overlay itself hide it, because the listener is registered on this
        // view.
        if (v == this) {
            hide();
        }
    }

    private void animateHand(View handView) {
        if (handView != null) {
            Animator handDownAnim;
            Animator handUpAnim;
            // The hand rises by this dimension over 600 ms with acceleration, then returns over
            // 400 ms with deceleration, so 1000 ms per cycle.
            float handDistance = getContext().getResources().getDimension(R.dimen.rate_guide_hand_distance);

            handUpAnim = ObjectAnimator.ofFloat(handView, "translationY", new float[]{0.0f, -handDistance});

            handUpAnim.setInterpolator(new AccelerateInterpolator());
            handUpAnim.setDuration(600);

            handDownAnim = ObjectAnimator.ofFloat(handView, "translationY", new float[]{-handDistance, 0.0f});
            handDownAnim.setInterpolator(new DecelerateInterpolator());
            handDownAnim.setDuration(400);

            AnimatorSet firstCycle = new AnimatorSet();
            firstCycle.playSequentially(handUpAnim, handDownAnim);

            // second up-and-down cycle built from the same animators
            AnimatorSet secondCycle = new AnimatorSet();
            secondCycle.playSequentially(handUpAnim, handDownAnim);

            AnimatorSet set = new AnimatorSet();
            // The cycles play one after the other, and the GuideAnimationListener is attached to
            // this outer set rather than to the single animators.
            set.playSequentially(firstCycle, secondCycle);
            set.addListener(new GuideAnimationListener(this));
            set.start();

        }
    }
}
