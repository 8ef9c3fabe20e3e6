/*
 * Holds one action count that is read from and written back to the "record_number" key, where it
 * is kept as text.
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class AttendeeActivityRecordHolderSpecialInfo(serialized: String?) {
    var recordActionCount: Int = 0

    init {
        deserialize(JSONUtil.mapFromJson(serialized))
    }

    fun deserialize(serialized: Map<String, Any>?) {
        if (serialized == null) {
            return
        }

        // A null map leaves the count at 0. If the key is missing, safeGetStr's default goes to
        // stringToInt instead.
        recordActionCount =
            ParsingUtil.stringToInt(
                ParsingUtil.safeGetStr(
                    serialized,
                    "record_number",
                    ""
                ))
    }

    fun serialize(): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        map["record_number"] = recordActionCount.toString()
        return map
    }
}
