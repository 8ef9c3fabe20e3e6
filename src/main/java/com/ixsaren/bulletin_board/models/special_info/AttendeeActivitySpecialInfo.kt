/*
 * Holds one attendee-activity kind under the "activity_name" key. Type.fromString and
 * Type.toString are a matched pair of snake_case names, so a map from serialize, read by
 * deserialize, gives back the same type. Both constructors start from APPRECIATE_ORGANIZER. The
 * string constructor then overwrites it, but only when the JSON parse yields a map.
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class AttendeeActivitySpecialInfo {

    /**
     * Stays in place when nothing is deserialized or the stored name is unknown.
     */
    var type: Type = Type.APPRECIATE_ORGANIZER

    enum class Type {
        MESSAGE_ATTENDEES,
        RSVP_SESSIONS,
        ADD_INTERESTS,
        RETURNING_USERS,
        ADD_SESSION_NOTES,
        EXCHANGE_CONTACTS,
        USE_MESSAGE_TEMPLATE,
        BOOKMARK_ATTENDEES,
        APPRECIATE_ORGANIZER,
        ;

        companion object {
            /**
             * Unknown names map to APPRECIATE_ORGANIZER, the same value as the field default, so
             * after decoding a bad name looks just like a real one.
             */
            fun fromString(value: String): Type {
                return when (value) {
                    "message_attendees" -> MESSAGE_ATTENDEES
                    "rsvp_sessions" -> RSVP_SESSIONS
                    "add_interests" -> ADD_INTERESTS
                    "returning_users" -> RETURNING_USERS
                    "add_session_notes" -> ADD_SESSION_NOTES
                    "exchange_contacts" -> EXCHANGE_CONTACTS
                    "use_message_template" -> USE_MESSAGE_TEMPLATE
                    "bookmark_attendees" -> BOOKMARK_ATTENDEES
                    "appreciate_organizer" -> APPRECIATE_ORGANIZER
                    else -> APPRECIATE_ORGANIZER
                }
            }
        }

        /**
         * This overrides toString, so string templates and logging also print the snake_case name
         * that serialize writes.
         */
        override fun toString(): String {
            return when (this) {
                MESSAGE_ATTENDEES -> "message_attendees"
                RSVP_SESSIONS -> "rsvp_sessions"
                ADD_INTERESTS -> "add_interests"
                RETURNING_USERS -> "returning_users"
                ADD_SESSION_NOTES -> "add_session_notes"
                EXCHANGE_CONTACTS -> "exchange_contacts"
                USE_MESSAGE_TEMPLATE -> "use_message_template"
                BOOKMARK_ATTENDEES -> "bookmark_attendees"
                APPRECIATE_ORGANIZER -> "appreciate_organizer"
            }
        }

    }

    constructor()

    constructor(serialized: String?) {
        deserialize(JSONUtil.mapFromJson(serialized))
    }

    fun deserialize(serialized: Map<String, Any>?) {
        if (serialized == null) {
            return
        }

        val typeStr = ParsingUtil.safeGetStr(serialized, "activity_name", "")
        type = Type.fromString(typeStr)
    }

    fun serialize(): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        map["activity_name"] = type.toString()
        return map
    }


}
