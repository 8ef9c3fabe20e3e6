/*
 * Lazily builds a separate Retrofit interface for video uploads on its own OkHttp client with
 * one-minute timeouts and no interceptors. Upload calls therefore skip the main API's headers,
 * sign-in checks and frequency control.
 */
package com.ixsaren.rest;

import androidx.annotation.NonNull;

import java.time.Duration;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VimeoRetrofitService {
    private static VimeoRetrofitInterface instance;
    static private OkHttpClient mHttpClient;

    /**
     * Singleton instance
     */
    @NonNull
    public static VimeoRetrofitInterface getInterface() {
        if (instance != null) {
            return instance;
        }

        // One-minute timeouts, longer than the main client's 20 seconds, so a large upload body
        // has time to transfer.
        mHttpClient = new OkHttpClient.Builder()
                .connectTimeout(Duration.ofMinutes(1))
                .readTimeout(Duration.ofMinutes(1))
                .writeTimeout(Duration.ofMinutes(1))
                .build();

        // Retrofit requires a base URL, but uploadVideo passes an absolute URL on each call.
        instance = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://us-files.tus.vimeo.com")
                .client(mHttpClient)
                .build()
                .create(VimeoRetrofitInterface.class);

        return instance;
    }
}
