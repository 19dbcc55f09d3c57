/*
 * Opens the grade dialog from an Activity, and the store page directly from any other context.
 * Once a rating arrives, the button's label follows the message the rating bar picked. On press,
 * the star count decides between store and feedback mail and is reported with that choice; a
 * cancel reports "cancel" with the current count.
 */
package com.talnero.playit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talnero.browser.WebMarketActivity;
import com.talnero.playit.widget.EmotionRatingBar;
import com.ushasdit.badoink.player.R;

/**
 * "Rate us": the grade dialog with five stars. Five stars lead to the store page (with the rate
 * guide over it), fewer to the feedback mail; each choice is reported as UF_GradeAction.
 */
public class RateLauncher {
    static final String FEEDBACK_ADDRESS = "feedback@mail.example";

    public static void launch(Context context, String from) {
        // A dialog needs an Activity window, so other contexts go straight to the store page.
        if (!(context instanceof Activity)) {
            WebMarketActivity.openStore(context, context.getString(R.string.app_name), from, "grade", "rate", true);
            return;
        }
        new GradeDialog((Activity) context, from).show();
    }

    static class GradeDialog extends Dialog implements EmotionRatingListener, View.OnClickListener, DialogInterface.OnCancelListener {
        private final Activity activity;
        private final String from;
        private final EmotionRatingBar ratingBar;
        private final TextView content;
        private final TextView button;

        GradeDialog(Activity activity, String from) {
            super(activity);
            this.activity = activity;
            this.from = from;
            // Must precede setContentView; Android rejects window features requested after content
            // has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_fragment_grade);
            ratingBar = (EmotionRatingBar) findViewById(R.id.ratingbar);
            content = (TextView) findViewById(R.id.grade_content);
            button = (TextView) findViewById(R.id.btn_operate);
            ratingBar.setEmotionRatingListener(this);
            button.setOnClickListener(this);
            setOnCancelListener(this);
        }

        @Override
        public void onEmotionRated(EmotionRatingBar bar, int messageResId) {
            content.setText(messageResId);
            button.setEnabled(true);
            // The rate-us message gets the rate label, and every other message gets the feedback
            // label.
            button.setText(messageResId == R.string.widget_rate_rateus_msg ? R.string.widget_rate_rateus_ok : R.string.widget_rate_feedback_ok);
        }

        @Override
        public void onClick(View v) {
            // Read before dismiss; only exactly 5 counts as rate, so 4 stars reports "feedback"
            // with "4" and opens the mail.
            int stars = ratingBar.getStarNum();
            dismiss();
            if (stars == 5) {
                Analytics.collectGradeAction(activity, "rate", from, Integer.toString(stars));
                WebMarketActivity.openStore(activity, activity.getString(R.string.app_name), from, "grade", "rate", true);
            } else {
                Analytics.collectGradeAction(activity, "feedback", from, Integer.toString(stars));
                FeedbackMailer.sendFeedback(activity, FEEDBACK_ADDRESS, null);
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Back or an outside tap reports cancel with whatever star count the bar holds at that
            // moment.
            Analytics.collectGradeAction(activity, "cancel", from, Integer.toString(ratingBar.getStarNum()));
        }
    }
}
