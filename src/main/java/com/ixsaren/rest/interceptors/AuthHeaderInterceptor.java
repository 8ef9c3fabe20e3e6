package com.ixsaren.rest.interceptors;

import com.ixsaren.misc.OAuthHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor for OAuth header. This interceptor adds OAuth header if there is a need to do so,
 * and also processes the response from the server.
 */
public class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String path = original.url().encodedPath();
        // The path is read from the request before the OAuth header is added, and the same path is
        // used to process the response.
        Response response = chain.proceed(OAuthHandler.setOAuthHeader(original, path));

        // Runs for every status code, including failures, before the response is returned.
        OAuthHandler.processResponse(response.code(), path);
        return response;
    }
}
