/*
 * Starts an offline-data sync after any request that completes as a successful GET, then returns
 * the response unchanged.
 */
package com.ixsaren.rest.interceptors;

import com.ixsaren.misc.SyncOfflineDataTask;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineSyncInterceptor implements Interceptor {
    /**
     * Sync latest offline data if this is a successful GET request
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // isSuccessful means a 2xx code. The method is compared exactly with uppercase "GET", and
        // the sync is triggered before the response goes back up the chain.
        if (response.isSuccessful() && request.method().equals("GET")) {
            SyncOfflineDataTask.syncOfflineData();
        }
        return response;
    }
}
