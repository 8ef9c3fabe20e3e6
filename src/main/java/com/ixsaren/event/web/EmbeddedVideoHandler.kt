package com.ixsaren.event.web

// Listener for video events such as when videos are loaded/played/paused/ended/error.
interface EmbeddedVideoHandler {

    // Called when the video is loaded and ready to play.
    fun onVideoLoaded()

    fun onVideoPlay()

    fun onVideoPause()

    fun onVideoFinished()

    /**
     * Only this callback has a default, so implementers may leave errors unhandled.
     */
    fun onVideoError() {}
}
