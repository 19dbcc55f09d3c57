/*
 * Runs a local album scan that reports each change to a ChangeEventListener; the callback does
 * nothing, so any exception passed to it is dropped.
 */
package com.talnero.playit;

class ObserveChangesTask extends BackgroundTask {

    final MainFragment mainFragment;

    ObserveChangesTask(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void execute() {
        MediaLoader.getInstance().scanLocalAlbums(new ChangeEventListener(this));
    }

    @Override
    public void callback(Exception e) {

    }
}
