/*
 * Holds a sponsored session as a data class with mutable properties, so equality and copy cover
 * all five fields. serialize writes the Long timestamps as decimal strings under start_ts and
 * end_ts, and deserialize reads them back through stringToLong. The String overload first parses
 * JSON text into a map and then runs the same map deserializer.
 */
package com.ixsaren.event.expo.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

// An exhibitor's sponsored session associated with this expo.
data class ExhibitorSponsoredSession(
    var id : String = "",
    var title : String = "",
    var startTs : Long = 0L,
    var endTs : Long = 0L,
    var loc : String = "",
) : JSONSerializable {
    override fun serialize(): Map<String, Any> {
        return mapOf(
            "id" to id,
            "title" to title,
            "start_ts" to startTs.toString(),
            "end_ts" to endTs.toString(),
            "loc" to loc,
        )
    }

    override fun deserialize(serialData: Map<String, Any>?) {
        id = ParsingUtil.safeGetStr(serialData, "id", "")
        title = ParsingUtil.safeGetStr(serialData, "title", "")
        startTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(serialData, "start_ts", ""))
        endTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(serialData, "end_ts", ""))
        loc = ParsingUtil.safeGetStr(serialData, "loc", "")
    }

    fun deserialize(serialData: String) {
        deserialize(JSONUtil.mapFromJson(serialData))
    }
}
