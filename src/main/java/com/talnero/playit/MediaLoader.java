/*
 * Finds local videos either from the MediaStore files table or by walking storage volumes up to a
 * configured folder depth. It groups them into albums by category id and syncs the result into
 * VideoDetailManager and VideoFolderManager. A scan runs scanAlbum, then loadAllVideosFromDb or
 * loadAllVideosByScan, then processScannedVideos. That last step saves each video and album,
 * reports changes to an optional ScanListener and finally deletes stored entries the scan did not
 * see. getFilePathFromUri and findVideoByFilePath let GlobalScanHelper turn a content or file uri
 * into a path and a MediaStore-backed item.
 */
package com.talnero.playit;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import tv.danmaku.ijk.media.player.ffmpeg.FFmpegMediaMetadataRetriever;

@SuppressWarnings({"unchecked", "rawtypes"})
public class MediaLoader extends BaseLoader {
    // Used only in the disk scan, matched as a suffix of the lowercased path, so Clip.MKV counts
    // but clip.mkv.part does not.
    public static final String[] VIDEO_EXTENSIONS = {"mp4", "mov", "3gp", "mkv", "webm", "avi", "mpg", "wmv", "flv", "ts", "3gpp", "rmvb", "asf", "m2ts", "rm" };
    private static MediaLoader sInstance = null;
    private Comparator<MediaRecord> videoComparator;
    private Comparator<Album> albumComparator;

    // Built lazily from the application context on the first call; later calls return the same
    // instance.
    public static MediaLoader getInstance() {
        if (sInstance == null) {
            sInstance = new MediaLoader(AppContext.getContext());
        }
        return sInstance;
    }

    public MediaLoader(Context context) {
        super(context);
        videoComparator = new VideoComparator(this);
        albumComparator = new AlbumComparator(this);
    }

    // Scans with no listener, so saveAlbum stores every album without comparing it to the stored
    // one and no events fire; mediaType only reaches queryAlbum.
    public Album getLocalAlbums(MediaType mediaType) {
        return loadAlbums(mediaType, "local_albums");
    }

    // Queries the external video table for a row whose _data equals filePath exactly and wraps the
    // first row in a VideoDetailItem. Returns null for an empty path, no matching row, a null
    // built item or any exception.
    public VideoDetailItem findVideoByFilePath(Context context, String filePath) {
        Logger.v("CI.MediaLoader", "filePath==" + filePath);
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String selection = "_data=?";
        String[] selectionArgs = {
            filePath
        };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            // hasValidRow leaves the cursor on its first row, which buildMediaItem reads; the
            // finally block still closes the cursor in every case.
            if (hasValidRow(cursor)) {
                final MediaRecord item = MediaQueryHelper.buildMediaItem(context, MediaType.VIDEO, cursor);
                Logger.d("CI.MediaLoader", "mediastore videoItem==" + item);
                if (item != null) {
                    return new VideoDetailItem(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("CI.MediaLoader", "get video detail from media store error:" + e.toString());
        } finally {
            CommonUtils.closeQuietly(cursor);
        }
        return null;
    }

    // Document uris are dispatched by authority; other content uris read their own _data column
    // and file uris return their path. Anything else, including a document uri of an unrecognised
    // authority, yields null.
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public String getFilePathFromUri(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The part before the colon is "primary" for the primary external storage, or else
                // selects the first volume whose path contains it, and the part after it is
                // appended to that volume path. If no volume matches, null is returned.
                final String[] splits = docId.split(":");
                if ("primary".equalsIgnoreCase(splits[0])) {
                    return Environment.getExternalStorageDirectory() + File.separator + splits[1];
                }
                List<StorageVolume> volumes = StorageVolumes.getVolumes(context);
                for (StorageVolume volume : volumes) {
                    if (volume.path.contains(splits[0])) {
                        return volume.path + File.separator + splits[1];
                    }
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Besides a plain number, the id may be "raw:<file path>" or "msf:<media-store id>".
                if (id.startsWith("raw:")) {
                    return id.substring(4);
                } else if (id.startsWith("msf:")) {
                    return queryDataColumn(context, MediaStore.Files.getContentUri("external"), "_id=?",
                            new String[] {id.substring(4)});
                }
                // A plain numeric id such as 42 is appended to the public downloads content uri; a
                // non-numeric id makes Long.valueOf throw.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return queryDataColumn(context, contentUri, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // For a docId like video:123 the type is only logged, and 123 is looked up as _id
                // in the external video table whatever the type.
                final String[] split = docId.split(":");
                final String type = split[0];
                Logger.d("CI.MediaLoader", "docId==" + docId, ",type==" + type);
                Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                final String selection = "_id=?";
                final String[] selectionArgs = {
                    split[1]
                };
                return queryDataColumn(context, contentUri, selection, selectionArgs);
            }
        }

        // 其他的规则
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Non-document content uris are asked directly for their _data column.
            return queryDataColumn(context, uri, null, null);
        }
        // File
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    // Returns the _data value of the first row, or null when the cursor is null or empty or when
    // the query or column lookup throws; the exception is swallowed and the cursor always closed.
    public static String queryDataColumn(Context context, Uri contentUri, String selection,
            String[] selectionArgs) {

        final String column = "_data";
        final String[] projection = {
            column
        };

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, projection, selection,
                    selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    // True when the cursor has a first row, leaving it positioned there. A non-null cursor with no
    // rows is closed here before false is returned, so callers must not read it afterwards.
    public boolean hasValidRow(Cursor cursor) {
        Logger.v("CI.MediaLoader", "cursor==" + cursor);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getCount() != 0) {
                return true;
            } else {
                cursor.close();
                return false;
            }
        } else {
            return false;
        }
    }

