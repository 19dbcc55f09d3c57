/*
 * Builds two notifications from the same RemoteViews layout. One keeps a service in the foreground
 * while video plays in the background or in a pop-up window. The other announces a count of new
 * videos and paints the count in a highlight color. Both set the built notification's contentView
 * to the custom view and use broadcast PendingIntents rather than starting activities.
 */
package com.talnero.playit;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.ushasdit.badoink.player.R;

public class NotificationHelper {

    public static void showBackgroundNotification(Service service, int mode, String name) {
        RemoteViews remoteViews = new RemoteViews(service.getPackageName(),
                R.layout.play_background_notification_view);
        remoteViews.setTextViewText(R.id.notification_title, name);
        // Mode 1 picks the background-play message; any other mode gets the pop-up window message.
        String message = service.getString(mode == 1 ?
                R.string.background_play_notification_msg : R.string.pop_up_window_notification_msg);
        remoteViews.setTextViewText(R.id.message, message);

        // FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and replaces its extras
        // instead of creating another one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(service, 0,
                new Intent("play_action_back_activity"), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder notificationBuilder = new NotificationBuilder(service);
        notificationBuilder.setContent(remoteViews)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setTicker(message)
                .setAutoCancel(false)
                .setVibrate(null)
                .setSound(null)
                .setSmallIcon(R.drawable.playit_notification_logo);
        Notification notification = notificationBuilder.build();
        notification.contentView = remoteViews;
        // Ongoing and no-clear keep the user from dismissing the notification while the service
        // runs in the foreground.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR
                | Notification.FLAG_FOREGROUND_SERVICE;
        // Id 1 differs from the id 2 used by showNewVideoNotification, so the two notifications
        // never replace each other.
        service.startForeground(1, notification);
    }

    public static void showNewVideoNotification(Context context, int count) {
        String countString = "" + count;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.play_background_notification_view);

        // This notification shows only the title line, so the message view is hidden and the title
        // is restyled.
        remoteViews.setViewVisibility(R.id.message, View.GONE);
        remoteViews.setTextColor(R.id.notification_title, Color.parseColor("#333333"));
        // setTextViewTextSize exists only from API 16, so older devices keep the size set in the
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            remoteViews.setTextViewTextSize(R.id.notification_title, TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.notification_title_size));
        }
        String message = context.getString(R.string.new_video_notification_msg, countString);
        SpannableString spannable = new SpannableString(message);
        // Only the first occurrence of the count text is colored: with count 12, the span covers
        // the two characters of 12 wherever they first appear in the formatted message.
        int beginIndex = spannable.toString().indexOf(countString);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4c30")), beginIndex, beginIndex + countString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        remoteViews.setTextViewText(R.id.notification_title, spannable);

        remoteViews.setViewVisibility(R.id.notification_button, View.VISIBLE);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent("splay.action.media.NEW_VIDEO"), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder notificationBuilder = new NotificationBuilder(context);
        notificationBuilder.setContent(remoteViews)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setTicker(spannable.toString())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.playit_notification_logo);
        Notification notification = notificationBuilder.build();
        notification.contentView = remoteViews;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Remove old new video notification
        manager.cancel(2);
        // Posting under the same id 2 keeps at most one new-video notification, and
        // setAutoCancel(true) lets a tap dismiss it.
        manager.notify(2, notification);
    }
}
