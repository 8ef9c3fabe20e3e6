/*
 * Copies job post fields from a JSON string or a map, each defaulting to "". Two property names
 * differ from their keys: location reads "loc" and email reads "contact_email".
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil.safeGetStr

/** Special info of a job post message; keys as the job post form sends them. */
class JobPostSpecialInfo {
    var title = ""
    var desc = ""
    var company = ""
    var location = ""
    var email = ""
    var link = ""
    var phone = ""

    constructor()
    constructor(serialized: String?) : this(JSONUtil.mapFromJson(serialized))
    constructor(serialized: Map<String, Any?>?) {
        serialized ?: return
        title = safeGetStr(serialized, "title", "")
        desc = safeGetStr(serialized, "desc", "")
        company = safeGetStr(serialized, "company", "")
        location = safeGetStr(serialized, "loc", "")
        email = safeGetStr(serialized, "contact_email", "")
        link = safeGetStr(serialized, "link", "")
        phone = safeGetStr(serialized, "phone", "")
    }
}
