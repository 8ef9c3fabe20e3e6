/*
 * Section row stored by Room and converted to and from a snake_case map; a request map fills it
 * through deserializeRequest, which takes the event and order from the caller.
 */
package com.ixsaren.event.document.models.database

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

@Entity(tableName = "section")
data class Section (
        @PrimaryKey
        var id : Long = 0L,  // deserializeRequest uses the section order as the id
        var eventId : String = "",
        var sectionTitle : String = "",
        var sectionOrder : Int = 0
) : JSONSerializable{

    override fun serialize(): MutableMap<String, Any> {
        val data = mutableMapOf<String, Any>()
        data["id"] = this.id
        data["event_id"] = this.eventId
        data["section_title"] = this.sectionTitle
        data["section_order"] = this.sectionOrder
        return data
    }

    override fun deserialize(serialData: Map<String, Any>?) {
        // A null map leaves every field as it was.
        if (serialData == null) return
        // Each value is read as a string, with "0" or "" when absent, then converted.
        this.id = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(serialData, "id", "0"))
        this.eventId = ParsingUtil.safeGetStr(serialData, "event_id", "")
        this.sectionTitle = ParsingUtil.safeGetStr(serialData, "section_title", "")
        this.sectionOrder = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(serialData, "section_order", "0"))
    }

    fun deserializeRequest (eventId : String, sectionOrder : Int, serialData : Map<String, Any>) {
        // Order 3 gives id 3; since inserts replace on key conflict, a later section with the same
        // order overwrites the stored row.
        this.id = sectionOrder.toLong()
        this.eventId = eventId
        this.sectionTitle = ParsingUtil.safeGetStr(serialData, "section_title", "")
        this.sectionOrder = sectionOrder
    }
}
