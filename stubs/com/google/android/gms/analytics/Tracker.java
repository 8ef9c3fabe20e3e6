// Stands in for Play services analytics' Tracker: keeps the sent hits in memory.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Stores the hit with this tracker's id and current screen name. */
    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("tracking_id", trackingId);
        if (screenName != null) {
            hit.put("screen_name", screenName);
        }
        hits.add(hit);
    }
}
