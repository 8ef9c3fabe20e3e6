/*
 * Holds the figures shown when a new announcement is composed: attendee counts, a hybrid flag,
 * whether anyone has checked in, and lists of tickets, categories and templates.
 * deserializeRequest reads a request payload, while serialize and deserialize round-trip the
 * object through a map whose hybrid and check-in values are Booleans. Both readers replace the
 * lists outright and rebuild templates through AnnouncementTemplate.deserializeRequest.
 */
package com.ixsaren.event.admin.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

class NewAnnouncementInfo: JSONSerializable {
    /**
     * The counts are kept as the strings read from the payload, with "" when a count is absent.
     */
    var allAttendeesCount = ""
    var isHybrid            = false
    var inPersonAttendeesCount = ""
    var remoteAttendeesCount   = ""
    /**
     * Defaults to true, in line with the "yes" default that deserializeRequest uses for a missing
     * key.
     */
    var hasAttendeeCheckedIn = true
    var tickets : MutableList<Map<String, Any>> = ArrayList()
    var categories : MutableList<Map<String, Any>> = ArrayList()
    var templates : MutableList<AnnouncementTemplate> = ArrayList()

    fun deserializeRequest(obj: Map<String, Any>?) {
        // A null payload leaves every field unchanged.
        if (obj == null) { return }

        allAttendeesCount = ParsingUtil.safeGetStr(obj, "all_attendees_count", "")
        // The request carries no hybrid flag, so an event counts as hybrid whenever the in-person
        // count key is present, even if its value is empty.
        isHybrid = obj.containsKey("in_person_attendees_count")
        inPersonAttendeesCount = ParsingUtil.safeGetStr(obj, "in_person_attendees_count", "")
        remoteAttendeesCount = ParsingUtil.safeGetStr(obj, "remote_attendees_count", "")
        // A missing key is read as "yes" before it is converted to a Boolean.
        hasAttendeeCheckedIn = ParsingUtil.stringToBoolTrueByDefault(
            ParsingUtil.safeGetStr(obj, "has_attendee_checked_in", "yes"))

        tickets = ParsingUtil.safeGetArrayMap(obj, "tickets", ArrayList())
        categories = ParsingUtil.safeGetArrayMap(obj, "categories", ArrayList())
        // Replaces the existing templates list, like tickets and categories.
        templates = ArrayList()
        for (singleMap in ParsingUtil.safeGetArrayMap(obj, "templates", ArrayList())) {
            val template = AnnouncementTemplate()
            template.deserializeRequest(singleMap)
            templates.add(template)
        }
    }

    override fun serialize(): Map<String, Any> {
        val propMap : MutableMap<String, Any> = LinkedHashMap()
        propMap["all_attendees_count"] = allAttendeesCount
        // is_hybrid is written explicitly here, even though requests derive it from key presence,
        // so that deserialize can read it back directly.
        propMap["is_hybrid"] = isHybrid
        propMap["in_person_attendees_count"] = inPersonAttendeesCount
        propMap["remote_attendees_count"] = remoteAttendeesCount
        // Written as a Boolean, which is why deserialize reads it with safeGetBool and not with
        // the string conversion used for requests.
        propMap["has_attendee_checked_in"] = hasAttendeeCheckedIn
        propMap["tickets"] = tickets
        propMap["categories"] = categories
        // Templates are stored as maps of their request keys; deserialize reads this key back
        // with safeGetArrayMap.
        propMap["templates"] = templates.map { mapOf("title" to it.title, "subject" to it.subject, "body" to it.body) }
        return propMap
    }

    /**
     * Unlike deserializeRequest, this does not return early on null; the null map is handed to
     * each ParsingUtil getter along with that field's default.
     */
    override fun deserialize(serialData: Map<String, Any>?) {
        allAttendeesCount = ParsingUtil.safeGetStr(serialData,"all_attendees_count", "")
        // Reads the stored flag instead of deriving it from whether an in-person count is present.
        isHybrid = ParsingUtil.safeGetBool(serialData, "is_hybrid", false)
        inPersonAttendeesCount = ParsingUtil.safeGetStr(serialData, "in_person_attendees_count", "")
        remoteAttendeesCount = ParsingUtil.safeGetStr(serialData, "remote_attendees_count", "")
        hasAttendeeCheckedIn = ParsingUtil.safeGetBool(serialData, "has_attendee_checked_in", true)
        tickets = ParsingUtil.safeGetArrayMap(serialData, "tickets", ArrayList ())
        categories = ParsingUtil.safeGetArrayMap(serialData, "categories", ArrayList ())
        // Replaces the existing templates list, like tickets and categories.
        templates = ArrayList()
        for (singleMap in ParsingUtil.safeGetArrayMap(serialData, "templates", ArrayList ())) {
            val template = AnnouncementTemplate()
            template.deserializeRequest(singleMap)
            templates.add(template)
        }

    }
}
