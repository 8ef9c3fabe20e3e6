/*
 * Holds a session_qa post's session id, status, and answered and speaker-replied flags, and
 * converts them to and from a map in which the flags travel as strings through boolToString and
 * stringToBool.
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.JSONUtil.mapFromJson
import com.ixsaren.util.ParsingUtil.boolToString
import com.ixsaren.util.ParsingUtil.safeGetStr
import com.ixsaren.util.ParsingUtil.stringToBool

class SessionQASpecialInfo {
    // When true, mark the session_qa as answered.
    var answered = false
    var speakerReplied = false
    var sessionID = ""
    var status = ""
    /**
     * Set only by the JSON constructor, from the special type; it is never read from or written to
     * the map.
     */
    var isIntroMsg = false

    constructor() {
        sessionID = ""
        status = ""
    }

    constructor(serialized: Map<String, Any?>?) {
        sessionID = ""
        status = ""
        deserialize(serialized)
    }

    constructor(serializedJson: String?, specialType: String) {
        sessionID = ""
        status = ""
        isIntroMsg = (specialType == "session_qa_intro")
        deserialize(mapFromJson(serializedJson))
    }

    fun deserialize(serialized: Map<String, Any?>?) {
        if (serialized == null) {
            return
        }
        sessionID = safeGetStr(serialized, "session", "")
        // A missing status becomes "normal", while the constructors leave it empty until
        // deserialize runs.
        status = safeGetStr(serialized, "status", "normal")
        // A missing flag is read as the string "no" before being passed to stringToBool.
        answered = stringToBool(safeGetStr(serialized, "answered", "no"))
        speakerReplied = stringToBool(safeGetStr(serialized, "speaker_replied", "no"))
    }

    fun serialize(): Map<String, Any?> {
        val ret: MutableMap<String, Any?> = HashMap<String, Any?>()
        ret["session"] = sessionID
        ret["status"] = status
        ret["answered"] = boolToString(answered)
        ret["speaker_replied"] = boolToString(speakerReplied)
        return ret
    }
}
