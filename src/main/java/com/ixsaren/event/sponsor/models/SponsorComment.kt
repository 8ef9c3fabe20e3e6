/*
 * Holds one sponsor comment and converts it to and from a string-keyed map through the
 * JSONSerializable contract. The no-arg constructor leaves every field empty or false, so
 * deserialize can fill a fresh instance in place, while the secondary constructor and create build
 * populated ones. create stamps a new comment with the logged-in user's picture, pid and name and
 * the current time in whole seconds, and marks it old and myself. The two sending flags are never
 * written by serialize, so they live only in memory.
 */
package com.ixsaren.event.sponsor.models

import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/*****************************************************************
 * Sponsor Comment
 *****************************************************************/
class SponsorComment() : JSONSerializable {
    var id: String = ""
    var comment: String = ""
    var pic: String = ""
    var pid: String = ""
    var name: String = ""
    var tsUnix: String = ""
    var old: Boolean = false
    var myself: Boolean = false
    /**
     * Local send state only: serialize leaves both flags out, so after a round trip through a map
     * they are back to false.
     */
    var mIsFailedSending = false
    var mIsSending = false

    constructor(
        id: String,
        comment: String,
        pic: String,
        pid: String,
        name: String,
        ts: String,
        old: Boolean,
        myself: Boolean
    ) : this() {
        this.id = id
        this.comment = comment
        this.pic = pic
        this.pid = pid
        this.name = name
        tsUnix = ts
        this.old = old
        this.myself = myself
        mIsFailedSending = false
        mIsSending = false
    }

    companion object {
        /** Create a new comment with the logged in user's information */
        fun create(commentStr: String): SponsorComment {
            val selfPic = EventUtil.getUserPicFromProfileDetail()
            val selfUID = EventUtil.getUserSignupPid()
            // A null signup pid falls back to an empty pid rather than failing.
            val selfPID = selfUID ?: ""
            val selfName = EventUtil.getUserNameFromProfileDetail()
            // Milliseconds divided by 1000 give Unix seconds as text, for example 12345678 ms
            // becomes "12345".
            val currentTs = (System.currentTimeMillis() / 1000).toString()
            return SponsorComment(
                "", commentStr, selfPic, selfPID,
                selfName, currentTs, true, true
            )
        }
    }

    override fun serialize(): Map<String, Any> {
        val obj = linkedMapOf<String, Any>()
        obj["id"] = id
        obj["comment"] = comment
        obj["pic"] = pic
        obj["pid"] = pid
        obj["name"] = name
        obj["ts_unix"] = tsUnix
        // Booleans go out as strings through boolToString, and deserialize reads them back with
        // stringToBool, so both sides must agree on the string form.
        obj["old"] = ParsingUtil.boolToString(old)
        obj["myself"] = ParsingUtil.boolToString(myself)
        return obj
    }

    override fun deserialize(obj: Map<String?, Any?>?) {
        // A null map leaves every field unchanged.
        obj ?: return

        // If the map has no id, the current id is kept as the default; only when the result is
        // empty is the uid key tried, and then an empty string.
        id = ParsingUtil.safeGetStr(obj, "id", id)
        if (id.isEmpty()) {
            id = ParsingUtil.safeGetStr(obj, "uid", "")
        }
        comment = ParsingUtil.safeGetStr(obj, "comment", "")
        pic = ParsingUtil.safeGetStr(obj, "pic", "")
        pid = ParsingUtil.safeGetStr(obj, "pid", "")
        name = ParsingUtil.safeGetStr(obj, "name", "")
        tsUnix = ParsingUtil.safeGetStr(obj, "ts_unix", "")
        // A missing old or myself key is read as "no" before conversion, so it normally yields
        // false.
        old = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "old", "no"))
        myself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "myself", "no"))
    }
}
