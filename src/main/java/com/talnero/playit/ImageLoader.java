/*
 * getInstance creates one shared loader on first use. load tags the view, shows the placeholder
 * and starts Glide. loadThumbnailFallback serves a frame from the frames cache or queues a
 * FrameTask, whose result is posted back to the main thread. The worker pool is created on demand
 * and torn down by release, so later loads still work after a release.
 */
package com.talnero.playit;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ushasdit.badoink.player.R;

import java.io.File;

/**
 * The app's video thumbnails: Glide first (VideoThumbnailTarget); when Glide fails, one frame from
 * MediaMetadataRetriever, taken on a FIFO worker and shown through TaggedBitmapCallback. A view's
 * tag under tagKey names the file it shows now, so a late result for a recycled row is dropped.
 * The "cache thumbnails" setting decides whether thumbnails are kept between loads.
 */
public class ImageLoader {
    private static ImageLoader instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds up to 64 extracted frames, keyed by file path; each access locks on the map because
     * worker threads write to it while the main thread reads it.
     */
    private final LruCacheMap<String, Bitmap> frames = new LruCacheMap<>(64);
    private FifoPriorityThreadPoolExecutor executor;
    /**
     * Each fallback request takes the next value as its id, and that id travels with the frame
     * back to the callback.
     */
    private int requestCount;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(Context context, ImageView imageView, VideoDetailItem item, int position, int tagKey) {
        // The tag is set before anything loads, so a result that arrives later can be checked
        // against the file this view shows now.
        imageView.setTag(tagKey, item.filePath);
        imageView.setImageResource(R.drawable.common_video_default_img);
        // When caching is off, Glide skips both its memory cache and its disk cache, so every load
        // decodes the file again.
        boolean cache = FeatureFlags.getCacheThumb();
        Glide.with(context).load(new File(item.filePath)).centerCrop()
                .skipMemoryCache(!cache)
                .diskCacheStrategy(cache ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE)
                .into(new VideoThumbnailTarget(this, imageView, tagKey, item, context, position));
    }

    public void displayThumbnail(Context context, ImageView imageView, VideoDetailItem item, int position, int tagKey) {
        load(context, imageView, item, position, tagKey);
    }

    void loadThumbnailFallback(Context context, ImageView imageView, VideoDetailItem item, int position, int tagKey) {
        int requestId = ++requestCount;
        BitmapCallback callback = new TaggedBitmapCallback(this, imageView, tagKey, requestId, item);
        Bitmap cached;
        synchronized (frames) {
            cached = frames.get(item.filePath);
        }
        // On a cache hit the callback runs at once on the calling thread, with no worker involved.
        if (cached != null) {
            callback.onBitmapLoaded(requestId, cached);
            return;
        }
        synchronized (this) {
            // Two workers, created on first use and created again after release sets the field to
            // null; locking on this keeps a submit from overlapping release's shutdown.
            if (executor == null) {
                executor = new FifoPriorityThreadPoolExecutor(2);
            }
            executor.submit(new FrameTask(item.filePath, position, requestId, callback));
        }
    }

    /** Empties the memory caches here, and Glide's disk cache on a worker thread. */
    public void clearCache() {
        synchronized (frames) {
            frames.clear();
        }
        final Context context = AppContext.get();
        if (context != null) {
            // Glide requires clearMemory on the main thread and clearDiskCache off it, which is
            // why the disk clear runs on its own thread.
            Glide.get(context).clearMemory();
            new Thread("clear-thumbnails") {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }.start();
        }
    }

    /** Stops the frame workers and drops the frames in memory; the next load starts afresh. */
    public void release() {
        synchronized (this) {
            if (executor != null) {
                // Nulling the field after shutdownNow makes the next fallback request build a
                // fresh pool instead of submitting to a stopped one.
                executor.shutdownNow();
                executor = null;
            }
        }
        synchronized (frames) {
            frames.clear();
        }
        Context context = AppContext.get();
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }

    private final class FrameTask implements Runnable, Prioritized {
        private final String path;
        private final int position;
        private final int requestId;
        private final BitmapCallback callback;

        FrameTask(String path, int position, int requestId, BitmapCallback callback) {
            this.path = path;
            this.position = position;
            this.requestId = requestId;
            this.callback = callback;
        }

        @Override
        public int getPriority() {
            // The row's position is the value handed to the executor as this task's priority.
            return position;
        }

        @Override
        public void run() {
            Bitmap frame = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // A path the retriever cannot open throws, and the frame stays null; the callback
                // still runs, with null as the bitmap.
                retriever.setDataSource(path);
                frame = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                Logger.log("ImageLoader", "loadVideoThumbnail: no frame " + path);
            } finally {
                try {
                    // Errors from release are swallowed so they cannot stop the result from being
                    // posted.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // The setting is read again when the task ends, so a change made while the frame was
            // being extracted applies to this frame.
            if (frame != null && FeatureFlags.getCacheThumb()) {
                synchronized (frames) {
                    frames.put(path, frame);
                }
            }
            final Bitmap result = frame;
            // Posting to the main handler lets the callback touch views; it receives this task's
            // requestId along with the bitmap.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBitmapLoaded(requestId, result);
                }
            });
        }
    }
}
