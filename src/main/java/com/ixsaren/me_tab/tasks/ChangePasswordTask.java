/*
 * Sends a password change without blocking, using Retrofit's enqueue with the shared response
 * handler. The handler's success branch passes the parsed map to the optional callback, and its
 * failure branch passes the server's error message and type, both possibly null.
 */
package com.ixsaren.me_tab.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;

import java.util.Map;

public class ChangePasswordTask {
    public interface Callback {
        void onSuccess(@NonNull Map<String, Object> resultMap);
        void onFailure(@Nullable String error_msg, @Nullable String error_type);
    }

    /**
     * A null callback is allowed; the request is still sent and its outcome ignored.
     */
    public static void changePassword(@NonNull String password, @NonNull String token, @Nullable Callback callback) {
        RetrofitService.getInterface().changePwd(password, token, RetrofitService.composeRequestParams()).enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> resultMap) {
                if (callback != null) {
                    callback.onSuccess(resultMap);
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    // The error getters are read from this handler instance after it has processed
                    // the response.
                    callback.onFailure(getServerErrorMsg(), getServerErrorType());
                }
            }
        });
    }
}
