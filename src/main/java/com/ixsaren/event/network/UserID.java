/*
 * Asks the server for the current user ID without blocking, stores the "userid" value from the
 * response in EventUtil and Tracking, and then tells an optional callback whether the request
 * succeeded.
 */
package com.ixsaren.event.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;

import java.util.Map;

public class UserID {
    /**
     * Use this form when no caller needs the result; the ID is still stored on success.
     */
    public static void get() { get(null); }
    public static void get(@Nullable final UserID.Callback callback) {
        RetrofitService.getInterface().getUserID(
                RetrofitService.composeRequestParams()
        ).enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> serverResponse) {
                // If the response has no "userid" key, the empty string is still stored and passed
                // to the callback as a success.
                String userID = ParsingUtil.safeGetStr(serverResponse, "userid", "");
                EventUtil.setUserID(userID);
                Tracking.setUserID(userID);

                if (callback != null) { callback.onSuccess(userID); }
            }
            @Override
            public void onFailure() { if (callback != null) { callback.onFailure(); } }
        });
    }
    public interface Callback {
        void onSuccess(@NonNull String userID);
        void onFailure();
    }
}
