/*
 * Resolves an intent to a VideoDetailItem in two steps. First, MediaLoader turns the uri into a
 * file path and looks for a matching MediaStore row. Only when that finds nothing does
 * extractFileInfo build an item straight from the file. Each intent that passes the uri checks is
 * reported to PlayAnalytics, whether or not an item was found.
 */
package com.talnero.playit;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Process-wide helper that turns an incoming intent's uri into a VideoDetailItem. The lazy getInstance
 * below has no locking.
 */
public class GlobalScanHelper {
    private static GlobalScanHelper sInstance;

    public static GlobalScanHelper getInstance() {
        if (sInstance == null) {
            sInstance = new GlobalScanHelper();
        }
        return sInstance;
    }

    /**
     * 从 intent 的 uri 解析出视频信息, 找不到时返回 null
     */
    public VideoDetailItem resolveIntent(Context context, Intent intent) {
        VideoDetailItem item = null;
        Uri uri = intent.getData();
        String action = intent.getAction();
        Logger.d("CI.GlobalScanHelper", "uri==" + uri + ",action==" + action);
        // Only intents with a non-empty action and a file or content uri with a non-empty path are
        // resolved; anything else returns null without being reported.
        boolean canPlay = !TextUtils.isEmpty(action) && uri != null
                && uri.getScheme() != null
                && (uri.getScheme().equals("file") || uri.getScheme().equals("content"))
                && !TextUtils.isEmpty(uri.getPath());
        if (canPlay) {
            String filePath = MediaLoader.getInstance().getFilePathFromUri(context, uri);
            item = MediaLoader.getInstance().findVideoByFilePath(context, filePath);
            Logger.d("CI.GlobalScanHelper", "item==" + item);
            if (item == null) {
                item = getInstance().extractFileInfo(filePath);
            }
            // The item's id is reported, or an empty string when no item could be built.
            PlayAnalytics.reportThirdPartyScheme(context, uri, item == null ? "" : item.getId());
        }
        return item;
    }

    /**
     * 抽取指定路径的文件的基本信息,如果不存在则返回空
     */
    public VideoDetailItem extractFileInfo(String filePath) {
        VideoDetailItem item = null;
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File f = new File(filePath);
        Logger.v("CI.GlobalScanHelper", "file.exists==" + f.exists());
        if (f != null && f.exists()) {
            // A null retriever yields null, so no item is built without a duration source.
            MediaMetadataRetrieverCompat retrieverCompat = MediaMetadataRetrieverCompat.getInstance();
            if (retrieverCompat == null) {
                return null;
            }
            try {
                retrieverCompat.setDataSource(f.getAbsolutePath());
                Logger.d("CI.GlobalScanHelper", "file.path==" + f.getAbsolutePath());
                item = new VideoDetailItem();
                // The id is the absolute path's hashCode as text, the same form of key
                // MediaLoader.saveVideo uses to look up stored videos.
                item.id = f.getAbsolutePath().hashCode() + "";
                item.albumId = 0;
                item.filePath = f.getAbsolutePath();
                // Example: /sdcard/Movies/clip.mp4 gives clip.mp4.
                item.fileName = item.filePath.substring(item.filePath.lastIndexOf("/") + 1);
                item.size = f.length();
                item.duration = retrieverCompat.extractLongMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION, 0L);
                item.dateModified = 0;
                item.historyPlayProgress = 0;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.v("CI.GlobalScanHelper", "extract videodetail error:" + e.toString());
            }
            Logger.v("CI.GlobalScanHelper", "extract from file item==" + item);
        }
        return item;
    }

    /**
     * True only for a non-null intent whose action is ACTION_VIEW.
     */
    public boolean isViewIntent(Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            return intent.getAction().equals(Intent.ACTION_VIEW);
        }
        return false;
    }
}
