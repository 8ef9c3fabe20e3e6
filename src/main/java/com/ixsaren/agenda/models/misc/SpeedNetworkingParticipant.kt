/*
 * Holds a speed-networking participant's profile strings, converts them to and from a string-keyed
 * map, and exposes the name for search. Unlike the round-table models, serialize and deserialize
 * skip myself as well as isBookmarked, so both flags stay at their current values across a map
 * round trip. userID travels under the key user_id.
 */
package com.ixsaren.agenda.models.misc

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

class SpeedNetworkingParticipant: JSONSerializable, Searchable {
    var isBookmarked = false
    var myself = false;
    var name = ""
    var pic = ""
    var aff = ""
    var title = ""
    var pid = ""
    var userID = ""
    var jid = ""

    override fun serialize(): MutableMap<String, Any> {
        val toRet = mutableMapOf<String, Any>()
        toRet["name"] = name
        toRet["aff"] = aff
        toRet["title"] = title
        toRet["pic"] = pic
        toRet["pid"] = pid
        toRet["jid"] = jid
        toRet["user_id"] = userID
        return toRet
    }

    override fun deserialize(serialData: Map<String, Any?>?) {
        name = ParsingUtil.safeGetStr(serialData, "name", "")
        aff = ParsingUtil.safeGetStr(serialData, "aff", "")
        title = ParsingUtil.safeGetStr(serialData, "title", "")
        pic = ParsingUtil.safeGetStr(serialData, "pic", "")
        pid = ParsingUtil.safeGetStr(serialData, "pid", "")
        jid = ParsingUtil.safeGetStr(serialData, "jid", "")
        userID = ParsingUtil.safeGetStr(serialData, "user_id", "")
    }

    /**
     * Only the name feeds search matching.
     */
    override fun toSearchableString(): String {
        return name
    }
}
