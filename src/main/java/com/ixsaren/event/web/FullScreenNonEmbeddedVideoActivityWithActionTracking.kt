package com.ixsaren.event.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.event.tasks.BackendTrackingTask

/**
 * Plays a video or live stream full screen in a web view and reports the first play of it to the
 * backend as a view of its source (e.g. an exhibitor's live stream).
 */
class FullScreenNonEmbeddedVideoActivityWithActionTracking : WebViewActivity(), EmbeddedVideoHandler {
    enum class VideoSource { Exhibitor }
    enum class VideoType { Video, LiveStream }

    companion object {
        private const val SOURCE_ID = "source_id"
        private const val VIDEO_SOURCE = "video_source"
        private const val VIDEO_TYPE = "video_type"

        @JvmStatic
        fun build(context: Context, eventID: String, sourceID: String, videoSource: VideoSource,
                  service: EmbeddedVideoHelpers.VideoService, urlOrID: String, videoType: VideoType, title: String): Intent {
            val intent = Intent(context, FullScreenNonEmbeddedVideoActivityWithActionTracking::class.java)
                .putExtra(WebViewFragment.EXTRA_EVENT_ID, eventID)
                .putExtra(WebViewFragment.FIXED_TITLE, title)
                .putExtra(WebViewFragment.SHOULD_SHOW_SHARE_BTN, false)
                .putExtra(WebViewFragment.SHOULD_SHOW_OPEN_BROWSER_BTN, false)
                .putExtra(WebViewFragment.ENABLE_VIDEO_TRACKING, true)
                .putExtra(SOURCE_ID, sourceID)
                .putExtra(VIDEO_SOURCE, videoSource.name)
                .putExtra(VIDEO_TYPE, videoType.name)
            EmbeddedVideoHelpers.addHtmlContentToIntent(context, intent, urlOrID, service)
            return intent
        }
    }

    private var tracked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracked = savedInstanceState?.getBoolean("tracked") ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("tracked", tracked)
    }

    override fun onVideoLoaded() {} // nothing to do: only the first play is tracked, as in ExhibitorDetailActivity

    override fun onVideoPlay() {
        if (tracked) return
        tracked = true
        val eventID = intent.getStringExtra(WebViewFragment.EXTRA_EVENT_ID) ?: ""
        val sourceID = intent.getStringExtra(SOURCE_ID) ?: ""
        val viewType = if (intent.getStringExtra(VIDEO_TYPE) == VideoType.LiveStream.name)
            BackendTrackingTask.ViewType.LiveStream else BackendTrackingTask.ViewType.Video
        when (VideoSource.valueOf(intent.getStringExtra(VIDEO_SOURCE) ?: VideoSource.Exhibitor.name)) {
            VideoSource.Exhibitor -> BackendTrackingTask.trackExhibitorAction(eventID, sourceID, viewType)
        }
    }

    override fun onVideoPause() {} // nothing to do: only the first play is tracked

    override fun onVideoFinished() {} // nothing to do: only the first play is tracked
}
