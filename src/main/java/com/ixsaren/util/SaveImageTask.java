/*
 * Runs as an AsyncTask: doInBackground downloads the image with Picasso, watermarks it for a
 * Hangout task, adds a JPEG entry to MediaStore's images under Pictures and writes the bitmap into
 * it, then returns whether that worked. onPostExecute turns the result into a toast.
 */
package com.ixsaren.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.ixsaren_ui.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.io.OutputStream;

/**
 * Downloads an image and saves it to the device's Pictures; a meetup (Hangout) photo gets the
 * event watermark first.
 */
public class SaveImageTask extends AsyncTask<Void, Void, Boolean> {

    public enum TaskType { Normal, Hangout }

    private final Context mContext;
    private final String mImageUrl;
    private final String mFileID;
    private final TaskType mType;
    private final String mEventID;

    /**
     * With no file ID, the saved name falls back to a timestamp.
     */
    public SaveImageTask(@Nullable Context context, @NonNull String imageUrl, @NonNull TaskType type, @NonNull String eventID) {
        this(context, imageUrl, "", type, eventID);
    }

    public SaveImageTask(@Nullable Context context, @NonNull String imageUrl, @NonNull String fileID, @NonNull TaskType type, @NonNull String eventID) {
        // Keeps only the application context, so the task holds no Activity while it runs. A null
        // context makes the task return false and show no toast.
        mContext = context == null ? null : context.getApplicationContext();
        mImageUrl = imageUrl;
        mFileID = fileID;
        mType = type;
        mEventID = eventID;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (mContext == null || mImageUrl == null || mImageUrl.isEmpty()) return false;
        try {
            // Blocks until the download finishes, which is why it runs in doInBackground.
            Bitmap bitmap = Picasso.get().load(mImageUrl).get();
            if (mType == TaskType.Hangout) {
                bitmap = PhotoUtil.addWatermarkToBitmapfile(bitmap, mEventID, mContext, android.R.color.white);
            }
            // For example, fileID "abc" gives abc.jpg, while an empty one gives ixsaren_ followed
            // by the current milliseconds and .jpg.
            String name = (mFileID.isEmpty() ? "ixsaren_" + System.currentTimeMillis() : mFileID) + ".jpg";
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The resolver gives null when the entry can't be created, and then nothing is
            // written.
            if (uri == null) return false;
            try (OutputStream out = mContext.getContentResolver().openOutputStream(uri)) {
                // False when the stream can't be opened or compress reports failure.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        } catch (Exception e) {
            // A failed download, watermark or write ends here as false, which shows the failure
            // toast.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        if (mContext != null) {
            ToastUtil.showShortToast(mContext, Boolean.TRUE.equals(saved) ? "Photo saved" : "Failed to save photo");
        }
    }
}
