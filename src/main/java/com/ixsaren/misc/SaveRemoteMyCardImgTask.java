/*
 * Background task that fetches the user's own card image and passes the bitmap to
 * saveRemoteMyCardImgBitmap. A non-empty file ID is resolved through FileGetter, whose callback
 * decodes the returned Uri; otherwise the image URL is downloaded over HttpURLConnection and
 * decoded on this background thread. The context is held weakly and read once at the start.
 */
package com.ixsaren.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixsaren.bzcard.BZCardConstantSetting;
import com.ixsaren.event.network.FileGetter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class SaveRemoteMyCardImgTask extends AsyncTask<Void, Integer, Void> {
    /**
     * Weak so the task does not keep a finished screen alive while the download runs.
     */
    private WeakReference<Context> mContext = null;
    private String mImgUrl = null;
    private String mFileID = null;

    public SaveRemoteMyCardImgTask(Context context, String imgUrl, String fileID) {
        mContext = new WeakReference<>(context);
        mImgUrl = imgUrl;
        mFileID = fileID;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Bitmap bm = null;
        // May be null once the context is collected; the file-store branch checks for this.
        Context context = mContext.get();
        // An empty file ID counts as absent and falls back to mImgUrl.
        if (mFileID != null && !mFileID.isEmpty()) {
            // Returns right after the request; the save happens later in the callback, and only
            // when a bitmap was decoded.
            FileGetter.INSTANCE.getS3File(context, mFileID, new FileGetter.Callback() {
                @Override
                public void onSuccess(@Nullable Uri fileUri, boolean isCached) {
                    Bitmap bm = null;
                    if (fileUri != null && context != null) {
                        try {
                            bm = MediaStore.Images.Media.getBitmap(context.getContentResolver(), fileUri);
                        } catch (IOException e1) {
                            FirebaseCrashlytics.getInstance().recordException(e1);
                        }
                    }
                    if (bm != null) {
                        BZCardConstantSetting.saveRemoteMyCardImgBitmap(context, bm);
                    }
                }

                @Override
                public void onFailure(@Nullable String errorCode, @Nullable String msg) {}
            });
            return null;
        } else {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(mImgUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // try-with-resources closes the stream before the connection is disconnected in
                // finally.
                try (InputStream is = connection.getInputStream()) {
                    bm = BitmapFactory.decodeStream(is);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // This branch saves even when decoding or the download left bm null.
            if (context != null) {
                BZCardConstantSetting.saveRemoteMyCardImgBitmap(context, bm);
            }
            return null;
        }
    }
}
