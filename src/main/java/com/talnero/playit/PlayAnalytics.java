/*
 * Each reporter fills a HashMap of text values and sends it to AnalyticsHub under a fixed UF_
 * event name, or calls collectEvent when there is no data. reportStartPlay sends the start event,
 * then the directory report and the file-hash task. reportMediaTypes hands probing to
 * ProbeMediaTypesTask, which calls back into reportPlayMimeType. Numbers become text with
 * Integer.toString or Boolean.toString, error codes through errorCodeName, and subtitle style
 * codes through SubtitleStyleAnalytics. Explicit null checks appear only in reportStartPlay,
 * reportThirdPartyScheme and the subtitle scan, encoding and choose reporters.
 */
package com.talnero.playit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import java.util.HashMap;

/**
 * Static helpers that turn player actions into named events for AnalyticsHub. Every parameter
 * value is a String. BundleAnalyticsTracker drops entries whose key or value is null, and
 * SdkAnalyticsTracker drops entries whose value is null, so a null here may never arrive.
 */
public class PlayAnalytics {
    /**
     * Tag passed to Logger.debug by the reporters that log before sending.
     */
    private static String logTag = "UIAnalyticsPlay";

    public static void reportCreatePlay(Context context, Intent intent) {
        HashMap<String, String> stats = new HashMap<>();

        // The portal read from the intent is kept as the source only when the intent is a view
        // intent.
        String enterSource = IntentParams.getPortal(intent).toString();
        if (GlobalScanHelper.getInstance().isViewIntent(intent)) {
            // For example, a view intent whose portal prints as "unknown_portal" is reported as
            // "third_party", and any other portal text is sent unchanged.
            if ("unknown_portal".equals(enterSource)) {
                enterSource = "third_party";
            }
        } else {
            // Non-view intents take the "play_source" extra instead, which is null when the extra
            // is absent.
            enterSource = intent.getStringExtra("play_source");
        }
        stats.put("enterSource", enterSource);

        AnalyticsHub.collectEventWithParams(context, "UF_CreatePlayPage", stats);
    }

