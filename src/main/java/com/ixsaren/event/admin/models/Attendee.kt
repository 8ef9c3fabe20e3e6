/*
 * Holds one event attendee, filled either from a database cursor row read by column position or
 * from a server response map. Audience type moves between the enum and the strings "in_person" and
 * "remote". Waiver details stay as a raw map and are read through the status and issueCount
 * getters. Searching matches on the name.
 */
package com.ixsaren.event.admin.models

import android.database.Cursor

import com.ixsaren.event.R
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

class Attendee : Searchable {
    /**
     * The companion converts the enum to and from its stored string and to a display string
     * resource.
     */
    enum class AudienceType { InPerson, Remote, None;

        companion object {
            fun toString(audienceType: AudienceType): String {
                return when (audienceType) {
                    InPerson -> "in_person"
                    Remote -> "remote"
                    // None maps to an empty string, which fromString turns back into None.
                    None -> ""
                }
            }

            /**
             * Any string other than the two known values, such as "hybrid" or "", gives None.
             */
            fun fromString(audienceType: String): AudienceType {
                return when (audienceType) {
                    "in_person" -> InPerson
                    "remote" -> Remote
                    else -> None
                }
            }

            fun toStringRes(audienceType: AudienceType): Int {
                return when (audienceType) {
                    InPerson -> R.string.home_eventCheckin_hybrid_inPerson
                    Remote -> R.string.home_eventCheckin_hybrid_remote
                    // None shows the same in-person label as InPerson.
                    None -> R.string.home_eventCheckin_hybrid_inPerson
                }
            }
        }
    }

    // Client side variables
    var eventID = ""

    // Synced with server
    var pid = ""
    var name = ""
    var sortLname = ""
    var pic = ""
    var summary = ""
    var waiver: Map<String, Any> = mapOf()
    var maskedEmail = ""
    var audienceType = AudienceType.None
    var categories: List<String> = listOf()
    var tickets: List<String?> = listOf()

    constructor()
    /**
     * Reads columns by fixed index 0 to 10, so the query's column order must match exactly, with
     * eventID at index 5 between summary and waiver.
     */
    constructor(cursor: Cursor) {
        pid = cursor.getString(0)
        name = cursor.getString(1)
        sortLname = cursor.getString(2)
        pic = cursor.getString(3)
        summary = cursor.getString(4)
        eventID = cursor.getString(5)
        // The waiver, categories and tickets columns hold JSON text that is parsed back into a map
        // and lists.
        waiver = JSONUtil.mapFromJson(cursor.getString(6))
        maskedEmail = cursor.getString(7)
        audienceType = AudienceType.Companion.fromString(cursor.getString(8))
        categories = JSONUtil.stringListFromJson(cursor.getString(9))
        tickets = JSONUtil.stringListFromJson(cursor.getString(10))
    }

    /**
     * A null map leaves every field unchanged. A missing string key keeps that field's current
     * value, but a missing waiver, audience_type, categories or tickets key resets that field to
     * empty or None.
     */
    fun deserializeRequest(obj: Map<String, Any?>?, eventid: String) {
        if (obj == null) {
            return
        }
        pid = ParsingUtil.safeGetStr(obj, "pid", pid)
        name = ParsingUtil.safeGetStr(obj, "name", name)
        sortLname = ParsingUtil.safeGetStr(obj, "sort_lname", sortLname)
        pic = ParsingUtil.safeGetStr(obj, "pic", pic)
        summary = ParsingUtil.safeGetStr(obj, "summary", summary)
        // The event id comes from the caller, not from the map.
        eventID = eventid
        waiver = ParsingUtil.safeGetMap(obj, "waiver", mapOf<String, Any>())
        maskedEmail = ParsingUtil.safeGetStr(obj, "masked_email", maskedEmail)
        audienceType = AudienceType.Companion.fromString(ParsingUtil.safeGetStr(obj, "audience_type", ""))
        categories = ParsingUtil.safeGetArray(obj, "categories", listOf())
        tickets = ParsingUtil.safeGetArray(obj, "tickets", listOf())
    }

    //------------------------------------------------------------------------------
    // Getters
    //------------------------------------------------------------------------------

    /**
     * Get the waiver status of the attendee
     *
     * @return The "status" value of the waiver, or an empty string if missing
     */
    val status: String
        get() =
            ParsingUtil.safeGetStr(waiver, "status", "")

    /**
     * Get the number of waiver issues of the attendee
     *
     * @return The "issue_count" value of the waiver, or "0" if missing
     */
    val issueCount: String
        get() =
            ParsingUtil.safeGetStr(waiver, "issue_count", "0")

    /**
     * Only the name is searched, so masked email and summary never match a query.
     */
    override fun toSearchableString(): String {
        return name
    }

    /**
     * Defers to the Searchable default without changing it.
     */
    override fun shouldNeverFilterOut(): Boolean {
        return super.shouldNeverFilterOut()
    }
}
