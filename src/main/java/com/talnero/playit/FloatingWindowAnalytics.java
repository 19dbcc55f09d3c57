/*
 * Reports floating-window player events to AnalyticsHub: creation mode, start of playback with
 * file and history details, button clicks, resizing, completion and errors. Unlike the content,
 * main and grade analytics classes, it does not extend BaseAnalytics and calls AnalyticsHub
 * directly. The start-play and error events share the suffix and duration fields, formatted
 * through FileSuffixUtil and ClockFormatter.
 */
package com.talnero.playit;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import java.util.HashMap;

public class FloatingWindowAnalytics
{
    /**
     * Tag used only by the debug line in collectFloatingWindowError.
     */
    private static String TAG = "UIAnalyticsFloatingWindow";

    public static void collectFloatingWindowCreate(Context context, int playerMode)
    {
        HashMap<String, String> info = new HashMap<>();
        // Only mode 1 is named backgroundPlay; every other value, including 0 or an unknown mode,
        // reports floatingWindow.
        info.put("mode", playerMode == 1 ? "backgroundPlay" : "floatingWindow");
        AnalyticsHub.onEvent(context, "UF_FloatingWindowCreate", info);
    }

    public static void collectFloatingWindowStartPlay(Context context, VideoDetailItem video)
    {
        HashMap<String, String> info;
        // A null video sends nothing at all. collectFloatingWindowError, by contrast, still reports
        // the error code.
        if (video != null)
        {
            info = new HashMap<>();
            info.put("suffix", FileSuffixUtil.getSuffix(video.getFileName()));
            info.put("duration", ClockFormatter.formatDuration(video.getDuration()));
            // Width and height are joined with an asterisk, so a 1920 by 1080 video reports
            // 1920*1080.
            info.put("videoSize", video.videoWidth + "*" + video.videoHeight);
            info.put("path", video.filePath);
            info.put("fileSize", ClockFormatter.formatFileSize(video.getSize()));

            // A zero progress with a recorded play time means the video was played to the end
            if (video.historyPlayTime != 0L)
                info.put("lastPlayState", video.historyPlayProgress == 0L ? "total" : "mid");
            else
                info.put("lastPlayState", "firstPlay");

            // Date and hour come from the clock at send time, split by
            // ClockFormatter.toDateAndHour into the separate keys playDate and playHour.
            Pair<String, String> dateTime = ClockFormatter.toDateAndHour(System.currentTimeMillis());
            info.put("playDate", dateTime.first);
            info.put("playHour", dateTime.second);

            AnalyticsHub.onEvent(context, "UF_FloatingWindowStartPlay", info);
        }
    }

    public static void collectFloatingWindowPlayButtonClick(Context context, boolean isPlay)
    {
        HashMap<String, String> info = new HashMap<>();
        // isPlay is sent as the text true or false.
        info.put("isPlay", Boolean.toString(isPlay));
        AnalyticsHub.onEvent(context, "UF_FloatingWindowPlaybtnClick", info);
    }

    public static void collectFloatingWindowBackPlayButtonClick(Context context)
    {
        AnalyticsHub.onEvent(context, "UF_FloatingWindowBackplaybtnClick");
    }

    public static void collectFloatingWindowCloseButtonClick(Context context)
    {
        AnalyticsHub.onEvent(context, "UF_FloatingWindowColsebtnClick");
    }

    public static void collectFloatingWindowZoom(Context context, int width, int height)
    {
        HashMap<String, String> info = new HashMap<>();
        // Width and height go out as two separate decimal strings, unlike the combined videoSize
        // of the start-play event.
        info.put("width", Integer.toString(width));
        info.put("height", Integer.toString(height));
        AnalyticsHub.onEvent(context, "UF_FloatingWindowZoom", info);
    }

    public static void collectFloatingWindowCompletion(Context context)
    {
        AnalyticsHub.onEvent(context, "UF_FloatingWindowCompletion");
    }

    public static void collectFloatingWindowError(Context context, VideoDetailItem video, int errorCode)
    {
        HashMap<String, String> info = new HashMap<>();
        if (video != null)
        {
            info.put("suffix", FileSuffixUtil.getSuffix(video.getFileName()));
            info.put("duration", ClockFormatter.formatDuration(video.getDuration()));
        }
        // The error code is sent even when video is null, together with the phone model and the
        // name PlayAnalytics gives the code.
        info.put("errorCode", Integer.toString(errorCode));
        info.put("errorPhoneModel", Build.MODEL);
        info.put("errorMsg", PlayAnalytics.errorCodeName(errorCode));
        Logger.debug(TAG, "collectPlayError(): " + errorCode);
        AnalyticsHub.onEvent(context, "UF_FloatingWindowError", info);
    }
}
