/*
 * Holds a job candidate's profile fields, résumé references and an interest list, and converts
 * them to and from a string-keyed map with snake_case keys. The map and JSON constructors fill the
 * fields through deserialize. serialize writes all twelve fields back under the same keys, so its
 * output can be passed to the map constructor again. Each read passes an empty string or empty
 * list as the default.
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.JSONUtil.mapFromJson
import com.ixsaren.util.ParsingUtil.safeGetArray
import com.ixsaren.util.ParsingUtil.safeGetStr

class JobCandidateSpecialInfo {
    var candidateFirstName = ""
    var candidateLastName = ""
    var candidateLoc = ""
    var candidateAff = ""
    var candidateEdu = ""
    var candidateBio = ""
    var candidatePersonalWebsite = ""
    var candidateLinkedInProfile = ""
    var candidateInterest: List<String> = ArrayList<String>()
    var candidateResumeFilename = ""
    var candidateResumeFileId = ""
    var candidateResume = ""

    constructor()

    constructor(serialized: Map<String, Any?>?) {
        deserialize(serialized)
    }

    /**
     * Parses the JSON text with mapFromJson and hands the result to the map constructor; if that
     * yields null, deserialize returns early and every field keeps its empty default.
     */
    constructor(serializedJson: String?) : this(mapFromJson(serializedJson))

    /**
     * A null map returns before any assignment, so fields keep their current values instead of
     * being reset.
     */
    fun deserialize(serialized: Map<String, Any?>?) {
        if (serialized == null) {
            return
        }
        candidateFirstName = safeGetStr(serialized, "first_name", "")
        candidateLastName = safeGetStr(serialized, "last_name", "")
        candidateLoc = safeGetStr(serialized, "loc", "")
        candidateAff = safeGetStr(serialized, "aff", "")
        candidateEdu = safeGetStr(serialized, "edu", "")
        candidateBio = safeGetStr(serialized, "bio", "")
        candidatePersonalWebsite = safeGetStr(serialized, "personal_website", "")
        candidateLinkedInProfile = safeGetStr(serialized, "linkedin_profile", "")
        candidateInterest = safeGetArray(serialized, "interests", ArrayList<String>())
        candidateResumeFilename = safeGetStr(serialized, "resume_filename", "")
        candidateResumeFileId = safeGetStr(serialized, "resume_file_id", "")
        candidateResume = safeGetStr(serialized, "resume", "")
    }

    /**
     * Builds a new HashMap on each call, using the same key names that deserialize reads.
     */
    fun serialize(): Map<String, Any?> {
        val ret: MutableMap<String, Any?> = HashMap<String, Any?>()
        ret["first_name"] = candidateFirstName
        ret["last_name"] = candidateLastName
        ret["loc"] = candidateLoc
        ret["aff"] = candidateAff
        ret["edu"] = candidateEdu
        ret["bio"] = candidateBio
        ret["personal_website"] = candidatePersonalWebsite
        ret["linkedin_profile"] = candidateLinkedInProfile
        ret["interests"] = candidateInterest
        ret["resume_filename"] = candidateResumeFilename
        ret["resume_file_id"] = candidateResumeFileId
        ret["resume"] = candidateResume
        return ret
    }
}
