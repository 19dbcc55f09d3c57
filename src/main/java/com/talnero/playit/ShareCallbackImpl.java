package com.talnero.playit;

import com.talnero.playit.invite.InviteActivity;

/**
 * Reports which share method the invite screen's grid was used with.
 */
public class ShareCallbackImpl implements ShareCallback {
    private final InviteActivity activity;

    public ShareCallbackImpl(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMethodSelected(String methodId) {
        SubtitleStyleAnalytics.reportInviteMethod(activity, methodId);
    }
}
