/*
 * Holds intent keys shared across the call screens, plus two lookup tables of video encoder sizes
 * and frame rates that the default index constants point into. Both defaults count from zero:
 * resolution index 4 picks VD_640x360 (after 160x120, 320x180, 320x240 and 360x360), and fps index
 * 3 picks FRAME_RATE_FPS_15.
 */
package com.ixsaren.agora.models;

import io.agora.rtc2.video.VideoEncoderConfiguration;

public class ConstantApp {
    public static final String SESSION_ID = "session_id";
    public static final String ARTIFACT_ID = "artifact_id";
    public static final String EVENT_ID = "event_id";

    public static final String ACTION_KEY_CHANNEL_NAME  = "ecHANEL";

    // Max number of video views
    public static final int MAX_SPEED_NETWORKING_AGORA_VIDEO_VIEWS = 4;

    // Default resolution index & fps index: 640x360, 15 fps
    public static final int DEFAULT_VIDEO_ENC_RESOLUTION_IDX = 4;
    public static final int DEFAULT_VIDEO_ENC_FPS_IDX = 3;

    /**
     * Keep this order stable, since DEFAULT_VIDEO_ENC_RESOLUTION_IDX indexes straight into it;
     * adding an entry before 640x360 silently changes the default size.
     */
    public static VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = new VideoEncoderConfiguration.VideoDimensions[]{
            VideoEncoderConfiguration.VD_160x120,
            VideoEncoderConfiguration.VD_320x180,
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_360x360,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.VD_1280x720,
    };

    /**
     * Ordered from slowest to fastest rate, and DEFAULT_VIDEO_ENC_FPS_IDX indexes straight into
     * it, so any reordering changes the default frame rate.
     */
    public static VideoEncoderConfiguration.FRAME_RATE[] VIDEO_FPS = new VideoEncoderConfiguration.FRAME_RATE[]{
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30
    };

}
