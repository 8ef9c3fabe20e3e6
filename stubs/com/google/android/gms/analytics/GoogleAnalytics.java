// Stands in for Play services analytics' GoogleAnalytics: hands out trackers.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Ignores the context; the library's instance is built from it.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
