/*
 * Models one question on a job application form and converts it to and from a string-keyed map,
 * storing min and max as strings and the flag through ParsingUtil. deserialize reads the keys that
 * serialize writes, using the companion's mappers between enum and text. isAnswerValid checks
 * currAnswer against required, questionType and the min..max range.
 */
package com.ixsaren.event.career_fair.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

class JobQuestion: JSONSerializable {
    enum class QuestionType {Number, MultipleChoice, Paragraph, ShortAnswer}

    var questionID : String = ""
    var question : String = ""
    var required : Boolean = false
    var questionType : QuestionType = QuestionType.MultipleChoice
    var choices : List<String> = emptyList()
    /**
     * max and min default to the full Int range, so a Number answer is unbounded until they are
     * set.
     */
    var max : Int = Int.MAX_VALUE
    var min : Int = Int.MIN_VALUE
    var currAnswer : String = ""

    override fun serialize(): Map<String, Any> {
        val obj = mutableMapOf<String, Any>()
        obj["question_id"] = questionID
        obj["question"] = question
        obj["required"] = ParsingUtil.boolToString(required)
        obj["question_type"] = questionTypeToString(questionType)
        obj["choices"] = choices
        obj["max"] = max.toString()
        obj["min"] = min.toString()
        obj["curr_answer"] = currAnswer
        return obj
    }

    override fun deserialize(obj: Map<String, Any>?) {
        // A null map leaves every field as it was.
        obj ?: return
        questionID = ParsingUtil.safeGetStr(obj, "question_id", "")
        question = ParsingUtil.safeGetStr(obj, "question", "")
        required = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "required", "no"))
        questionType = stringToQuestionType(ParsingUtil.safeGetStr(obj, "question_type", "multiple_choice"))
        choices = ParsingUtil.safeGetArray(obj, "choices", emptyList())
        max = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "max", Integer.MAX_VALUE.toString()))
        min = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "min", Integer.MIN_VALUE.toString()))
        currAnswer = ParsingUtil.safeGetStr(obj, "curr_answer", "")
    }

    fun isAnswerValid(): Boolean {
        if (!required) return true
        // For any type other than Number, any non-empty text is accepted, and choices are not
        // checked.
        if (questionType != QuestionType.Number && currAnswer.isNotEmpty()) return true
        if (questionType == QuestionType.Number && currAnswer.isNotEmpty()) {
            try {
                val answer = Integer.parseInt(currAnswer)
                // The range is inclusive: with min 1 and max 10, "10" passes and "11" fails, while
                // text such as "ten" throws in parseInt, is caught and falls through to false.
                if (answer in min..max) return true
            } catch (ignored: Exception) {}
        }
        return false
    }

    companion object {
        fun questionTypeToString(questionType: QuestionType): String {
            return when (questionType) {
                QuestionType.Number -> { "number" }
                QuestionType.MultipleChoice -> { "multiple_choice" }
                QuestionType.Paragraph -> { "paragraph" }
                QuestionType.ShortAnswer -> { "short_answer" }
            }
        }

        fun stringToQuestionType(type: String): QuestionType {
            // Unknown text maps to MultipleChoice, which matches the field's default and the
            // fallback in deserialize.
            return when (type) {
                "number" -> { QuestionType.Number }
                "multiple_choice" -> { QuestionType.MultipleChoice }
                "paragraph" -> { QuestionType.Paragraph }
                "short_answer" -> { QuestionType.ShortAnswer }
                else -> { QuestionType.MultipleChoice }
            }
        }
    }
}
