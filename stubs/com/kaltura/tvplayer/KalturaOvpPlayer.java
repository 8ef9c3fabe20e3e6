// Stands in for Kaltura tvplayer's KalturaOvpPlayer: a player for media entries of a Kaltura (OVP) partner.
package com.kaltura.tvplayer;

import android.content.Context;

public class KalturaOvpPlayer extends KalturaPlayer {
    private static Integer sPartnerId;
    private static String sServerUrl;

    private KalturaOvpPlayer(Context context, PlayerInitOptions initOptions) {
        super(context, initOptions);
    }

    /** Remembers the partner and media server; players can load media only after this. */
    public static synchronized void initialize(Context context, Integer partnerId, String serverUrl) {
        sPartnerId = partnerId;
        sServerUrl = serverUrl;
    }

    public static KalturaOvpPlayer create(Context context, PlayerInitOptions initOptions) {
        return new KalturaOvpPlayer(context, initOptions);
    }

    @Override
    String loadError(OVPMediaOptions mediaOptions) {
        synchronized (KalturaOvpPlayer.class) {
            if (sServerUrl == null || sServerUrl.isEmpty() || sPartnerId == null) {
                return "player not initialized";
            }
        }
        return super.loadError(mediaOptions);
    }
}
