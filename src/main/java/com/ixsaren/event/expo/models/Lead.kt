/*
 * Holds one lead as a Room row keyed by `id` plus `eventID`, and converts it to and from a map
 * with snake_case keys. `serialize` writes every field. `deserialize` overwrites every field from
 * the map, passing an empty-string or empty-list default for each key. The two-argument overload
 * parses first and then forces the event ID.
 */
package com.ixsaren.event.expo.models

import androidx.room.Entity
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import java.util.HashMap

/**
 * Because the key is composite, the same lead id can be stored once per event.
 */
@Entity(tableName = "lead_retrieval", primaryKeys = ["id", "eventID"])
data class Lead(
    var eventID: String = "",
    var id: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var title: String = "",
    var aff: String = "",
    var pic: String = "",
    var phone: String = "",
    var email: String = "",
    var note: String = "",
    var owner: String = "",
    var createTs: String = "",
    var sortTs: String = "",
    var tags: List<String> = ArrayList()
) : JSONSerializable {
    /**
     * Keys differ from property names, for example `eventID` becomes "event_id". The tags list is
     * stored as-is, not as a string.
     */
    override fun serialize(): Map<String, Any> {
        val ret = HashMap<String, Any>()
        ret["id"] = id
        ret["event_id"] = eventID
        ret["first_name"] = firstName
        ret["last_name"] = lastName
        ret["title"] = title
        ret["aff"] = aff
        ret["pic"] = pic
        ret["phone"] = phone
        ret["email"] = email
        ret["note"] = note
        ret["owner"] = owner
        ret["create_ts"] = createTs
        ret["sort_ts"] = sortTs
        ret["tags"] = tags
        return ret
    }

    /**
     * A null map returns early and leaves the current values untouched.
     */
    override fun deserialize(obj: Map<String, *>?) {
        if (obj == null) return
        this.id = ParsingUtil.safeGetStr(obj, "id", "")
        // For example, {"id": "", "lead_id": "L7"} yields the id "L7". A non-empty "id" always
        // wins.
        if (this.id.isEmpty()) { // Try alternative "lead_id"
            this.id = ParsingUtil.safeGetStr(obj, "lead_id", "")
        }
        this.eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        this.firstName = ParsingUtil.safeGetStr(obj, "first_name", "")
        this.lastName = ParsingUtil.safeGetStr(obj, "last_name", "")
        this.title = ParsingUtil.safeGetStr(obj, "title", "")
        this.aff = ParsingUtil.safeGetStr(obj, "aff", "")
        this.pic = ParsingUtil.safeGetStr(obj, "pic", "")
        this.phone = ParsingUtil.safeGetStr(obj, "phone", "")
        this.email = ParsingUtil.safeGetStr(obj, "email", "")
        this.note = ParsingUtil.safeGetStr(obj, "note", "")
        this.owner = ParsingUtil.safeGetStr(obj, "owner", "")
        this.createTs = ParsingUtil.safeGetStr(obj, "create_ts", "")
        this.sortTs = ParsingUtil.safeGetStr(obj, "sort_ts", "")
        this.tags = ParsingUtil.safeGetArray(obj, "tags", emptyList())
    }

    /**
     * The argument replaces whatever "event_id" held, so the row's key follows the caller's event.
     */
    fun deserialize(obj: Map<String, *>, eventID: String) {
        deserialize(obj)
        this.eventID = eventID
    }
}
