/*
 * Runs a cancel-transcription request off the main thread behind a cancelable progress dialog,
 * first restoring the locally saved card image and then calling the server and parsing its reply
 * into a map. Back on the main thread it dismisses the dialog and saves the reply as the profile
 * detail string when its "result" field equals "success", ignoring case. It then hands the map, or
 * null on any failure, to the callback if that caller is still reachable.
 */
package com.ixsaren.me_tab.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.ixsaren.bzcard.BZCardConstantSetting;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class CancelTranscribeMyCardTask extends AsyncTask<String, Void, Map<String, Object>> {
    // Callback
    public interface Callback {
        void onCancelTranscribeMyCardTaskResult(@Nullable Map<String, Object> resultMap);
    }

    // Variables
    private ProgressDialog mProgressDialog;
    /**
     * Held weakly so a finished or destroyed caller can be collected; once it is gone the result
     * is simply dropped.
     */
    private WeakReference<Callback> mCallback;

    public CancelTranscribeMyCardTask(Context context, Callback callback) {
        mProgressDialog = new ProgressDialog(context);
        mCallback = new WeakReference<>(callback);
    }

    // Special functions ------------------------------------------------------
    @Override
    protected void onPreExecute() {
        // Cancelable means the user can close the dialog with back, but nothing here cancels the
        // task itself, so the request still runs and the callback still fires.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setMessage("Cancelling ...");
        mProgressDialog.show();
    }

    @Override
    protected Map<String, Object> doInBackground(String... params) {
        // The local recovery runs before the server call, so the image stays recovered even when
        // the request then fails.
        try {
            // Recover to latest state in local memory
            BZCardConstantSetting.getInstance().localRecoverMyCardImage(IxsarenApplication.getAppContext());

            // Call server to tell it user's intention
            Response<ResponseBody> response = RetrofitService.getInterface().cancelTranscribingMyCard(RetrofitService.composeRequestParams()).execute();
            return IxsarenApiResponseHandler.parseResponse(response, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is the failure signal that reaches both onPostExecute and the callback.
        return null;
    }

    @Override
    protected void onPostExecute(Map<String, Object> resultMap) {
        // Dismiss dialog
        PopupUtil.dismissDialog(mProgressDialog);

        // Get result
        try {
            if(resultMap!=null){
                // Only a success reply is saved; a failure map is still passed to the callback
                // unchanged, so the caller must check "result" itself.
                if ("success".equalsIgnoreCase(ParsingUtil.safeGetStr(resultMap,"result",""))) {
                    // Save profile detail data into local
                    EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(resultMap));
                }
            }
        } catch (Exception e) {
            // Errors while saving are only logged and do not stop the callback below.
            e.printStackTrace();
        }

        // Callback
        Callback callback = mCallback.get();
        if (callback != null) {
            callback.onCancelTranscribeMyCardTaskResult(resultMap);
        }
    }
}
