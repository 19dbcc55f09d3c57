/*
 * Receives each scan event from the media scan started by ObserveChangesTask, logs it and replays
 * it on the activity's UI thread through ChangeEventRunnable.
 */
package com.talnero.playit;

class ChangeEventListener implements ScanListener {

    final ObserveChangesTask task;

    ChangeEventListener(ObserveChangesTask task) {
        this.task = task;
    }

    @Override
    public void onScanEvent(ScanEvent event, VideoDetailItem item) {
        Logger.d("UI.MainFragment", "onchange:" + event + ",item:" + item);
        task.mainFragment.getActivity().runOnUiThread(new ChangeEventRunnable(this, event, item));
    }
}
