/*
 * Holds one liker's profile, converts it to and from a string-keyed map, and derives names for
 * display and search. getDisplayName and getLastName prefer the separate name parts and fall back
 * to the full name.
 */
package com.ixsaren.event.sponsor.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

class SponsorLiker : JSONSerializable, Searchable {

    var pic: String // Profile picture's URL of this liker
    var loc: String // City and Country
    var title: String // Job title
    var aff: String // Affiliation
    var old: Boolean// Is_old_liker
    var pid: String // PID of this liker for future reference
    private var firstName: String
    private var lastName: String
    private var name: String


    constructor() {
        name = ""
        firstName = ""
        lastName = ""
        loc = ""
        title = ""
        aff = ""
        pic = ""
        pid = ""
        old = false
    }

    override fun serialize(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            this["name"] = name
            this["first_name"] = firstName
            this["last_name"] = lastName
            this["loc"] = loc
            this["title"] = title
            this["aff"] = aff
            this["pic"] = pic
            this["pid"] = pid
            this["old"] = ParsingUtil.boolToString(old)
        }
    }

    override fun deserialize(obj: MutableMap<String, Any>?) {
        name = ParsingUtil.safeGetStr(obj, "name", "")
        firstName = ParsingUtil.safeGetStr(obj, "first_name", "")
        lastName = ParsingUtil.safeGetStr(obj, "last_name", "")
        loc = ParsingUtil.safeGetStr(obj, "loc", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        aff = ParsingUtil.safeGetStr(obj, "aff", "")
        pic = ParsingUtil.safeGetStr(obj, "pic", "")
        pid = ParsingUtil.safeGetStr(obj, "pid", "")
        // A missing "old" entry defaults to "no" before conversion, and serialize writes the flag
        // back through boolToString.
        old = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "old", "no"))
    }

    override fun toSearchableString(): String {
        return "${getDisplayName()} $aff"
    }

    fun getDisplayName(): String {
        // The full name is used only when both parts are empty, so firstName "Ana" with an empty
        // lastName gives "Ana " with a trailing space.
        return if ((firstName.isEmpty()) && (lastName.isEmpty())) {
            name
        } else {
            "$firstName $lastName"
        }
    }

    /**
     * Without a stored last name, the full name is split on single whitespace characters and its
     * last piece returned, so "Ana Silva" gives "Silva" and a trailing space gives an empty
     * string.
     */
    fun getLastName() = lastName.ifEmpty { name.split("\\s".toRegex()).run { if (isEmpty()) "" else last() } }
}
