package com.ixsaren.misc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.ixsaren.Constants;
import com.ixsaren.activity.IntroPageSwipeActivity;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.model.CachedNetwork;
import com.ixsaren.model.FileCache;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.rest.interceptors.frequency_control.BatchedRegulatedRoute;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.FilesUtil;
import com.ixsaren.util.Util;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Sends the sign-out request off the main thread and clears local user data when it finishes,
 * whether or not the request got through.
 */
public class SignoutTask extends AsyncTask<Void, Integer, Map<String, Object>> {

    /**
     * Do all tasks necessary for signing out. Go to the beginning page after
     * the sign out is done.
     * @param context      Context (or activity)
     */
    public static void signOut(Context context) {
        signOut(context, true);
    }

    /**
     * Do all tasks necessary for signing out. That might include going back to
     * the beginning page after the sign out is done.
     * @param context      Context (or activity)
     * @param goToIntro    If true, then go to the beginning page
     */
    public static void signOut(Context context, boolean goToIntro) {
        (new SignoutTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // These run straight away on the calling thread, so the app treats the user as signed out
        // before the server replies.
        EventUtil.setIsSignedIn(false);
        MsgUtil.cleanLoginUserInfo();
        // Queued tracking items are sent here while the session still exists; local data is only
        // cleared later, in onPostExecute.
        UBAModel.uploadAllTrackingItems();

        if (goToIntro) {
            Intent i = new Intent(context, IntroPageSwipeActivity.class);
            // NEW_TASK lets a non-activity context start this, and CLEAR_TASK drops every screen
            // that belonged to the signed-in user.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtra("force_root", true);
            context.startActivity(i);
        }
    }

    /**
     * Purely does the sign out actions. No UI related things.
     */
    public static void doSignOutActions() {
        // Clears local data at once and makes no sign-out request to the server, so it suits a
        // session the server has already ended.
        EventUtil.setIsSignedIn(false);
        MsgUtil.cleanLoginUserInfo();
        UBAModel.uploadAllTrackingItems();
        clearCachedData(IxsarenApplication.getAppContext());
    }

    /**
     * A null context does nothing at all: no request is sent and no local data is cleared.
     */
    public static void signOutAndGoToLoginPage(@Nullable Context context) {
        if (context == null) {
            return;
        }

        (new SignoutTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        EventUtil.setIsSignedIn(false);
        MsgUtil.cleanLoginUserInfo();
        UBAModel.uploadAllTrackingItems();

        Intent i = new Intent(context, IntroPageSwipeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("force_root", true);
        i.putExtra("go_to_login", true);
        context.startActivity(i);
    }

    public static void signOutAndGoToSignUpPage(@Nullable Context context,
                                                boolean signout_on_server) {
        if (context == null) {
            return;
        }

        // When the server is not told, local data is cleared right here rather than after a
        // network round trip.
        if (signout_on_server) {
            (new SignoutTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            EventUtil.setIsSignedIn(false);
            MsgUtil.cleanLoginUserInfo();
            UBAModel.uploadAllTrackingItems();
        } else {
            doSignOutActions();
        }

        Intent i = new Intent(context, IntroPageSwipeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("force_root", true);
        i.putExtra("go_to_signup", true);
        context.startActivity(i);
    }

    @Override
    protected void onPostExecute(Map<String, Object> response) {
        // A null response means the request threw an IOException; local data is cleared in both
        // branches, so the user is signed out locally either way.
        if (response == null) {
            // The sign out request failed, so remember this email as a failed sign out.
            String email = EventUtil.getEmail();
            List<String> emails = EventUtil.getFailedSignOutEmails();
            clearCachedData(IxsarenApplication.getAppContext());

            emails.add(email);
            // This write happens after the preferences are cleared, so the stored list of failed
            // emails outlives the wipe.
            EventUtil.setFailedSignOutEmail(emails);
        } else {
            clearCachedData(IxsarenApplication.getAppContext());
        }
    }

    @Override
    protected Map<String, Object> doInBackground(Void... values) {
        try {
            // Runs on the pool thread. Only IOException is caught, so any other exception escapes
            // this task.
            return IxsarenApiResponseHandler.parseResponse(RetrofitService.getInterface()
                    .signout(RetrofitService.composeRequestParams()).execute());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Clear all shared preferences of a user and delete any local files
     * associated with the current user.
     */
    public static void clearCachedData(Context context) {
        // Cancel queued and running batch requests
        OkHttpClient client = RetrofitService.getHttpClient();

        // Only batch requests are cancelled, so they cannot finish against a session that no
        // longer exists. Other calls in flight are left running.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (BatchedRegulatedRoute.isBatchRequest(call.request())) {
                call.cancel();
            }
        }

        for (Call call : client.dispatcher().runningCalls()) {
            if (BatchedRegulatedRoute.isBatchRequest(call.request())) {
                call.cancel();
            }
        }

        /*
         * Delete the shared preference stored locally; the editor applies clear()
         * first, so the values put here are kept.
         */
        SharedPreferences pref = IxsarenApplication.getDefaultSharedPreferences();
        // Within a single commit, SharedPreferences.Editor runs clear() before the puts, so only
        // these keys survive. The values are read before the commit.
        pref.edit()
                .putString("event_installed_version",
                        pref.getString("event_installed_version", null))
                .putString("invite_code_warning_prefill_first_name", EventUtil.getSignupPrefillFirstName())
                .putString("invite_code_warning_prefill_last_name", EventUtil.getSignupPrefillLastName())
                .putString("signup_prefill_email", EventUtil.getSignupPrefillEmail())
                .putString("signup_prefill_tfa_code", EventUtil.getSignupTFACode())
                .putBoolean("regi_id_is_signed_in", EventUtil.getRegiIDIsSignedIn())
                .putString("regi_id_target_event", EventUtil.getRegiIDTargetEvent())
                .putBoolean("invite_code_warning_hide_social_signin", EventUtil.getInviteCodeWarningHideSocialSignIn())
                .putString("custom_ixsaren_host", Constants.getIxsarenHost())
                .clear()
                .apply();

        // Empty batch shared preference
        IxsarenApplication.getBatchSharedPreferences().edit()
                .clear()
                .apply();

        // Clear the GCM preferences but keep the notification id
        SharedPreferences gcmPref = IxsarenApplication.getGCMSharedPreferences();
        // Keeping the id means notifications posted after sign-out go on with the same id
        // sequence. If it was never set, 0 is written.
        gcmPref.edit()
                .putInt("gcm_notification_id",
                        gcmPref.getInt("gcm_notification_id", 0))
                .clear()
                .apply();

        // Drops in-memory images that belong to the previous user.
        UIUtil.cache.evictAll();

        // Delete the cached check-in list files
        try {
            // A failure here is only logged, so the database and file cleanup below still runs.
            FileCache.getInstance(context).clearFileWithKey(CachedNetwork.ATTENDEES_CHECKIN_PREFIX);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clear message data in DB
        EventUtil.setIsLinkedinConnected(false);
        MessageDataSource dataSource = new MessageDataSource();
        dataSource.clearLocalDataBase();

        // Delete all local databases
        Util.clearAllDB();
        OAuthHandler.flushData();

        // Reset request frequency control
        FrequencyControllerInterceptor.reset();
        FilesUtil.INSTANCE.clearCachedFiles(context);
    }
}
