/*
 * Background task that tells the server a message thread has been read. doInBackground makes one
 * blocking Retrofit call carrying the thread ID, the send and receive number strings, the
 * timestamp and the source, then parses the response; onPostExecute ignores the result.
 */
package com.ixsaren.misc;

import android.os.AsyncTask;

import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class NotifyServerMsgIsReadTask extends AsyncTask<Void, Void, Map<String, Object>> {
    private final String mThreadID;
    private final String mSrc;
    private final String sendNumStr;
    private final String receiveNumStr;
    private final String timeStamp;

    public NotifyServerMsgIsReadTask(String threadID, String src, String sNumStr, String rNumStr, String stamp) {
        mThreadID = threadID;
        mSrc = src;
        sendNumStr = sNumStr;
        receiveNumStr = rNumStr;
        timeStamp = stamp;
    }

    // Synchronous API
    @Override
    protected Map<String, Object> doInBackground(Void... params) {
        try {
            // execute() blocks, which is why this runs in doInBackground and not on the main
            // thread.
            Call<ResponseBody> call = RetrofitService.getInterface().markMessageThreadAsRead(mThreadID, sendNumStr, receiveNumStr, timeStamp, mSrc, RetrofitService.composeRequestParams());
            Response<ResponseBody> response = call.execute();
            // The true flag goes to the shared response parser; its effect is defined there.
            return IxsarenApiResponseHandler.parseResponse(response,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the call or parsing threw; the stack trace is printed and the caller
        // gets null.
        return null;
    }

    @Override
    protected void onPostExecute(Map<String, Object> result) {
    }
}
