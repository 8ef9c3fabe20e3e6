/*
 * Runs the second half of LinkedIn OAuth sign-in off the main thread: it trades the authorization
 * code for an access token, wraps the token in a LinkedInInfo and hands it to the hosting context
 * for upload to the server. A progress dialog stays up from onPreExecute until onPostExecute,
 * which passes the info and the upload result to the callback. The context must implement
 * UploadToServerTask.Callback for any upload to happen; otherwise the result stays null and the
 * attempt counts as failed.
 */
package com.ixsaren.social_networks.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.github.scribejava.core.model.OAuth2AccessToken;
import com.github.scribejava.core.oauth.OAuth20Service;
import com.ixsaren.event.R;
import com.ixsaren.social_networks.models.LinkedInInfo;
import com.ixsaren.social_networks.models.SocialNetworkInfo;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.PopupUtil;

public class LinkedInExchangeRequestTokenTask extends AsyncTask<String, Integer, Boolean> {
    public interface Callback {
        void onResult(@Nullable SocialNetworkInfo info,
                      @Nullable Object result);
    }

    private Context mContext;
    private OAuth20Service mOAuthService;
    private String mCode;
    private Callback mCallback;
    private ProgressDialog mProgressDialog;

    /**
     * Both fields are written in doInBackground and read in onPostExecute; after an early failure
     * either may still be null, so the callback has to accept null arguments.
     */
    private SocialNetworkInfo linkedinInfo;
    private Object result;

    public LinkedInExchangeRequestTokenTask(Context context,
                                            OAuth20Service OAuthService,
                                            String code,
                                            Callback callback) {
        mContext = context;
        mOAuthService = OAuthService;
        mCode = code;
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle(R.string.progress_upload_title);
        mProgressDialog.show();
        mProgressDialog.setCancelable(true);
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // exchange for access token
        try {
            OAuth2AccessToken accessToken = mOAuthService.getAccessToken(mCode);

            if (accessToken == null) {
                return false;
            }

            linkedinInfo = new LinkedInInfo();
            linkedinInfo.setToken(accessToken.getAccessToken());

            //Need to check whether token has scope "w_member_social" if it does, store it
            if (mOAuthService.getDefaultScope().contains("w_member_social")){
                EventUtil.setLinkedinAccessToken(accessToken.getAccessToken());
            }
            // Upload social information
            if (mContext instanceof UploadToServerTask.Callback) {
                result = ((UploadToServerTask.Callback) mContext).uploadToServer(linkedinInfo);
            }

            if (result != null) {
                linkedinInfo.setAuth(true);
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean authSuccess) {
        PopupUtil.dismissDialog(mProgressDialog);
        // authSuccess is not passed on, so callers judge success by whether result is null.
        mCallback.onResult(linkedinInfo, result);
    }
}
