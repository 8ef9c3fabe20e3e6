/*
 * Lets the Google Analytics campaign receiver process the install broadcast, then logs the
 * referrer extra as a behavior event.
 */
package com.ixsaren.misc;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Util;

public class InstallationCampaignTrackingReceiver extends CampaignTrackingReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The parent class handles the broadcast first, so the referral is processed before the
        // extra is logged.
        super.onReceive(context, intent);

        String trackingPacket = ParsingUtil.safeGet(intent.getStringExtra("referrer"), "");
        Util.trackUserBehaviorWithinEvent("debug_install_campaign", null, trackingPacket, null);
    }
}
