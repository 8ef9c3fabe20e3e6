/*
 * Holds a participant count and a list of bucket maps read from JSON. serialize writes the count
 * as text under the same key deserialize reads.
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class AttendeeActivityStatsSpecialInfo(serialized: String?) {
    var participantCount: Int = 0
    var buckets: List<Map<String, Any>> = listOf()

    init {
        deserialize(JSONUtil.mapFromJson(serialized))
    }

    fun deserialize(serialized: Map<String, Any>?) {
        if (serialized == null) {
            return
        }

        // A null map skips this step, so the count stays 0. A missing key sends the empty default
        // through stringToInt.
        participantCount =
            ParsingUtil.stringToInt(
                ParsingUtil.safeGetStr(
                    serialized,
                    "new_participant_count",
                    ""
                ))
        // The empty list passed here is the fallback for a missing "buckets" entry.
        buckets = ParsingUtil.safeGetArrayMap(
            serialized,
            "buckets",
            listOf()
        )
    }

    fun serialize(): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        map["new_participant_count"] =
            participantCount.toString()
        // The buckets are written as one JSON string, not as the list of maps that deserialize
        // reads.
        map["buckets"] = JSONUtil.stringFromObject(buckets)
        return map
    }
}
