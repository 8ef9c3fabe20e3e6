/*
 * Copies related conference fields from a JSON string or a map. The strings default to "" and
 * isOrganizer defaults to null, which a null map leaves unchanged.
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.ParsingUtil.safeGetStr

/** Special info of a related conference message. */
class RelConfSpecialInfo {
    var name = ""
    var loc = ""
    var date = ""
    var link = ""
    var desc = ""
    /** Null when the message does not say who posted it. */
    var isOrganizer: Boolean? = null

    constructor()
    constructor(serialized: String?) : this(JSONUtil.mapFromJson(serialized))
    constructor(serialized: Map<String, Any?>?) {
        serialized ?: return
        name = safeGetStr(serialized, "name", "")
        loc = safeGetStr(serialized, "loc", "")
        date = safeGetStr(serialized, "date", "")
        link = safeGetStr(serialized, "link", "")
        desc = safeGetStr(serialized, "desc", "")
        // A missing key is passed in as "", exactly like an empty value.
        isOrganizer = ParsingUtil.stringToBoolNullByDefault(safeGetStr(serialized, "is_organizer", ""))
    }
}
