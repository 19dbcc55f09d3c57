/*
 * Runs as a started service that turns SCREEN_PRESENT actions into an occasional new-video
 * reminder. onStartCommand passes each non-empty action to handleEvent, which ignores any other
 * action. remindNewVideo applies two time gates, then records the reminder time and hands a
 * NewVideoRemindTask to TaskRunner.
 */
package com.talnero.playit.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.talnero.playit.AppPreferences;
import com.talnero.playit.Logger;
import com.talnero.playit.NewVideoRemindTask;
import com.talnero.playit.RemoteConfig;
import com.talnero.playit.TaskRunner;

public class PermanentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so callers reach the service through startService with an
        // action.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!(intent == null || TextUtils.isEmpty(intent.getAction()))) {
            handleEvent(intent.getAction());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleEvent(String action) {
        Logger.log("PermanentService", "handleEvent: " + action);
        if ("com.talnero.cleanit.action.SCREEN_PRESENT".equals(action)) {
            remindNewVideo();
        }
    }

    private void remindNewVideo() {
        long lastStartTime = AppPreferences.getStartAppTime(this);
        // No reminder within 24 hours (86,400,000 ms) of the app's last start.
        if (System.currentTimeMillis() - lastStartTime < DateUtils.DAY_IN_MILLIS) {
            return;
        }
        long lastRemindTime = AppPreferences.getLastShowNewVideoRemindTime();
        // remote interval is given in days
        double showInterval = RemoteConfig.getDouble("new_video_remind_show_interval");
        // Example: an interval of 1.5 gives 129,600,000 ms, that is 36 hours since the last
        // reminder.
        if (System.currentTimeMillis() - lastRemindTime < (DateUtils.DAY_IN_MILLIS * showInterval)) {
            return;
        }
        // The time is stored before the task is executed, so this reminder counts toward the
        // interval whatever the task later does.
        AppPreferences.setLastShowNewVideoRemindTime(System.currentTimeMillis());
        TaskRunner.execute(new NewVideoRemindTask(this));
    }
}
