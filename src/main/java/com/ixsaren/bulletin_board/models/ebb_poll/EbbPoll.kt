/*
 * Holds one poll's details, response state and options for a bulletin board, and moves them
 * between this object and string-keyed maps. serialize and deserialize use one flat key layout, so
 * a map written by serialize can be read back by deserialize. deserializeRequest reads a different
 * shape, where response data sits under a nested "responses" map and options come as a list of
 * id/text entries, and it infers the flags from which keys are present.
 * deserializeRequestForResponding later refreshes only the response fields from that nested shape,
 * leaving poll info and options as they were.
 */
package com.ixsaren.bulletin_board.models.ebb_poll

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil.safeGetArrayMap
import com.ixsaren.util.ParsingUtil.safeGetBool
import com.ixsaren.util.ParsingUtil.safeGetMap
import com.ixsaren.util.ParsingUtil.safeGetStr

class EbbPoll : JSONSerializable {
    var pollID: String = ""
    var pollNumber: String = ""
    var createTs: String = ""
    var title: String = ""
    var helpText: String = ""
    var author: MutableMap<String, String> = hashMapOf()
    var currentUserResponded: Boolean = false
    var shouldShowResult: Boolean = false
    var isPosterOrAdmin: Boolean = false
    var totalResponseCount: String = "0"
    var userResponse: String = ""
    var answers: MutableMap<String, String> = hashMapOf()
    var options: MutableMap<String, String> = mutableMapOf()

    /**
     * Keys here are the ones deserialize reads, so a round trip keeps every field; the three maps
     * are stored by reference, not copied.
     */
    override fun serialize(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            set("id", pollID)
            set("number", pollNumber)
            set("create_ts", createTs)
            set("title", title)
            set("help_text", helpText)
            set("author", author)
            set("current_user_responded", currentUserResponded)
            set("should_show_result", shouldShowResult)
            set("is_poster_or_admin", isPosterOrAdmin)
            set("total_responses", totalResponseCount)
            set("user_response", userResponse)
            set("answers", answers)
            set("options", options)
        }
    }

    /**
     * A null map returns at once and leaves every field as it was; otherwise each field is
     * replaced, using the given default when its key is not present.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) return
        //poll info
        pollID = safeGetStr(obj, "id", "")
        pollNumber = safeGetStr(obj, "number", "")
        createTs = safeGetStr(obj, "create_ts", "")
        title = safeGetStr(obj, "title", "")
        helpText = safeGetStr(obj, "help_text", "")
        //author information
        author = safeGetMap(obj, "author", hashMapOf()) as MutableMap<String, String>
        //things user needed
        currentUserResponded = safeGetBool(obj, "current_user_responded", false)
        shouldShowResult = safeGetBool(obj, "should_show_result",false)
        isPosterOrAdmin = safeGetBool(obj, "is_poster_or_admin", false)
        // The count stays a string, defaulting to "0", to match what serialize writes.
        totalResponseCount = safeGetStr(obj, "total_responses", "0")
        userResponse = safeGetStr(obj, "user_response", "")
        answers = safeGetMap(obj, "answers", hashMapOf()) as MutableMap<String, String>
        //poll content
        options = safeGetMap(obj, "options", mutableMapOf()) as MutableMap<String, String>
    }

    /**
     * Expects poll info at the top level and response data inside "responses"; the flags are
     * derived from which keys that nested map holds rather than read directly.
     */
    fun deserializeRequest(obj: Map<String, Any>?) {
        if (obj == null) return
        pollID = safeGetStr(obj, "id", "")
        pollNumber = safeGetStr(obj, "number", "")
        createTs = safeGetStr(obj, "create_ts", "")
        title = safeGetStr(obj, "title", "")
        helpText = safeGetStr(obj, "help_text", "")

        author = safeGetMap(obj, "author", hashMapOf()) as MutableMap<String, String>
        val responses = safeGetMap(obj, "responses", hashMapOf<String, Any>())
        currentUserResponded = responses.containsKey("user_response")
        shouldShowResult = responses.containsKey("answers")
        // Example: responses with "answers" but no "user_response" gives true; with both keys, or
        // with neither, it gives false.
        isPosterOrAdmin = shouldShowResult && !currentUserResponded
        totalResponseCount = safeGetStr(responses, "total_responses", "0")
        userResponse = safeGetStr(responses, "user_response", "")
        answers = safeGetMap(responses, "answers", hashMapOf()) as MutableMap<String, String>
        // Cleared before filling so options from an earlier parse do not remain; mutableMapOf
        // keeps insertion order.
        options = mutableMapOf()
        //We use linkedMap here because we want the map to be order by poll option order
        safeGetArrayMap(obj, "options", arrayListOf()).forEach {
            val optionID = safeGetStr(it, "id", "")
            val optionText = safeGetStr(it, "text", "")
            // Entries with an empty id are skipped; a repeated id overwrites the earlier text but
            // keeps its first position.
            if (optionID.length > 0) {
                options.put(optionID, optionText)
            }
        }
    }

    /**
     * Takes the contents of a "responses" map directly, not the whole poll, and touches only the
     * response fields, so poll info and options survive a refresh.
     */
    fun deserializeRequestForResponding(obj: Map<String, Any>?) {
        if (obj == null) return
        currentUserResponded = obj.containsKey("user_response")
        shouldShowResult = obj.containsKey("answers")
        isPosterOrAdmin = shouldShowResult && !currentUserResponded
        totalResponseCount = safeGetStr(obj, "total_responses", "0")
        userResponse = safeGetStr(obj, "user_response", "")
        answers = safeGetMap(obj, "answers", hashMapOf()) as MutableMap<String, String>

    }
}