    /**
     * videoCount is sent as a decimal string, e.g. 3 becomes "3".
     */
    public static void reportEnterPlayPage(Context context, int videoCount, String enterSource) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("videoCount", Integer.toString(videoCount));
        stats.put("enterSource", enterSource);
        AnalyticsHub.collectEventWithParams(context, "UF_EnterPlayPage", stats);
    }

    /**
     * 这个方法统计起播事件及其他属性
     *
     * @param context
     * @param videoInfo
     */
    public static void reportStartPlay(Context context, VideoDetailItem videoInfo) {
        // A null item sends nothing, and the hash and directory reports below are skipped too.
        if (videoInfo == null) {
            return;
        }

        HashMap<String, String> stats = new HashMap<>();

        // 文件类型
        stats.put("suffix", FileSuffixUtil.getSuffix(videoInfo.getFilePath()));

        // 视频时长
        stats.put("duration", ClockFormatter.formatDuration(videoInfo.getDuration()));

        // 视频大小
        String size = "" + videoInfo.videoWidth + "*" + videoInfo.videoHeight;
        // Width and height are joined with an asterisk, e.g. 1920 and 1080 give "1920*1080".
        stats.put("videoSize", size);

        // 文件路径
        stats.put("path", videoInfo.filePath);

        // 文件大小
        stats.put("fileSize", ClockFormatter.formatFileSize(videoInfo.getSize()));

        // 播放记录，共有三种状态，firstPlay、mid、total
        if (videoInfo.historyPlayTime != 0) { // 有播放记录
            // With a nonzero history time, a progress of 0 gives "total" and any other progress
            // gives "mid".
            stats.put("lastPlayState", videoInfo.historyPlayProgress == 0 ? "total" : "mid");
        } else {
            stats.put("lastPlayState", "firstPlay");
        }

        // 记录播放时间(日期 和 小时)
        Pair<String, String> timeStrs = ClockFormatter.splitDateAndHour(System.currentTimeMillis());
        // Date and hour are split by ClockFormatter from the clock reading taken when this report
        // runs.
        stats.put("playDate", timeStrs.first);
        stats.put("playHour", timeStrs.second);

        AnalyticsHub.collectEventWithParams(context, "UF_StartPlay", stats);

        // Both follow-ups run after the start event call. The hash report is handed to TaskRunner,
        // while the directory report runs on the calling thread.
        reportVideoMd5(context, videoInfo);
        reportVideoExtra(context, videoInfo);
    }

    public static void reportVideoMd5(Context context ,VideoDetailItem videoInfo) {
        // The hashing runs inside a VideoMd5Task given to TaskRunner.execute, which receives both
        // the caller's context and its application context.
        TaskRunner.execute(new VideoMd5Task(videoInfo, context, context.getApplicationContext()));
    }

    // 统计视频所在的目录
    public static void reportVideoExtra(Context context, VideoDetailItem videoInfo) {
        // Reports the first directory of the video path below external storage. getFilePath() must not
        // be null here.
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String videoPath = videoInfo.getFilePath();

        // An empty path, an empty storage root, or a path that does not contain the root ends the
        // report without an event.
        if (videoPath.isEmpty()) {
            return;
        }

        if (sdPath.isEmpty()) {
            return;
        }

        if (!videoPath.contains(sdPath)) {
            return;
        }

        HashMap<String, String> stats = new HashMap<>();
        StringBuilder sbPath = new StringBuilder(videoPath);
        // Removes as many leading characters as the root has. For example, root
        // "/storage/emulated/0" and path "/storage/emulated/0/Movies/a.mp4" leave "/Movies/a.mp4".
        sbPath = (sbPath.delete(0, sdPath.length()));
        String strPathNeedSplited;
        String strCatalogName = "";
        String filePathBox = "/Android/data/";
        // For an app data path such as "/Android/data/box/files/x.mp4", deleting the 14-character
        // prefix leaves "box/files/x.mp4". Otherwise only the leading slash is dropped, giving
        // "Movies/a.mp4".
        if (String.valueOf(sbPath).contains(filePathBox)) {
            sbPath = (sbPath.delete(0, filePathBox.length()));
            strPathNeedSplited = String.valueOf(sbPath);
        } else {
            sbPath = (sbPath.delete(0, 1));
            strPathNeedSplited = String.valueOf(sbPath);
        }

        // The text before the first slash becomes the catalog: "Movies" or "box" in the examples
        // above. A file directly under the root, like "x.mp4", has no slash and sends nothing.
        if (strPathNeedSplited.contains("/")) {
            int end = strPathNeedSplited.indexOf('/');
            strCatalogName = strPathNeedSplited.substring(0, end);
            stats.put("catalog", strCatalogName);
            Logger.debug(logTag, "collectVideoExtra():   " + strCatalogName);
            // This is reached only when a catalog was found, so the event always carries exactly
            // one key.
            AnalyticsHub.collectEventWithParams(context, "UF_VideoExtra", stats);

        }

    }

    /**
     * 这个方法，统计第三方拉起的播放事件，并统计scheme
     *
     * @param context
     * @param uri
     * @param suffix
     */
    public static void reportThirdPartyScheme(Context context, Uri uri, String suffix) {
        HashMap<String, String> stats = new HashMap<>();
        String scheme = uri != null ? uri.getScheme() : "unknown";  // 注意，有可能为null
        // Concatenating with "" keeps the entry even when getScheme returns null, because the map
        // then holds the text "null". A null uri gives "unknown".
        stats.put("scheme", "" + scheme);
        String fileSuffix = FileSuffixUtil.getSuffix(suffix);
        stats.put("suffix", "" + fileSuffix);
        AnalyticsHub.collectEventWithParams(context, "UF_ThirdPartVideoScheme", stats);
    }

    /**
     * 这个方法统计播放错误，并带上错误码
     *
     * @param context
     * @param videoInfo
     * @param errorCode
     */
    public static void reportPlayError(Context context, VideoDetailItem videoInfo, int errorCode) {
        // videoInfo must be non-null here, because this method has no early return like
        // reportStartPlay.
        HashMap<String, String> stats = new HashMap<>();

        // 文件类型
        stats.put("suffix", FileSuffixUtil.getSuffix(videoInfo.getFilePath()));

        // 视频时长
        stats.put("duration", ClockFormatter.formatDuration(videoInfo.getDuration()));

        // 错误类型
        stats.put("errorCode", Integer.toString(errorCode));

        // errorMsg is the readable name from errorCodeName, so errorCode 100 sends "100" and
        // "MEDIA_ERROR_SERVER_DIED".
        stats.put("errorMsg", errorCodeName(errorCode));
        Logger.debug(logTag, "collectPlayError(): " + errorCode);

        AnalyticsHub.collectEventWithParams(context, "UF_PlayError", stats);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void reportMediaTypes(String videoPath) {
        // MediaExtractor exists only from Jelly Bean onward, so on older systems no probe runs and
        // no mime event is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            TaskRunner.execute(new ProbeMediaTypesTask(videoPath));
        }
    }

    /**
     * Called from ProbeMediaTypesTask with mime subtypes such as "avc", or empty text when a track
     * kind is absent.
     */
    public static void reportPlayMimeType(Context context, String videoMime, String audioMime) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("video", videoMime);
        stats.put("audio", audioMime);
        AnalyticsHub.collectEventWithParams(context, "UF_PlayMineType", stats);
    }

    public static String errorCodeName(int errorCode) {
        // Codes not listed stay "UNKNOWN", e.g. 5 gives "UNKNOWN" while 1 gives
        // "MEDIA_ERROR_UNKNOWN".
        String result = "UNKNOWN";
        switch (errorCode) {
            case 1:
                result = "MEDIA_ERROR_UNKNOWN";
                break;
            case 10:
                result = "WINDOW_ADD_VIEW_ERROR";
                break;

            case 100:
                result = "MEDIA_ERROR_SERVER_DIED";
                break;
            case 200:
                result = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                break;

            case -110:
                result = "MEDIA_ERROR_TIMED_OUT";
                break;

            case -1004:
                result = "MEDIA_ERROR_IO";
                break;
            case -1007:
                result = "MEDIA_ERROR_MALFORMED";
                break;
            case -1010:
                result = "MEDIA_ERROR_UNSUPPORTED";
                break;
            // Integer.MIN_VALUE can serve as a case label because it is a compile-time constant.
            case Integer.MIN_VALUE:
                result = "MEDIA_ERROR_SYSTEM";
                break;
            case -1:
                result = "PLAY_SDK_REFRESH_ERROR";
                break;
            case -2:
                result = "PLAY_SDK_PREPARE_ERROR";
                break;
        }

        return result;
    }

    /**
     * 统计正常模式时，底部栏的打开次数。
     *
     * @param context
     */
    public static void reportNormalBarOpen(Context context) {
        AnalyticsHub.collectEvent(context, "UF_PlayNormalBarOpen");
    }

    /**
     * 统计播放器点击上一个视频的事件
     *
     * @param videoInfo 上一个视频的VideoInfo
     * @param context
     */
    public static void reportLastClick(Context context, VideoDetailItem videoInfo) {
        AnalyticsHub.collectEvent(context, "UF_PlayLastClick");
    }


    /**
     * 统计播放器点击下一个视频的事件
     *
     * @param videoInfo 下一个视频的VideoInfo
     * @param context
     */
    public static void reportNextClick(Context context, VideoDetailItem videoInfo) {
        AnalyticsHub.collectEvent(context, "UF_PlayNextClick");
    }

    /**
     * 统计通过进度条人为控制的事件，以及跳到的位置
     *
     * @param context
     * @param progress
     */
    public static void reportProgressControl(Context context, int progress) {
        HashMap<String, String> stats = new HashMap<>();
        // This uses the same "progress" key as reportGestureProgress, but under a different event
        // name, so the two sources stay apart.
        stats.put("progress", Integer.toString(progress));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayProgressControl", stats);
    }

    /**
     * 统计护眼模式的开启和关闭事件
     *
     * @param context
     * @param isChecked
     */
    public static void reportEyeProtectClick(Context context, boolean isChecked) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("isOpen", Boolean.toString(isChecked));
        AnalyticsHub.collectEventWithParams(context, "UF_EyeProtectClick", stats);
    }

    /**
     * 统计播放和暂停按钮的点击事件，当isPlay， 统计时传true
     *
     * @param context
     */
    public static void reportPlayToggleClick(Context context, boolean isPlay) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("isPlay", Boolean.toString(isPlay));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayToggleClick", stats);
    }

    /**
     * 统计横竖屏的转换。
     *
     * @param context
     */
    public static void reportScreenTransformClick(Context context, boolean landscape) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("isTransform", Boolean.toString(landscape));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayScreenTransfromClick", stats);
    }

    /**
     * 统计长宽比的转换，统计固定的字符串吧。
     * 百分之百时,统计aspectRatio为100%,
     * 充满全屏时统计 aspectRatio为fullScreen
     *
     * @param context
     */
    public static void reportAspectRatioClick(Context context, int ratioMode) {
        HashMap<String, String> stats = new HashMap<>();
        // Only 0 gives "100%". Any other mode, negative ones included, gives "fullScreen".
        stats.put("aspectRatio", (ratioMode == 0 ? "100%" : "fullScreen"));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayScreenAspectRatioClick", stats);
    }

    /**
     * 统计点赞事件
     *
     * @param context
     */
    public static void reportLikeClick(Context context, boolean like) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("isLike", Boolean.toString(like));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayLikeClick", stats);
    }

    /**
     * 统计屏幕锁定按钮的点击事件。
     * @param context
     */
    public static void reportLockClick(Context context, boolean locked) {
        HashMap<String, String> stats = new HashMap<String, String>();
        stats.put("isLock", Boolean.toString(locked));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayLockClick", stats);
    }

    /**
     * 统计更多设置的点击事件
     *
     * @param context
     */
    public static void reportMoreClick(Context context) {
        HashMap<String, String> stats = new HashMap<String, String>();
        // The event is sent with an empty parameter map rather than through collectEvent.
        AnalyticsHub.collectEventWithParams(context, "UF_PlayMoreClick", stats);
    }

    /**
     * 统计视频加载所花的时间
     */
    public static void reportLoadingTime(Context context, long loadTime) {
        HashMap<String, String> stats = new HashMap<>();
        // Only the text formatted by ClockFormatter.formatLoadTime is sent; the raw number is not
        // included.
        stats.put("loadTime", ClockFormatter.formatLoadTime(loadTime));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayLoadingTime", stats);
    }

    /**
     * 统计返回事件
     *
     * @param context
     */
    public static void reportBackClick(Context context) {
        AnalyticsHub.collectEvent(context, "UF_PlayBackClick");
    }

    /**
     * 统计字幕按钮的点击事件
     * @param context
     */
    public static void reportSubtitleClick(Context context) {
        AnalyticsHub.collectEvent(context, "UF_PlaySubtitleClick");
    }

    /**
     * 统计字幕开关的开启与关闭事件
     * @param check true -- 开启，false -- 关闭
     */
    public static void reportSubtitleCheck(Context context, boolean check) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("isOpen", Boolean.toString(check));
        AnalyticsHub.collectEventWithParams(context, "UF_PlaySubtitleCheck", stats);
    }

    public static void reportSubtitleSettingsOpen(Context context) {
        AnalyticsHub.collectEvent(context, "UF_PlaySubtitleSettingsOpen");
    }

    public static void reportSubtitleSettingsSave(Context context, CaptionOptions options) {
        HashMap<String, String> stats = new HashMap<>();
        // options must be non-null. The three style flags are sent as "true" or "false".
        stats.put("isBold", Boolean.toString(options.getBold()));
        stats.put("isUnderLine", Boolean.toString(options.getUnderline()));
        stats.put("isFontItalic", Boolean.toString(options.getItalic()));

        // Size, color and alignment codes pass through SubtitleStyleAnalytics, where an unmatched
        // code gives an empty string, e.g. size step 5 gives "".
        stats.put("textSize", SubtitleStyleAnalytics.sizeValue(options.getSizeStep()));

        stats.put("textColor", SubtitleStyleAnalytics.colorValue(options.getColorCode()));

        stats.put("align", SubtitleStyleAnalytics.alignValue(options.getAlignment()));

        AnalyticsHub.collectEventWithParams(context, "UF_PlaySubtitleSettingsSave", stats);
    }

    /**
     * 自动扫描字幕结果
     * @param caption 结果
     * @param videoInfo
     */
    public static void reportSubtitleScanResult(Context context, Caption caption, VideoDetailItem videoInfo) {
        // A null context sends nothing. A null videoInfo only drops the suffix and duration
        // entries.
        if (context != null) {
            HashMap<String, String> stats = new HashMap<>();
            //suffix  duration  isSuccess  subSuffix
            if (videoInfo != null) {
                stats.put("suffix", FileSuffixUtil.getSuffix(videoInfo.getFilePath()));
                stats.put("duration", ClockFormatter.formatDuration(videoInfo.getDuration()));
            }

            // A missing caption counts as failure, with subSuffix "invalid". Otherwise the caption
            // version is turned into text with "" + and passed through FileSuffixUtil.
            if (caption == null) {
                stats.put("isSuccess", Boolean.toString(false));
                stats.put("subSuffix", "invalid");
            } else {
                stats.put("isSuccess", Boolean.toString(true));
                stats.put("subSuffix", FileSuffixUtil.getSuffix("" + caption.version));
            }

            Logger.debug(logTag, "collectSubtitleScanResult(): ");
            AnalyticsHub.collectEventWithParams(context, "UF_PlaySubtitleScanResult", stats);
        }
    }

    /**
     * 统计编码结果
     * @param context
     * @param encoding
     */
    public static void reportSubtitleEncodingResult(Context context, String encoding) {
        if (context != null) {
            HashMap<String, String> stats = new HashMap<>();
            // TextUtils.isEmpty is true for both null and "", so either value is sent as
            // "unknown".
            stats.put("encoding", TextUtils.isEmpty(encoding) ? "unknown" : encoding);
            AnalyticsHub.collectEventWithParams(context, "UF_PlaySubtitleEncodingResult", stats);
        }
    }

    /**
     * 统计字幕选择对话框的打开
     * @param context
     * @param videoInfo
     */
    public static void reportSubtitleChooseOpen(Context context, VideoDetailItem videoInfo) {
        if (context != null) {
            HashMap<String, String> stats = new HashMap<>();
            // Same guards as the scan report: a null context sends nothing, and a null videoInfo
            // sends an empty map.
            if (videoInfo != null) {
                stats.put("suffix", FileSuffixUtil.getSuffix(videoInfo.getFilePath()));
                stats.put("duration", ClockFormatter.formatDuration(videoInfo.getDuration()));
            }

            AnalyticsHub.collectEventWithParams(context, "UF_PlaySubtitleChooseOpen", stats);
        }
    }

    /**
     * 统计字幕的选择结果
     * @param context
     * @param caption
     * @param videoInfo
     */
    public static void reportSubtitleChooseResult(Context context, Caption caption, VideoDetailItem videoInfo) {
        if (context != null) {
            HashMap<String, String> stats = new HashMap<>();
            if (videoInfo != null) {
                stats.put("suffix", FileSuffixUtil.getSuffix(videoInfo.getFilePath()));
                stats.put("duration", ClockFormatter.formatDuration(videoInfo.getDuration()));
            }

            // The result fields follow the same rules as reportSubtitleScanResult.
            if (caption == null) {
                stats.put("isSuccess", Boolean.toString(false));
                stats.put("subSuffix", "invalid");
            } else {
                stats.put("isSuccess", Boolean.toString(true));
                stats.put("subSuffix", FileSuffixUtil.getSuffix("" + caption.version));
            }

            Logger.debug(logTag, "collectSubtitleChooseResult(): ");
            AnalyticsHub.collectEventWithParams(context, "UF_PlaySubtitleChooseResult", stats);
        }
    }

    /**
     * 统计音轨字母对话框的打开
     * @param context
     * @param size
     */
    public static void reportTrackInfoOpen(Context context, int size) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("trackSize", Integer.toString(size));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayTrackInfoOpen", stats);
    }

    public static void reportTrackInfoSelect(Context context, int index, String language) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("index", Integer.toString(index));
        // "" + language stores the text "null" for a null language, so the entry survives the
        // trackers' null filters.
        stats.put("language", "" + language);

        AnalyticsHub.collectEventWithParams(context, "UF_PlayTrackInfoSelect", stats);
    }

    /**
     * 统计播放列表对话框的打开
     * @param context
     */
    public static void reportPlayListOpen(Context context) {
        AnalyticsHub.collectEvent(context, "UF_PlayListOpen");
    }

    public static void reportPlayListClick(Context context, int position) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("position", Integer.toString(position));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayListClick", stats);
    }

    /**
     * 统计音量调节滑条
     * @param context
     * @param percent
     */
    public static void reportGestureVolume(Context context, int volume, int percent) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("volume", Integer.toString(volume));
        stats.put("percent", Integer.toString(percent));
        // isLoud is true only above 100, e.g. percent 120 gives "true" and 100 gives "false".
        stats.put("isLoud", Boolean.toString(percent > 100));

        AnalyticsHub.collectEventWithParams(context, "UF_PlayGestureVolume", stats);
    }

    /**
     * 统计亮度的调节滑条
     * @param context
     * @param brightness
     */
    public static void reportGestureBrightness(Context context, int brightness) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("brightness", Integer.toString(brightness));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayGestureBrightness", stats);
    }

    /**
     * 统计进度的调节滑条
     * @param context
     * @param percent
     */
    public static void reportGestureProgress(Context context, int percent) {
        HashMap<String, String> stats = new HashMap<>();
        // The percent argument is sent under the key "progress", the same key
        // reportProgressControl uses.
        stats.put("progress", Integer.toString(percent));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayGestureProgress", stats);
    }

    public static void reportAwaitHistoryListClick(Context context, int count, int position) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("count", Integer.toString(count));
        stats.put("position", Integer.toString(position));
        AnalyticsHub.collectEventWithParams(context, "UF_PlayAwaitHistoryListClick", stats);
    }

    public static void reportAwaitNextClick(Context context) {
        AnalyticsHub.collectEvent(context, "UF_PlayAwaitNextClick");
    }

    public static void reportAwaitReplayClick(Context context) {
        AnalyticsHub.collectEvent(context, "UF_PlayAwaitReplayClick");
    }

    public static void reportAwaitShow(Context context) {
        AnalyticsHub.collectEvent(context, "UF_PlayAwaitShow");
    }
}
