/*
 * Uploads a card image as a multipart request in the background, using the card ID read when the
 * task is built. On a "success" reply it clears the upload-needed and scan flags, stores the
 * confirmed card image locally and, if the reply has a "card" entry, saves the whole reply as the
 * profile detail string. No caller is notified either way.
 */
package com.ixsaren.me_tab.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.ixsaren.bzcard.BZCardConstantSetting;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class UploadMyBZCardTask extends AsyncTask<Void, Integer, Map<String,Object>> {
    private final File cardFile;
    private final String cardID;
    private final Context context;

    public UploadMyBZCardTask(Context context, File cardFile) {
        this.context = context;
        this.cardFile = cardFile;
        // Captured once here, so an ID change after construction does not affect this upload.
        this.cardID = EventUtil.getMyBizCardID();

        // Set as soon as the task is built, before the upload runs, so it stays true even if the
        // upload later fails.
        BZCardConstantSetting.getInstance().setScanMyCardSuccessFlag(true);
    }

    @Override
    protected Map<String, Object> doInBackground(Void... params) {
        try {
            // The image goes in a part named "file0", with the card ID and the common request
            // parameters as the other parts.
            Call<ResponseBody> call = RetrofitService.getInterface().uploadMyBizCard(RetrofitService.getPartParam(cardID),
                    RetrofitService.getFileParam("file0",cardFile),RetrofitService.composePartMapParams());
            Response<ResponseBody> response = call.execute();
            Map<String,Object> resultMap = IxsarenApiResponseHandler.parseResponse(response, true);

            return resultMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null here makes onPostExecute skip all local updates.
        return null;
    }

    @Override
    protected void onPostExecute(Map<String, Object> putResultMap) {
        try {
            // The null check comes first; a non-string "result" makes the cast throw, which the
            // catch below logs.
            if(putResultMap!=null && "success".equalsIgnoreCase((String) putResultMap.get("result"))){
                // Clear the flag
                BZCardConstantSetting.getInstance().setMyCardNeedUploadFlag(false);
                BZCardConstantSetting.getInstance().setScanMyCardFlag(false);

                // Save into recover behavior
                BZCardConstantSetting.getInstance().localStoreConfirmedWholeCardImage(context);

                // Save global !!! (Don't delete this)
                if(putResultMap.containsKey("card")) {
                    Map<String, Object> cardMap = (Map<String, Object>) putResultMap.get("card");

                    // Save the detail info to local
                    EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(putResultMap));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No. No callback.
    }
}
