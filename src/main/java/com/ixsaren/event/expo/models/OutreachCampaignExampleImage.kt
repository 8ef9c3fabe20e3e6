/*
 * Holds an outreach campaign example image's name and URL and converts them to and from a
 * string-keyed map.
 */
package com.ixsaren.event.expo.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

import kotlin.collections.mapOf

data class OutreachCampaignExampleImage (
    var name: String = "",
    var url: String = ""
): JSONSerializable {

    /***
     * Serialize this object.
     */
    override fun serialize(): Map<String, Any> {
        // The URL is written under image_url, the same key deserialize reads it from, so a
        // serialize-then-deserialize round trip keeps it.
        return mapOf(
            "name" to name,
            "image_url" to url,
        )
    }

    /***
     * Deserialize the object.
     */
    override fun deserialize(serialData: Map<String, Any>?) {
        name = ParsingUtil.safeGetStr(serialData, "name", "")
        url = ParsingUtil.safeGetStr(serialData, "image_url", "")
    }
}
