/*
 * Describes one recorded video and its hosting details, and maps it to and from a string-keyed
 * map. serialize and deserialize use the same eleven keys. Two computed properties pick which link
 * or identifier callers should use, based on service and embeddedUrl.
 */
package com.ixsaren.event.expo.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

class RecordedVideo : JSONSerializable {

    enum class Type {
        Url,
        Local,
        Cloud;

        override fun toString(): String {
            return when (this) {
                Url -> "url"
                Local -> "local"
                Cloud -> "cloud"
            }
        }

        companion object {
            /**
             * Unknown or empty strings map to Url, the same as the property default, so an
             * unrecognized stored type reads back as Url.
             */
            fun enumFromString(s: String): Type {
                return when (s) {
                    "url" -> Url
                    "local" -> Local
                    "cloud" -> Cloud
                    else -> Url
                }
            }
        }
    }

    var ebbMsgId = ""
    var uploadUnixTs = ""
    var url = ""
    var type: Type = Type.Url
    var service = ""

    var videoID = ""
    var videoType = ""

    var embeddedUrl = ""
    var meetingNumber = ""
    var password = ""
    var thumbUrl = ""


    override fun serialize(): Map<String, Any> {
        return mapOf(
            "ebb_msg_id" to ebbMsgId,
            "upload_ts" to uploadUnixTs,
            "url" to url,
            "service" to service,
            "embed_url" to embeddedUrl,
            "meeting_number" to meetingNumber,
            "password" to password,
            "thumb_url" to thumbUrl,
            "type" to type.toString(),
            "id" to videoID,
            "video_type" to videoType
        )
    }

    /**
     * Every field is reassigned on each call, with no null check before the ParsingUtil reads.
     * Each key has an empty fallback except "type", which falls back to "url".
     */
    override fun deserialize(obj: MutableMap<String, Any>?) {
        ebbMsgId = ParsingUtil.safeGetStr(obj, "ebb_msg_id", "")
        uploadUnixTs = ParsingUtil.safeGetStr(obj, "upload_ts", "")
        url = ParsingUtil.safeGetStr(obj, "url", "")
        service = ParsingUtil.safeGetStr(obj, "service", "")
        embeddedUrl = ParsingUtil.safeGetStr(obj, "embed_url", "")
        meetingNumber = ParsingUtil.safeGetStr(obj, "meeting_number", "")
        password = ParsingUtil.safeGetStr(obj, "password", "")
        thumbUrl = ParsingUtil.safeGetStr(obj, "thumb_url", "")
        type = Type.enumFromString(ParsingUtil.safeGetStr(obj, "type", "url"))
        videoID = ParsingUtil.safeGetStr(obj, "id", "")
        videoType = ParsingUtil.safeGetStr(obj, "video_type", "")
    }

    // Embedded URL when present, otherwise the plain URL
    val videoUrl: String
        get() {
            // A non-empty embeddedUrl always wins. For example, with embeddedUrl "" and url "a",
            // the result is "a".
            return if (embeddedUrl.isNotEmpty()) {
                embeddedUrl
            } else {
                url
            }
        }
    // YouTube videos are identified by their ID; others by URL
    val videoUrlOrID: String
        get() {
            // Only an exact, case-sensitive "youtube" match returns videoID, even when videoID is
            // empty. Every other service uses the same embed-then-plain choice as videoUrl.
            if (service == "youtube"){
                return videoID
            }
            return if (embeddedUrl.isNotEmpty()) {
                embeddedUrl
            } else {
                url
            }
        }
}
