/*
 * Runnable that ResetDialog hands to TaskRunner; running it calls DefaultSettingsManager's
 * resetDefaults.
 */
package com.talnero.playit;

class ResetRunnable implements Runnable {

    final ResetDialog dialog;

    ResetRunnable(ResetDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void run() {
        DefaultSettingsManager.getInstance().resetDefaults();
    }
}
