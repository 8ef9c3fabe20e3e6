/*
 * Converts a poll result between its raw map form and typed fields. deserializeRawMap and
 * serializeToRawMap use the same four keys, so a map written by one can be read back by the other.
 * The total is kept as a string in the map and as an Int in memory.
 */
package com.ixsaren.event.session_poll.models

import com.ixsaren.util.ParsingUtil

// The cached result of a poll: answer counts (as strings), the total, the user's answers and
// whether the result may be shown
class PollResponse {
    enum class VisibilityStatus(val value: String) {
        visible("visible"), private_("private"), closed("closed");

        companion object {
            /**
             * Any unknown or empty status falls back to closed; e.g. "" or "archived" gives
             * closed.
             */
            fun fromString(s: String) = values().firstOrNull { it.value == s } ?: closed
        }
    }

    var answersMap: MutableMap<String, Any> = mutableMapOf()
    var totalNumOfResponses = 0
    var userAnswerList: MutableList<String> = mutableListOf()
    var visibilityStatus = VisibilityStatus.closed

    fun deserializeRawMap(obj: Map<String, Any>?) {
        // A null map leaves every field at its current value.
        if (obj == null) return
        answersMap = ParsingUtil.safeGetMap(obj, "answers", mutableMapOf<String, Any>())
        // The total arrives as a string; e.g. "12" becomes 12 and a missing key becomes "0", then
        // 0.
        totalNumOfResponses = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "total", "0"))
        userAnswerList = ParsingUtil.safeGetArray(obj, "user_answers", mutableListOf<String>())
        visibilityStatus = VisibilityStatus.fromString(ParsingUtil.safeGetStr(obj, "visibility", ""))
    }

    fun serializeToRawMap(): Map<String, Any> = mapOf(
        "answers" to answersMap,
        "total" to totalNumOfResponses.toString(),
        "user_answers" to userAnswerList,
        "visibility" to visibilityStatus.value)
}
