/*
 * Models a poll tied to an original topic and message, with its options kept as raw maps. Every
 * property is read-only outside the class and is filled only by deserialize, which the string and
 * map constructors call. deserialize accepts alternate key names for several fields, while
 * serialize writes one fixed name per field, so a map read with the alternate keys comes back out
 * with the other names.
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class EbbPollSpecialInfo {
    /**
     * Only one poll type exists, so fromString maps every input, known or not, to MULTIPLE_CHOICE.
     */
    enum class PollType {
        MULTIPLE_CHOICE;

        companion object {
            fun toString(pollType: PollType): String {
                return when (pollType) {
                    MULTIPLE_CHOICE -> "multiple_choice"
                }
            }

            fun fromString(pollType: String): PollType {
                return when (pollType) {
                    "multiple_choice" -> MULTIPLE_CHOICE
                    else -> MULTIPLE_CHOICE
                }
            }
        }
    }

    /**
     * All setters are private, so after construction these values change only through another
     * deserialize call.
     */
    var pollID: String  = ""
        private set
    var pollNumber: String = ""
        private set
    var pollAnswer: String = ""
        private set

    var title: String = ""
        private set
    var helpText: String = ""
        private set
    var pollType: PollType = PollType.MULTIPLE_CHOICE
        private set
    var options: List<Map<String, Any>> = ArrayList()
        private set
    var originalTopicID: String = ""
        private set
    var originalMsgID: String = ""
        private set
    var answerCount: String = ""
        private set
    var careerChatAdviceQuestion: String = ""
        private set

    constructor()

    constructor(serialized: String?) {
        deserialize(JSONUtil.mapFromJson(serialized))
    }

    /**
     * Takes a map that is already parsed, skipping the JSON step of the string constructor.
     */
    constructor(serialized: Map<String, Any>?) {
        deserialize(serialized)
    }

    fun deserialize(serialized: Map<String, Any>?) {
        // A null map leaves every field at its default.
        if (serialized == null) { return; }

        pollID = ParsingUtil.safeGetStr(serialized, "poll_id", "")
        // "number" takes precedence over "poll_number" when present.
        pollNumber = if (serialized.containsKey("number")) ParsingUtil.safeGetStr(serialized, "number", "") else ParsingUtil.safeGetStr(serialized, "poll_number", "")
        pollAnswer = ParsingUtil.safeGetStr(serialized, "poll_answer", "")

        // "poll_title" takes precedence over "title" when present.
        title = if (serialized.containsKey("poll_title")) ParsingUtil.safeGetStr(serialized, "poll_title", "") else ParsingUtil.safeGetStr(serialized, "title", "")
        helpText = ParsingUtil.safeGetStr(serialized, "help_text", "")
        pollType = PollType.fromString(ParsingUtil.safeGetStr(serialized, "poll_type", ""))
        options = ParsingUtil.safeGetArrayMap(serialized, "options", ArrayList())

        // As with the fields above, the origin_* keys win over the original_* keys whenever they
        // are present in the map.
        originalTopicID = if (serialized.containsKey("origin_topic_id")) ParsingUtil.safeGetStr(serialized, "origin_topic_id", "") else ParsingUtil.safeGetStr(serialized, "original_topic_id", "")
        originalMsgID = if (serialized.containsKey("origin_message_id")) ParsingUtil.safeGetStr(serialized, "origin_message_id", "") else ParsingUtil.safeGetStr(serialized, "original_message_id", "")
        answerCount = ParsingUtil.safeGetStr(serialized, "answer_count", "")
        careerChatAdviceQuestion = ParsingUtil.safeGetStr(serialized, "career_chat_advice_question", "")
    }

    /**
     * This writes only the fallback names (poll_number, title, original_topic_id,
     * original_message_id), so reading this output back goes through the fallback branch in
     * deserialize for those fields.
     */
    fun serialize(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["poll_id"] = pollID
        map["poll_number"] = pollNumber
        map["poll_answer"] = pollAnswer

        map["title"] = title
        map["help_text"] = helpText
        map["poll_type"] = PollType.toString(pollType)
        // The options list is placed in the map as is, not turned into a JSON string.
        map["options"] = options
        map["original_topic_id"] = originalTopicID
        map["original_message_id"] = originalMsgID
        map["answer_count"] = answerCount
        map["career_chat_advice_question"] = careerChatAdviceQuestion

        return map
    }
}