    private Album loadAlbums(MediaType mediaType, String albumPath) {
        Album album = queryAlbum(mediaType, albumPath);
        scanAlbum(album, albumPath, null);
        return album;
    }

    // Same scan as getLocalAlbums but with a listener, so album inserts and updates, renamed
    // videos and deletions are reported while syncing.
    public void scanLocalAlbums(final ScanListener listener) {
        Album album = queryAlbum(MediaType.VIDEO, "local_albums");
        scanAlbum(album, "local_albums", listener);
    }

    // The remote flag scan_file_by_disk picks the disk walk over the MediaStore query. A failed
    // loader returns null, processing is skipped and nothing stored is deleted, while the last
    // scan time is recorded either way.
    private void scanAlbum(Album album, String albumPath, final ScanListener listener) {
        List<MediaRecord> items = null;
        if (RemoteConfig.getBoolean("scan_file_by_disk")) {
            items = loadAllVideosByScan(context);
        } else {
            items = loadAllVideosFromDb(context);
        }
        if (items != null) {
            processScannedVideos(items, listener);
        }
        AppPreferences.setLastScanTime(System.currentTimeMillis());
    }

    /**
     * 处理扫描的视频
     */
    private void processScannedVideos(List<MediaRecord> items, ScanListener listener) {
        // albumsByPath holds one album per album path and drives saving and deletion.
        // albumsByCategoryId lets each category id create its album only once.
        Map<String, Album> albumsByPath = new HashMap<String, Album>();
        SparseArray<Album> albumsByCategoryId = new SparseArray<Album>();
        // Only ids collected here survive deleteMissingVideos.
        Map<String, VideoDetailItem> allVideos = new HashMap<String, VideoDetailItem>();
        for (MediaRecord scanned : items) {
            VideoDetailItem item = new VideoDetailItem(scanned);

            // Items of an unrecognised runtime type all get category 0 and share one album.
            int categoryId = getCategoryId(scanned);
            Album album = albumsByCategoryId.get(categoryId);
            if (album == null) {
                album = createAlbum(scanned);

                albumsByCategoryId.put(categoryId, album);
                // A second category mapping to an already-known album path adds this item to the
                // first album. albumId is parsed from the text after the last slash of that
                // album's path, so that text must be numeric or Integer.valueOf throws.
                if (albumsByPath.containsKey(album.getPath())) {
                    String path = albumsByPath.get(album.getPath()).getPath();
                    if (TextUtils.isEmpty(path) || !path.contains("/")) {
                        // The item is neither added to an album nor saved, so it is absent from
                        // allVideos.
                        continue;
                    }
                    item.albumId = Integer.valueOf(path.substring(path.lastIndexOf("/") + 1));
                    albumsByPath.get(album.getPath()).addItem(scanned);
                } else {
                    albumsByPath.put(album.getPath(), album);
                }
            }
            album.addItem(scanned);

            // saveVideo always returns the item. allVideos is keyed by id, the path hash, so two
            // videos with the same file name in different folders are both kept.
            item = saveVideo(item, listener);
            if (item != null && !TextUtils.isEmpty(item.getFileName())) {
                allVideos.put(item.getId(), item);
            }
        }
        // Keyed by album file name, so albums sharing a name count once when deciding what to
        // delete.
        Map<String, VideoDetailItem> allAlbums = new HashMap<String, VideoDetailItem>();
        for (Album album : albumsByPath.values()) {
            // saveAlbum returns null for an album with an empty name, which then keeps no stored
            // folder alive.
            final VideoDetailItem item = saveAlbum(album, listener);
            if (item != null && !TextUtils.isEmpty(item.getFileName())) {
                allAlbums.put(item.getFileName(), item);
            }
        }
        // This runs only after every current album and video has been saved. Stored albums whose
        // file name, and stored videos whose id, this scan did not see are deleted, so an empty
        // scan deletes all of them.
        deleteMissingAlbums(allAlbums, listener);
        deleteMissingVideos(allVideos, listener);
    }
    
