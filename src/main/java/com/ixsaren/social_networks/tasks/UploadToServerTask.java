package com.ixsaren.social_networks.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.ixsaren.event.R;
import com.ixsaren.social_networks.models.SocialNetworkInfo;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * This task runs the upload to server process and calls the appropriate callback to handle the
 * response.
 */
public class UploadToServerTask<Result> extends AsyncTask<String, Void, Result> {

    /**
     * Result is whatever the caller's upload returns; null always means failure.
     */
    public interface Callback<Result> {
        /**
         * This will be called after the upload has finished.
         * This will always be running on the main thread.
         * @param info      The SocialNetworkInfo object for dispatching social network notifications.
         * @param result    The result of the upload.
         */
        void onAuthResult(final SocialNetworkInfo info, Result result);


        /**
         * This is called on a background thread to upload the information to the server.
         * @param info  The information to be uploaded.
         * @return      The upload result, or null if it failed.
         */
        Result uploadToServer(SocialNetworkInfo info);
    }


    private WeakReference<Context> mContext;
    private WeakReference<Callback<Result>> mCallback;
    private SocialNetworkInfo mInfo;

    public UploadToServerTask(
            Context context,
            UploadToServerTask.Callback<Result> callback,
            SocialNetworkInfo info) {

        mContext = new WeakReference<>(context);
        mCallback = new WeakReference<>(callback);
        mInfo = info;
    }


    // *****************************************************************************
    // Override functions
    // *****************************************************************************

    @Override
    protected void onPreExecute() {
        Context context = mContext.get();
        if (context != null) {
            // A long toast marks the start of the upload; it is skipped if the context has already
            // been collected.
            ToastUtil.showLongToast(context, R.string.progress_upload_title);
        }
    }


    @Override
    protected Result doInBackground(String... strings) {
        Callback<Result> callback = mCallback.get();
        // If the callback has been collected there is no way to upload, so the task ends with a
        // null result.
        if (callback == null) {
            return null;
        }

        Result result = callback.uploadToServer(mInfo);
        if (result != null) {
            // The auth flag is only set here on success; a null result leaves it as it was.
            mInfo.setAuth(true);
        }

        return result;
    }


    @Override
    protected void onPostExecute(Result result) {
        Callback<Result> callback = mCallback.get();
        if (callback != null) {
            // Runs on the main thread; if the callback is gone by now the result is dropped
            // silently.
            callback.onAuthResult(mInfo, result);
        }
    }



}
