/*
 * Replays a cached response for repeated requests about the same event within a window of
 * maxFrequency seconds, but only when the request starts a batch. Requests that carry a nonzero
 * batch cursor always go to the network and are never stored. proceed finds the entry keyed by the
 * event query value and returns a copy marked "cache" if the entry is fresh and the URL is a new
 * batch. Otherwise it calls the chain and stores successful first-batch responses. Map reads and
 * writes, and reset, run under the instance lock.
 */
package com.ixsaren.rest.interceptors.frequency_control;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.LocalDateTime;

public class BatchedRegulatedRoute extends RegulatedRoute {
    @NonNull
    private Map<String, CachedRequest> mCachedRequests = new HashMap<>();

    public BatchedRegulatedRoute(int maxFrequency){
        super(maxFrequency);
    }

    /**
     * The window is inclusive. With maxFrequency 30 and an entry stored at 12:00:00, a request at
     * 12:00:30 is answered from the cache, while one at 12:00:31 goes to the network and refreshes
     * the entry.
     */
    public Response proceed(Interceptor.Chain chain, Request request, HttpUrl url) throws java.io.IOException {
        LocalDateTime currTime = new LocalDateTime();
        String eventID = getEventIDFromURL(url);
        CachedRequest cache = null;
        synchronized (this) {
            if(mCachedRequests.containsKey(eventID)) {
                cache = mCachedRequests.get(eventID);
            }
        }

        //Ensure the matching rule and the batch parameters are satisfied before returning cache
        if(cache!=null
                && !currTime.isAfter(cache.getLastRequestedAt().plusSeconds(getMaxFrequency()))
                && isNewBatch(url)){
            return cache.getResponse(true);
        } else {
            Response response = chain.proceed(request);
            // Failed responses are returned as they are and never cached, so an error does not
            // hold off retries for the window.
            if(! response.isSuccessful()) {
                return response;
            }
            CachedRequest newCache = new CachedRequest(request, response, currTime);
            // Only first-page responses are stored, so a follow-up page such as next_index=5
            // cannot replace the first page kept for that event.
            if (isNewBatch(url)) {
                synchronized (this) {
                    mCachedRequests.put(eventID, newCache);
                }
            }
            return newCache.getResponse(false);
        }

    }

    public synchronized void reset(){
        mCachedRequests = new HashMap<>();

    }

    //Batch identifying constants
    private static final String NEXT_INDEX = "next_index";
    private static final String BATCH_TOKEN = "batch_token";
    private static final String BATCH_ID = "batch_id";
    private static final String MESSAGES_ID = "messages_id";
    private static final String TOPIC_NEXT_INDEX = "topic_next_index";
    private static final String TOPICS_ID = "topics_id";

    /**
     * Parameter names match ignoring case, so NEXT_INDEX and next_index both count.
     */
    private static boolean isBatchParam(String key){
        return key.equalsIgnoreCase(NEXT_INDEX) ||
                key.equalsIgnoreCase(BATCH_TOKEN) ||
                key.equalsIgnoreCase(TOPIC_NEXT_INDEX) ||
                key.equalsIgnoreCase(BATCH_ID) ||
                key.equalsIgnoreCase(MESSAGES_ID) ||
                key.equalsIgnoreCase(TOPICS_ID);
    }
    /**
     * A URL counts as a new batch when no batch parameter carries a value other than null, empty,
     * "0" or "0.0". For example, ?event=a&next_index=0 is new, and ?event=a&next_index=3 is not.
     */
    private static boolean isNewBatch(HttpUrl url) {
        for (String queryParam: url.queryParameterNames()){
            if (isBatchParam(queryParam)){
                String value = url.queryParameter(queryParam);
                if (value != null && !value.isEmpty() && !value.equals("0") && !value.equals("0.0")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * This is true whenever any batch parameter name is present, whatever its value, unlike
     * isNewBatch, which looks at the values.
     */
    public static boolean isBatchRequest(Request request){
        HttpUrl url = request.url();
        for (String queryParam: url.queryParameterNames()){
            if (isBatchParam(queryParam)){
                return true;
            }
        }
        return false;
    }

}
