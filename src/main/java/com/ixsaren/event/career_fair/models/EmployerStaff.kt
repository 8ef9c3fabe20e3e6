/*
 * Holds one booth staff member as six strings that round-trip through a map. serialize writes each
 * string under its own key. deserialize reads the same keys back with empty-string defaults and
 * leaves all fields unchanged on a null map.
 */
package com.ixsaren.event.career_fair.models

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/**
 * A staff member of an employer booth, sent by the server under "presenters".
 */
class EmployerStaff : JSONSerializable {
    var pid = ""
    var name = ""
    var loc = ""
    var title = ""
    var aff = ""
    var pic = ""

    override fun serialize(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["pid"] = pid
        map["name"] = name
        map["loc"] = loc
        map["title"] = title
        map["aff"] = aff
        map["pic"] = pic
        return map
    }

    override fun deserialize(obj: MutableMap<String, Any>?) {
        if (obj == null) return
        pid = ParsingUtil.safeGetStr(obj, "pid", "")
        name = ParsingUtil.safeGetStr(obj, "name", "")
        loc = ParsingUtil.safeGetStr(obj, "loc", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        aff = ParsingUtil.safeGetStr(obj, "aff", "")
        pic = ParsingUtil.safeGetStr(obj, "pic", "")
    }

    fun haveSaidHi(): Boolean {
        // A pid with no attendee record counts as not greeted, and only the exact status "yes"
        // counts as greeted.
        val staffer = AttendeeDAO.getInstance().get(pid) ?: return false
        return staffer.greetingStatus == "yes"
    }
}
