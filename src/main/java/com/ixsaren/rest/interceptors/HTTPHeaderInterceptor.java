/*
 * Adds the device ID as an Ixsaren-Client-Id header to every request before passing it on.
 */
package com.ixsaren.rest.interceptors;

import com.ixsaren.util.Util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HTTPHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // get the deviceId
        String deviceId = Util.getDeviceID();

        // build the header request
        Request request = chain.request();
        // addHeader appends, so if a Ixsaren-Client-Id header is already present, it is kept and a
        // second value is added.
        request = request.newBuilder()
                .addHeader("Ixsaren-Client-Id", deviceId)
                .build();

        // process the request
        return chain.proceed(request);
    }
}
