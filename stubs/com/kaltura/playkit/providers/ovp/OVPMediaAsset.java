// Stands in for Kaltura playkit's OVPMediaAsset: which media entry to load and the session (ks) to load it with.
package com.kaltura.playkit.providers.ovp;

public class OVPMediaAsset {
    public String entryId;
    public String ks;
    public boolean redirectFromEntryId;
}
