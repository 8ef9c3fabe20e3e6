/*
 * Holds one user's video state: uid, the SurfaceView showing their stream, the mute and video-off
 * flags, and volume. The adapter reads only the surface view and the two flags.
 */
package com.ixsaren.agora.models

import android.view.SurfaceView
import android.view.View

class UserVideoInfo {
    var mUid = 0
    var mSurfaceView: SurfaceView? = null
    var mIsAudioMuted = false
    var mIsVideoTurnedOff = false
    /**
     * Neither constructor sets this, so it stays null unless assigned directly.
     */
    var mInfoMaskView: View? = null
    var mCurrentVolume = 0

    constructor() {}
    constructor(
        uid: Int, videoView: SurfaceView?, isAudioMuted: Boolean,
        isVideoTurnedOff: Boolean, currentVolume: Int,
    ) {
        mUid = uid
        mSurfaceView = videoView
        mIsAudioMuted = isAudioMuted
        mIsVideoTurnedOff = isVideoTurnedOff
        mCurrentVolume = currentVolume
    }
}
