// Stands in for Kaltura tvplayer's PlayerInitOptions: partner id and start-up flags of a player.
package com.kaltura.tvplayer;

public class PlayerInitOptions {
    public final Integer partnerId;
    public Boolean autoplay = true;
    public Boolean useTextureView = false;

    public PlayerInitOptions(Integer partnerId) {
        this.partnerId = partnerId;
    }

    public PlayerInitOptions setAutoPlay(Boolean autoplay) {
        this.autoplay = autoplay;
        return this;
    }

    public PlayerInitOptions useTextureView(Boolean useTextureView) {
        this.useTextureView = useTextureView;
        return this;
    }
}
