/*
 * Models one comment on an artifact and converts it to and from a string-keyed map for JSON and
 * Room storage. serialize writes every persisted field as a string, with the two flags turned into
 * text by ParsingUtil, and deserialize reads the same keys back, using a fallback key for the id
 * and defaults for missing values. create builds a comment written by the current user from their
 * profile details and the current time. The two sending flags only track UI state, so they never
 * reach the map and are lost on a round trip.
 */
package com.ixsaren.event.artifacts_center.models

import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

class ArtifactComment(
    var id: String,
    var comment: String,
    var pic: String,
    var pid: String,
    var name: String,
    ts: String,
    var old: Boolean,

    var myself: Boolean,
) : JSONSerializable {
    /**
     * The constructor's ts is kept only here, and it is written and read under the "ts_unix" key.
     */
    var tsUnix: String = ts
    var mIsFailedSending: Boolean = false // A temp variable for UI state only
    var mIsSending: Boolean = false // A temp variable for UI state only

    /**
     * Gives a blank instance, with empty strings and both flags false, that deserialize can then
     * fill.
     */
    constructor() : this("", "", "", "", "", "", false, false)

    override fun serialize(): Map<String, Any> {
        val commentMap: MutableMap<String, Any> = LinkedHashMap()
        commentMap["id"] = id
        commentMap["comment"] = comment
        commentMap["pic"] = pic
        commentMap["pid"] = pid
        commentMap["name"] = name
        commentMap["ts_unix"] = tsUnix
        commentMap["old"] = ParsingUtil.boolToString(old)
        commentMap["myself"] = ParsingUtil.boolToString(myself)
        return commentMap
    }

    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) return

        id = ParsingUtil.safeGetStr(obj, "id", "")
        // When "id" is absent or empty, the value under "uid" is used instead, and it may also be
        // empty.
        if (id.isEmpty()) id = ParsingUtil.safeGetStr(obj, "uid", "")
        comment = ParsingUtil.safeGetStr(obj, "comment", "")
        pic = ParsingUtil.safeGetStr(obj, "pic", "")
        pid = ParsingUtil.safeGetStr(obj, "pid", "")
        name = ParsingUtil.safeGetStr(obj, "name", "")
        tsUnix = ParsingUtil.safeGetStr(obj, "ts_unix", "")
        // A missing "old" or "myself" key is read as the string "no" before being converted to a
        // boolean.
        old = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "old", "no"))
        myself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "myself", "no"))
    }

    companion object {
        fun create(commentStr: String):
                ArtifactComment {
            val pic: String = EventUtil.getUserPicFromProfileDetail()
            val pid: String? = EventUtil.getUserSignupPid()
            val name: String = EventUtil.getUserNameFromProfileDetail()
            // Converts milliseconds to whole seconds by integer division, so 12345678 ms becomes
            // "12345".
            val ts = (System.currentTimeMillis() / 1000L).toString()

            // The id is left empty, a null signup pid becomes an empty string, and both myself and
            // old are set to true.
            return ArtifactComment(
                id = "",
                comment = commentStr,
                pic = pic,
                pid = pid ?: "",
                name = name,
                ts = ts,
                myself = true,
                old = true
            )
        }
    }
}
