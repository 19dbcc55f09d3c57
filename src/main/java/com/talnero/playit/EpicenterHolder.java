package com.talnero.playit;

import android.view.View;

/**
 * Holds the view a shared-element transition starts from (SharedElementEpicenter reads it).
 */
class EpicenterHolder {
    View view;
}
