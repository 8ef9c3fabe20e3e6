/*
 * Turns a chosen share target into a tracking call. onReceive reads the chosen app's package from
 * the chooser broadcast and passes it to track. track maps the package name to a platform by
 * substring and sends it together with the event id and sources fixed at construction.
 */
package com.ixsaren.event;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.tasks.ShareTrackingTask;

/**
 * Receives the "share" broadcast the share chooser sends once a target app is picked, and reports
 * the share with the platform of the chosen app.
 */
public class ContentShareReceiver extends BroadcastReceiver {

    @NonNull private final String mEventID;
    @NonNull private final ShareTrackingTask.Source mSource;
    @Nullable private final ShareTrackingTask.PromoSource mPromoSource;

    /**
     * Same as the full constructor with no promo source.
     */
    public ContentShareReceiver(@NonNull String eventID, @NonNull ShareTrackingTask.Source source) {
        this(eventID, source, null);
    }

    public ContentShareReceiver(@NonNull String eventID, @NonNull ShareTrackingTask.Source source,
                                @Nullable ShareTrackingTask.PromoSource promoSource) {
        mEventID = eventID;
        mSource = source;
        mPromoSource = promoSource;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // EXTRA_CHOSEN_COMPONENT is the component the user picked in the system chooser. A null
        // intent or a missing extra becomes an empty package name, which ends up as OTHER.
        ComponentName chosen = intent == null ? null : intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        track(chosen == null ? "" : chosen.getPackageName());
    }

    /**
     * Reports a share to the app with the given package name.
     */
    public void track(@Nullable String packageName) {
        String p = packageName == null ? "" : packageName;
        // Checks run in this order and the first match wins. For example, a package containing
        // "twitter" maps to TWITTER even if it also contains "facebook"; a package matching none
        // of the four maps to OTHER.
        ShareTrackingTask.Platform platform = p.contains("twitter") ? ShareTrackingTask.Platform.TWITTER
                : p.contains("facebook") ? ShareTrackingTask.Platform.FACEBOOK
                : p.contains("instagram") ? ShareTrackingTask.Platform.INSTAGRAM
                : p.contains("linkedin") ? ShareTrackingTask.Platform.LINKEDIN
                : ShareTrackingTask.Platform.OTHER;
        ShareTrackingTask.INSTANCE.sendShareTrackingData(mEventID, platform, mSource, mPromoSource);
    }
}
