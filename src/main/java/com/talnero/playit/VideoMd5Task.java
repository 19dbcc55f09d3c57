/*
 * Background task that hashes the file at the item's path with MediaItem.md5 and hex-encodes the
 * digest. It sends the digest with the path and device id as UF_VideoMD5. Its completion callback
 * does nothing.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;

final class VideoMd5Task extends BackgroundTask {
    final VideoDetailItem videoInfo;
    final Context context;
    final Context appContext;

    VideoMd5Task(VideoDetailItem videoInfo, Context context, Context appContext) {
        this.videoInfo = videoInfo;
        this.context = context;
        this.appContext = appContext;
    }

    @Override
    public void execute() {
        HashMap<String, String> stats = new HashMap<String, String>();
        String md5String = HexConverter.toHex(MediaItem.md5(videoInfo.getPath()));
        stats.put("MD5", md5String);

        String videoPath = videoInfo.getPath();
        stats.put("path", videoPath);

        // The device id comes from the context given first, while the event goes out through the
        // application context.
        String deviceId = DeviceInfo.getDeviceId(context);
        stats.put("IMEI", deviceId);

        AnalyticsHub.collectEventWithParams(appContext, "UF_VideoMD5", stats);
    }

    @Override
    public void callback(Exception e) { }
}
