/*
 * Holds per-option poll response data as two maps keyed by option id: answer counts and the
 * current user's answers. serialize and deserialize round-trip a flat layout, while
 * deserializeRequest reads a nested "responses" map with one entry per option.
 */
package com.ixsaren.bulletin_board.models.ebb_poll

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil.safeGetMap
import com.ixsaren.util.ParsingUtil.safeGetStr

class EbbPollResponses : JSONSerializable {
    var responseCountMap: MutableMap<String, String> = mutableMapOf()
    var curUserResponseMap: MutableMap<String, String> = mutableMapOf()

    override fun serialize(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            set("total_responses", responseCountMap)
            set("user_response", curUserResponseMap)
        }
    }

    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) return
        responseCountMap = safeGetMap(obj, "total_responses", mutableMapOf()) as MutableMap<String, String>
        curUserResponseMap = safeGetMap(obj, "user_response", mutableMapOf()) as MutableMap<String, String>
    }

    /**
     * The maps are not cleared first, so keys from earlier calls remain and repeated keys are
     * overwritten.
     */
    fun deserializeRequest(obj: Map<String, Any>?) {
        if (obj == null) return
        val poll_responses = safeGetMap(obj, "responses", hashMapOf<String, Any>())
        poll_responses.keys.forEach {
            val response = safeGetMap(poll_responses, it, mutableMapOf<String, Any>())
            val answerCount = safeGetStr(response, "answer_count", "")
            val userAnswer = safeGetStr(response, "user_answer", "")
            // Example: {"a": {"answer_count": "3", "user_answer": "x"}} stores "3" and "x" under
            // "a"; a missing field is stored as "".
            responseCountMap.put(it, answerCount)
            curUserResponseMap.put(it, userAnswer)
        }
    }
}
