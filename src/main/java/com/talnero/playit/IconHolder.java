/*
 * Mutable icon record whose IntValueProvider getters return its fields: getWidth gives iconIndex,
 * getHeight leftOffset, getRotation topOffset.
 */
package com.talnero.playit;

import android.widget.ImageView;

public class IconHolder implements IntValueProvider {

    public int iconIndex = -1;
    public int leftOffset = 0;
    public int topOffset = 0;
    public ImageView iconView;

    @Override
    public int getWidth() {
        return iconIndex;
    }

    @Override
    public int getHeight() {
        return leftOffset;
    }

    @Override
    public int getRotation() {
        return topOffset;
    }
}
