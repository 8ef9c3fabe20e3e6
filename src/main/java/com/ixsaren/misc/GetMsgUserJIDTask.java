/*
 * Requests the messaging JID and password in the background with a blocking call and delivers the
 * parsed map on the main thread. A null callback is allowed.
 */
package com.ixsaren.misc;

import android.os.AsyncTask;

import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;

import java.util.Map;

public class GetMsgUserJIDTask extends AsyncTask<Void, Void, Map<String, Object> > {

    private GetMsgUserJIDTaskCallBack mCallBack;


    public GetMsgUserJIDTask(GetMsgUserJIDTaskCallBack callback){
        mCallBack = callback;
    }

    protected Map<String, Object> doInBackground(Void... args) {

        try {

            // Any network or parsing exception returns null, so the callback also gets null on
            // failure, besides whatever parseResponse itself returns.
            Map<String, Object> jresponse =
                    IxsarenApiResponseHandler.parseResponse(RetrofitService.getInterface()
                            .getMsgUserJIDAndPasswd(RetrofitService.composeRequestParams()).execute(), true);

            return jresponse;

        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    protected void onPostExecute(Map<String, Object> jresponse) {

        if(mCallBack != null) {
            mCallBack.getMsgUserJIDTaskCallBackFunc(jresponse);
        }
    }

}
