/*
 * Sends the user's visibility choice to the backend and, only after the server accepts it, saves
 * the same value into the locally stored account settings before calling back. Turning visibility
 * on also clears the attendee batch timestamps and the attendee table, so the next attendee fetch
 * starts from scratch. On failure the server error is broadcast first, then the caller's onFailure
 * runs.
 */
package com.ixsaren.attendees.network;

import androidx.annotation.NonNull;

import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.ixsaren.activity.BoostActivity.broadcastBackendFailure;
import static com.ixsaren.rest.RetrofitService.composeRequestParams;
import static com.ixsaren.util.BatchUtil.resetAllAttendeeTsKeys;
import static com.ixsaren.util.EventUtil.getUserAccountSetting;
import static com.ixsaren.util.EventUtil.setUserAccountSetting;
import static com.ixsaren.util.JSONUtil.mapFromJson;
import static com.ixsaren.util.JSONUtil.stringFromObject;
import static com.ixsaren.util.ParsingUtil.boolToString;
import static com.ixsaren.util.Util.EventsGoVisible;

public class Visibility {

    public static void setVisibilityStatus(boolean visibility, @NonNull final Callback callback){
        // The flag goes through boolToString here and again at the save below, so the request and
        // the local setting use the same string form.
        Call<ResponseBody> call = RetrofitService.getInterface().setVisibilitySetting(boolToString(visibility), composeRequestParams());
        call.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> obj) {
                // If the stored settings are missing or cannot be parsed into a map, start from an
                // empty map so the "visible" entry is still written.
                Map<String, Object> userSetting = mapFromJson(getUserAccountSetting());
                if (userSetting == null){
                    userSetting = new HashMap<>();
                }
                userSetting.put("visible",boolToString(visibility));
                setUserAccountSetting(stringFromObject(userSetting));

                if (visibility) {
                    // When an attendee changes to visible, we should pull latest profile data.
                    // Therefore, we reset the time stamp to 0 and empty the attendee database.
                    resetAllAttendeeTsKeys();
                    AttendeeDAO.getInstance().deleteAll();
                    EventsGoVisible();
                }

                // The caller is notified only after the local setting and, when going visible, the
                // attendee cache have already been updated.
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                // The error broadcast goes out before the callback, so listeners get the server
                // message even if the caller's onFailure does nothing.
                broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                callback.onFailure();
            }
        });
    }

    /**
     * The success path calls onSuccess after its local updates; the failure path calls onFailure
     * after broadcasting the error.
     */
    public interface Callback {
        void onSuccess();
        void onFailure();
    }
}
