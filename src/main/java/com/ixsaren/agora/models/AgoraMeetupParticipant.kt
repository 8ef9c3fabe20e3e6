/*
 * Holds a meetup participant's profile and converts it to and from a string-keyed map. serialize
 * writes each field under a fixed key, storing myself as a string through ParsingUtil and userID
 * under user_id. deserialize reads the same keys back with empty defaults, so absent keys leave
 * fields empty. Search matches on the name only.
 */
package com.ixsaren.agora.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

class AgoraMeetupParticipant : JSONSerializable, Searchable {
    /**
     * Not written by serialize or read by deserialize, so it is lost in a round trip.
     */
    var isBookmarked = false

    // If the participant is the current user
    var myself = false
    var name = ""
    var aff = ""
    var title = ""
    var pic = ""
    var pid = ""
    var jid = ""
    var thread = ""
    var userID = ""

    override fun serialize(): Map<String, Any?> {
        // LinkedHashMap keeps the keys in the order written below.
        val mapFields = LinkedHashMap<String, Any?>()
        mapFields["name"] = name
        mapFields["aff"] = aff
        mapFields["title"] = title
        mapFields["pic"] = pic
        mapFields["pid"] = pid
        mapFields["jid"] = jid
        mapFields["myself"] = ParsingUtil.boolToString(myself)
        mapFields["user_id"] = userID
        mapFields["thread"] = thread
        return mapFields
    }

    override fun deserialize(serialData: Map<String, Any>?) {
        name = ParsingUtil.safeGetStr(serialData, "name", "")
        aff = ParsingUtil.safeGetStr(serialData, "aff", "")
        title = ParsingUtil.safeGetStr(serialData, "title", "")
        pic = ParsingUtil.safeGetStr(serialData, "pic", "")
        pid = ParsingUtil.safeGetStr(serialData, "pid", "")
        jid = ParsingUtil.safeGetStr(serialData, "jid", "")
        // An absent myself key falls back to the string "no" before it is converted to a Boolean.
        myself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "myself", "no"))
        userID = ParsingUtil.safeGetStr(serialData, "user_id", "")
        thread = ParsingUtil.safeGetStr(serialData, "thread", "")
    }

    override fun toSearchableString(): String {
        return name
    }
}
