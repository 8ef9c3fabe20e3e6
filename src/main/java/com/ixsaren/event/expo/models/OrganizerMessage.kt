package com.ixsaren.event.expo.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/***
 * Class representing a message to the exhibitor from the organizer.
 */
@Entity(tableName = "exhibitor_organizer_message")
data class OrganizerMessage(
    @PrimaryKey
    // The identifier of the message.
    var id: String = "",
    // The ID of the event this message belongs to.
    var eventID: String = "",
    // The datetime the message was sent
    var sentAt: String = "",
    var sender: String = "",
    // Whether the message has been read; serialized under the key "old".
    var isRead: Boolean = false,
    var subject: String = "",
    // The HTML of the message
    var html: String = ""
): JSONSerializable {
    /**
     * Serialize the object.
     */
    override fun serialize(): Map<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["id"] = id
        map["event_id"] = eventID
        map["sent_at"] = sentAt
        map["sender"] = sender
        // isRead goes out as a string under "old" rather than a JSON boolean, matching what
        // deserialize reads back.
        map["old"] = ParsingUtil.boolToString(isRead)
        map["subject"] = subject
        map["html"] = html
        return map
    }

    /**
     * Deserialize the object.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        // Every field is overwritten; a null or empty obj resets the message to its defaults.
        id = ParsingUtil.safeGetStr(obj, "id", "")
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        sentAt = ParsingUtil.safeGetStr(obj, "sent_at", "")
        sender = ParsingUtil.safeGetStr(obj, "sender", "")
        // A missing "old" key falls back to "no", so a message with no read flag is treated as
        // unread.
        isRead = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "old", "no"))
        subject = ParsingUtil.safeGetStr(obj, "subject", "")
        html = ParsingUtil.safeGetStr(obj, "html", "")
    }

    /**
     * Deserialize the object, then set eventID from the given value,
     * overriding any event_id contained in obj.
     */
    fun deserializeResponse(eventID: String, obj: Map<String, Any>?) {
        deserialize(obj)
        // Runs after deserialize so the given eventID wins over any event_id in obj, including the
        // empty default when the key is absent.
        this.eventID = eventID
    }
}
