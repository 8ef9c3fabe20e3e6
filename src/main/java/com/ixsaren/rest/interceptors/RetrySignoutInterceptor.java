package com.ixsaren.rest.interceptors;

import com.ixsaren.misc.OAuthHandler;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * After any successful request that is neither a sign in nor a sign out request, this
 * interceptor retries the sign out for every email whose earlier sign out failed.
 * An email is removed from the failed list once its retried sign out succeeds.
 */
public class RetrySignoutInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        // get the path of current request
        Request original = chain.request();
        String path = original.url().encodedPath();
        Response response = chain.proceed(original);

        // Only successful requests trigger the retries, and the current response is returned
        // whatever the retries do.
        if (response.isSuccessful()) {
            // Sign in and sign out requests are excluded; otherwise each retried sign out would
            // set off another round of retries.
            if (!OAuthHandler.isSignInRequest(path) && !OAuthHandler.isSignoutRequest(path)) {
                // Retry sign out for the emails that previously failed to sign out.
                for(String email : EventUtil.getFailedSignOutEmails()) {
                    // Drop the email from the failed list only when the retry succeeds;
                    // otherwise it stays for the next retry.
                    RetrofitService
                            .getInterface()
                            .signout(RetrofitService.composeRequestParamsWithSpecificEmail(email))
                            .enqueue(new IxsarenApiResponseHandler() {
                                @Override
                                public void onSuccess(Map<String, Object> response) {
                                    // The list is read again when the callback runs, because other
                                    // retries may have changed it in the meantime.
                                    List<String> emails = EventUtil.getFailedSignOutEmails();
                                    emails.remove(email);
                                    EventUtil.setFailedSignOutEmail(emails);
                                }

                                // On failure the email stays in the list and is retried after the
                                // next successful request.
                                @Override
                                public void onFailure() {

                                }
                            });
                }
            }
        }

        return response;
    }
}
