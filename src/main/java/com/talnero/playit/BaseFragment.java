package com.talnero.playit;

import android.support.v4.app.Fragment;

/** Base of the app's fragments (pages, settings panes and popup pages). */
public abstract class BaseFragment extends Fragment {
}
