/*
 * Holds a round-table host's profile strings and a myself flag, and converts them to and from a
 * string-keyed map. serialize writes all eight fields, storing userID under the key user_id and
 * the flag as a string through ParsingUtil.boolToString. deserialize reads the same keys back
 * through ParsingUtil.safeGetStr, so both methods must keep the same key names for a round trip to
 * restore every field.
 */
package com.ixsaren.agenda.models.misc

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

class RoundTableHost: JSONSerializable {
    var myself = false;
    var name = ""
    var aff = ""
    var title = ""
    var pic = ""
    var pid = ""
    var jid = ""
    var userID = ""

    override fun serialize(): MutableMap<String, Any> {
        val toRet = mutableMapOf<String, Any>()
        toRet["name"] = name
        toRet["aff"] = aff
        toRet["title"] = title
        toRet["pic"] = pic
        toRet["pid"] = pid
        toRet["jid"] = jid
        toRet["myself"] = ParsingUtil.boolToString(myself)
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
        // The flag comes back as a string, with "no" as the fallback, and stringToBool turns it
        // into a Boolean to mirror how serialize wrote it.
        myself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "myself", "no"))
        userID = ParsingUtil.safeGetStr(serialData, "user_id", "")
    }
}
