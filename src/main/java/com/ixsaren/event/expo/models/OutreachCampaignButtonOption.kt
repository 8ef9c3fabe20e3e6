package com.ixsaren.event.expo.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

import kotlin.collections.mapOf

data class OutreachCampaignButtonOption (
    // The type of button.
    var type: String = "",
    // The label of the button
    var label: String = ""
): JSONSerializable {

    /***
     * Serialize this object.
     */
    override fun serialize(): Map<String, Any> {
        // The label is written under "button_label", not "label"; deserialize reads the same key
        // back.
        return mapOf(
            "type" to type,
            "button_label" to label,)
    }

    /***
     * Deserialize the object.
     */
    override fun deserialize(serialData: Map<String, Any>?) {
        // Missing keys or a null map leave both fields as empty strings.
        type = ParsingUtil.safeGetStr(serialData, "type", "")
        label = ParsingUtil.safeGetStr(serialData, "button_label", "")
    }
}
