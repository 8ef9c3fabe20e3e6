/*
 * Stores an event announcement as a Room entity in the "announcements" table and converts it to
 * and from a string-keyed map for JSON. serialize writes each property under a snake_case key,
 * turning enums into wire strings through their companion toString and booleans through
 * ParsingUtil.boolToString. deserialize reads the map back, supplying a default for each absent
 * key. Recipient filters arrive either as a nested "recipients" map or as flat keys.
 * formatRecipients writes only the filter selected by recipientsFilterType as a JSON string, using
 * the same keys that processRecipients reads.
 */
package com.ixsaren.event.admin.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * Every constructor property has a default, so the class can be built with no arguments.
 * replyToEmail's default calls EventUtil.getEmail() each time an instance is built without that
 * argument, while id defaults to an empty string.
 */
@Entity(tableName = "announcements")
data class AdminAnnouncement(
    @PrimaryKey
    var id: String = "",
    var eventID: String = "",

    var state: State = State.DRAFT,
    var createdTs: String = "",
    var updatedTs: String = "",
    var sentTs: String = "",
    var scheduledTs: String = "",

    var title: String = "",
    var content: String = "",
    var contentHtml: String = "",

    var option: SendOptions = SendOptions.BOTH,
    var replyToEmail: String = EventUtil.getEmail(),
    var checkedInAttOnly: Boolean = false,

    var recipientsFilterType: RecipientsFilterType = RecipientsFilterType.ATTENDEE_TYPES,
    var recipientsFilterAttendeeType: AttendeeType = AttendeeType.ALL,
    var recipientsFilterTicket: MutableList<MutableMap<String, Any>> = mutableListOf(),
    var recipientsFilterCategory: MutableList<String> = mutableListOf(),
    var recipientsFilterCategoryExcluded: MutableList<String> = mutableListOf(),
    var recipientsFilterSessionID: String = "",

    var isRichText: Boolean = false,
    var supportsEdit: Boolean = true,
    var warningMessage: String = ""
) : JSONSerializable {

    /**
     * toString and fromString round-trip for all three states, with lowercase names on the wire.
     */
    enum class State {
        SENT, SCHEDULED, DRAFT;
        companion object {
            fun toString(state: State): String {
                return when (state) {
                    SENT -> "sent"
                    SCHEDULED -> "scheduled"
                    DRAFT -> "draft"
                }
            }

            /**
             * Any unknown string, including the empty default that deserialize passes when "state"
             * is missing, becomes SENT rather than DRAFT. An announcement with no state therefore
             * reads back as already sent.
             */
            fun fromString(string: String): State {
                return when (string) {
                    "sent" -> SENT
                    "scheduled" -> SCHEDULED
                    "draft" -> DRAFT
                    else -> SENT
                }
            }
        }
    }

    /**
     * Send options travel as the digit strings "1", "2" and "3" rather than as names.
     */
    enum class SendOptions {
        BOTH, IN_APP_EMAIL_IF_NO_APP, IN_APP_ONLY;
        companion object {
            fun toString(option: SendOptions): String {
                return when (option) {
                    BOTH -> "1"
                    IN_APP_EMAIL_IF_NO_APP -> "2"
                    IN_APP_ONLY -> "3"
                }
            }

            /**
             * Unknown input falls back to BOTH, which matches the "1" default that deserialize
             * uses for a missing "send_option".
             */
            fun fromString(option: String): SendOptions {
                return when (option) {
                    "1" -> BOTH
                    "2" -> IN_APP_EMAIL_IF_NO_APP
                    "3" -> IN_APP_ONLY
                    else -> BOTH
                }
            }
        }
    }

    /**
     * These names are used for the flat "recipients_filter_type" field. CATEGORIES is written as
     * "recipients_categories" here, whereas formatRecipients and processRecipients use the key
     * "categories" for the same filter.
     */
    enum class RecipientsFilterType {
        ATTENDEE_TYPES, TICKETS, CATEGORIES, SESSION, EXCLUDE_CATEGORIES;
        companion object {
            fun toString(filterKey: RecipientsFilterType): String {
                return when(filterKey) {
                    ATTENDEE_TYPES -> "attendee_types"
                    TICKETS -> "tickets"
                    CATEGORIES -> "recipients_categories"
                    SESSION ->  "session_id"
                    EXCLUDE_CATEGORIES -> "categories_excluded"
                }
            }
            /**
             * Any other string, including the empty default from deserialize, selects
             * ATTENDEE_TYPES.
             */
            fun fromString(filterKey: String): RecipientsFilterType {
                return when(filterKey) {
                    "attendee_types" -> ATTENDEE_TYPES
                    "tickets" -> TICKETS
                    "recipients_categories" -> CATEGORIES
                    "session_id" -> SESSION
                    "categories_excluded" -> EXCLUDE_CATEGORIES
                    else -> ATTENDEE_TYPES
                }
            }
        }
    }

    /**
     * The wire form of IN_PERSON is hyphenated: "in-person".
     */
    enum class AttendeeType {
        IN_PERSON, REMOTE, ALL, NONE;
        companion object {
            fun toString(type: AttendeeType): String {
                return when(type) {
                    IN_PERSON -> "in-person"
                    REMOTE ->  "remote"
                    ALL -> "all"
                    NONE -> "none"
                }
            }
            /**
             * Unrecognised or empty input yields ALL, so a missing attendee-type field targets all
             * attendees.
             */
            fun fromString(typeString: String): AttendeeType {
                return when(typeString) {
                    "in-person" -> IN_PERSON
                    "remote" -> REMOTE
                    "all" -> ALL
                    "none" -> NONE
                    else -> ALL
                }
            }
        }
    }

    /**
     * Produces the flat layout. Because it writes neither "recipients" nor "mobile_compat", a map
     * from this method is read back through the else branches of deserialize. For example, option
     * IN_APP_ONLY is stored as "3" and read back as IN_APP_ONLY.
     */
    override fun serialize(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()

        params["id"] = id
        params["event_id"] = eventID

        params["state"] = State.toString(state)
        params["created_at"] = createdTs
        params["updated_at"] = updatedTs
        params["sent_at"] = sentTs
        params["scheduled_at"] = scheduledTs

        params["title"] = title
        params["content"] = content
        params["content_html"] = contentHtml

        params["reply_to_email"] = replyToEmail
        params["send_option"] = SendOptions.toString(option)
        params["checked_in_att_only"] = ParsingUtil.boolToString(checkedInAttOnly)

        params["recipients_filter_type"] = RecipientsFilterType.toString(recipientsFilterType)
        params["recipients_filter_attendee_type"] = AttendeeType.toString(recipientsFilterAttendeeType)
        // The lists are placed in the map by reference, so later edits to these properties also
        // change a map that was already returned.
        params["recipients_filter_ticket"] = recipientsFilterTicket
        params["recipients_filter_category"] = recipientsFilterCategory
        params["recipients_filter_category_excluded"] = recipientsFilterCategoryExcluded
        params["recipients_filter_session_id"] = recipientsFilterSessionID

        params["rich_text"] = ParsingUtil.boolToString(isRichText)
        params["supports_edit"] = ParsingUtil.boolToString(supportsEdit)
        params["warning_message"] = warningMessage

        return params
    }

    /**
     * A null map returns at once and leaves every property unchanged. For any other map, each
     * absent key is assigned the default given to safeGetStr here, not the constructor default.
     * For example, a missing "reply_to_email" sets replyToEmail to "" rather than the value from
     * EventUtil.getEmail().
     */
    override fun deserialize(serialData: MutableMap<String, Any>?) {
        if (serialData == null) { return }

        id = ParsingUtil.safeGetStr(serialData, "id", "")
        eventID = ParsingUtil.safeGetStr(serialData, "event_id", "")

        state = State.fromString(ParsingUtil.safeGetStr(serialData, "state", ""))
        createdTs = ParsingUtil.safeGetStr(serialData, "created_at", "")
        updatedTs = ParsingUtil.safeGetStr(serialData, "updated_at", "")
        sentTs = ParsingUtil.safeGetStr(serialData, "sent_at", "")
        scheduledTs = ParsingUtil.safeGetStr(serialData, "scheduled_at", "")

        title = ParsingUtil.safeGetStr(serialData, "title", "")
        content = ParsingUtil.safeGetStr(serialData, "content", "")
        contentHtml = ParsingUtil.safeGetStr(serialData, "content_html", "")

        replyToEmail = ParsingUtil.safeGetStr(serialData, "reply_to_email", "")
        option = SendOptions.fromString(ParsingUtil.safeGetStr(serialData, "send_option", "1"))
        checkedInAttOnly = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "checked_in_att_only", "no"))

        // When a "recipients" map is present, only the keys it contains are applied. Filter
        // properties it does not mention keep their current values, and recipientsFilterType stays
        // as it was if none of its keys match.
        if (serialData.containsKey("recipients")) {
            val recipients = ParsingUtil.safeGetMap(serialData, "recipients", mapOf())
            processRecipients(recipients)
        } else {
            // Flat form: all six filter properties are overwritten, each with an empty or enum
            // default when its key is missing.
            recipientsFilterType = RecipientsFilterType.fromString(ParsingUtil.safeGetStr(serialData, "recipients_filter_type", ""))
            recipientsFilterAttendeeType =  AttendeeType.fromString(ParsingUtil.safeGetStr(serialData, "recipients_filter_attendee_type", ""))
            recipientsFilterTicket = ParsingUtil.safeGetArrayMap(serialData, "recipients_filter_ticket", mutableListOf())
            recipientsFilterCategory = ParsingUtil.safeGetArray(serialData, "recipients_filter_category", mutableListOf())
            recipientsFilterCategoryExcluded = ParsingUtil.safeGetArray(serialData, "recipients_filter_category_excluded", mutableListOf())
            recipientsFilterSessionID = ParsingUtil.safeGetStr(serialData, "recipients_filter_session_id", "")
        }

        // compatibility flags may be nested under "mobile_compat" or stored at the top level
        if (serialData.containsKey("mobile_compat")) {
            val mobileCompat = ParsingUtil.safeGetMap(serialData, "mobile_compat", mapOf())
            // rich_text defaults to "no" while supports_edit defaults to "yes", so a missing flag
            // leaves editing allowed and rich text off.
            isRichText = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(mobileCompat, "rich_text", "no"))
            supportsEdit = ParsingUtil.stringToBoolTrueByDefault(ParsingUtil.safeGetStr(mobileCompat, "supports_edit", "yes"))
            warningMessage = ParsingUtil.safeGetStr(mobileCompat, "warning_message", "")

        } else {
            isRichText = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "rich_text", "no"))
            supportsEdit = ParsingUtil.stringToBoolTrueByDefault(ParsingUtil.safeGetStr(serialData, "supports_edit", "yes"))
            warningMessage = ParsingUtil.safeGetStr(serialData, "warning_message", "")
        }
    }

    /**
     * Emits a single key chosen by recipientsFilterType. For example, ATTENDEE_TYPES with REMOTE
     * gives {"attendee_type": "remote"} once passed to JSONUtil.stringFromObject. The other filter
     * lists are left out even when they are not empty.
     */
    fun formatRecipients(): String {
        val recipients = mutableMapOf<String, Any>()
        when(recipientsFilterType) {
            RecipientsFilterType.ATTENDEE_TYPES -> {
                recipients["attendee_type"] = AttendeeType.toString(recipientsFilterAttendeeType)
            }
            RecipientsFilterType.TICKETS -> {
                val tickets = mutableListOf<MutableMap<String, Any>>()
                // Each ticket entry is rebuilt with only "type" and "ticket_type_id" read through
                // safeGetStr. Any other keys in the stored map are dropped, and a missing key
                // becomes "".
                for (item in recipientsFilterTicket) {
                    val ticket = mutableMapOf<String, Any>()
                    ticket["type"] = ParsingUtil.safeGetStr(item, "type", "")
                    ticket["ticket_type_id"] = ParsingUtil.safeGetStr(item, "ticket_type_id", "")
                    tickets.add(ticket)
                }
                recipients["tickets"] = tickets
            }
            RecipientsFilterType.CATEGORIES -> {
                recipients["categories"] = recipientsFilterCategory
            }
            RecipientsFilterType.SESSION-> {
                recipients["session_id"] = recipientsFilterSessionID
            }
            RecipientsFilterType.EXCLUDE_CATEGORIES -> {
                recipients["categories_excluded"] = recipientsFilterCategoryExcluded
            }
        }
        return JSONUtil.stringFromObject(recipients)
    }

    // each present key is applied in turn; the last matching key decides the filter type
    private fun processRecipients(recipientsMap: Map<String, Any>) {
        // The keys are checked in a fixed order: categories, categories_excluded, attendee_type,
        // session_id, tickets. Every present key stores its value, but each match also overwrites
        // recipientsFilterType. For example, a map holding both "categories" and "session_id"
        // fills recipientsFilterCategory and recipientsFilterSessionID, and ends with the type
        // SESSION.
        if (recipientsMap.containsKey("categories")) {
            recipientsFilterType = RecipientsFilterType.CATEGORIES
            recipientsFilterCategory = ParsingUtil.safeGetArray(recipientsMap, "categories", mutableListOf())
        }
        if (recipientsMap.containsKey("categories_excluded")) {
            recipientsFilterType = RecipientsFilterType.EXCLUDE_CATEGORIES
            recipientsFilterCategoryExcluded = ParsingUtil.safeGetArray(recipientsMap, "categories_excluded", mutableListOf())
        }
        if (recipientsMap.containsKey("attendee_type")) {
            recipientsFilterType = RecipientsFilterType.ATTENDEE_TYPES
            recipientsFilterAttendeeType = AttendeeType.fromString(ParsingUtil.safeGetStr(recipientsMap, "attendee_type", ""))
        }
        if (recipientsMap.containsKey("session_id")) {
            recipientsFilterType = RecipientsFilterType.SESSION
            recipientsFilterSessionID = ParsingUtil.safeGetStr(recipientsMap, "session_id", "")
        }
        // Checked last, so when "tickets" is present TICKETS becomes the filter type whatever
        // other keys the map contains.
        if (recipientsMap.containsKey("tickets")) {
            recipientsFilterType = RecipientsFilterType.TICKETS
            recipientsFilterTicket = ParsingUtil.safeGetArrayMap(recipientsMap, "tickets", mutableListOf())
        }
    }
}
