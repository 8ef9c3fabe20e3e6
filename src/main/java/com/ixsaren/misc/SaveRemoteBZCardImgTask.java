/*
 * Background task that fetches one card's image and passes the bitmap to saveRemoteBZCardImgBitmap
 * under the given card ID. A non-empty file ID takes precedence: it is resolved through
 * FileGetter, whose callback decodes the returned Uri. Otherwise the image URL is downloaded over
 * HttpURLConnection and decoded on this background thread. The context is held weakly and read
 * once at the start.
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

public class SaveRemoteBZCardImgTask extends AsyncTask<Void, Integer, Void> {
    /**
     * Weak so the task does not keep a finished screen alive; it can read as null by the time
     * doInBackground runs.
     */
    private WeakReference<Context> mContext = null;
    private String mCardID = null;
    private String mImgUrl = null;
    private String mFileID = null;

    public SaveRemoteBZCardImgTask(Context context, String cardID, String imgUrl, String fileID) {
        mContext = new WeakReference<>(context);
        mCardID = cardID;
        mImgUrl = imgUrl;
        mFileID = fileID;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Bitmap bm = null;
        Context context = mContext.get();
        // An empty file ID counts as absent and falls back to mImgUrl.
        if (mFileID != null && !mFileID.isEmpty()) {
            // Returns right after the request; saving happens in the callback, possibly after this
            // task has finished, and only when a bitmap was decoded.
            FileGetter.INSTANCE.getS3File(context, mFileID, new FileGetter.Callback() {
                @Override
                public void onSuccess(@Nullable Uri fileUri, boolean isCached) {
                    Bitmap bm = null;
                    if (fileUri != null && context != null) {
                        try {
                            // The context is checked for null above.
                            bm = MediaStore.Images.Media.getBitmap(context.getContentResolver(), fileUri);
                        } catch (IOException e1) {
                            FirebaseCrashlytics.getInstance().recordException(e1);
                        }
                    }
                    if (bm != null) {
                        BZCardConstantSetting.saveRemoteBZCardImgBitmap(context, mCardID, bm);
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
                InputStream is = connection.getInputStream();
                try {
                    // decodeStream returns null for data it cannot decode; that null, or the one
                    // left by an IOException, still reaches the save call below.
                    bm = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Unlike the file-store branch, this one saves even when bm is null; only a collected
            // context skips the save.
            if (context != null) {
                BZCardConstantSetting.saveRemoteBZCardImgBitmap(context, mCardID, bm);
            }
            return null;
        }
    }
}
