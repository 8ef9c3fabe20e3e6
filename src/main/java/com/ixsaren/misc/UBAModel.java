package com.ixsaren.misc;

import android.os.AsyncTask;

import com.ixsaren.model.db.BackendTrackingDAO;
import com.ixsaren.model.db.BackendTrackingRecord;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Model containing functions related to UBA (User Behavior Analytics)
 */
public class UBAModel {
    /* ------------------------------------------------
     *  Functions for calling UBA APIs
     * ------------------------------------------------ */

    /**
     * Add a BE user action. Add action, label, value and timestamp to user action
     * table
     *
     * @param action  Action the user triggers
     * @param label   The corresponding label that relates to the action
     */
    public static void BEUserActionFullTracking(String action, String label, String value, String extra) {
        // Null label, value and extra are stored as empty strings; the action is stored as it is.
        label = ParsingUtil.safeGet(label, "");
        value = ParsingUtil.safeGet(value, "");
        extra = ParsingUtil.safeGet(extra, "");
        BackendTrackingDAO.getInstance().saveOne(new BackendTrackingRecord(action, label, value, Util.getCurrentTimeStamp(), extra));
    }

    /**
     * Uploading all tracking items in local tracking table to server
     */
    public static void uploadAllTrackingItems() {
        (new SendBETrackingTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Task for sending remaining BE user tracking actions
     */
    private static class SendBETrackingTask extends AsyncTask<Void, Void, String> {
        /**
         * Each sponsor impression record takes the running count for its label, and only the last
         * record per label is kept. Three impressions with label "a" give one item with count 3.
         */
        final BackendTrackingDAO backendTrackingDAO = BackendTrackingDAO.getInstance();

        @Override
        protected String doInBackground(Void... voids) {
            ArrayList<BackendTrackingRecord> backendTrackingRecords = backendTrackingDAO.readBatch();
            JSONArray jsonArray = new JSONArray();
            Map<String, BackendTrackingRecord> sponsorImpression = new HashMap<>();

            // Building jsonarray to send to backend
            for (int i = 0; i < backendTrackingRecords.size(); i++) {
                BackendTrackingRecord b = backendTrackingRecords.get(i);
                // Sponsor impressions are aggregated locally per label with a count field
                if (b.getAction().equals("sponsor_impression")) {
                    if (sponsorImpression.get(b.getLabel()) != null) {
                        b.count = sponsorImpression.get(b.getLabel()).count + 1;
                    } else {
                        b.count = 1;
                    }
                    sponsorImpression.put(b.getLabel(), b);
                } else {
                    jsonArray.put(b.getJsonObject());
                }
            }
            // Adding sponsors impressions to jsonarray
            for (Map.Entry<String, BackendTrackingRecord> entry : sponsorImpression.entrySet()) {
                jsonArray.put(entry.getValue().getJsonObject());
            }

            return jsonArray.toString();
        }

        @Override
        protected void onPostExecute(String backendTrackingJsonArray) {
            RetrofitService.getInterface().BEUserActionBatchedTracking(backendTrackingJsonArray, RetrofitService.composeRequestParams())
                    .enqueue(new IxsarenApiResponseHandler() {
                // removeBatch is only called after the server accepts the batch. Items stored
                // after readBatch depend on how removeBatch chooses what to delete.
                @Override public void onSuccess(Map<String, Object> response) { backendTrackingDAO.removeBatch(); }

                @Override public void onFailure() {}
            });
        }
    }
}
