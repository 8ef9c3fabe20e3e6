/*
 * Holds one employer job posting as mutable fields and converts it to and from a string-keyed map
 * through the JSONSerializable serialize and deserialize pair. serialize writes the applied flag
 * and the applicant count as strings through ParsingUtil and nests the questions through
 * safeSerializeArray. deserialize reads the same keys back, so the key names in both methods must
 * stay in step. createGeneralJobListing builds an instance with only the title set and every other
 * field at its default.
 */
package com.ixsaren.event.career_fair.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

class EmployerJob(): JSONSerializable {
    companion object {
        fun createGeneralJobListing(title: String): EmployerJob {
            return EmployerJob().apply {
                this.title = title
            }
        }
    }

    var id: String = ""
    var applied: Boolean = false
    var title: String = ""
    var location: String = ""
    var numApplicants: Int = 0
    var blurb: String = ""
    var description: String = ""
    var questions: List<JobQuestion> = listOf()
    var applyTime: String = ""

    override fun serialize(): Map<String, Any> {
        return mapOf(
            "id" to id,
            "applied" to ParsingUtil.boolToString(applied),
            "title" to title,
            "location" to location,
            "num_applicants" to numApplicants.toString(),
            "blurb" to blurb,
            "description" to description,
            "questions" to ParsingUtil.safeSerializeArray(questions),
            "apply_time" to applyTime,
        )
    }

    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) {
            return
        }
        id = ParsingUtil.safeGetStr(obj, "id", "")
        // A missing applied key is read as the string "no" before conversion, and num_applicants
        // falls back to "0" in the same way.
        applied = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "applied", "no"))
        title = ParsingUtil.safeGetStr(obj, "title", "")
        location = ParsingUtil.safeGetStr(obj, "location", "")
        numApplicants = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "num_applicants", "0"))
        blurb = ParsingUtil.safeGetStr(obj, "blurb", "")
        description = ParsingUtil.safeGetStr(obj, "description", "")
        questions = ParsingUtil.safeDeserializeArray(ParsingUtil.safeGetArrayMap(obj, "questions", listOf()), JobQuestion::class.java)
        applyTime = ParsingUtil.safeGetStr(obj, "apply_time", "")
    }
}
