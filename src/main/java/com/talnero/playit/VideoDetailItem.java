/*
 * Serializable record of one video, or of a folder of videos when children is set, used by the
 * adapters and the pager. The MediaRecord constructor copies the file data and derives id from the
 * path's hash code; the no-arg constructor leaves every field at its default. Besides accessors,
 * it works out the screen orientation for playback, whether the frame is rotated sideways, and an
 * index letter for alphabetical grouping, which needs computeSortKey to run first.
 */
package com.talnero.playit;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoDetailItem implements PlaylistItem, Serializable {

    public String id;
    public String fileName;
    public String filePath;
    public boolean hasThumbnail;
    public String thumbnailPath;
    public int albumId;
    public String albumName;
    /**
     * ContentPageAdapter.refreshItem copies this from the refreshed folder.
     */
    public int count;
    public long duration;
    public long dateModified;
    public long size;
    /**
     * Chooses the branch in getScreenOrientation: 0 follows the video's size, 2 to 4 force a
     * direction, and other values keep landscape.
     */
    public int orientationMode = 0;
    public int groupIndex = 0;
    public String playState;
    public int audioTrackIndex = -2;
    public long historyPlayTime;
    public long historyPlayProgress;
    public boolean exists;
    /**
     * Defaults to -1, which isSideways treats as sideways.
     */
    public int rotation = -1;
    public int videoWidth;
    public int videoHeight;

    public String uri;

    public boolean liked = false;
    public boolean isNew = true;
    public boolean locked = false;

    /**
     * Folder contents. It is null for a plain video and for a no-arg instance until set.
     */
    public ArrayList<VideoDetailItem> children;

    public VideoDetailItem() {

    }

    /**
     * mediaItem must be a VideoItem, because duration and album data are read through a cast.
     */
    public VideoDetailItem(MediaRecord mediaItem) {
        this.size = mediaItem.getSize();
        this.filePath = mediaItem.getFilePath();
        this.dateModified = mediaItem.getDateModified();
        // Runs after filePath is assigned, since checkExists reads it.
        this.exists = checkExists();
        this.thumbnailPath = mediaItem.getThumbnailPath();
        this.hasThumbnail = mediaItem.hasThumbnail();
        this.fileName = mediaItem.getFileName();
        this.duration =  ((VideoItem)mediaItem).getDuration();
        this.albumId = ((VideoItem)mediaItem).getAlbumId();
        this.albumName = ((VideoItem)mediaItem).getAlbumName();

        // The decimal string of the path's hashCode, so the same path gives the same id on every
        // load; a hash of 123 gives "123".
        this.id = "" + mediaItem.getFilePath().hashCode();
    }

    @Override
    public String getFilePath() {
        return this.filePath;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public String getName() {
        return getDisplayName();
    }

    public String getPath() {
        return filePath;
    }

    public long getSize() {
        return size;
    }

    public long getDateModified() {
        return dateModified;
    }

    public boolean checkExists() {
        // True only when the path is non-empty and the file is present.
        return !TextUtils.isEmpty(filePath) && MediaItem.fromPath(filePath).exists();
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getDisplayName() {
        // Falls back to the name PathUtils derives from filePath when fileName is null or empty.
        return TextUtils.isEmpty(fileName) ? PathUtils.getFileName(filePath) : fileName;
    }

    public long getDuration() {
        return duration;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setOrientationMode(int mode) {
        this.orientationMode = mode;
    }

    public int getScreenOrientation() {
        int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        // Mode 0 with 720x1280 falls through to portrait, and mode 0 with 1920x1080 stays
        // landscape. Mode 1 or any unlisted value keeps landscape.
        switch (orientationMode) {
            case 0:
                // videos taller than wide fall through to portrait
                if (videoWidth >= videoHeight) {
                    break;
                }
            case 2:
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
            case 3:
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            case 4:
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
        }

        return orientation;
    }

    public boolean isSideways() {
        // 90 or 270 gives true, 0 or 180 gives false, and the default -1 also gives true.
        return !(rotation == 0 || rotation == 180);
    }

    private String sortKey;
    public String getSortKey() {
        return sortKey;
    }

    public void computeSortKey() {
        sortKey = PinyinUtils.toPinyin(fileName);
    }

    public String getIndexLetter() {
        // computeSortKey must have run first, because sortKey starts null.
        if (sortKey.length() <= 0) {
            return "#";
        }
        String letter = sortKey.substring(0, 1);
        // A key starting with "b" gives "B". A digit or another non-Latin first character gives
        // "#".
        if (letter.compareToIgnoreCase("A") >= 0 && letter.compareToIgnoreCase("Z") <= 0) {
            return letter.toUpperCase();
        }
        return "#";
    }

    @Override
    public String toString() {
        return "VideoDetailItem{" +
                "mId='" + id + '\'' +
                ", mFileName='" + fileName + '\'' +
                ", mFilePath='" + filePath + '\'' +
                ", mHasThumbnail=" + hasThumbnail +
                ", mThumbnailPath='" + thumbnailPath + '\'' +
                ", mAlbumId=" + albumId +
                ", mAlbumName='" + albumName + '\'' +
                ", mCount=" + count +
                ", mDuration=" + duration +
                ", mDateModified=" + dateModified +
                ", mSize=" + size +
                ", mPlayState=" + playState +
                ", mHisPlayTime=" + historyPlayTime +
                ", mHisPlayProgress=" + historyPlayProgress +
                ", mIsExist=" + exists +
                ", mVideoWidth=" + videoWidth +
                ", mVideoHeight=" + videoHeight +
                '}';
    }
}
