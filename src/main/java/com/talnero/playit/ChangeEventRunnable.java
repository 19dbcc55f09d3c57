package com.talnero.playit;

class ChangeEventRunnable implements Runnable {

    final ChangeEventListener listener;
    final ScanEvent changeType;
    final VideoDetailItem item;

    ChangeEventRunnable(ChangeEventListener listener, ScanEvent changeType, VideoDetailItem item) {
        this.listener = listener;
        this.changeType = changeType;
        this.item = item;
    }

    @Override
    public void run() {
        // INSERT adds a folder, and DELETE removes the item from the adapter. UPDATE and
        // VIDEO_DELETE only reload the item's folder page by its id. Other events are ignored.
        switch (changeType) {
            case INSERT:
                MainFragment.insertFolderOf(listener.task.mainFragment, item);
                break;
            case UPDATE:
                MainFragment.refreshFolderOf(listener.task.mainFragment, item);
                break;
            case VIDEO_DELETE:
                MainFragment.refreshFolderOf(listener.task.mainFragment, item);
                break;
            case DELETE:
                listener.task.mainFragment.onItemDeleted(item);
                break;
        }
    }
}
