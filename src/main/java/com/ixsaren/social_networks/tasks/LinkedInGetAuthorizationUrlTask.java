/*
 * Builds the LinkedIn authorization URL on a background thread and reports it to the callback on
 * the main thread: onSuccess with the URL, or onFailure if building it threw.
 */
package com.ixsaren.social_networks.tasks;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.github.scribejava.core.oauth.OAuth20Service;

public class LinkedInGetAuthorizationUrlTask extends AsyncTask<String, Integer, String> {
    public interface Callback {
        void onSuccess(@NonNull String authorizationUrl);
        void onFailure();
    }

    private OAuth20Service mOAuthService;
    private Callback mCallback;

    public LinkedInGetAuthorizationUrlTask(@NonNull OAuth20Service service, @NonNull Callback callback) {
        mOAuthService = service;
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            return mOAuthService.getAuthorizationUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; the null tells onPostExecute to call onFailure instead
        // of onSuccess.
        return null;
    }

    @Override
    protected void onPostExecute(String authorizationUrl) {
        if (authorizationUrl != null) {
            mCallback.onSuccess(authorizationUrl);
        } else {
            mCallback.onFailure();
        }
    }
}
