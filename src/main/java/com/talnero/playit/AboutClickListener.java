/*
 * Routes clicks on the about screen's rows to their actions by view id, and logs an analytics
 * event after each one. Two rows open web pages through an app-internal intent action, and the
 * others start the update check, the rating flow, the invite screen or a feedback mail. The
 * listener keeps the fragment it was built with and reaches the activity through it on each click,
 * so the fragment must still be attached when a click arrives.
 */
package com.talnero.playit;

import android.content.Intent;
import android.view.View;

import com.talnero.playit.invite.InviteActivity;

import java.net.URISyntaxException;

import com.ushasdit.badoink.player.R;

class AboutClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    public void onClick(View v) {
        // Ids with no case fall through with no action and no event.
        switch(v.getId()) {
            case R.id.about_terms_of_service: {
                try {
                    // parseUri with flags 0 reads the "#Intent;...;end" form into an intent with
                    // the action and a string extra named url. setPackage limits resolution to
                    // components of this app, and NEW_TASK is added before launch.
                    this.fragment.getActivity().startActivity(Intent.parseUri("#Intent;action=com.talnero.action.WEB_CLIENT;" +
                            "S.url=http://docs.example/w/app/tos/index.html;end", 0).setPackage(this.fragment.getActivity().getPackageName())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                catch(URISyntaxException e) {
                    // A malformed URI is only logged; the analytics event below is still recorded.
                    Logger.error("AboutActivity", "execute event execption: " + e.toString());
                }

                Analytics.logEvent(this.fragment.getActivity(), "UF_AboutTermsOfService");
                return;
            }
            case R.id.about_privacy_policy: {
                try {
                    this.fragment.getActivity().startActivity(Intent.parseUri("#Intent;action=com.talnero.action.WEB_CLIENT;" +
                            "S.url=http://docs.example/w/app/privacy/index.html;end", 0).setPackage(this.fragment.getActivity().getPackageName())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                catch(URISyntaxException e) {
                    Logger.error("AboutActivity", "execute event execption: " + e.toString());
                }

                Analytics.logEvent(this.fragment.getActivity(), "UF_AboutPrivacyPolicy");
                return;
            }
            case R.id.about_update: {
                UpdateChecker.checkUpdate(this.fragment.getActivity());
                Analytics.logEvent(this.fragment.getActivity(), "UF_AboutCheckUpdate");
                return;
            }
            case R.id.about_rate_us: {
                RateLauncher.launch(this.fragment.getActivity(), "from_about");
                Analytics.logEvent(this.fragment.getActivity(), "UF_AboutRateUs");
                return;
            }
            case R.id.about_invite_friends: {
                Intent intent = new Intent(this.fragment.getActivity(), InviteActivity.class);
                // Started through the fragment rather than its activity, with an explicit
                // component, so no intent resolution is involved.
                this.fragment.startActivity(intent);
                Analytics.logEvent(this.fragment.getActivity(), "UF_AboutInviteFrds");
                return;
            }
            case R.id.about_feedback: {
                // The third argument is passed as null.
                FeedbackMailer.sendFeedback(this.fragment.getActivity(), "feedback@mail.example", null);
                Analytics.logEvent(this.fragment.getActivity(), "UF_AboutFeedback");
                break;
            }
        }
    }

    AboutClickListener(AboutFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
