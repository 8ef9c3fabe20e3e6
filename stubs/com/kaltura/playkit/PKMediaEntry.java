// Stands in for Kaltura playkit's PKMediaEntry: the media entry a player has loaded.
package com.kaltura.playkit;

public class PKMediaEntry {
    private final String mId;

    public PKMediaEntry(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
