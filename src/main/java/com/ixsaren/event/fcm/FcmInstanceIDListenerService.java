package com.ixsaren.event.fcm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Util;

import java.util.Map;

/**
 * This listener service is used to listen to FCM token refreshes
 *  - the refreshed token is sent to the server through the gcm_registerDevice API
 */
public class FcmInstanceIDListenerService extends FirebaseMessagingService {

    /**
     * Any new token clears the stored registration version first, so fcmRegisterDevice sends it
     * to the server whenever a user is signed in.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // A new token must reach the server, so the stored registration version is cleared.
        EventUtil.setFcmAppVersionRegistration("");
        fcmRegisterDevice();
    }

    /**
     * Registers the device's FCM token with the server when the app version or the
     * phone notification setting changed since the last registration.
     */
    public static void fcmRegisterDevice() {
        // Without an app context the notification state cannot be read, so it stays false and
        // counts as unchanged.
        Context c = IxsarenApplication.getAppContext();
        String oldAppVersion = EventUtil.getFcmAppVersionRegistration();

        // The only reason we need appContext is for getting the notification status.
        boolean isPhoneNotificationEnabled = false;
        boolean changedPhoneNotificationOption = false;
        if (c != null) {
            isPhoneNotificationEnabled =
                    NotificationManagerCompat.from(c).areNotificationsEnabled();
            changedPhoneNotificationOption =
                    EventUtil.getIsPhoneNotificationEnabled() != isPhoneNotificationEnabled;
            // The current setting is saved once the server call succeeds, so one toggle of the
            // phone setting causes re-registration until it is accepted.
        }

        // Registration needs a signed-in email and either a new app version or a changed phone
        // notification setting.
        if (!EventUtil.getEmail().isEmpty()
                && (!oldAppVersion.equals(Util.getVersion()) || changedPhoneNotificationOption)) {
            // Register the FCM token with the server
            final boolean notificationsEnabled = isPhoneNotificationEnabled;
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    String token = task.getResult();
                    RetrofitService.getInterface()
                            .gcmRegisterDevice(
                                    token,
                                    Util.getAndroidOSName(),
                                    Util.getDeviceName(),
                                    ParsingUtil.boolToString(notificationsEnabled),
                                    RetrofitService.composeRequestParams()
                            )
                            .enqueue(new IxsarenApiResponseHandler() {
                        @Override public void onSuccess(Map<String, Object> response) {
                            // The version is stored only when the server call succeeds, so a
                            // failed call is retried on the next token or setting check.
                            EventUtil.setFcmAppVersionRegistration(Util.getVersion());
                            if (c != null) {
                                EventUtil.setIsPhoneNotificationEnabled(notificationsEnabled);
                            }
                        }
                        @Override public void onFailure() {}
                    });
                }
            });

            // The installation ID is fetched alongside the token, independently of the
            // registration result.
            FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    EventUtil.setDeviceUniqueFID(task.getResult());
                }
            });
        }
    }
}
