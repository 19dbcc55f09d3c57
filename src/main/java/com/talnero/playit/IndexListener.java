/*
 * Callback that receives a new index as an int.
 */
package com.talnero.playit;

public interface IndexListener {
    void onIndexChanged(int index);
}
