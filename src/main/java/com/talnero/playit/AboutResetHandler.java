/*
 * Handler that sets the fragment's clickCount to 0 whenever any message reaches it, whatever that
 * message holds.
 */
package com.talnero.playit;

import android.os.Handler;
import android.os.Message;

class AboutResetHandler extends Handler {
    final AboutFragment fragment;

    AboutResetHandler(AboutFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        this.fragment.clickCount = 0;
    }
}
