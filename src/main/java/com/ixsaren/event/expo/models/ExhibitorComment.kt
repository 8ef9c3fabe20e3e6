/*
 * Holds one comment left on an exhibitor and converts it to and from a string-keyed map, using
 * wire keys such as comment_id and ts_unix and storing booleans as strings through ParsingUtil.
 * The companion builds a fresh comment for the signed-in user from EventUtil profile data. The two
 * sending flags exist only in memory and are never read or written by the map conversion.
 */
package com.ixsaren.event.expo.models

import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

data class ExhibitorComment(
    var id: String = "",
    var comment: String = "",
    var pic: String = "",
    var pid: String = "",
    var name: String = "",
    var ts: String = "",
    var old: Boolean = false,
    var myself: Boolean = false,
    var mIsFailedSending : Boolean = false,
    var mIsSending : Boolean = false
): JSONSerializable {
    override fun serialize(): MutableMap<String, Any> {
        val output = hashMapOf<String, Any>()
        output["comment_id"] = id
        output["comment"] = comment
        output["pic"] = pic
        output["pid"] = pid
        output["name"] = name
        output["ts_unix"] = ts
        output["old"] = ParsingUtil.boolToString(old)
        output["myself"] = ParsingUtil.boolToString(myself)
        return output
    }

    /**
     * A null map leaves every field as it was. Missing text keys fall back to empty strings, while
     * missing old and myself fall back to the string "yes" before ParsingUtil.stringToBool
     * converts them.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) { return }
        id = ParsingUtil.safeGetStr(obj, "comment_id", "")
        comment = ParsingUtil.safeGetStr(obj, "comment", "")
        pic = ParsingUtil.safeGetStr(obj, "pic", "")
        pid = ParsingUtil.safeGetStr(obj, "pid", "")
        name = ParsingUtil.safeGetStr(obj, "name", "")
        ts = ParsingUtil.safeGetStr(obj, "ts_unix", "")
        old = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "old", "yes"))
        myself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "myself", "yes"))
    }

    companion object {
        /**
         * The new comment keeps an empty id, and a null signup pid becomes an empty string.
         */
        fun create(commentStr : String) : ExhibitorComment {
            val pic = EventUtil.getUserPicFromProfileDetail()
            val pid = EventUtil.getUserSignupPid() ?: ""
            val name = EventUtil.getUserNameFromProfileDetail()
            // Seconds since the epoch, truncated: 1700000123456 ms becomes "1700000123".
            val ts = ( System.currentTimeMillis() / 1000L ).toString()
            return ExhibitorComment( comment = commentStr,
                                     pic = pic,
                                     pid = pid,
                                     name = name,
                                     ts = ts,
                                     old = true,
                                     myself = true )
        }
    }
}
