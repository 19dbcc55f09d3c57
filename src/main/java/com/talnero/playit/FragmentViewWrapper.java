/*
 * Adapts a support-library Fragment to ViewSource, keeping its FragmentHost alongside and asking
 * the fragment for its view on each call.
 */
package com.talnero.playit;

import android.support.v4.app.Fragment;
import android.view.View;

class FragmentViewWrapper implements ViewSource {

    final FragmentHost owner;
    final Fragment fragment;

    FragmentViewWrapper(FragmentHost owner, Fragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public View getView() {
        // Not cached: returns null while the fragment has no view, such as before onCreateView or
        // after onDestroyView.
        return fragment.getView();
    }

}
