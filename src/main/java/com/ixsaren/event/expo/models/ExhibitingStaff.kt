package com.ixsaren.event.expo.models

import androidx.room.Entity
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/**
 * Rows are keyed by pid plus eventID, so one staffer can have a separate row for each event.
 */
@Entity(tableName = "exhibiting_staff", primaryKeys = ["pid", "eventID"])
data class ExhibitingStaff(
        var name: String = "",
        var loc: String = "",
        var title: String = "",
        var aff: String = "",
        var pic: String = "",
        var pid: String = "",
        var status: String = "",
        var visibility: String = "",
        var nbLeads: String = "",
        var isOwner: Boolean = false,
        var email: String = "",
        var eventID: String = ""
) : JSONSerializable {
    override fun serialize(): Map<String, Any> {
            val obj: HashMap<String, Any> = HashMap()
            obj["name"] = name
            obj["loc"] = loc
            obj["title"] = title
            obj["aff"] = aff
            obj["pic"] = pic
            obj["pid"] = pid
            obj["status"] = status
            obj["visibility"] = visibility
            // Map keys are snake_case and differ from the property names, so nb_leads, is_owner
            // and event_id must match in serialize and deserialize.
            obj["nb_leads"] = nbLeads
            obj["is_owner"] = ParsingUtil.boolToString(isOwner)
            obj["email"] = email
            obj["event_id"] = eventID
            return obj
    }

    override fun deserialize(obj: Map<String, Any>?) {
        // A null map leaves every field unchanged.
        if (obj == null) return

        name = ParsingUtil.safeGetStr(obj, "name", "")
        loc = ParsingUtil.safeGetStr(obj, "loc", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        aff = ParsingUtil.safeGetStr(obj, "aff", "")
        pic = ParsingUtil.safeGetStr(obj, "pic", "")
        pid = ParsingUtil.safeGetStr(obj, "pid", "")
        status = ParsingUtil.safeGetStr(obj, "status", "")
        visibility = ParsingUtil.safeGetStr(obj, "visibility", "")
        nbLeads = ParsingUtil.safeGetStr(obj, "nb_leads", "")
        // is_owner travels as a string, written by boolToString and read back through
        // stringToBool, so a missing key defaults to "no".
        isOwner = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "is_owner", "no"))
        email = ParsingUtil.safeGetStr(obj, "email", "")
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
    }

    /**
     * Checks if this booth staff is the logged in attendee.
     *
     * @param eventID The event ID.
     * @return True if this booth staff is the logged in attendee.
     */
    fun isMyself(eventID: String) : Boolean {
        val mySelf = AttendeeDAO.getInstance().getMySelfWithListing(eventID)
        // With no logged-in attendee, pid is compared to "" and so matches only a staffer whose
        // pid is empty.
        return pid.equals(mySelf?.id ?: "", ignoreCase = true)
    }

    fun haveSaidHi(): Boolean {
        // Has the user said "hi" to the staffer (applies to any given staff)?
        // See if can find the staffer in the DB: if so, see if the greeting status is "yes"

        val staffer = AttendeeDAO.getInstance().get(pid)
        // A staffer missing from the local DB counts as not greeted.
        if (staffer == null) {
            return false
        } else {
            return staffer.greetingStatus == "yes"
        }
    }
}
