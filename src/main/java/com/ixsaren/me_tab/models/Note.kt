/*
 * Note is a Room table row that can also be turned into a string-keyed map and rebuilt from one,
 * so a single object serves as both the stored and the exchanged form of a note. deserialize reads
 * the top-level keys and then a nested "meta" map, and serialize writes the same two levels back
 * out. The Source and Type enums pass through the map as lowercase strings. Helper methods choose
 * which related id to use according to source, and decide when two notes are the same note.
 */
package com.ixsaren.me_tab.models

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

/**
 * ==============================
 * Note Model
 * ------------------------------
 * This class hold note model.
 * A note is attached to a session, a profile (or bookmark),
 * a business card (exchange | scan) or a community message.
 * ==============================
 **/
@Entity(tableName = "note")
@StabilityInferred(parameters = 0)
data class Note(
    // 0 - local id (primary key)
    @PrimaryKey(autoGenerate = true)
    var localId: Long = 0L,

    // 1 - id in server
    var serverId: String = "",

    // 2 - event id
    var eventId: String = "",

    // 3 - source
    var source: Source = Source.SESSION,

    // 4 - type
    var type: Type = Type.TEXT,

    // 5 - name
    var name: String = "",

    // 6 - create timestamp
    var createTs: Double = 0.0,

    // 7 - update timestamp
    var updateTs: Double = 0.0,

    // 8 - server post timestamp
    var postTs: Long = 0L,

    // 9 - note
    var note: String = "",

    // 10 - pic id in server
    var noteImageId: String = "",

    // Local only
    @Ignore
    var noteImageUri: Uri? = null,

    // 12 - should sync
    var shouldSync: Boolean = false,

    // 13 - is deleted
    var isDeleted: Boolean = false,

    // 14 - session id (for session)
    var sessionId: String = "",

    // 15 - profile id (for profile | bookmark)
    var profileId: String = "",

    // 16 - card id (for exchange | scan)
    var cardId: String = "",

    // 17 - user's org
    var org: String = "",

    // 18 - user's pic url
    var pic: String = "",

    // 19 - user's topic id (for community)
    var topicId: String = "",

    // 20 - user's msg id (for community)
    var msgId: String = "",

    // 21 - user's sub msg id (for community)
    var subMsgId: String = "",

    // 22 - user's title
    var title: String = "",

    // 23 - user's name
    var userName: String = "",

    // 24 - is in event
    var isInEvent: Boolean = true

) : JSONSerializable, Searchable {

    /**
     * Overridden functions from JSONSerializable
     **/
    override fun deserialize(obj: Map<String, Any?>?) {
        // A null map returns at once and leaves every field as it was.
        obj?: return

        localId = ParsingUtil.safeGetLong(obj, "local_id", 0L)
        serverId = ParsingUtil.safeGetStr(obj, "id", "")
        eventId = ParsingUtil.safeGetStr(obj, "event_id", "")
        // A missing or unknown source string becomes SESSION through fromString, so a note never
        // ends up without a source.
        source = Source.fromString(ParsingUtil.safeGetStr(obj, "source", ""))
        type = Type.fromString(ParsingUtil.safeGetStr(obj, "type", ""))
        name = ParsingUtil.safeGetStr(obj, "name", "")
        // Timestamps are read as strings and converted, which matches serialize writing them with
        // toString().
        createTs = ParsingUtil.stringToDouble(ParsingUtil.safeGetStr(obj, "create_ts", ""))
        updateTs = ParsingUtil.stringToDouble(ParsingUtil.safeGetStr(obj, "update_ts", ""))
        note = ParsingUtil.safeGetStr(obj, "note", "")
        noteImageId = ParsingUtil.safeGetStr(obj, "note_image_id", "")
        shouldSync = ParsingUtil.safeGetBool(obj, "should_sync", false)
        isDeleted = ParsingUtil.safeGetBool(obj, "is_deleted", false)

        // Meta
        val meta = ParsingUtil.safeGetMap(obj, "meta", HashMap())
        // These fields come from the nested "meta" map. When meta is absent, the empty HashMap
        // fallback makes each of them take its default.
        topicId = ParsingUtil.safeGetStr(meta, "topic_id", "")
        msgId = ParsingUtil.safeGetStr(meta, "msg_id", "")
        subMsgId = ParsingUtil.safeGetStr(meta, "sub_msg_id", "")
        postTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(meta, "post_ts", ""))
        sessionId = ParsingUtil.safeGetStr(meta, "session_id", "")
        profileId = ParsingUtil.safeGetStr(meta, "profile_id", "")
        cardId = ParsingUtil.safeGetStr(meta, "card_id", "")
        org = ParsingUtil.safeGetStr(meta, "org", "")
        title = ParsingUtil.safeGetStr(meta, "title", "")
        pic = ParsingUtil.safeGetStr(meta, "pic", "")
        // The person's name is read from meta "name", while the top-level "name" key fills the
        // separate name field.
        userName = ParsingUtil.safeGetStr(meta, "name", "")
        // A missing in_event key supplies "yes" to the parser rather than an empty string.
        isInEvent = ParsingUtil.stringToBoolTrueByDefault(ParsingUtil.safeGetStr(meta, "in_event", "yes"))

    }

    /**
     * Each call builds a new map. noteImageUri is never written, because it is ignored by Room and
     * kept only on the device.
     */
    override fun serialize(): MutableMap<String, Any> {
        val obj = HashMap<String, Any>()
        // Primitive data
        obj["local_id"] = localId
        obj["id"] = serverId
        obj["event_id"] = eventId
        obj["source"] = source.toString()
        obj["type"] = type.toString()
        obj["name"] = name
        // Doubles are stored as strings so that deserialize can read them back with
        // stringToDouble.
        obj["create_ts"] = createTs.toString()
        obj["update_ts"] = updateTs.toString()
        obj["note"] = note
        obj["note_image_id"] = noteImageId
        obj["should_sync"] = shouldSync
        obj["is_deleted"] = isDeleted

        // The per-source ids and the user details go into a nested map, matching the "meta" layout
        // that deserialize reads.
        val metaMap = HashMap<String, Any>()
        metaMap["topic_id"] = topicId
        metaMap["msg_id"] = msgId
        metaMap["sub_msg_id"] = subMsgId
        metaMap["post_ts"] = postTs.toString()
        metaMap["session_id"] = sessionId
        metaMap["profile_id"] = profileId
        metaMap["card_id"] = cardId
        metaMap["org"] = org

        metaMap["title"] = title
        metaMap["pic"] = pic
        metaMap["name"] = userName
        metaMap["in_event"] = isInEvent
        obj["meta"] = metaMap

        return obj
    }

    /**
     * Community notes are searched by their text alone. Other sources put the name first, so name
     * "Alice" with note "hi" gives "Alice hi".
     */
    override fun toSearchableString(): String = when (source) {
        Source.COMMUNITY -> note
        else -> "$name $note"
    }

    /**
     * NOTE: Enums
     */
    enum class Source {
        SESSION, PROFILE, BOOKMARK, EXCHANGE, SCAN, COMMUNITY;

        companion object {
            /**
             * Only exact lowercase matches are recognised, so "Profile" or an empty string both
             * fall back to SESSION.
             */
            fun fromString(s: String): Source = when(s) {
                "session" -> SESSION
                "profile" -> PROFILE
                "bookmark" -> BOOKMARK
                "exchange" -> EXCHANGE
                "scan" -> SCAN
                "community_message" -> COMMUNITY
                else -> SESSION
            }
        }

        /**
         * Each value returns the same string that fromString accepts, so a serialize and
         * deserialize round trip keeps the source.
         */
        override fun toString(): String = when(this) {
            SESSION -> "session"
            PROFILE -> "profile"
            BOOKMARK -> "bookmark"
            EXCHANGE -> "exchange"
            SCAN -> "scan"
            COMMUNITY -> "community_message"
        }
    }

    enum class Type {
        TEXT, PIC;

        companion object {
            /**
             * Any string other than "text" or "pic", including an empty one, becomes TEXT.
             */
            fun fromString(s: String): Type = when(s) {
                "text" -> TEXT
                "pic" -> PIC
                else -> TEXT
            }
        }

        override fun toString(): String = when(this) {
            TEXT -> "text"
            PIC -> "pic"
        }
    }

    /**
     * NOTE: Local only functions
     */
    fun getNoteRelatedId(): String = when (source) {
        Source.SESSION -> sessionId
        Source.PROFILE, Source.BOOKMARK -> profileId
        Source.EXCHANGE, Source.SCAN -> cardId
        // A community note with subMsgId "s1" and msgId "m9" gives "s1-m9". With no sub message it
        // gives just "m9".
        Source.COMMUNITY -> if (subMsgId.isEmpty()) msgId else "$subMsgId-$msgId"
    }

    /**
     * Groups the id chosen by getNoteRelatedId with the source that chose it, so callers can tell
     * apart equal ids from different sources.
     */
    fun getNoteRelatedIdAndSource(): Pair<String, Source> {
        return Pair(getNoteRelatedId(), source)
    }

    fun isSameNote(otherNote: Note): Boolean {
        // The server id is compared first, then the local id
        return if (serverId.isNotEmpty() || otherNote.serverId.isNotEmpty()) {
            // When either note has a server id, only the server ids decide. A note with server id
            // "a" and one with none count as different even if their local ids match.
            serverId == otherNote.serverId
        } else if (localId == 0L && otherNote.localId == 0L) {
            // Both notes are unsaved, since 0 is the autoGenerate default, so only the same
            // instance counts as the same note. Comparing the ids would make every pair of unsaved
            // notes equal.
            this === otherNote
        } else {
            localId == otherNote.localId
        }
    }

    /**
     * NOTE: Aggregation
     */
    @StabilityInferred(parameters = 0)
    data class NoteCountForEvent(
        var eventId: String = "",
        var notesCount: Long = 0L
    )
}
