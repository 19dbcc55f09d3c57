package com.talnero.playit;

import android.support.v4.app.DialogFragment;

/** Base of the app's dialogs: a support DialogFragment. */
public abstract class BaseDialogFragment extends DialogFragment {
}
