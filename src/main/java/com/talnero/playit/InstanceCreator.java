package com.talnero.playit;

import android.content.Context;

/**
 * Builds the one instance a SingletonHolder keeps.
 */
public interface InstanceCreator {
    Object create(Context context);
}
