package com.ixsaren.model

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/**
 * Class for anchor sheet filter.
 */
data class AnchorSheetFilter(
    // ID of passed in filter
    var id: String = "",

    // text of this filter, to be shown on screen
    var text: String = "",

    // define initial value of a filter
    // if this filter is used as default selected value
    var selected: Boolean = false

) : JSONSerializable {

    /**
     * Serialize this object into a map of data.
     *
     * @return  map of data representing this object
     */
    override fun serialize(): Map<String, Any> {
        // A LinkedHashMap keeps the keys in insertion order, so the serialized output always lists
        // id, text, selected.
        val map = LinkedHashMap<String, Any>()

        map["id"] = id
        map["text"] = text
        map["selected"] = selected
        return map
    }

    /**
     * Populate this with data loaded from a map.
     *
     * @param   serialData serialized map of data
     */
    override fun deserialize(serialData: Map<String?, Any?>?) {
        // A null map leaves every field unchanged; a missing key resets that field to its default.
        serialData ?: return
        id = ParsingUtil.safeGetStr(serialData, "id", "")
        text = ParsingUtil.safeGetStr(serialData, "text", "")
        selected = ParsingUtil.safeGetBool(serialData, "selected", false)
    }
}
