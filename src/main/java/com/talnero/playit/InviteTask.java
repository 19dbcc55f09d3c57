/*
 * The exception passed to callback is ignored; each call starts InviteActivity with an explicit
 * intent from the stored activity.
 */
package com.talnero.playit;

import android.content.Intent;

import com.talnero.playit.invite.InviteActivity;

/**
 * Opens the invite screen from the given activity.
 */
public class InviteTask extends AsyncCallback {
    private final BaseActivity activity;

    public InviteTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception e) {
        activity.startActivity(new Intent(activity, InviteActivity.class));
    }
}
