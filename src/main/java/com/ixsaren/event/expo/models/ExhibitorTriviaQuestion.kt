/*
 * Holds one trivia question, its answer options and the picked option, and converts it to and from
 * a string-keyed map, with serialize and deserialize using the same six snake_case keys.
 */
package com.ixsaren.event.expo.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

data class ExhibitorTriviaQuestion(
    var id: String = "",
    var title: String = "",
    var hintImage: String = "",
    var hintImageID: String = "",
    var options: List<Map<String, Any>> = listOf(),
    var selectedOptionId: String = ""
): JSONSerializable {
    override fun serialize(): MutableMap<String, Any> {
        return mutableMapOf(
            "id" to id,
            "title" to title,
            "hint_image" to hintImage,
            "hint_image_id" to hintImageID,
            "options" to options,
            "selected_option_id" to selectedOptionId)
    }

    override fun deserialize(obj: Map<String, Any>?) {
        // A null map returns early, so every field keeps its current value instead of being reset.
        if (obj == null) {
            return
        }

        id = ParsingUtil.safeGetStr(obj, "id", "")
        title = ParsingUtil.safeGetStr(obj, "title", "")
        hintImage = ParsingUtil.safeGetStr(obj, "hint_image", "")
        hintImageID = ParsingUtil.safeGetStr(obj, "hint_image_id", "")
        // Options stay as raw maps, which serialize passes back out unchanged.
        options = ParsingUtil.safeGetArrayMap(obj, "options", emptyList())
        selectedOptionId = ParsingUtil.safeGetStr(obj, "selected_option_id", "")
    }
}
