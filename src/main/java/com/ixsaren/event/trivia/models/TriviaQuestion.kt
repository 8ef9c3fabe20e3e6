/*
 * A trivia question with its options, answer and success rate, mapped to and from a string-keyed
 * map whose keys mirror the fields in snake_case. Options and answer stay as raw maps, so their
 * inner keys are read wherever they are used.
 */
package com.ixsaren.event.trivia.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

// A trivia question; in results it also carries the answer ids and the share answered correctly
class TriviaQuestion : JSONSerializable {
    var id = ""
    var title = ""
    var hintImage = ""
    var hintImageID = ""
    var options: List<Map<String, Any>> = listOf()
    var answer: Map<String, Any> = mapOf()
    /**
     * Kept as text as received, not parsed as a number.
     */
    var percentageCorrect = ""

    override fun serialize(): Map<String, Any> = mapOf(
        "id" to id,
        "title" to title,
        "hint_image" to hintImage,
        "hint_image_id" to hintImageID,
        "options" to options,
        "answer" to answer,
        "percentage_correct" to percentageCorrect)

    /**
     * Null leaves the fields untouched, and any absent key resets its field to empty.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) return
        id = ParsingUtil.safeGetStr(obj, "id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        hintImage = ParsingUtil.safeGetStr(obj, "hint_image", "")
        hintImageID = ParsingUtil.safeGetStr(obj, "hint_image_id", "")
        options = ParsingUtil.safeGetArrayMap(obj, "options", listOf())
        answer = ParsingUtil.safeGetMap(obj, "answer", mapOf<String, Any>())
        percentageCorrect = ParsingUtil.safeGetStr(obj, "percentage_correct", "")
    }
}
