package com.ixlerel.dev637521.app829088;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Asynchronous image loading and caching from asset files.
 */
public class ThumbnailLoader {

    /** Debug log tag. */
    private static final String TAG = "com.ixlerel.dev637521.app829088.z";
    /** Main loading handler. */
    private final Handler handler = new Handler();
    /** Main loading runnable. */
    private final LoadTask loadTask = new LoadTask();
    /** Bitmap caching implementation. */
    protected static interface BitmapCache {
        /** Retrieve a bitmap by it's key. */
        Bitmap get(String key);

        /** Add a bitmap to the cache. */
        void put(String key, Bitmap value);

        /** Check if the bitmap is in cache, without triggering any cache hit. */
        boolean contains(String key);
    }
    /**
     * Package-visible so that load and LoadTask share one cache.
     */
    final BitmapCache cache;
    /** Image to load queue, read and changed only while holding its lock. */
    private final ArrayList<LoadRequest> pending;
    /** Whether a loading thread is still taking requests; guarded by the pending lock. */
    private boolean running = false;
    /** Context reference to prevent memory leaks. */
    private WeakReference<Context> contextRef = null;
    /** Main loading thread. */
    private Thread loaderThread = new Thread(loadTask);

    /** Constructor: here you inject a BitmapCache implementation. */
    private ThumbnailLoader(BitmapCache cache, Context context) {
        this.cache = cache;
        this.pending = new ArrayList<LoadRequest>();
        this.contextRef = new WeakReference<Context>(context);
    }

    /**
     * Create a new ThumbnailLoader with a SoftBitmapCache, a default Context reference is necessary to pass resources.
     *
     * @return the new loader instance.
     */
    public static ThumbnailLoader create(Context context) {
        return new ThumbnailLoader(new SoftBitmapCache(), context);
    }

    /**
     * SoftReferenceBitmapCache:
     *  - Bitmap can be garbage collected when memory is needed
     */
    protected final static class SoftBitmapCache implements BitmapCache {
        /** The hashmap containing the cached references. */
        private final HashMap<String, SoftReference<Bitmap>> entries = new HashMap<String, SoftReference<Bitmap>>();

        /**
         * Constructor.
         */
        public SoftBitmapCache() {
        }

        @Override
        public final synchronized Bitmap get(String key) {
            // Callers check contains first. The result is null once the collector has cleared the
            // soft reference.
            return entries.get(key).get();
        }

        @Override
        public final synchronized void put(String key, Bitmap value) {
            entries.put(key, new SoftReference<Bitmap>(value));
        }

        @Override
        public final synchronized boolean contains(String key) {
            // Stays true after the bitmap is collected, because the map entry remains. Callers
            // therefore also null-check get.
            return entries.containsKey(key);
        }
    }

    /**
     * Load a thumbnail from the asset directory.
     *
     * @param path     the asset file path
     * @param callback the callback object for when a thumbnail has been loaded
     * @return the loaded thumbnail as a drawable or null if not cached yet
     */
    public final BitmapDrawable load(String path, LoadCallback callback) {
        // A live hit returns the drawable at once and the callback never fires. A cleared entry
        // falls through to a reload.
        if (cache.contains(path)) {
            Bitmap bitmap = cache.get(path);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }

        // add asset to list of waiting requests
        final LoadRequest request = new LoadRequest(path, callback);
        synchronized (pending) {
            pending.add(request);

            // start a loading thread unless one is still taking requests
            if (!running) {
                running = true;
                if (loaderThread.getState() != Thread.State.NEW) {
                    loaderThread = new Thread(loadTask);
                }
                loaderThread.start();
            }
        }

        // Null means the result, if any, arrives later through the callback on the handler's
        // thread.
        return null;
    }

    /**
     * A Runnable that takes items out of queue, loads them, and schedules a new run on the UI thread.
     */
    final class LoadTask implements Runnable {
        @Override
        public final void run() {
            // Locks the shared LoadTask, so a replacement thread cannot run the loop alongside an
            // older one.
            synchronized (this) {
                while (true) {
                    // get the request to process
                    final LoadRequest request = next();

                    // sanity test of the request object
                    if (request == null) {
                        // The list is empty and running is cleared, so the next load starts a
                        // thread.
                        break;
                    }

                    // Is the bitmap in cache? In this case we trigger the callback right away:
                    if (cache.contains(request.path) && cache.get(request.path) != null) {
                        // A path queued again before its first decode finished is served from
                        // cache here instead of being decoded twice.
                        handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                if (request.callback != null) {
                                    // Read again on the handler's thread. If the bitmap was
                                    // cleared meanwhile, no callback runs.
                                    Bitmap bitmap = cache.get(request.path);
                                    if (bitmap != null) {
                                        request.callback.onDrawableLoaded(new BitmapDrawable(bitmap));
                                    }
                                }
                            }
                        });
                        continue;
                    }

                    // Otherwise, load the image from disk:
                    Context context = null;
                    if (contextRef != null) {
                        context = contextRef.get();
                    }
                    // With the context collected, the request is dropped and its callback never
                    // fires.
                    if (context != null) {
                        // An IOException, such as a missing asset, drops the request silently with
                        // no callback.
                        try {
                            InputStream inputStream = context.getResources().getAssets().open(request.path);
                            try {
                                // The target size is taken from ScreenDimensions only while none
                                // is set. For example, a size of 96 gives a 96x96 target, and a
                                // size of 0 or less keeps the decoder's own values.
                                if (!BitmapDecoder.hasTargetSize()) {
                                    // use img size provided by application
                                    final int thumbnailSize = ScreenDimensions.getThumbnailSize();
                                    if (thumbnailSize > 0) {
                                        BitmapDecoder.targetHeight = thumbnailSize;
                                        BitmapDecoder.targetWidth = thumbnailSize;
                                    }
                                }
                                final Bitmap bitmap = BitmapDecoder.decode(inputStream, BitmapDecoder.getTargetWidth(), BitmapDecoder.getTargetHeight());
                                if (bitmap != null) {
                                    // Cached before posting, so later requests for the same path
                                    // hit the cache.
                                    cache.put(request.path, bitmap);
                                    final BitmapDrawable image = new BitmapDrawable(context.getResources(), bitmap);
                                    // send a callback on the UI thread
                                    handler.post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            if (request.callback != null) {
                                                request.callback.onDrawableLoaded(image);
                                            }
                                        }
                                    });
                                }
                            } finally {
                                // Closed whether decoding succeeded, returned null or threw.
                                inputStream.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
    }

    /** Takes the first request, or with none left, clears running and returns null. */
    private LoadRequest next() {
        synchronized (pending) {
            running = !pending.isEmpty();
            return running ? pending.remove(0) : null;
        }
    }

    /**
     * Holder for request parameters.
     */
    final class LoadRequest {
        final String path;
        final LoadCallback callback;

        public LoadRequest(String path, LoadCallback callback) {
            this.path = path;
            this.callback = callback;
        }
    }

    /**
     * Callback interface that tell you when a thumbnail has been loaded.
     */
    public interface LoadCallback {
        /**
         * The load task has completed and you get the result.
         *
         * @param drawable the loaded drawable, never null.
         */
        void onDrawableLoaded(BitmapDrawable drawable);
    }
}
