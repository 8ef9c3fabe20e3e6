/*
 * Turns the result of a waiver reminder request into app-wide status updates through BoostActivity
 * broadcasts.
 */
package com.ixsaren.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.admin.network.AttendeeWaiverTask;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

// Callback after requesting the backend to send a particular user a waiver reminder email.
class WaiverReminderCallback implements AttendeeWaiverTask.Callback {

    final Context context;

    WaiverReminderCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(@NotNull Map<String, ?> data) {
        // On success, the localized send-success text is broadcast as a Success update.
        BoostActivity.broadcastUpdate(
                context.getString(R.string.home_passportReport_sendSuccess),
                BoostActivity.UpdateType.Success);
    }

    @Override
    public void onFailure(@Nullable String errMsg, @Nullable String errTitle) {
        // On failure, the message and title are passed on unchanged.
        BoostActivity.broadcastBackendFailure(errMsg, errTitle);
    }
}
