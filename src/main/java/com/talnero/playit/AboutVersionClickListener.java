/*
 * Click listener set on the about screen's version label, holding the fragment it was built for.
 */
package com.talnero.playit;

import android.view.View;

class AboutVersionClickListener implements View.OnClickListener {
    final AboutFragment fragment;

    public void onClick(View view) {
    }

    AboutVersionClickListener(AboutFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
