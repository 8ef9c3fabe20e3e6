/*
 * Fills the promotion fields from a JSON string or a map; with a null map, every field keeps its
 * default of "", 0 or an empty list.
 */
package com.ixsaren.bulletin_board.models.special_info

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.ParsingUtil.safeGetStr

/** Special info of an exhibitor promotion (offer) message. */
class ExhibPromoSpecialInfo {
    var exhibitorID = ""
    var exhibitorName = ""
    var exhibitorLogo = ""
    var promotionID = ""
    var promotionType = ""
    var promotionContent = ""
    var promotionAvailableTotal = 0
    var promotionImages: List<Any?> = ArrayList()

    constructor()
    constructor(serialized: String?) : this(JSONUtil.mapFromJson(serialized))
    constructor(serialized: Map<String, Any?>?) {
        serialized ?: return
        exhibitorID = safeGetStr(serialized, "exhibitor_id", "")
        exhibitorName = safeGetStr(serialized, "exhibitor_name", "")
        exhibitorLogo = safeGetStr(serialized, "exhibitor_logo", "")
        promotionID = safeGetStr(serialized, "promotion_id", "")
        promotionType = safeGetStr(serialized, "promotion_type", "")
        promotionContent = safeGetStr(serialized, "promotion_content", "")
        // available_total is read as a string and converted by stringToInt, so a missing key is
        // passed in as "".
        promotionAvailableTotal = ParsingUtil.stringToInt(safeGetStr(serialized, "available_total", ""))
        // A missing key or a non-list value gives an empty list; toList copies the elements into a
        // new list, so later changes to the map's list do not show here.
        promotionImages = (serialized["promotion_images"] as? List<*>)?.toList() ?: ArrayList()
    }
}
