package com.ixsaren.event.web

import android.net.Uri

/**
 * Parameters filled into the embedded YouTube player page (raw/youtube_player). A simulive video
 * plays like a live broadcast: it starts by itself and has no controls to seek.
 */
class YoutubePlayerOptions(
    val videoID: String,
    val autoPlay: Boolean,
    val playsInLine: Boolean,
    val controls: Boolean,
    val modestBranding: Boolean
) {
    companion object {
        @JvmStatic
        fun buildForNormal(urlOrID: String) = YoutubePlayerOptions(videoIDFrom(urlOrID), false, true, true, true)

        @JvmStatic
        fun buildForSimulive(urlOrID: String) = YoutubePlayerOptions(videoIDFrom(urlOrID), true, true, false, true)

        /** The video ID of a watch, short (youtu.be), embed or live URL; anything else is taken as the ID. */
        @JvmStatic
        fun videoIDFrom(urlOrID: String): String {
            val trimmed = urlOrID.trim()
            if (!trimmed.contains("/")) return trimmed
            val uri = Uri.parse(if (trimmed.contains("://")) trimmed else "https://$trimmed")
            uri.getQueryParameter("v")?.let { if (it.isNotEmpty()) return it }
            val segments = uri.pathSegments
            if ((uri.host ?: "").endsWith("youtu.be") && segments.isNotEmpty()) return segments[0]
            val i = segments.indexOfFirst { it == "embed" || it == "live" || it == "shorts" || it == "v" }
            return if (i >= 0 && i + 1 < segments.size) segments[i + 1] else segments.lastOrNull() ?: trimmed
        }
    }
}
