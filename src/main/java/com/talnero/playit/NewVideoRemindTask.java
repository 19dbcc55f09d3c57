package com.talnero.playit;

import android.content.Context;

/**
 * Counts the videos still marked new in the background, then posts the new-video notification when
 * there are any.
 */
public class NewVideoRemindTask extends BackgroundTask {
    final Context context;
    int count;

    public NewVideoRemindTask(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        count = VideoDetailManager.getInstance().getNewCount();
    }

    @Override
    public void callback(Exception e) {
        if (e == null && count > 0) {
            NotificationHelper.showNewVideoNotification(context, count);
            BaseAnalytics.collectNotificationShow(context, "splay.action.media.NEW_VIDEO");
        }
    }
}