    /**
     * 从系统db当中读数据
     */
    public static List<MediaRecord> loadAllVideosFromDb(Context context) {
        // Only rows whose file exists, is non-empty, is a regular file and lies within maxDepth of
        // a scan root are kept. video_search_grade defaults to 3. Any exception ends the loop and
        // returns null, so that a partial list never has the stored videos it lacks deleted.
        long startTime = System.currentTimeMillis();
        List<MediaRecord> items = new ArrayList<MediaRecord>();
        Map<String ,Integer> allScanPath = getScanDirectories(context);
        int maxDepth = PrefsHelper.getInt(context,"video_search_grade" , 3);
        Uri uri = Uri.parse("content://media/external/file");
        // Matches every file row whose mime type begins with video/.
        String where = "( mime_type  like ?)";
        String[] selectionArgs = new String[] { "video/%" };
        Cursor cur = context.getContentResolver().query(uri, null, where, selectionArgs, null);
        try {
            while (cur.moveToNext()) {
                String filePath = cur.getString(cur.getColumnIndex(MediaStore.Video.Media.DATA));
                File file = new File(filePath);
                if ((file != null) && (file.length() != 0) && file.exists() && file.isFile() && isWithinDepth(allScanPath, filePath, maxDepth)) {

                    MediaRecord item = buildVideoItem(cur);
                    if (item != null) {
                        items.add(item);
                    }
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        Logger.i("CI.MediaLoader", "loadAllVideoByDB cost time " + (System.currentTimeMillis() - startTime) + " video count " + items.size());
        return items;

    }
    
    /**
     * 扫描文件系统查找所有视频
     */
    public static List<MediaRecord> loadAllVideosByScan(Context context) {
        long startTime = System.currentTimeMillis();
        List<MediaRecord> items = new ArrayList<MediaRecord>();
        Map<String, Integer> allScanPath = getScanDirectories(context);
        int maxDepth = PrefsHelper.getInt(context, "video_search_grade", 3);
        // Joins all extensions into one alternation, giving ^.*?\.(mp4|mov|...|rm)$, anchored at
        // the end of the path.
        String regex = "^.*?\\.(";
        for (int i = 0; i < VIDEO_EXTENSIONS.length; i++) {
            regex += VIDEO_EXTENSIONS[i];
            if (i != VIDEO_EXTENSIONS.length - 1) {
                regex += "|";
            }
        }
        regex += ")$";
        Pattern pattern = Pattern.compile(regex);
        try {
            Iterator<Map.Entry<String, Integer>> iterator = allScanPath.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                MediaItem mediaItem = MediaItem.fromPath(entry.getKey());
                // Each scan root is walked in turn. An exception stops the scan and returns null,
                // so that the stored videos of the roots not walked are not deleted.
                items.addAll(scanDirectory(context, mediaItem, allScanPath, pattern, maxDepth));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Logger.i("CI.MediaLoader", "loadAllVideoByScan cost time " + (System.currentTimeMillis() - startTime) + " video count "
                + items.size());

        return items;
    }

    /**
     * 遍历指定目录,查找所有的视频文件
     */
    public static List<MediaRecord> scanDirectory(Context context, MediaItem scanPath, Map<String, Integer> allScanPath, Pattern pattern,
            int maxDepth) {
        // An invalid, non-directory or hidden folder yields an empty list, which also ends
        // recursion there.
        List<MediaRecord> items = new ArrayList<MediaRecord>();
        if ((scanPath == null) || !scanPath.isValid() || !scanPath.isDirectory() || scanPath.isHidden()) {
            return items;
        }

        Uri uri = Uri.parse("content://media/external/file");
        // Each candidate file is looked up by exact _data, reusing selectionArgs across files.
        String where = "( _data  is ?)";
        String[] selectionArgs = new String[1];
        // 获取当前目录下的文件，遍历进行过滤查找
        for (MediaItem file : scanPath.listFiles()) {
            // Example with root /storage/emulated/0 (stored depth 5) and maxDepth 3: folder
            // .../0/A/B has 6 parts, 6 - 5 = 1 <= 2, so it is entered. Folder .../0/A/B/C/D gives
            // 3 > 2 and is skipped, keeping files at most 3 levels below the root.
            if (file.isDirectory() && isWithinDepth(allScanPath, file.getPath(), maxDepth - 1)) {
                // 如果是文件夹并且满足深度条件进行递归调用,maxDepth - 1 让子文件夹满足深度要求
                items.addAll(scanDirectory(context, file, allScanPath, pattern, maxDepth));
            } else if (!file.isDirectory() && pattern.matcher(file.getPath().toLowerCase()).find()) {
                // 文件名满足正则表达式即视为视频文件
                Logger.i("CI.MediaLoader", "find video " + file.getPath());
                selectionArgs[0] = file.getPath();
                Cursor cur = context.getContentResolver().query(uri, null, where, selectionArgs, null);
                if (cur != null) {
                    // moveToNext puts the cursor on its first row for buildVideoItem; with no row,
                    // getCount is 0 and buildVideoItem returns null.
                    cur.moveToNext();
                }
                MediaRecord item = buildVideoItem(cur);
                // 未找到就通过File去获取
                if (item == null) {
                    item = buildVideoItemFromFile(file);
                }
                if (item != null) {
                    items.add(item);
                }
                if (cur != null) {
                    cur.close();
                }
            }
        }

        return items;
    }

    // Reads the current row into a VideoItem whose id and media_id are the MediaStore _id.
    // album_id is the hash of the parent folder path, so all videos in one folder share it.
    // Returns null for a null or empty cursor or an invalid path.
    private static MediaRecord buildVideoItem(Cursor cursor) {
        if ((cursor == null) || (cursor.getCount() == 0)) {
            return null;
        }
        String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        MediaItem mediaItem = MediaItem.fromPath(filePath);
        if (!mediaItem.isValid()) {
            return null;
        }
        MetadataBuilder builder = new MetadataBuilder();
        int fileId = cursor.getInt(cursor.getColumnIndex("_id"));
        builder.put("id", fileId);
        builder.put("ver", "");
        builder.put("name", PathUtils.getFileName(filePath));
        builder.put("has_thumbnail", true);
        builder.put("file_path", filePath);
        long size = cursor.getLong(cursor.getColumnIndex("_size"));
        builder.put("file_size", MediaQueryHelper.getFileSize(size, filePath));
        builder.put("is_exist", true);
        builder.put("media_id", fileId);
        Long duration = Long.valueOf(cursor.getLong(cursor.getColumnIndex("duration")));
        // A zero MediaStore duration is filled by decoding the file through getDuration.
        if (duration == 0) {
            duration = MediaLoader.getInstance().getDuration(filePath);
        }
        builder.put("duration", duration);
        builder.put("album_id", mediaItem.getParent().getPath().hashCode());
        builder.put("album_name", mediaItem.getParent().getName());
        // MediaStore stores date_modified in seconds; multiplying by 1000 gives milliseconds.
        builder.put("date_modified", cursor.getLong(cursor.getColumnIndex("date_modified")) * 1000);
        return new VideoItem(builder);
    }

    // Builds a VideoItem for a file MediaStore lacks, using the path hash as both id and media_id.
    // With no stored duration, getDuration always decodes the file.
    private static MediaRecord buildVideoItemFromFile(MediaItem file) {
        if ((file == null) || !file.isValid()) {
            return null;
        }
        String filePath = file.getPath();
        MetadataBuilder builder = new MetadataBuilder();
        int fileId = file.getPath().hashCode();
        builder.put("id", fileId);
        builder.put("ver", "");
        builder.put("name", PathUtils.getFileName(filePath));
        builder.put("has_thumbnail", true);
        builder.put("file_path", filePath);
        long size = file.getLength();
        builder.put("file_size", size);
        builder.put("is_exist", true);
        builder.put("media_id", fileId);
        Long duration = Long.valueOf(0);
        if (duration == 0) {
            duration = MediaLoader.getInstance().getDuration(filePath);
        }
        builder.put("duration", duration);
        builder.put("album_id", file.getParent().getPath().hashCode());
        builder.put("album_name", file.getParent().getName());
        builder.put("date_modified", file.getLastModified());
        return new VideoItem(builder);
    }

    /**
     * 获取扫描路径及其深度
     */
    public static Map<String, Integer> getScanDirectories(Context context) {
        Map<String, Integer> allScanPath = new HashMap<String, Integer>();
        List<StorageVolume> volumes = StorageVolumes.getScanVolumes(context);
        for (StorageVolume volume : volumes) {
            if (!TextUtils.isEmpty(volume.path)) {
                // Example: /storage/emulated/0 splits into "", storage, emulated, 0, so size is 4
                // and the stored depth is 5, the part count of a file directly inside it.
                int size = volume.path.split("/").length;
                // 路径不以/结尾时深度加1
                allScanPath.put(volume.path, volume.path.endsWith("/") ? size : size + 1);
            }
        }
        return allScanPath;
    }

    /**
     * 判断文件是否在给定的扫描路径范围内且深度不超过 maxDepth
     */
    public static boolean isWithinDepth(Map<String, Integer> allScanPath, String file, int maxDepth) {

        // 以 . 开头的跳过
        String extension = PathUtils.getExtension(file);
        if ((extension != null) && extension.startsWith(".")) {
            return false;
        }

        // 满足扫描路径,而且深度偏移满足
        Iterator iterator = allScanPath.entrySet().iterator();
        Map.Entry<String, Integer> entry;
        // The first root in HashMap order that prefixes the path decides: its stored depth is
        // subtracted from the path's part count and compared with maxDepth. For example,
        // /storage/emulated/0/Movies/a.mp4 against a root stored as 5 gives 6 - 5 = 1 <= 3. A path
        // under no root returns false.
        while (iterator.hasNext()) {
            entry = (Map.Entry<String, Integer>) iterator.next();
            if (file.startsWith(entry.getKey())) {
                int size = file.split("/").length;
                return (size - entry.getValue()) <= maxDepth;
            }
        }

        return false;
    }

    // Finds the stored video under the path hash and copies its play time, progress and state onto
    // the new item before saving, so a rescan keeps playback history. VIDEO_UPDATE fires only with
    // a listener and a changed name or path, carrying the folder stored under the item's albumId.
    private VideoDetailItem saveVideo(final VideoDetailItem item, final ScanListener listener) {
        VideoDetailItem oldItem = VideoDetailManager.getInstance().get(item.filePath.hashCode() + "");
        if (oldItem != null) {
            item.historyPlayTime = oldItem.historyPlayTime;
            item.historyPlayProgress = oldItem.historyPlayProgress;
            item.playState = oldItem.playState;
            VideoDetailManager.getInstance().save(item);
            if (listener != null && (!item.fileName.equals(oldItem.fileName) || !item.filePath.equals(oldItem.filePath))) {
                listener.onScanEvent(ScanEvent.VIDEO_UPDATE, VideoFolderManager.getInstance().getItem(item.albumId + ""));
            }
        } else {
            VideoDetailManager.getInstance().save(item);
        }
        return item;
    }

    // Returns null and saves nothing when the album has no name. With a listener, a missing stored
    // folder of the same id fires INSERT and a different count, id or name fires UPDATE. An
    // identical stored folder returns early without saving. Without a listener it always saves.
    private VideoDetailItem saveAlbum(Album album, final ScanListener listener) {
        VideoDetailItem item = createAlbumInfo(album);
        if (item != null && !TextUtils.isEmpty(item.getFileName())) {
            if (listener != null) {
                VideoDetailItem oldItem = VideoFolderManager.getInstance().getItem(item.getId());
                if (oldItem == null) {
                    listener.onScanEvent(ScanEvent.INSERT, item);
                } else if (oldItem.count != item.count || !oldItem.id.equals(item.id) || !oldItem.fileName.equals(item.fileName)) {
                    listener.onScanEvent(ScanEvent.UPDATE, item);
                } else {
                    return item;
                }
            }
            VideoFolderManager.getInstance().saveItem(item);
            return item;
        }
        return null;
    }

    // id is the text after the last slash of the album path, so a path ending in /7 gives 7. The
    // album must be an AlbumItem or the cast throws.
    private VideoDetailItem createAlbumInfo(Album album) {
        VideoDetailItem item = new VideoDetailItem();
        item.id = album.getPath().substring(album.getPath().lastIndexOf("/") + 1);
        item.fileName = album.getName();
        item.filePath = ((AlbumItem) album).getAlbumPath();
        item.count = album.getCount();
        return item;
    }

    // Stored folders whose file name is not a key of currentAlbums are deleted and, with a
    // listener, reported as DELETE with the removed item.
    private void deleteMissingAlbums(Map<String, VideoDetailItem> currentAlbums, ScanListener listener) {
        List<VideoDetailItem> allAlbums = VideoFolderManager.getInstance().getAllItems();
        for (VideoDetailItem item : allAlbums) {
            if (!currentAlbums.containsKey(item.getFileName())) {
                VideoFolderManager.getInstance().deleteItem(item);
                if (listener != null) {
                    listener.onScanEvent(ScanEvent.DELETE, item);
                }
            }
        }
    }

    // The VIDEO_DELETE event carries the folder looked up by the deleted video's albumId, not the
    // video itself.
    private void deleteMissingVideos(Map<String, VideoDetailItem> currentVideos, ScanListener listener) {
        List<VideoDetailItem> allVideos = VideoDetailManager.getInstance().getAll();
        for (VideoDetailItem item : allVideos) {
            if (!currentVideos.containsKey(item.getId())) {
                VideoDetailManager.getInstance().delete(item);
                if (listener != null) {
                    listener.onScanEvent(ScanEvent.VIDEO_DELETE, VideoFolderManager.getInstance().getItem(item.albumId + ""));
                }
            }
        }
    }

    // Each album id is local_albums/ followed by the category id, and category_path is the parent
    // folder of the video that first created the album.
    private static Album createAlbum(MediaRecord item) {
        MetadataBuilder builder = new MetadataBuilder();
        int categoryId = getCategoryId(item);
        builder.put("id", "local_albums" + "/" + categoryId);
        builder.put("category_id", categoryId);
        builder.put("name", getCategoryName(item));
        builder.put("has_thumbnail", true);
        builder.put("category_path", PathUtils.getParentPath(item.getFilePath()));
        return new AlbumItem(item.getParentCategory(), builder);
    }

    // Dispatches on runtime type; any other type, or null, gives 0.
    public static int getCategoryId(Category item) {
        if (item instanceof AlbumItem) {
            return ((AlbumItem) item).getCategoryId();
        } else if (item instanceof VideoItem) {
            return ((VideoItem) item).getCategoryId();
        } else if (item instanceof FolderCategory) {
            return ((FolderCategory) item).getCategoryId();
        } else if (item instanceof FileCategory) {
            return ((FileCategory) item).getCategoryId();
        } else {
            return 0;
        }
    }

    // Any other type, or null, gives an empty name.
    public static String getCategoryName(Category item) {
        if (item instanceof AlbumItem) {
            return ((AlbumItem) item).getName();
        } else if (item instanceof VideoItem) {
            return ((VideoItem) item).getName();
        } else if (item instanceof FolderCategory) {
            return ((FolderCategory) item).getName();
        } else if (item instanceof FileCategory) {
            return ((FileCategory) item).getName();
        } else {
            return "";
        }
    }

    // Reads the duration text through MediaMetadataRetriever by reflection; empty or "null" text
    // counts as 0, as does any exception. A zero result then falls back to
    // FFmpegMediaMetadataRetriever's getVideoDuration.
    public long getDuration(String videoPath) {
        long duration = 0;

        try {
            Class clazz = Class.forName("android.media.MediaMetadataRetriever");
            Method extractMetadataMethod = clazz.getDeclaredMethod("extractMetadata", int.class);
            Method setDataSourceMethod = clazz.getDeclaredMethod("setDataSource", String.class);
            Method releaseMethod = clazz.getDeclaredMethod("release");

            Object mediaMetadataRetriever = clazz.newInstance();

            setDataSourceMethod.invoke(mediaMetadataRetriever, videoPath);

            String durationText = (String) extractMetadataMethod.invoke(mediaMetadataRetriever, MediaMetadataRetriever.METADATA_KEY_DURATION);

            releaseMethod.invoke(mediaMetadataRetriever);
            if (CommonUtils.isEmpty(durationText) || "null".equals(durationText)) {
                durationText = "0";
            }
            duration = Long.parseLong(durationText);
        } catch (Exception ex) {
            duration = 0;
        }
        if (duration == 0) {
            duration = FFmpegMediaMetadataRetriever.getInstance().getVideoDuration(videoPath);
        }
        return duration;
    }

}
