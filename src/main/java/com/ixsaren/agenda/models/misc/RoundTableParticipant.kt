/*
 * Holds a round-table participant's profile strings, discussion thread and flags, converts them to
 * and from a string-keyed map, and offers the name for searching. serialize and deserialize use
 * matching keys, including user_id and thread, so both must change together. isBookmarked is never
 * written or read, so a map round trip leaves it at whatever value the object already holds.
 */
package com.ixsaren.agenda.models.misc

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

class RoundTableParticipant: JSONSerializable, Searchable {
    var isBookmarked = false
    var myself = false;
    var name = ""
    var aff = ""
    var title = ""
    var pic = ""
    var pid = ""
    var jid = ""
    var userID = ""
    var thread = ""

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
        toRet["thread"] = thread
        return toRet
    }

    override fun deserialize(serialData: Map<String, Any?>?) {
        name = ParsingUtil.safeGetStr(serialData, "name", "")
        aff = ParsingUtil.safeGetStr(serialData, "aff", "")
        title = ParsingUtil.safeGetStr(serialData, "title", "")
        pic = ParsingUtil.safeGetStr(serialData, "pic", "")
        pid = ParsingUtil.safeGetStr(serialData, "pid", "")
        jid = ParsingUtil.safeGetStr(serialData, "jid", "")
        // The flag is read as a string that falls back to "no", then converted by stringToBool to
        // mirror serialize's boolToString.
        myself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "myself", "no"))
        userID = ParsingUtil.safeGetStr(serialData, "user_id", "")
        thread = ParsingUtil.safeGetStr(serialData, "thread", "")
    }

    /**
     * Search matching sees only the participant's name, not the affiliation or title.
     */
    override fun toSearchableString(): String {
        return name
    }
}
