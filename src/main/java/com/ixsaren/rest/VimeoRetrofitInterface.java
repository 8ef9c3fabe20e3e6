/*
 * Declares one PATCH call that sends a raw body to a full upload URL with headers from the caller,
 * and returns the response body unparsed.
 */
package com.ixsaren.rest;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.Url;

public interface VimeoRetrofitInterface {
    @PATCH()
    Call<ResponseBody> uploadVideo(@Url String uploadUrl,
                                   @HeaderMap Map<String, String> headers,
                                   @Body RequestBody body);
}
