/*
 * Prepares WebView content for embedded videos. A YouTube id is turned into a full HTML page from
 * a raw template with the player options filled in, while Vimeo and other sources pass through as
 * URL strings. The results go into an Intent or Bundle under the same extra keys that
 * AnnouncementWebViewActivity's builders use. Overloads chain down to the versions that take
 * timeSimuliveStartInSecs, where -1 means a normal, non-simulive video. The remaining helpers
 * return JavaScript call strings, including a playFrom offset taken from the wall clock.
 */
package com.ixsaren.event.web

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import java.io.BufferedReader
import java.io.InputStreamReader

object EmbeddedVideoHelpers {

    // Enum representing the different types of embedded videos currently supported.
    enum class VideoService {
        Youtube,
        Vimeo,
        Other; // For other source(s) that aren't youtube and vimeo
        companion object {
            /**
             * The match is exact and case-sensitive, so "YouTube", "" or any other text maps to
             * Other.
             */
            fun fromString(service: String): VideoService {
                if (service == "youtube") {
                    return Youtube
                }
                if (service == "vimeo") {
                    return Vimeo
                }
                return Other
            }
        }
    }

    /**
     * Given valid YoutubePlayerOptions, returns the HTML string rendered by the WebView to play the
     * YouTube video
     *
     * @param resources                Resources object required to parse the file
     * @param youtubePlayerOptions     Valid YoutubePlayerOptions object
     * @return                         HTML string to render, or an empty string on failure
     */
    fun createYoutubeHtmlString(resources: Resources, youtubePlayerOptions: YoutubePlayerOptions): String {
        // Reads the whole template line by line and adds "\n" after each line. Any exception, such
        // as a failed read, returns "", and callers then store that empty HTML.
        try {
            val fis = resources.openRawResource(R.raw.youtube_player)
            val isr = InputStreamReader(fis, "utf-8")
            val br = BufferedReader(isr)
            val builder = StringBuilder()
            var line: String? = br.readLine()
            while (line != null) {
                builder.append(line).append("\n")
                line = br.readLine()
            }
            fis.close()
            var content = builder.toString()
            // Every occurrence of each literal placeholder is replaced. Each boolean option is
            // passed through ParsingUtil.boolToInt and written as that number's decimal string.
            content = content.replace("<VIDEO_ID>", youtubePlayerOptions.videoID, false)
            content = content.replace("<AUTOPLAY>", ParsingUtil.boolToInt(youtubePlayerOptions.autoPlay).toString(), false)
            content = content.replace("<PLAYS_INLINE>", ParsingUtil.boolToInt(youtubePlayerOptions.playsInLine).toString(), false)
            content = content.replace("<CONTROLS>", ParsingUtil.boolToInt(youtubePlayerOptions.controls).toString(), false)
            content = content.replace("<MODEST_BRANDING>", ParsingUtil.boolToInt(youtubePlayerOptions.modestBranding).toString(), false)
            return content
        } catch (e: Exception) {
            return ""
        }
    }

    fun addHtmlContentToIntent(context: Context, intent: Intent?, urlOrID: String, service: VideoService) {
        // -1L is negative, so the YouTube branch picks normal rather than simulive player options.
        addHtmlContentToIntent(context, intent, urlOrID, service, -1L)
    }

    fun addHtmlContentToIntent(context: Context, intent: Intent?, urlOrID: String, service: VideoService, timeSimuliveStartInSecs: Long) {
        if (intent == null) {
            return
        }
        if (service == VideoService.Youtube) {
            val options: YoutubePlayerOptions
            // Any negative value selects normal options; zero or any positive start time selects
            // simulive options.
            if (timeSimuliveStartInSecs < 0) {
                options = YoutubePlayerOptions.buildForNormal(urlOrID)
            } else {
                options = YoutubePlayerOptions.buildForSimulive(urlOrID)
            }
            val html = createYoutubeHtmlString(context.resources, options)
            intent.putExtra("extra_html_content", html)
            intent.putExtra("is_embedded_youtube_video", true)
        } else if (service == VideoService.Vimeo) {
            intent.putExtra("extras_url_string", urlOrID)
        } else {
            intent.putExtra("extras_url_string", urlOrID)
        }
    }

    fun addHtmlContentToBundle(context: Context, bundle: Bundle?, urlOrID: String, service: String) {
        // An unrecognised service string falls through fromString to Other and is stored as a URL.
        addHtmlContentToBundle(context, bundle, urlOrID, VideoService.fromString(service))
    }

    fun addHtmlContentToBundle(context: Context, bundle: Bundle?, urlOrID: String, service: VideoService) {
        addHtmlContentToBundle(context, bundle, urlOrID, service, -1L)
    }

    fun addHtmlContentToBundle(context: Context, bundle: Bundle?, urlOrID: String, service: VideoService, timeSimuliveStartInSecs: Long) {
        if (bundle == null) {
            return
        }
        if (service == VideoService.Youtube) {
            val options: YoutubePlayerOptions
            if (timeSimuliveStartInSecs < 0) {
                options = YoutubePlayerOptions.buildForNormal(urlOrID)
            } else {
                options = YoutubePlayerOptions.buildForSimulive(urlOrID)
            }
            val html = createYoutubeHtmlString(context.resources, options)
            bundle.putString("extra_html_content", html)
            bundle.putBoolean("is_embedded_youtube_video", true)
            // Unlike the Intent version, the Bundle version also sets
            // should_disable_back_navigation for YouTube.
            bundle.putBoolean("should_disable_back_navigation", true)
        } else if (service == VideoService.Vimeo) {
            bundle.putString("extras_url_string", urlOrID)
        } else {
            bundle.putString("extras_url_string", urlOrID)
        }
    }

    // ================================================================================
    // Simulive Related Helpers
    // ================================================================================
    fun calculateTimeVideoShouldPlayFrom(timeSimuliveStartInSecs: Long): Int {
        // Returns the offset in seconds into the video. A zero or negative start gives 0, and so
        // does a start still in the future. For example, a start of 1000 with the current epoch
        // second at 1090 gives 90.
        if (timeSimuliveStartInSecs <= 0) {
            return 0
        }
        val currentTimeInSecs = System.currentTimeMillis() / 1000
        if (currentTimeInSecs < timeSimuliveStartInSecs) {
            return 0
        }
        return (currentTimeInSecs - timeSimuliveStartInSecs).toInt()
    }

    fun createSimuliveJavascriptString(timeSimuliveStartInSecs: Long): String {
        // With the example offset of 90 this yields "playFrom(90)", a call for the page's script
        // to run.
        return "playFrom(" + calculateTimeVideoShouldPlayFrom(timeSimuliveStartInSecs) + ")"
    }

    // ================================================================================
    // Javascript Helpers
    // ================================================================================
    fun createYoutubePlayerPlayString(): String {
        return "play()"
    }

    fun createVimeoPlayerPlayFromString(seconds: Int): String {
        return "playFrom($seconds)"
    }

    fun createVimeoPlayerPauseAndSeekToStartString(): String {
        // trimIndent drops the leading and trailing blank lines and the common indent, leaving two
        // statements on separate lines.
        return """
               getPlayer().pause();
               player.setCurrentTime(0);
               """.trimIndent()
    }
}
