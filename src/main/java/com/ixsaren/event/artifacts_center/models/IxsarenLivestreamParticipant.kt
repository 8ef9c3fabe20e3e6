/*
 * Holds one livestream participant's profile strings and converts them to and from a string-keyed
 * map, with userID and userRole stored under the keys user_id and role. It also supplies the text
 * that participant search matches against.
 */
package com.ixsaren.event.artifacts_center.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

// This model is used to hold data for participants in a Ixsaren Livestream session.
class IxsarenLivestreamParticipant : JSONSerializable, Searchable {
    /**
     * Neither serialize nor deserialize touches this field, so it never reaches the map and keeps
     * its current value through a deserialize call.
     */
    var isBookmarked = false

    var name = ""
    var pic = ""
    var aff = ""
    var title = ""
    var pid = ""
    var userID = "" // User ID
    var userRole = ""


    override fun serialize(): MutableMap<String, Any> {
        return mutableMapOf(
                "name" to name,
                "pic" to pic,
                "aff" to aff,
                "title" to title,
                "pid" to pid,
                "user_id" to userID,
                "role" to userRole
        )
    }

    /**
     * Reads the same keys that serialize writes, so a map from serialize restores all seven
     * strings; any missing key falls back to the empty string given here.
     */
    override fun deserialize(serialData: MutableMap<String, Any>?) {
        name = ParsingUtil.safeGetStr(serialData,"name", "")
        pic = ParsingUtil.safeGetStr(serialData,"pic", "")
        aff = ParsingUtil.safeGetStr(serialData,"aff", "")
        title = ParsingUtil.safeGetStr(serialData,"title", "")
        pid = ParsingUtil.safeGetStr(serialData,"pid", "")
        userID = ParsingUtil.safeGetStr(serialData,"user_id", "" )
        userRole = ParsingUtil.safeGetStr(serialData,"role", "")
    }

    override fun shouldNeverFilterOut(): Boolean {
        return super.shouldNeverFilterOut()
    }

    /**
     * pid, pic, userID and role are not searchable, and an empty field still adds its space, e.g.
     * name A, empty aff and title B give "A  B".
     */
    override fun toSearchableString(): String {
        return "$name $aff $title"
    }
}
