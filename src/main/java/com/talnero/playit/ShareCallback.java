/*
 * Callback that receives the id of the share method the user picked.
 */
package com.talnero.playit;

public interface ShareCallback {
    public void onMethodSelected(String methodId);
}
