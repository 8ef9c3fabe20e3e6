package com.ixsaren.agenda.models.sessions

import android.content.Context
import android.database.Cursor

import com.ixsaren.event.R
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil.boolToString
import com.ixsaren.util.ParsingUtil.safeGetStr
import com.ixsaren.util.ParsingUtil.stringToBool

/**
 * Tag which can be attached to sessions
 */
class Tag : JSONSerializable {

    var id: String          // Tag id
    var eventID: String     // Event id
    var name: String        // Tag name
    var selected: Boolean   // If tag is selected

    /**
     * Default constructor
     */
    constructor() {
        id = ""
        eventID = ""
        name = ""
        selected = false
    }

    /**
     * Constructor with cursor
     * @param cursor - cursor pointing to database query result
     */
    constructor(cursor: Cursor) {
        // Columns are read by position, so the query must select id, event id, name and selected
        // in that order.
        id = cursor.getString(0)
        eventID = cursor.getString(1)
        name = cursor.getString(2)
        // Selected is stored as a string and converted the same way as in deserialize.
        selected = stringToBool(cursor.getString(3))
    }

    /***
     * Json serialization
     */
    override fun serialize(): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["id"] = id
        map["name"] = name
        map["event_id"] = eventID
        map["selected"] = boolToString(selected)
        return map
    }

    /***
     * Json deserialization
     */
    override fun deserialize(serialData: MutableMap<String, Any?>?) {
        id = safeGetStr(serialData, "id", "")
        name = safeGetStr(serialData, "name", "")
        // Unlike the other fields, a missing "event_id" keeps the current eventID instead of
        // resetting it to "".
        eventID = safeGetStr(serialData, "event_id", eventID)
        selected = stringToBool(safeGetStr(serialData, "selected", "no"))
    }

    /***
     * Deserialize from API response
     */
    fun deserializeResponse(eventID: String, response: MutableMap<String, Any?>) {
        this.deserialize(response)
        // The caller's eventID always wins over any "event_id" in the response.
        this.eventID = eventID
    }

    companion object {
        /**
         * Static fields
         */
        const val ID_FOR_NO_TAG_FILTER_OPTION: String = "no_tag_filter_option"   // id of "No Tag" filter option

        /**
         * Create "No Tag" option to render in tag filter's view
         * @param eventID - id of the event
         * @param isSelected - whether the filter option is selected
         * @return filter option representing "no tag"
         */
        fun createNoTagFilterOption(context: Context, eventID: String, isSelected: Boolean): Tag {
            val noTagOption = Tag()
            // This fixed id lets the filter tell the "No Tag" option apart from real tags, so real
            // tags must not use it.
            noTagOption.id = ID_FOR_NO_TAG_FILTER_OPTION
            noTagOption.eventID = eventID
            noTagOption.name = context.getString(R.string.agenda_filters_noTags)
            noTagOption.selected = isSelected
            return noTagOption
        }
    }
}
