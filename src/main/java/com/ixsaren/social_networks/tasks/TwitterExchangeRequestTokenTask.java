/*
 * Finishes the Twitter OAuth sign-in by trading a request token and verifier for an access token
 * on a background thread, then passes the outcome on. On success it stores the token pair through
 * EventUtil and in the SocialNetworkInfo, marks it authed, and starts an UploadToServerTask with
 * the same context and callback. On failure it clears the auth flag and reports a null result
 * straight to the callback. Context and callback are held weakly so the task does not keep them
 * alive.
 */
package com.ixsaren.social_networks.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.ixsaren.social_networks.models.SocialNetworkInfo;
import com.ixsaren.util.EventUtil;

import java.lang.ref.WeakReference;

import twitter4j.Twitter;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Exchange request token for access token.
 */
public class TwitterExchangeRequestTokenTask<Result> extends AsyncTask<String, Void, AccessToken> {

    private Twitter mTwitterInstance;
    private WeakReference<Context> mContext;
    private RequestToken mTwitterRequestToken;
    private WeakReference<UploadToServerTask.Callback<Result>> mCallback;
    private SocialNetworkInfo mTWInfo;

    public TwitterExchangeRequestTokenTask(
            Context context,
            Twitter twitter,
            RequestToken requestToken,
            SocialNetworkInfo twInfo,
            UploadToServerTask.Callback<Result> callback) {

        mTwitterInstance = twitter;
        mTwitterRequestToken = requestToken;
        mTWInfo = twInfo;
        mContext = new WeakReference<>(context);
        mCallback = new WeakReference<>(callback);
    }


    // *****************************************************************************
    // Override functions
    // *****************************************************************************

    @Override
    protected AccessToken doInBackground(String... strings) {
        AccessToken accessToken;
        try {
            // strings[0] is the OAuth verifier, so execute must be given at least one argument.
            accessToken = mTwitterInstance.getOAuthAccessToken(mTwitterRequestToken, strings[0]);
        } catch (Exception e) {
            // Any exception, such as a network error or a rejected verifier, becomes a null
            // result, which onPostExecute treats as a failed sign-in.
            e.printStackTrace();
            return null;
        }
        return accessToken;
    }


    @Override
    protected void onPostExecute(AccessToken accessToken) {
        String
                token = null,
                tokenSecret = null;
        if (accessToken != null) {
            token = accessToken.getToken();
            tokenSecret = accessToken.getTokenSecret();
        }
        if (token != null && tokenSecret.length() > 0) {
            EventUtil.setTwitterAccessToken(token);
            EventUtil.setTwitterAccessTokenSecret(tokenSecret);
            mTWInfo.setToken(token);
            mTWInfo.setSecret(tokenSecret);
            mTWInfo.setAuth(true);  // Set the tw auth status true before uploading.

            UploadToServerTask<Result> task = new UploadToServerTask<>(mContext.get(), mCallback.get(), mTWInfo);
            // Uses the thread pool executor rather than the default serial one, so the upload does
            // not wait behind other queued AsyncTasks.
            task.executeOnExecutor(THREAD_POOL_EXECUTOR);
        } else {
            mTWInfo.setAuth(false);
            UploadToServerTask.Callback<Result> callback = mCallback.get();
            // On the main thread
            if(callback != null) {
                // A null result tells the callback the sign-in failed; if the callback has already
                // been collected, the failure is recorded only in the auth flag.
                callback.onAuthResult(mTWInfo, null);
            }
        }
    }


}
