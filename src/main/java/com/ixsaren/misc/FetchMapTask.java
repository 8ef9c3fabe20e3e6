/*
 * Resolves a floor-map image to a local file path. execute first checks FileCache and reports a
 * cached path at once; otherwise Picasso downloads the URL into a Target that writes the bitmap to
 * the cache and reports the new path. Targets sit in a static set while loading because Picasso
 * keeps only weak references to them, and they leave the set when the load ends. The callback may
 * run on the caller's thread (cache hit), an AsyncTask pool thread (download written) or Picasso's
 * delivery thread (failure).
 */
package com.ixsaren.misc;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.model.FileCache;
import com.ixsaren.util.IxsarenLog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FetchMapTask {
    private final String m_map_id, m_map_url;
    private final FetchMapTaskCallback m_callback;
    /**
     * 365 days in milliseconds, 31,536,000,000; the 1000L factor makes the product long, since it
     * would overflow in int arithmetic.
     */
    public static final long EXPIRE_NEVER_MILLIS = 365 * 24 * 60 * 60 * 1000L;
    private final Target m_target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The file write runs off Picasso's delivery thread on the AsyncTask pool.
            AsyncTask.execute(() -> {
                protectedFromGarbageCollectorTargets.remove(m_target);
                String file_path = FileCache.getInstance(IxsarenApplication.getAppContext()).writeImage(m_map_id, bitmap, EXPIRE_NEVER_MILLIS);
                IxsarenLog.d("FetchMapTask", "Bitmap loading success: " + file_path);
                if (m_callback != null) {
                    // A null path means the cache write failed, which is reported as an error.
                    if (file_path != null) {
                        m_callback.onSuccess(file_path);
                    } else {
                        m_callback.onError();
                    }
                }
            });
        }
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // Inside the anonymous class, this is the same object as m_target, so the set entry is
            // removed.
            protectedFromGarbageCollectorTargets.remove(this);
            IxsarenLog.d("FetchMapTask", "Bitmap loading failed: " + m_map_url);
            if (m_callback != null) {
                m_callback.onError();
            }
        }
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };
    // keeps pending targets strongly referenced while Picasso loads them
    private static final Set<Target> protectedFromGarbageCollectorTargets = Collections.synchronizedSet(new HashSet<>());


    public FetchMapTask(String map_id, String map_url, FetchMapTaskCallback callback) {
        // The same prefixed key is used for the cache read in execute and the write in
        // onBitmapLoaded.
        m_map_id = "floormap_" + map_id;
        m_map_url = map_url;
        m_callback = callback;
    }

    public void execute() {
        String img_path = FileCache.getInstance(IxsarenApplication.getAppContext()).readImg(m_map_id);
        if (img_path != null) {
            IxsarenLog.d("FetchMapTask", "Map loaded from cache: " + img_path);
            if (m_callback != null) {
                m_callback.onSuccess(img_path);
            }
        } else {
            IxsarenLog.d("FetchMapTask", "Load map from picasso: " + m_map_url);
            // Added before load starts, so the target is strongly held before Picasso takes it.
            protectedFromGarbageCollectorTargets.add(m_target);
            Picasso.get().load(m_map_url).into(m_target);
        }
    }

    public interface FetchMapTaskCallback {
        void onSuccess(String file_path);
        void onError();
    }

}
