/*
 * Runs a join-by-name-match request for one event off the main thread while a non-cancelable
 * progress dialog is shown. onPreExecute shows the dialog, doInBackground executes the call
 * synchronously and parses the reply, and onPostExecute dismisses the dialog and reports to the
 * callback. An exception or a null parse result becomes onFail. The callback is held weakly, so if
 * it has been collected nothing is reported.
 */
package com.ixsaren.event.join;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.PopupUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Task that requests joining an event by name match, showing a progress dialog meanwhile.
 */
public class VerifyJoinEventTask extends AsyncTask<Void, Integer, Map<String, Object>> {
    private final ProgressDialog mProgressDialog;
    // ID of the event to join
    private final String         mEventID;
    // Callback to let the caller know about success or failure
    private final WeakReference<Callback> mCallback;
    // Passed back to the callback on success
    private final boolean mRegiCodeAllowed;

    public VerifyJoinEventTask(Context context, Callback callback, String eventID, boolean regiCodeAllowed) {
        mProgressDialog = new ProgressDialog(context);
        mEventID        = eventID;
        // Held weakly so the pending task does not keep the caller alive; onPostExecute handles
        // the case where it is gone.
        mCallback       = new WeakReference<>(callback);
        mRegiCodeAllowed = regiCodeAllowed;
    }

    @Override
    protected void onPreExecute() {
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Checking ...");
        mProgressDialog.show();
    }

    @Override
    protected Map<String, Object> doInBackground(Void... varargs) {
        try {
            Call<ResponseBody> call = RetrofitService.getInterface().joinEventByNameMatch(mEventID, RetrofitService.composeRequestParams());
            // execute blocks until the reply arrives, which is acceptable because doInBackground
            // runs on a worker thread.
            Response<ResponseBody> response = call.execute();
            return IxsarenApiResponseHandler.parseResponse(response, true);
        } catch (Exception e) {
            e.printStackTrace();
            // null is the failure signal that onPostExecute turns into onFail.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Map<String, Object> result) {
        // The dialog is dismissed before the callback check, so it closes even when there is no
        // one left to notify.
        PopupUtil.dismissDialog(mProgressDialog);
        Callback callback = mCallback.get();
        if (callback == null) {
            return;
        } else if (result != null) {
            callback.onSuccess(result, mEventID, mRegiCodeAllowed);
        } else {
            callback.onFail();
        }
    }

    public interface Callback {
        void onSuccess(@NonNull Map<String, Object> result, String eventID, boolean regiAllowed);
        void onFail();
    }
}
