/*
 * Answers repeated requests for the same event query value from a per-event cache while the stored
 * response is at most maxFrequency seconds old, and fetches and stores a new response otherwise.
 * Unlike the batched route, it does not look at batch parameters and takes no lock. reset empties
 * the cache.
 */
package com.ixsaren.rest.interceptors.frequency_control;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.LocalDateTime;

public class DefaultRegulatedRoute extends RegulatedRoute {
    Map<String, CachedRequest> mCachedRequests = new HashMap<>();

    public DefaultRegulatedRoute(int maxFrequency) {
        super(maxFrequency);
    }

    public Response proceed(Interceptor.Chain chain, Request request, HttpUrl url) throws java.io.IOException {
        LocalDateTime currTime = new LocalDateTime();
        String eventID = getEventIDFromURL(url);
        CachedRequest cache = null;
        if (mCachedRequests.containsKey(eventID)) {
            cache = mCachedRequests.get(eventID);
        }

        // The age check is inclusive: an entry stored at t is still served at t plus maxFrequency
        // seconds.
        if (cache != null && !currTime.isAfter(cache.getLastRequestedAt().plusSeconds(getMaxFrequency()))) {
            return cache.getResponse(true);
        } else {
            Response response = chain.proceed(request);
            // Unsuccessful responses skip the cache, so the next call retries the network.
            if (!response.isSuccessful()) {
                return response;
            }
            CachedRequest newCache = new CachedRequest(request, response, currTime);
            mCachedRequests.put(eventID, newCache);
            return newCache.getResponse(false);
        }

    }

    public void reset() {
        mCachedRequests = new HashMap<>();
    }

}
