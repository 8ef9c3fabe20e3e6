package com.ixsaren.rest;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.util.IxsarenLog;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the JSON API. The server answers a JSON object: {"result": "success", ...}
 * on success; anything else (another HTTP status, another "result", a body that is not a JSON
 * object, or no response at all) is a failure, whose body may carry "msg", "error_type" and an
 * "error" object with "code" and "data". The body is parsed on the calling thread and the
 * callbacks run on the main thread.
 */
public abstract class IxsarenApiResponseHandler implements Callback<ResponseBody> {
    private static final String TAG = "IxsarenApiResponseHandler";

    @Nullable private final View mNetworkBanner;
    @Nullable private Call<ResponseBody> mCall;
    @Nullable private Response<ResponseBody> mRawResponse;
    @Nullable private String mServerErrorMsg = "";
    @Nullable private String mServerErrorType = "";
    @Nullable private Map<String, Object> mServerErrorMap;

    public IxsarenApiResponseHandler() {
        this(null);
    }

    /**
     * @param networkBanner view shown for 3 seconds when the request fails
     */
    public IxsarenApiResponseHandler(@Nullable View networkBanner) {
        mNetworkBanner = networkBanner;
    }

    public abstract void onSuccess(Map<String, Object> response);

    public abstract void onFailure();

    /**
     * Called instead of onFailure when a GET is answered with 430, with no banner.
     */
    public void onSilentFailure() {}

    /** Server's "msg" of the last failure: empty before any failure, null if it had none. */
    @Nullable public String getServerErrorMsg() { return mServerErrorMsg; }
    /** Server's "error_type" of the last failure: empty before any failure, null if it had none. */
    @Nullable public String getServerErrorType() { return mServerErrorType; }
    /** Server's "error" object of the last failure ("code", "data"), null if none. */
    @Nullable public Map<String, Object> getServerErrorMap() { return mServerErrorMap; }
    @Nullable public String getServerErrorCode() {
        return mServerErrorMap == null ? null : ParsingUtil.safeGetStr(mServerErrorMap, "code", null);
    }
    @Nullable public Map<String, Object> getServerErrorData() {
        return mServerErrorMap == null ? null : ParsingUtil.safeGetMap(mServerErrorMap, "data", null);
    }
    /** The HTTP response, null when the request got no response. */
    @Nullable public Response<ResponseBody> getRawResponse() { return mRawResponse; }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        mCall = call;
        mRawResponse = response;
        Map<String, Object> map = parseResponse(response, true);
        if (response.isSuccessful() && map != null
                && "success".equalsIgnoreCase(ParsingUtil.safeGetStr(map, "result", ""))) {
            // The frequency controller marks an answer it serves from its cache by the message "cache".
            if ("cache".equals(response.raw().message())) map.put("cache", "yes");
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mNetworkBanner != null) mNetworkBanner.setVisibility(View.GONE);
                onSuccess(map);
            });
            return;
        }
        IxsarenLog.d(TAG, "failed response " + response.code() + " " + call.request().url().encodedPath());
        mServerErrorMsg = ParsingUtil.safeGetStr(map, "msg", null);
        mServerErrorType = ParsingUtil.safeGetStr(map, "error_type", null);
        mServerErrorMap = ParsingUtil.safeGetMap(map, "error", null);
        new Handler(Looper.getMainLooper()).post(this::handleFailure);
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        mCall = call;
        mRawResponse = null;
        mServerErrorMsg = null;
        mServerErrorType = null;
        mServerErrorMap = null;
        IxsarenLog.d(TAG, "request failed: " + t);
        new Handler(Looper.getMainLooper()).post(this::handleFailure);
    }

    private void handleFailure() {
        if (mCall != null && "GET".equals(mCall.request().method())
                && mRawResponse != null && mRawResponse.code() == 430) {
            onSilentFailure();
            return;
        }
        toggleNetworkErrorBanner();
        if ("flagged_attendee".equals(mServerErrorType) && mServerErrorMsg != null) {
            BoostActivity.broadcastUpdate(mServerErrorMsg, BoostActivity.UpdateType.Warning, BoostActivity.UpdateTime.Long);
        }
        onFailure();
    }

    private void toggleNetworkErrorBanner() {
        if (mNetworkBanner == null) return;
        mNetworkBanner.setVisibility(View.VISIBLE);
        mNetworkBanner.postDelayed(() -> {
            Animation slide = AnimationUtils.loadAnimation(mNetworkBanner.getContext(), R.anim.slide_out_to_top);
            slide.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}
                @Override public void onAnimationEnd(Animation animation) {
                    mNetworkBanner.setVisibility(View.GONE);
                }
            });
            mNetworkBanner.startAnimation(slide);
        }, 3000);
    }

    /**
     * Parses a JSON object body into a map; null for an empty, non-object or unparsable body.
     */
    @Nullable
    public static Map<String, Object> parseJSONResponse(@Nullable String body) {
        return JSONUtil.mapFromJson(body);
    }

    /**
     * Parses the body of a successful response (for synchronous calls); null otherwise.
     */
    @Nullable
    public static Map<String, Object> parseResponse(@Nullable Response<ResponseBody> response) {
        return parseResponse(response, false);
    }

    /**
     * Parses the body of a response; with includeErrorBody, an unsuccessful response's error body
     * is parsed too, so callers can read its "result" and "msg".
     */
    @Nullable
    public static Map<String, Object> parseResponse(@Nullable Response<ResponseBody> response, boolean includeErrorBody) {
        if (response == null) return null;
        ResponseBody body = response.isSuccessful() ? response.body()
                : (includeErrorBody ? response.errorBody() : null);
        if (body == null) return null;
        try {
            return parseJSONResponse(body.string());
        } catch (IOException e) {
            IxsarenLog.w(TAG, "cannot read response body", e);
            return null;
        } finally {
            body.close();
        }
    }
}
