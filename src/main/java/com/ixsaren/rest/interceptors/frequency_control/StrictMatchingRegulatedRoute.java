/*
 * Caches successful responses keyed by the full encoded path and query, so only requests with
 * exactly the same URL text share an entry. A stored entry is replayed while it is at most
 * maxFrequency seconds old; after that, the next request fetches and replaces it. reset empties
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

public class StrictMatchingRegulatedRoute extends RegulatedRoute {
    Map<String, CachedRequest> mCachedRequests = new HashMap<>();

    public StrictMatchingRegulatedRoute(int maxFrequency) {
        super(maxFrequency);
    }

    @Override
    public Response proceed(Interceptor.Chain chain, Request request, HttpUrl url) throws java.io.IOException {
        LocalDateTime currTime = new LocalDateTime();
        // Path and query are joined without a separator. For example, /feed?event=a&page=2 gives
        // the key /feedevent=a&page=2, and reordering the parameters gives a different key.
        String key = url.encodedPath() + ((url.encodedQuery() != null) ? url.encodedQuery() : "");
        CachedRequest cache = null;
        if (mCachedRequests.containsKey(key)) {
            cache = mCachedRequests.get(key);
        }
        if(cache!=null
                && !currTime.isAfter(cache.getLastRequestedAt().plusSeconds(getMaxFrequency()))){
            return cache.getResponse(true);
        } else {
            Response response = chain.proceed(request);
            // Failures are passed through without being cached, so they never suppress later
            // attempts.
            if(! response.isSuccessful()) {
                return response;
            }
            CachedRequest newCache = new CachedRequest(request, response, currTime);
            mCachedRequests.put(key, newCache);
            return newCache.getResponse(false);
        }

    }

    @Override
    public void reset(){
        mCachedRequests = new HashMap<>();
    }

}
