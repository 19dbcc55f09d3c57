package com.talnero.playit;

import android.view.View;

/**
 * Gives a view on demand; null while there is none.
 */
public interface ViewSource {
    View getView();
}
