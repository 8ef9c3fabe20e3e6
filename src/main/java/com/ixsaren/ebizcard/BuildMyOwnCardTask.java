/*
 * Runs the manual card-build request synchronously on a background thread, then hands the parsed
 * response map to the callback on the main thread. The callback is held weakly, so if it has
 * already been garbage-collected, nothing is delivered.
 */
package com.ixsaren.ebizcard;

import android.os.AsyncTask;

import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.RetrofitService;

import java.lang.ref.WeakReference;
import java.util.Map;

/** Creates or edits my own card with the given serialized contact details. */
public class BuildMyOwnCardTask extends AsyncTask<Void, Void, Map<String, Object>> {
    private final WeakReference<BuildMyOwnCardTaskCallBack> mCallback;
    private final String mCardID;
    private final String mDetail;

    public BuildMyOwnCardTask(BuildMyOwnCardTaskCallBack callback, String cardID, String detail) {
        mCallback = new WeakReference<>(callback);
        mCardID = cardID;
        mDetail = detail;
    }

    @Override
    protected Map<String, Object> doInBackground(Void... voids) {
        try {
            return IxsarenApiResponseHandler.parseResponse(RetrofitService.getInterface()
                    .buildBizCardManually(mCardID, mDetail, RetrofitService.composeRequestParams()).execute());
        } catch (Exception e) {
            // Any exception, from the network call or from parsing, becomes a null result, which
            // the callback contract reads as failure.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Map<String, Object> result) {
        BuildMyOwnCardTaskCallBack callback = mCallback.get();
        // Skipped when the callback has been collected, e.g. when its screen went away before the
        // response arrived.
        if (callback != null) callback.BuildMyOwnCardTaskCallBackFunc(result);
    }
}
