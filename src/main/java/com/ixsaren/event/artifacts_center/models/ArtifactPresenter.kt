/*
 * Holds one presenter of an artifact and round-trips it through the map form with the keys used in
 * serialize. It also answers two questions about that presenter by looking them up in AttendeeDAO.
 */
package com.ixsaren.event.artifacts_center.models

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

// A presenter of an artifact, held in Artifact.presenters
class ArtifactPresenter : JSONSerializable {
    var pid = ""
    var name = ""
    var pic = ""
    var title = ""
    var aff = ""
    var loc = ""
    var isMyself = false

    override fun serialize(): Map<String, Any> {
        return mapOf(
            "pid" to pid,
            "name" to name,
            "pic" to pic,
            "title" to title,
            "aff" to aff,
            "loc" to loc,
            "myself" to ParsingUtil.boolToString(isMyself))
    }

    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) return
        pid = ParsingUtil.safeGetStr(obj, "pid", "")
        name = ParsingUtil.safeGetStr(obj, "name", "")
        pic = ParsingUtil.safeGetStr(obj, "pic", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        aff = ParsingUtil.safeGetStr(obj, "aff", "")
        loc = ParsingUtil.safeGetStr(obj, "loc", "")
        // A missing myself key reads as "no".
        isMyself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "myself", "no"))
    }

    /**
     * Unlike the stored isMyself flag, this compares pid with the current attendee's id for the
     * event from AttendeeDAO, ignoring case.
     */
    fun isMyself(eventID: String): Boolean {
        val mySelf = AttendeeDAO.getInstance().getMySelfWithListing(eventID)
        return pid.equals(mySelf?.id ?: "", ignoreCase = true)
    }

    fun haveSaidHi(): Boolean {
        // A presenter not found among the attendees counts as not greeted, and only the exact
        // string "yes" counts as greeted.
        val attendee = AttendeeDAO.getInstance().get(pid) ?: return false
        return attendee.greetingStatus == "yes"
    }
}
