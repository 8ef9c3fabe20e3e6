/*
 * Lets one request through unchanged per window of maxFrequency seconds and rewrites any request
 * that arrives inside the window instead of caching. The rewritten request swaps the configured
 * query parameters for fixed values and is sent as a GET with the original headers. A single
 * timestamp is shared by every request through this route, whatever its event or parameters, and
 * reset clears it.
 */
package com.ixsaren.rest.interceptors.frequency_control;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.LocalDateTime;

public class ParamRewriteRegulatedRoute extends RegulatedRoute{
    final Map<String,String> mRewriteParam;
    LocalDateTime mLastTimeRequested;

    public ParamRewriteRegulatedRoute(int maxFrequency, Map<String,String> rewrite) {
        super(maxFrequency);
        mRewriteParam = rewrite;
    }

    public Response proceed(Interceptor.Chain chain, Request request, HttpUrl url) throws java.io.IOException {
        LocalDateTime currTime = new LocalDateTime();
        // The window start moves only when a request passes unchanged. With maxFrequency 10 and a
        // last pass at 12:00:00, a request at 12:00:05 is rewritten, and one at 12:00:10 passes
        // and restarts the window.
        if (mLastTimeRequested == null || !currTime.isBefore(mLastTimeRequested.plusSeconds(getMaxFrequency()))) {
            mLastTimeRequested = currTime;
        } else {
            // The rebuilt request keeps only the URL and headers; it is always a GET, so the
            // original method and body are not sent.
            request = new Request.Builder()
                    .url(getSanitizedUrl(url))
                    .headers(request.headers())
                    .get()
                    .build();
        }

        return chain.proceed(request);
    }

    /**
     * Rebuilds the query in its original order, giving each rewritten name its fixed value once,
     * at its first position. For example, ?a=1&p=2&p=3 with p mapped to 0 becomes ?a=1&p=0. Names
     * in the map that are absent from the URL are not added.
     */
    private String getSanitizedUrl(HttpUrl url) {
        HttpUrl.Builder queryParams = url.newBuilder().query(null);
        Set<String> rewritten = new HashSet<>();
        for (int i = 0; i < url.querySize(); i++) {
            String query = url.queryParameterName(i);
            if (!mRewriteParam.containsKey(query)) {
                queryParams.addQueryParameter(query, url.queryParameterValue(i));
            } else if (rewritten.add(query)) {
                queryParams.addQueryParameter(query, mRewriteParam.get(query));
            }
        }
        return queryParams.build().toString();
    }

    public void reset() {
        mLastTimeRequested = null;
    }
}
