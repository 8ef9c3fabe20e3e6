// Stands in for Kaltura tvplayer's OVPMediaOptions: the asset to load and where playback starts (ms).
package com.kaltura.tvplayer;

import com.kaltura.playkit.providers.ovp.OVPMediaAsset;

public class OVPMediaOptions {
    public final OVPMediaAsset ovpMediaAsset;
    public Long startPosition;

    public OVPMediaOptions(OVPMediaAsset ovpMediaAsset) {
        this.ovpMediaAsset = ovpMediaAsset;
    }
}
