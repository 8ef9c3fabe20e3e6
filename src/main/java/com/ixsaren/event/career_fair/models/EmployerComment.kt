/*
 * A comment on an employer that converts to and from a string-keyed map. serialize writes booleans
 * with ParsingUtil.boolToString, and deserialize reads them back with stringToBool, treating a
 * missing key as "no". Of the two send-state flags, only mIsFailedSending is written to the map;
 * mIsSending stays local. create makes a new comment by the current user, with an empty id, the
 * current time in seconds, and old and myself both true.
 */
package com.ixsaren.event.career_fair.models

import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

class EmployerComment(): JSONSerializable {

    // serialized fields
    var id = ""
    var comment = ""
    var pic = ""
    var pid = ""
    var name = ""
    var tsUnix = ""
    var old = false
    var myself = false

    // additional fields
    var mIsFailedSending = false
    var mIsSending = false

    constructor(id: String, comment: String, pic: String, pid: String, name: String, ts: String, old: Boolean, myself: Boolean): this() {
        this.id = id
        this.comment = comment
        this.pic = pic
        this.pid = pid
        this.name = name
        this.tsUnix = ts
        this.old = old
        this.myself = myself
        mIsFailedSending = false
        mIsSending = false
    }

    override fun serialize(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()

        map["id"] = this.id
        map["comment"] = this.comment
        map["pic"] = this.pic
        map["pid"] = this.pid
        map["name"] = this.name
        map["ts_unix"] = this.tsUnix
        map["old"] = ParsingUtil.boolToString(this.old)
        map["myself"] = ParsingUtil.boolToString(this.myself)
        map["is_failed_sending"] = ParsingUtil.boolToString(this.mIsFailedSending)

        return map
    }

    override fun deserialize(obj: MutableMap<String, Any>?) {
        // A null map leaves every field as it was.
        if (obj == null) return

        // The current id is the default. If both it and "id" are empty, the "uid" key is tried, so
        // a map holding only "uid" still sets the id.
        this.id = ParsingUtil.safeGetStr(obj, "id", this.id)
        if (this.id.isEmpty()) // attempt backup key route
            this.id = ParsingUtil.safeGetStr(obj, "uid", "")
        this.comment = ParsingUtil.safeGetStr(obj, "comment", "")
        this.pic = ParsingUtil.safeGetStr(obj, "pic", "")
        this.pid = ParsingUtil.safeGetStr(obj, "pid", "")
        this.name = ParsingUtil.safeGetStr(obj, "name", "")
        this.tsUnix = ParsingUtil.safeGetStr(obj, "ts_unix", "")
        this.old = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "old", "no"))
        this.myself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "myself", "no"))
        this.mIsFailedSending = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "is_failed_sending", "no"))
    }

    // Companion
    companion object {
        fun create(commentStr: String): EmployerComment {
            val data = EventUtil.getUserPicFromProfileDetail()
            // A missing signup pid is stored as an empty string.
            val pid = EventUtil.getUserSignupPid() ?: ""
            val name = EventUtil.getUserNameFromProfileDetail()
            // Whole seconds: 12345678 milliseconds becomes "12345".
            val ts = (System.currentTimeMillis() / 1000).toString()

            return EmployerComment("", commentStr, data, pid, name, ts, true, true)
        }
    }
}
