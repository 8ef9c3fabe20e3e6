package com.ixsaren.misc;

import com.ixsaren.model.db.OfflineDataDAO;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.OfflineDataUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The method is synchronized, so two syncs in one process cannot both read the same records before
 * they are marked.
 */
public class SyncOfflineDataTask {

    /**
     * 1. Get all the offline records
     * 2. mark them as replayed
     * 3. for each record, replay the request; on success remove the record,
     * on failure mark it as not replayed again.
     */
    public synchronized static void syncOfflineData(){

        try {
            final List<JSONObject> uploads = OfflineDataDAO.getInstance().getAllRecords();
            // Returns early when there are no records, so no request is made.
            if (uploads.isEmpty()) { //if there is no record, don't call API
                return;
            }

            // Mark the records first so that they won't be replayed again
            OfflineDataDAO.getInstance().markRecordsAsReplayed(uploads);

            for (JSONObject obj : uploads) {
                Map<String, String> data = new HashMap<>();
                final String recordID = obj.getString("id");
                String event = obj.getString("event");
                String url = obj.getString("url");

                //convert json string into map object
                String params = obj.getString("data");

                Map<String, Object> restoredData = JSONUtil.mapFromJson(params);
                for (Map.Entry<String, Object> entry : restoredData.entrySet()) {
                    // Only string values are replayed; numbers, nested objects and nulls in the
                    // stored data are dropped.
                    if (entry.getValue() instanceof String) {
                        data.put(entry.getKey(), (String) entry.getValue());
                    }
                }

                RetrofitService.getInterface()
                        .replayPost(url, event, data, RetrofitService.composeRequestParams())
                        .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        OfflineDataUtil.removeRecord(recordID);
                    }

                    @Override
                    public void onFailure() {
                        OfflineDataDAO.getInstance().toggleIsReplayedToFalse(recordID);
                    }
                });
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
