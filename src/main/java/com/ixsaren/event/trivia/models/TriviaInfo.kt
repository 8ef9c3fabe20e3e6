/*
 * Holds an event's trivia schedule, prize and rules, and maps them to and from a string-keyed map
 * with snake_case keys. Every field defaults to empty, and deserialize reads each key with an
 * empty fallback.
 */
package com.ixsaren.event.trivia.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

// The cached trivia info of an event: schedule, prize and rules
class TriviaInfo : JSONSerializable {
    var startTs = ""
    var endTs = ""
    var prize = ""
    var prizeImage = ""
    var prizeImageID = ""
    var disclaimer = ""
    var rules: List<String> = listOf()

    override fun serialize(): Map<String, Any> = mapOf(
        "start_ts" to startTs,
        "end_ts" to endTs,
        "prize" to prize,
        "prize_image" to prizeImage,
        "prize_image_id" to prizeImageID,
        "disclaimer" to disclaimer,
        "rules" to rules)

    /**
     * A null map leaves every field as it was, while a map that lacks a key resets that field to
     * empty.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) return
        startTs = ParsingUtil.safeGetStr(obj, "start_ts", "")
        endTs = ParsingUtil.safeGetStr(obj, "end_ts", "")
        prize = ParsingUtil.safeGetStr(obj, "prize", "")
        prizeImage = ParsingUtil.safeGetStr(obj, "prize_image", "")
        prizeImageID = ParsingUtil.safeGetStr(obj, "prize_image_id", "")
        disclaimer = ParsingUtil.safeGetStr(obj, "disclaimer", "")
        rules = ParsingUtil.safeGetArray(obj, "rules", listOf<String>())
    }
}
