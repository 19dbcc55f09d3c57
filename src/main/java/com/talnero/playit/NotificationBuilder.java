/*
 * A fluent builder that collects notification settings and hands itself to
 * NotificationCompatHelper to produce the Notification. Some setters write straight into the
 * wrapped notification: when, icon, content view, delete intent, ticker, sound, vibrate, flags and
 * defaults. Others only store a builder field for build time: title, text, content intent and
 * priority. Title, text and ticker pass through limitText first.
 */
package com.talnero.playit;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationBuilder {
    PendingIntent contentIntent;

    PendingIntent deleteIntent;

    RemoteViews contentView;

    public CharSequence contentTitle;

    public CharSequence contentText;

    public CharSequence contentInfo;

    public Bitmap largeIcon;

    public CharSequence subText;

    public int number;

    Notification publicVersion;

    public Context context;

    public ArrayList<NotificationAction> actions = new ArrayList<>();

    /**
     * Created up front so the direct setters have an object to write into. build passes the whole
     * builder, which carries this instance along.
     */
    public Notification notification = new Notification();

    public NotificationStyle style;

    public ArrayList<String> people;

    String group;

    public boolean showWhen;

    Bundle extras;

    boolean localOnly;

    boolean autoCancel;

    boolean ongoing;

    boolean groupSummary;

    String sortKey;

    int color;

    int visibility;

    String category;

    boolean enabled = true;

    boolean checked = false;

    int priority = 0;

    int progress = 0;

    int importance;

    public NotificationBuilder(Context context) {
        this.context = context;

        // when starts at the construction time, so setWhen is needed for any other timestamp.
        notification.when = System.currentTimeMillis();

        notification.audioStreamType = Notification.STREAM_DEFAULT;

        importance = 0;

        people = new ArrayList<>();
    }

    public NotificationBuilder setWhen(long when) {
        notification.when = when;

        return this;
    }

    public NotificationBuilder setSmallIcon(int icon) {
        notification.icon = icon;

        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        contentTitle = limitText(title);

        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        contentText = limitText(text);

        return this;
    }

    public NotificationBuilder setContent(RemoteViews remoteViews) {
        notification.contentView = remoteViews;

        return this;
    }

    /**
     * Kept on the builder; this method does not write notification.contentIntent.
     */
    public NotificationBuilder setContentIntent(PendingIntent intent) {
        contentIntent = intent;

        return this;
    }

    /**
     * Unlike setContentIntent, this writes notification.deleteIntent directly, and the builder's
     * deleteIntent field stays null.
     */
    public NotificationBuilder setDeleteIntent(PendingIntent deleteIntent) {
        notification.deleteIntent = deleteIntent;

        return this;
    }

    public NotificationBuilder setTicker(CharSequence tickerText) {
        notification.tickerText = limitText(tickerText);

        return this;
    }

    /**
     * Setting a sound also resets the stream type to the default.
     */
    public NotificationBuilder setSound(Uri sound) {
        notification.sound = sound;

        notification.audioStreamType = Notification.STREAM_DEFAULT;

        return this;
    }

    public NotificationBuilder setVibrate(long[] pattern) {
        notification.vibrate = pattern;

        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);

        return this;
    }

    /**
     * DEFAULT_LIGHTS in defaults also sets FLAG_SHOW_LIGHTS. Flags already set are kept, and this
     * method never clears the light flag.
     */
    public NotificationBuilder setDefaults(int defaults) {
        notification.defaults = defaults;

        if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }

        return this;
    }

    /**
     * Changes only the bits in mask: with flags 0x11 and mask 0x10, false leaves 0x01 and true
     * leaves 0x11.
     */
    private void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public NotificationBuilder setPriority(int pri) {
        priority = pri;

        return this;
    }

    public Notification build() {
        // A new NotificationBuilderExtender is created for each build, so builds share no style state.
        return NotificationCompatHelper.instance.createNotification(this, createStyleBuilder());
    }

    protected NotificationBuilderExtender createStyleBuilder() {
        return new NotificationBuilderExtender();
    }

    // Truncates text longer than 5120 characters
    protected static CharSequence limitText(CharSequence text) {
        // Null passes through unchanged. A 6000-character title keeps only its first 5120
        // characters.
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }

        return text;
    }
}
