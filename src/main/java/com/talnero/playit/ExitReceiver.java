/*
 * Local broadcast receiver owned by a BaseFragmentActivity; an EXIT_SELF action finishes that
 * activity, and any other action is ignored.
 */
package com.talnero.playit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ExitReceiver extends BroadcastReceiver {
    final BaseFragmentActivity activity;

    ExitReceiver(BaseFragmentActivity activity) {
        super();
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // The comparison starts from the constant, so an intent with a null action does not throw.
        if("com.talnero.action.EXIT_SELF".equals(intent.getAction())) {
            this.activity.finish();
        }
    }
}
