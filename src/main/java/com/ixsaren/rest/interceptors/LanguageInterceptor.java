package com.ixsaren.rest.interceptors;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LanguageInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // get the default language for this device
        String deviceLang = Locale.getDefault().getLanguage();

        // build the header request
        Request request = chain.request();
        // The header is left off when the default locale has no language code.
        if (!deviceLang.isEmpty()) {
            request = request.newBuilder()
                    .addHeader("Accept-Language", deviceLang)
                    .build();
        }

        // process the request
        return chain.proceed(request);
    }
}
