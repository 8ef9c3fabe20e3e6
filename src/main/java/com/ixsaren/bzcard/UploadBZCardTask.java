/*
 * Tracks each card in two sets of `BZCardConstantSetting`. The upload map gets the ID in the
 * constructor and loses it only on a "success" reply. The under-uploading map holds the ID while
 * `doInBackground` runs, so a second task for the same card returns false at once. The request
 * sends the files, ID, note and common params synchronously on the background thread.
 * `onPostExecute` reports to the weakly held callback and, on success, refreshes the list with
 * `GetBizcardsListTask`.
 */
package com.ixsaren.bzcard;

import android.content.Context;
import android.os.AsyncTask;

import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.RetrofitService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Uploads the photo(s) of a scanned card with an optional note; the card stays in the upload map
 * until the server answers "success", then the callback gets the result.
 */
public class UploadBZCardTask extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Held weakly so a finished activity is not kept alive until the upload ends.
     */
    private final WeakReference<Context> mContext;
    private final WeakReference<UploadBZCardCallBack> mCallback;
    private final List<File> mFiles;
    private final String mCardID;
    private final String mNote;

    public UploadBZCardTask(Context context, UploadBZCardCallBack callback, List<File> files, String cardID, String note) {
        mContext = new WeakReference<>(context);
        mCallback = new WeakReference<>(callback);
        // The list is copied, and null becomes empty, which sends no file parts.
        mFiles = files == null ? new ArrayList<>() : new ArrayList<>(files);
        mCardID = cardID;
        mNote = note;
        // Added before the task runs, so a list refresh keeps the card from this point on.
        BZCardConstantSetting.getInstance().addCardIntoUploadMap(cardID);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        BZCardConstantSetting setting = BZCardConstantSetting.getInstance();
        // Returns false for a null ID or when another task is already uploading the same card.
        if (mCardID == null || setting.isCardInUnderUploadingMap(mCardID)) {
            return false;
        }
        setting.addCardIntoUnderUploadingMap(mCardID);
        try {
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (int i = 0; i < mFiles.size(); i++) {
                // Parts are named by index, so two files are sent as "file0" and "file1".
                parts.add(RetrofitService.getFileParam("file" + i, mFiles.get(i).getAbsolutePath()));
            }
            Response<ResponseBody> response = RetrofitService.getInterface().uploadBZCardImage(
                    RetrofitService.getPartParam(mCardID),
                    RetrofitService.getPartParam(mNote == null ? "" : mNote),
                    parts,
                    RetrofitService.composePartMapParams()).execute();
            Map<String, Object> result = IxsarenApiResponseHandler.parseResponse(response, true);
            // `String.valueOf` compares any type: "SUCCESS" matches, while a missing result
            // becomes "null" and fails.
            if (result != null && "success".equalsIgnoreCase(String.valueOf(result.get("result")))) {
                setting.removeCardFromUploadMap(mCardID);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success, failure and exception alike, so a later retry of the same card is
            // not blocked.
            setting.removeCardFromUnderUploadingMap(mCardID);
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        UploadBZCardCallBack callback = mCallback.get();
        // Both references must still be reachable, otherwise the result is dropped without a call.
        if (callback != null && mContext.get() != null) {
            callback.uploadBZCardCallBackFunc(success, mCardID, mFiles.isEmpty() ? null : mFiles.get(0));
        }
        if (success) {
            // A list refresh that is already running makes this call return without a new fetch.
            GetBizcardsListTask.execute();
        }
    }
}
