/*
 * Keeps a response's body text, media type, status, headers and fetch time so the same answer can
 * be handed out many times. The constructor reads the whole body into a string, and getResponse
 * builds a new Response with a fresh body on every call, so each caller gets a body it can read.
 */
package com.ixsaren.rest.interceptors.frequency_control;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.joda.time.LocalDateTime;

public class CachedRequest {
    MediaType mMediaType;
    String mBody;

    Request mRequest;
    Response mResponse;
    LocalDateTime mLastRequestedAt;

    public CachedRequest(Request request, Response response, LocalDateTime lastRequestedAt) throws java.io.IOException {
        ResponseBody originBody = response.body();
        if (originBody != null) {
            mBody = originBody.string();
            mMediaType = originBody.contentType();
        } else {
            // With no body, an empty JSON body is replayed instead of null.
            mBody = "";
            mMediaType = MediaType.parse("application/json");
        }

        mRequest = request;
        mResponse = response;
        mLastRequestedAt = lastRequestedAt;
    }

    LocalDateTime getLastRequestedAt() {
        return mLastRequestedAt;
    }

    /**
     * When isCached is true, the status message is "cache" so callers can tell a replay apart;
     * otherwise the original message is kept. Code, headers and protocol are copied either way.
     */
    Response getResponse(boolean isCached) {
        return new Response.Builder()
                .request(mRequest)
                .body(ResponseBody.create(mMediaType, mBody))
                .code(mResponse.code())
                .headers(mResponse.headers())
                .protocol(mResponse.protocol())
                .message(isCached ? "cache" : mResponse.message())
                .build();
    }
}
