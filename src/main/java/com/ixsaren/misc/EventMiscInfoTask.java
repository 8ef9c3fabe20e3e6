/*
 * Fetches miscellaneous data for one event, sending the last badge-count update time in seconds
 * and a yes/no refresh flag. On success it saves the data through EventUtil and then calls back
 * with it; on failure it calls back with null. A null callback is allowed.
 */
package com.ixsaren.misc;

import com.ixsaren.SharedPrefs;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;

import java.util.Date;
import java.util.Map;

public class EventMiscInfoTask {
    public static void execute(String eventID, EventMiscInfoTaskCallBack callBack, Boolean isRefresh) {
        long timestamp_seconds = 0;
        // Stored in milliseconds; 0 means never updated and is sent as "0". For example, 1,500,000
        // ms is sent as "1500".
        long timestamp_milliseconds = SharedPrefs.getLong("badge_count_last_update_prefix" + eventID, 0);
        if(timestamp_milliseconds != 0L) {
            timestamp_seconds = new Date(timestamp_milliseconds).getTime() / 1000L;
        }

        // isRefresh is unboxed here, so a null Boolean throws before the request is sent.
        RetrofitService.getInterface().getMiscData(eventID, String.valueOf(timestamp_seconds), isRefresh? "yes" : "no", RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler(null) {
            @Override
            public void onSuccess(Map<String, Object> jData) {
                // Data is saved before the callback runs, so the callback can read it from
                // storage.
                EventUtil.saveEventMiscData(jData, eventID);
                if (callBack != null) {
                    callBack.eventMiscInfoTaskCallBackFunc(jData);
                }
            }

            @Override
            public void onFailure() {
                if (callBack != null) {
                    callBack.eventMiscInfoTaskCallBackFunc(null);
                }
            }
        });
    }
}
