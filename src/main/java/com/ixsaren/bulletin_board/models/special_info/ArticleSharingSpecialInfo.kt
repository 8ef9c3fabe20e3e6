package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil.safeGetStr

/** Special info of a shared article: its link and the title and picture read from it. */
class ArticleSharingSpecialInfo {
    var url = ""
    var title = ""
    var pic = ""

    constructor()
    constructor(serialized: String?) : this(JSONUtil.mapFromJson(serialized))
    constructor(serialized: Map<String, Any?>?) {
        serialized ?: return
        url = safeGetStr(serialized, "url", "")
        title = safeGetStr(serialized, "title", "")
        pic = safeGetStr(serialized, "pic", "")
    }
}
