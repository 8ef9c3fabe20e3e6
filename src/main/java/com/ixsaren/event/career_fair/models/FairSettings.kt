/*
 * Holds the settings for one fair and converts them to and from a string-keyed map. The two flags
 * and the fair type sit at the top level, while the button name and document type are nested under
 * "custom_text". DocumentType maps known labels to fixed cases. It maps any other label to OTHER,
 * and that label's raw text is kept in one companion-level field shared by every OTHER value. The
 * last unknown label parsed therefore decides how all OTHER values render. Until an unknown label
 * is parsed, OTHER renders the field's initial value.
 */
package com.ixsaren.event.career_fair.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

class FairSettings : JSONSerializable {
    var isCareerFair = true
    var usesFile = true
    var fairType = ""
    var interestButtonType = ""
    var documentType: DocumentType = DocumentType.OTHER

    enum class DocumentType {
        RESUME, CV, PORTFOLIO, PERSONAL_STATEMENT, NO_DOCUMENT, OTHER;

        companion object {
            // Raw text of the last parsed unknown type, shown for OTHER
            private var documentTypeStr = ""

            /**
             * Matching is exact and case-sensitive, so "resume" becomes OTHER and is stored as the
             * shared raw text.
             */
            fun fromString(s: String): DocumentType {
                return when (s) {
                    "Resume" -> RESUME
                    "CV" -> CV
                    "Portfolio" -> PORTFOLIO
                    "Personal Statement" -> PERSONAL_STATEMENT
                    "No Document" -> NO_DOCUMENT
                    else -> { documentTypeStr = s; OTHER }
                }
            }
        }

        /**
         * For the five named cases this returns the same label fromString accepts, so a value
         * survives a serialize and deserialize round trip.
         */
        override fun toString(): String {
            return when (this) {
                RESUME -> "Resume"
                CV -> "CV"
                PORTFOLIO -> "Portfolio"
                PERSONAL_STATEMENT -> "Personal Statement"
                NO_DOCUMENT -> "No Document"
                OTHER -> documentTypeStr
            }
        }

        // Get document type as a string in Title Case.
        fun toTitleCase(): String {
            return toString()
        }

        // Get document type as a string in Sentence case.
        fun toSentenceCase(): String {
            // CV keeps its capitals in every casing, and OTHER returns its raw text unchanged in
            // all three forms.
            return when (this) {
                RESUME -> "Resume"
                CV -> "CV"
                PORTFOLIO -> "Portfolio"
                PERSONAL_STATEMENT -> "Personal statement"
                NO_DOCUMENT -> "No document"
                OTHER -> documentTypeStr
            }
        }

        // Get document type as a string in mid-sentence case.
        fun toMidSentenceCase(): String {
            return when (this) {
                RESUME -> "resume"
                CV -> "CV"
                PORTFOLIO -> "portfolio"
                PERSONAL_STATEMENT -> "personal statement"
                NO_DOCUMENT -> "no document"
                OTHER -> documentTypeStr
            }
        }
    }

    override fun serialize(): Map<String, Any?> {
        val data = mutableMapOf<String, Any?>()

        // The booleans are stored as strings through ParsingUtil rather than as JSON booleans.
        data["is_career_fair"] = ParsingUtil.boolToString(isCareerFair)
        data["uses_file"] = ParsingUtil.boolToString(usesFile)
        data["fair_type"] = fairType

        val customText = mutableMapOf<String, String>()
        customText["interest_button_name"] = interestButtonType
        customText["document_type"] = documentType.toString()
        data["custom_text"] = customText

        return data
    }

    override fun deserialize(serialData: Map<String, Any?>?) {
        // A null map leaves every field at its current value.
        if (serialData == null) {
            return
        }

        // Each field is overwritten even when its key is missing: the flags fall back to "yes" and
        // the texts fall back to their given defaults.
        isCareerFair = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "is_career_fair", "yes"))
        usesFile = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "uses_file", "yes"))
        fairType = ParsingUtil.safeGetStr(serialData, "fair_type", "")

        // A missing "custom_text" map gives an empty map, so both nested fields take their
        // fallbacks. A missing document type then becomes OTHER.
        val customText = ParsingUtil.safeGetMap(serialData, "custom_text", emptyMap())
        interestButtonType = ParsingUtil.safeGetStr(customText, "interest_button_name", "")
        val documentTypeTmp = ParsingUtil.safeGetStr(customText, "document_type", "")

        // An unknown type also updates the shared raw text used by every OTHER value.
        documentType = DocumentType.fromString(documentTypeTmp)
    }
}
