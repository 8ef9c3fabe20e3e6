/*
 * Keeps the app's OAuth access and refresh tokens in a static cache, loaded lazily from saved
 * JSON, and decides how each outgoing request is authorized. setOAuthHeader sorts requests by
 * path: public and sign-out paths pass through, tracking batches get whatever token exists, and
 * the rest either block on a refresh when the access token has expired or start a background
 * refresh when it expires soon, before a Bearer header is added. processResponse feeds response
 * codes back and counts consecutive 401s and 403s. Every refresh outcome goes through one shared
 * callback, which either stores new tokens with setTokenInfo or calls disconnect to sign out a
 * user left without a usable access token.
 */
package com.ixsaren.misc;

import androidx.annotation.NonNull;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.feeds.ActivityAction;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.IxsarenLog;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OAuthHandler {
    /**
     * Returned by both state getters; expires_soon means within one day for the access token and
     * within one hour for the refresh token.
     */
    public enum TokenState {
        valid,          // Token is not expired and is good to use
        expires_soon,   // Token is not expired but expires soon
        expired,        // Token has expired and cannot be used anymore
        unset;          // There is no token in App's disk
    }

    /**
     * In-memory copy of the saved token record; the expiry fields hold absolute epoch seconds, and
     * any field is null when the saved JSON lacks it.
     */
    static class TokenInfo {
        String access_token = null;
        Integer expires_at = null;
        String refresh_token = null;
        Integer refresh_token_expires_at = null;
    }

    /**
     * Null means not loaded yet; fetch_token_info fills it once and then reuses it.
     */
    private static TokenInfo mTokenInfo = null;
    /**
     * Consecutive 401 and 403 counts from processResponse; any other response code resets both,
     * and a stored token in setTokenInfo resets the 401 count.
     */
    private static int mConsecutiveFailsFor401 = 0;
    private static int mConsecutiveFailsFor403 = 0;
    /**
     * Guards against overlapping refreshes; it is volatile and is set only through
     * tryStartRefresh, so the check-then-set is atomic across threads.
     */
    private static volatile boolean mIsRefreshing = false;

    /**
     * The caller that gets true owns the refresh and must clear mIsRefreshing when done;
     * refresh_token gives up on false, while refresh_token_and_wait waits.
     */
    private static synchronized boolean tryStartRefresh() {
        if (mIsRefreshing) return false;
        mIsRefreshing = true;
        return true;
    }

    /**
     * Returns null when the key is absent or the map is null. Because T is erased, the cast here
     * cannot fail; a value of the wrong type throws at the caller's own cast instead.
     */
    private static <T> T safeGetVal(Map<String, Object> map, String key) {
        try {
            if (map.containsKey(key)) {
                return (T) map.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Current time in whole epoch seconds, the unit used by every expiry field; for example, 5,999
     * ms becomes 5.
     */
    private static long getCurrentTimeStamp() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Substring matching means "/event/summary" already covers "/event/summary/v2". setOAuthHeader
     * sends matching requests unchanged, and processResponse ignores their codes.
     */
    private static boolean isPublicRequest(String path) {
        return path.contains("/event/signinCheck")
            || path.contains("/event/social_signin")
            || path.contains("/event/registerCheck")
            || path.contains("/event/signup")
            || path.contains("/event/send_verification")
            || path.contains("/event/verify_code")
            || path.contains("/group/find_event")
            || path.contains("/event/summary")
            || path.contains("/event/summary/v2")
            || path.contains("/mobile/launch_msg")
            || path.contains("/event/registration_code/submit/")
            || path.contains("/event/registration_code/signed_out_verify/");
    }

    /**
     * These are the sign-in, sign-up and code-verification paths from the public list, matched by
     * substring.
     */
    public static boolean isSignInRequest(String path) {
        return path.contains("/event/signinCheck")
                || path.contains("/event/social_signin")
                || path.contains("/event/signup")
                || path.contains("/event/verify_code");
    }

    /**
     * A path containing "signout" anywhere counts.
     */
    public static boolean isSignoutRequest(String path) {
        return path.contains("signout");
    }

    /**
     * setOAuthHeader sends these with whatever token exists, even an expired one.
     */
    private static boolean isPostDisconnectionRequest(String path) {
        return path.contains("track_action_batch");
    }

    /**
     * With nothing saved, or JSON that maps to null, it stores an all-null TokenInfo, so callers
     * can read mTokenInfo fields directly after calling it.
     */
    private static void fetch_token_info() {
        if (mTokenInfo != null) return;

        TokenInfo token_info = new TokenInfo();
        String saved_info = EventUtil.getTokenInfo();
        if (saved_info != null) {
            Map<String, Object> res = JSONUtil.mapFromJson(saved_info);
            if (res != null && res.containsKey("access_token")) {
                token_info.access_token = (String) safeGetVal(res, "access_token");
            }
            if (res != null && res.containsKey("refresh_token")) {
                token_info.refresh_token = (String) safeGetVal(res, "refresh_token");
            }
            if (res != null && res.containsKey("expires_at")) {
                token_info.expires_at = (Integer) safeGetVal(res, "expires_at");
            }
            if (res != null && res.containsKey("refresh_token_expires_at")) {
                token_info.refresh_token_expires_at = (Integer) safeGetVal(res, "refresh_token_expires_at");
            }
        }
        mTokenInfo = token_info;
    }

    /**
     * Returns null when no access token is stored.
     */
    public static String getAccessToken() {
        fetch_token_info();
        return mTokenInfo.access_token;
    }

    public static TokenState getAccessTokenState() {
        TokenState ret;
        fetch_token_info();

        // Check if an access token exists
        if (mTokenInfo.access_token == null) return TokenState.unset;

        // See if consecutive failures for 401 have reached threshold. If so, it doesn't matter
        // if the token has expired in terms of duration. We early return in this case.
        if (mConsecutiveFailsFor401 > 5) return TokenState.expired;

        // Check access token expiration
        long current_ts = getCurrentTimeStamp();
        Integer expires_at = mTokenInfo.expires_at;
        if (expires_at == null || expires_at.intValue() < current_ts) {
            ret = TokenState.expired;   // Token has expired
        } else {
            // Example: with now = 1,000,000, expires_at 1,050,000 gives expires_soon (1,050,000 −
            // 86,400 < now), 1,100,000 gives valid, and 999,999 gives expired.
            if ((expires_at.intValue() - 86400) < current_ts) {
                ret = TokenState.expires_soon;  // Token expires within 1 day, expires soon
            } else {
                ret = TokenState.valid; // Token is valid
            }
        }
        return ret;
    }

    /**
     * Follows the same scheme as the access-token check, but with a one-hour window and no 401
     * override; callers only stop refreshing on unset or expired.
     */
    public static TokenState getRefreshTokenState() {
        TokenState ret;
        fetch_token_info();

        // Check if refresh token exists
        if (mTokenInfo.refresh_token == null) return TokenState.unset;

        // Check refresh token expiration
        long current_ts = getCurrentTimeStamp();
        Integer expires_at = mTokenInfo.refresh_token_expires_at;
        if (expires_at == null || expires_at < current_ts) {
            ret = TokenState.expired;
        } else {
            if ((mTokenInfo.refresh_token_expires_at - 3600) < current_ts) {
                ret = TokenState.expires_soon;
            } else {
                ret = TokenState.valid;
            }
        }
        return ret;
    }

    /**
     * Turns the relative lifetimes in a token response (expires_in, refresh_token_expires_in, in
     * seconds) into absolute times; for example, now 1,000,000 plus 3,600 gives expires_at
     * 1,003,600. A null res returns before anything changes.
     */
    public static void setTokenInfo(@NonNull String email, Map<String, Object> res) {
        if (res == null) return;

        // This email now has token info, so drop it from the failed-sign-out list
        List<String> failed_signout_list = EventUtil.getFailedSignOutEmails();
        // Runs before the checks below, so the email leaves the list even if the update is then
        // rejected.
        failed_signout_list.remove(email);
        EventUtil.setFailedSignOutEmail(failed_signout_list);

        // Get the information from server response
        int current_ts = (int) getCurrentTimeStamp();
        String access_token = (String) safeGetVal(res, "access_token");
        Integer expires_at = (Integer) safeGetVal(res, "expires_in");
        if (expires_at != null) {
            expires_at = current_ts + expires_at.intValue();
        }
        String refresh_token = (String) safeGetVal(res, "refresh_token");
        Integer refresh_token_expires_at = (Integer) safeGetVal(res, "refresh_token_expires_in");
        if (refresh_token_expires_at != null) {
            refresh_token_expires_at = current_ts + refresh_token_expires_at.intValue();
        }

        // Save the information
        Map<String, Object> m = new HashMap<>();
        m.put("access_token", access_token);
        m.put("expires_at", expires_at);
        m.put("refresh_token", refresh_token);
        m.put("refresh_token_expires_at", refresh_token_expires_at);

        // Sanity check: never replace an existing token with an empty one
        fetch_token_info();
        // On rejection nothing is saved, and mTokenInfo and the 401 count stay as they were; a
        // response without tokens is accepted only when nothing is stored.
        if (mTokenInfo.access_token != null && !mTokenInfo.access_token.isEmpty()) {
            if (access_token == null || access_token.isEmpty()) {
                return;
            }
        }
        if (mTokenInfo.refresh_token != null && !mTokenInfo.refresh_token.isEmpty()) {
            if (refresh_token == null || refresh_token.isEmpty()) {
                return;
            }
        }

        // Persists first, then swaps in a fresh TokenInfo so the cache matches what
        // fetch_token_info would load from disk.
        String j = JSONUtil.stringFromObject(m);
        EventUtil.saveTokenInfo(j);
        TokenInfo token_info = new TokenInfo();
        token_info.access_token = access_token;
        token_info.expires_at = expires_at;
        token_info.refresh_token = refresh_token;
        token_info.refresh_token_expires_at = refresh_token_expires_at;
        mTokenInfo = token_info;
        // A newly stored token ends any 401 streak that was forcing the expired state.
        mConsecutiveFailsFor401 = 0;
    }

    /**
     * Both refresh methods send every outcome here, including their own "no usable refresh token"
     * case, which passes a null response. A non-success response, an unreadable body, a missing
     * result object or a status other than success all lead to disconnect.
     */
    private final static Callback<ResponseBody> mCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Cleared in finally, after the new token is stored, so that every exit path, including
            // early returns, releases waiters in refresh_token_and_wait.
            try {
                if (response == null || !response.isSuccessful()) {
                    disconnect();
                    return;
                }
                Map<String, Object> res = null;
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        res = JSONUtil.mapFromJson(body.string());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (res == null) {
                    disconnect();
                    return;
                }

                // The token fields sit inside a nested "result" object, which carries its own
                // "result" status string.
                res = (Map<String, Object>) safeGetVal(res, "result");
                if (res == null) {
                    disconnect();
                    return;
                }
                // A missing status counts as failure, because equalsIgnoreCase(null) is false.
                if (!"success".equalsIgnoreCase((String) res.get("result"))) {
                    // If the client got a message saying attendee is flagged, pop up a warning
                    if (ParsingUtil.safeGetStr(res, "error_type", "").equals("flagged_attendee")) {
                        BoostActivity.broadcastUpdate(ParsingUtil.safeGetStr(res, "msg", ""),
                                BoostActivity.UpdateType.Warning,
                                BoostActivity.UpdateTime.Long);
                    }
                    disconnect();
                    return;
                }
                // Stored under the current sign-in email, which also drops that email from the
                // failed-sign-out list.
                OAuthHandler.setTokenInfo(EventUtil.getEmail(), res);
            } finally {
                mIsRefreshing = false;
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // onFailure has no finally, so the flag is cleared here; this also releases
            // refresh_token_and_wait waiters when the network fails.
            mIsRefreshing = false;
            disconnect();
        }
    };

    /**
     * Starts an asynchronous refresh and returns at once. It does nothing while another refresh
     * runs, and mCallback clears the flag when the result arrives.
     */
    public static void refresh_token() {
        if (!tryStartRefresh()) return;

        // Refresh can be only called when refresh token is valid
        // Once the refresh token has expired, we are out of luck. Disconnect the user
        TokenState refresh_token_state = getRefreshTokenState();
        if (refresh_token_state == TokenState.unset || refresh_token_state == TokenState.expired) {
            // Handled as a failed response: the callback disconnects, and its finally clears the
            // in-progress flag.
            mCallback.onResponse(null, null);
            return;
        }

        // Uses the refresh_token grant with the cached refresh token; getRefreshTokenState above
        // has already loaded mTokenInfo.
        Call<ResponseBody> c = RetrofitService.getInterface().refreshToken("refresh_token", "YOUR_CLIENT_SECRET", mTokenInfo.refresh_token, RetrofitService.composeRequestParams());
        c.enqueue(mCallback);
    }

    /**
     * Blocking refresh used on the request path; it returns true when the access token is valid or
     * expires_soon afterwards. If another refresh is running, it polls every 200 ms until that one
     * clears the flag, then reports the resulting state without starting its own refresh.
     */
    public static boolean refresh_token_and_wait() {
        if (!tryStartRefresh()) {
            // Another refresh is running, wait for it to finish
            while (mIsRefreshing) {
                try {
                    // Interrupts are ignored; the loop ends only when the flag clears.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
            }
        } else {
            try {
                TokenState refresh_token_state = getRefreshTokenState();
                if (refresh_token_state == TokenState.unset || refresh_token_state == TokenState.expired) {
                    mCallback.onResponse(null, null);
                    return false;
                }
                Call<ResponseBody> c = RetrofitService.getInterface().refreshToken("refresh_token", "YOUR_CLIENT_SECRET", mTokenInfo.refresh_token, RetrofitService.composeRequestParams());
                // Runs on the calling thread, and the response goes through the same callback as
                // async refreshes so both paths store tokens or disconnect alike.
                Response<ResponseBody> response = c.execute();
                mCallback.onResponse(null, response);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Repeats the callback's clear; this is needed for the IOException path, where the
            // callback never ran.
            mIsRefreshing = false;
        }
        TokenState access_token_state = getAccessTokenState();
        return (access_token_state != TokenState.unset && access_token_state != TokenState.expired);
    }

    /**
     * Signs out only when the user is still signed in and the access token is expired or unset; a
     * token that is valid or expires soon keeps the session even after a failed refresh.
     */
    private static void disconnect() {
        fetch_token_info();
        TokenState access_token_state = getAccessTokenState();
        if (EventUtil.isSignedIn()) {
            if (access_token_state == TokenState.expired || access_token_state == TokenState.unset){
                SignoutTask.signOut(IxsarenApplication.getAppContext());
            }
        }
    }

    private static Request addHeader(Request request, String val) {
        return request.newBuilder().addHeader("Authorization", val).build();
    }

    /**
     * Without a stored token the request goes out unchanged.
     */
    private static Request addAuthHeader(Request request) {
        String access_token = getAccessToken();
        if (access_token != null) {
            return addHeader(request, "Bearer " + access_token);
        }
        return request;
    }

    /**
     * SneakyThrows lets this throw the checked IOException ("Token has expired") without declaring
     * it; that exception is how a request is stopped.
     */
    @SneakyThrows
    public static Request setOAuthHeader(Request request, String path) {
        IxsarenLog.d("setOAuthHeader", "Processing request: " + path);

        // First identify public requests and oauth-other requests (signin / signup / verification)
        // They don't need access token processing
        if (isPublicRequest(path) || isSignoutRequest(path)) {
            IxsarenLog.d("setOAuthHeader", "public or signout request, skip token processing");
            return request;
        }

        // These activity tracking requests can still be sent after token has expired. But they
        // should be sent with the proper token if there is one.
        if (isPostDisconnectionRequest(path)) {
            IxsarenLog.d("setOAuthHeader", "post disconnection request, skip token processing");
            return addAuthHeader(request);
        }

        // The order of checks matters. Two expired tokens stop the request at once; an expired
        // access token alone blocks on a refresh; expires_soon refreshes in the background while
        // this request still uses the current token. An expired access token with an unset refresh
        // token reaches refresh_token_and_wait, which disconnects and returns false.
        TokenState access_token_state = getAccessTokenState();
        TokenState refresh_token_state = getRefreshTokenState();

        // If both tokens have expired, the request cannot be sent
        if (access_token_state == TokenState.expired && refresh_token_state == TokenState.expired) {
            IxsarenLog.d("setOAuthHeader", "both access and refresh tokens have expired, do not process the request");
            disconnect();
            throw new IOException("Token has expired");
        }

        if (access_token_state == TokenState.expired) {
            IxsarenLog.d("setOAuthHeader", "access token has expired, delay the request while refreshing it");
            boolean success = OAuthHandler.refresh_token_and_wait();
            if (!success) {
                IxsarenLog.d("setOAuthHeader", "Refresh failed, do not process the request");
                throw new IOException("Token has expired");
            }
        } else if (access_token_state == TokenState.expires_soon) {
            IxsarenLog.d("setOAuthHeader", "access token expires soon, refresh in the background");
            OAuthHandler.refresh_token();
        }

        // After a successful wait, this reads the newly stored token.
        return addAuthHeader(request);
    }

    /**
     * Each 401 starts a background refresh and adds to the streak that makes getAccessTokenState
     * report expired. The sixth consecutive 403 sends the user to the events list and restarts
     * that count. Public, sign-out and tracking paths leave both counters alone.
     */
    public static void processResponse(int response_code, String path) {
        if (isPublicRequest(path) || isSignoutRequest(path) || isPostDisconnectionRequest(path)) {
            IxsarenLog.d("processResponse", "public or (post)signout request, skip response processing");
            return;
        }

        if (response_code == 401) {
            IxsarenLog.d("processResponse", "Receive 401 request, refresh the token");
            mConsecutiveFailsFor401++;
            OAuthHandler.refresh_token();
        } else if (response_code == 403) {
            mConsecutiveFailsFor403++;
            if (mConsecutiveFailsFor403 > 5) {
                ActivityAction.goToMyEventsList(IxsarenApplication.getAppContext());
                mConsecutiveFailsFor403 = 0;
            }
        } else {
            // Any other response resets the consecutive failure counters
            mConsecutiveFailsFor401 = 0;
            mConsecutiveFailsFor403 = 0;
        }
    }

    /**
     * Empties only the in-memory tokens and leaves the saved JSON alone. Since mTokenInfo is no
     * longer null, fetch_token_info will not reload it, so both tokens read as unset.
     */
    public static void flushData() {
        mTokenInfo = new TokenInfo();
    }
}
