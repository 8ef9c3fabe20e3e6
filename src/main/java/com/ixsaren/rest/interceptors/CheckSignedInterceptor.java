package com.ixsaren.rest.interceptors;

import com.ixsaren.rest.interceptors.frequency_control.BatchedRegulatedRoute;
import com.ixsaren.util.EventUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CheckSignedInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Batch requests fail with an IOException before anything is sent when nobody is signed
        // in.
        if(BatchedRegulatedRoute.isBatchRequest(request)) {
            // don't even bother sending the request if the user isnt signed in
            if(!EventUtil.isSignedIn())
                throw new IOException("Batch requests interrupted because you are not signed in");
        }

        Response response = chain.proceed(request);

        // Checked again on the response, since the sign-in state can change while the request is
        // in flight; the response is dropped in that case.
        if(BatchedRegulatedRoute.isBatchRequest(response.request())) {
            // the user may have signed out while we were waiting for the response
            if(!EventUtil.isSignedIn()) {
                response.close();
                throw new IOException("Batch requests interrupted because you are not signed in");
            }
        }

        // let everything else pass through
        return response;
    }
}
