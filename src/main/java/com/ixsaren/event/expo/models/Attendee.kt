/*
 * Holds an expo attendee that round-trips through a string-keyed map: serialize writes every
 * field, and deserialize reads each one back through ParsingUtil. The booleans are stored as
 * strings, and the class also supplies search text and a derived last name.
 */
package com.ixsaren.event.expo.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

/**
 * Represents an attendee in an expo.
 */
data class Attendee (
    var name : String = "",
    var loc : String = "",
    var title : String = "",
    var aff : String = "",
    var pic : String = "",
    var pid : String = "",
    var old: Boolean = false,
    var myself: Boolean = false
) : JSONSerializable, Searchable {

    override fun serialize(): Map<String?, Any?> {
        val obj: MutableMap<String?, Any?> = HashMap()
        obj["name"] = name
        obj["loc"] = loc
        obj["title"] = title
        obj["aff"] = aff
        obj["pic"] = pic
        obj["pid"] = pid
        // Booleans are written as strings so that deserialize can read them with safeGetStr and
        // convert them back with stringToBool.
        obj["old"] = ParsingUtil.boolToString(old)
        obj["myself"] = ParsingUtil.boolToString(myself)
        return obj
    }

    override fun deserialize(obj: Map<String?, Any?>?) {
        // A null map leaves every field unchanged.
        if (obj == null) {
            return
        }
        name = ParsingUtil.safeGetStr(obj, "name", "")
        loc = ParsingUtil.safeGetStr(obj, "loc", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        aff = ParsingUtil.safeGetStr(obj, "aff", "")
        pic = ParsingUtil.safeGetStr(obj, "pic", "")
        pid = ParsingUtil.safeGetStr(obj, "pid", "")
        // The fallback for old is "yes", while the fallback for myself is "no".
        old = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "old", "yes"))
        myself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "myself", "no"))
    }

    override fun toSearchableString(): String {
        // Only name, loc and aff are searchable; title, pic and pid are left out.
        return "$name $loc $aff"
    }

    // Helper functions.

    val lastName: String
        get() {
            // Splits on single whitespace characters, so "Ana Lopez" gives "Lopez", while "Ana "
            // and "" both give "".
            val tokens = name.split("\\s".toRegex()).toTypedArray()
            return if (tokens.size == 0) "" else tokens[tokens.size - 1]
        }
}
