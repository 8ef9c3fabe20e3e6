/*
 * Holds one live stream of an artifact and converts it to and from the string-keyed map form used
 * by JSONSerializable. serialize and deserialize use the same keys, so a map produced by serialize
 * is read back field by field. Keys missing from the map leave empty strings, and is_live defaults
 * to "no". The videoUrlOrID property chooses what a player is given, based on service.
 */
package com.ixsaren.event.artifacts_center.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

// A live presentation of an artifact, held in Artifact.liveStreams
class ArtifactLiveStream : JSONSerializable {
    var sessionID = ""
    var ebbMsgId = ""
    var title = ""
    var loc = ""
    var url = ""
    var unixStartTs = ""
    var unixEndTs = ""
    var timezone = ""
    var service = ""
    var embeddedURL = ""
    var meetingNumber = ""
    var password = ""
    var type = ""
    var videoID = ""
    var isLive = false

    fun setIsLive(live: Boolean) {
        isLive = live
    }

    /**
     * Several keys differ from the property names: unixStartTs goes to start_ts, embeddedURL to
     * embed_url and videoID to id, while isLive is written through boolToString.
     */
    override fun serialize(): Map<String, Any> {
        return mapOf(
            "session_id" to sessionID,
            "ebb_msg_id" to ebbMsgId,
            "title" to title,
            "loc" to loc,
            "url" to url,
            "start_ts" to unixStartTs,
            "end_ts" to unixEndTs,
            "timezone" to timezone,
            "service" to service,
            "embed_url" to embeddedURL,
            "meeting_number" to meetingNumber,
            "password" to password,
            "type" to type,
            "id" to videoID,
            "is_live" to ParsingUtil.boolToString(isLive))
    }

    override fun deserialize(obj: Map<String, Any>?) {
        // A null map leaves every field as it was rather than resetting it.
        if (obj == null) return
        sessionID = ParsingUtil.safeGetStr(obj, "session_id", "")
        ebbMsgId = ParsingUtil.safeGetStr(obj, "ebb_msg_id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        loc = ParsingUtil.safeGetStr(obj, "loc", "")
        url = ParsingUtil.safeGetStr(obj, "url", "")
        unixStartTs = ParsingUtil.safeGetStr(obj, "start_ts", "")
        unixEndTs = ParsingUtil.safeGetStr(obj, "end_ts", "")
        timezone = ParsingUtil.safeGetStr(obj, "timezone", "")
        service = ParsingUtil.safeGetStr(obj, "service", "")
        embeddedURL = ParsingUtil.safeGetStr(obj, "embed_url", "")
        meetingNumber = ParsingUtil.safeGetStr(obj, "meeting_number", "")
        password = ParsingUtil.safeGetStr(obj, "password", "")
        type = ParsingUtil.safeGetStr(obj, "type", "")
        videoID = ParsingUtil.safeGetStr(obj, "id", "")
        // A stream whose map lacks is_live is read as not live.
        isLive = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "is_live", "no"))
    }

    // YouTube streams are identified by their ID; others by the embedded URL, else the plain URL
    val videoUrlOrID: String
        get() = if (service == "youtube") videoID else if (embeddedURL.isNotEmpty()) embeddedURL else url
}
