/*
 * Finishes registering a video after the media scanner reports it. The detail record is replaced
 * under an id derived from the file path, and the folder record for the video's album is created
 * or has its count raised. The popup is then given state 3 and dismissed on the UI thread.
 */
package com.talnero.playit;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final MenuOperator operator;

    final VideoDetailItem item;

    MediaScanListener(MenuOperator operator, VideoDetailItem item)
    {
        this.operator = operator;
        this.item = item;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        Logger.w("MenuOperator", "ExternalStorage Scanned " + path + ":");
        Logger.w("MenuOperator", "ExternalStorage -> uri=" + uri);

        // The delete runs before the id is changed, so it still sees the old id. String.hashCode
        // can be negative, which gives an id such as "-42".
        VideoDetailManager.getInstance().delete(item);
        item.id = item.filePath.hashCode() + "";
        VideoDetailManager.getInstance().save(item);

        VideoDetailItem folder = VideoFolderManager.getInstance().getItem(item.albumId + "");
        // A new folder starts at count 1 and takes the album id, while an existing one is raised
        // by one; either is then saved.
        if(folder == null){
            folder = new VideoDetailItem();
            folder.filePath = PathUtils.getParentPath(item.filePath);
            folder.fileName = PathUtils.getName(PathUtils.getParentPath(item.filePath));
            folder.id = item.albumId + "";
            folder.count = 1;
        }else {
            folder.count ++;
        }
        VideoFolderManager.getInstance().saveItem(folder);
        // The scanner calls back on its own thread; the popup is closed on the UI thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            public void run() {
        operator.getPopup().setVideoState(3);
        Logger.d("MenuOperator", operator.getPopup().getClass().getSimpleName() + ",-> refresh=" + operator.getPopup().getVideoState());
        operator.getPopup().notifyDismiss();
            }
        });
    }
}
