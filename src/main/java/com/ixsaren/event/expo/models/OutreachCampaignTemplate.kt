/*
 * Holds a reusable campaign template's id, title, template text and button label, and converts
 * them to and from a map under snake_case keys. serialize returns a read-only map, and deserialize
 * assigns each of the four fields from the map, passing an empty-string default to safeGetStr for
 * each one.
 */
package com.ixsaren.event.expo.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

class OutreachCampaignTemplate() : JSONSerializable {
    var id: String = ""////  [str] Campaign ID
    var title: String = ""////  [str] Campaign title
    var template: String = ""////  [str] Template
    var buttonLabel: String = ""////      [str] Custom button label

    override fun serialize(): Map<String, Any> {
        return mapOf(
                "id" to id,
                "title" to title,
                "template" to template,
                "button_label" to buttonLabel,
        )
    }

    override fun deserialize(serialData: Map<String, *>?) {
        ParsingUtil.safeGetStr(serialData, "id", "").also { id = it }
        ParsingUtil.safeGetStr(serialData, "title", "").also { title = it }
        ParsingUtil.safeGetStr(serialData, "template", "").also { template = it }
        ParsingUtil.safeGetStr(serialData, "button_label", "").also { buttonLabel = it }
    }

}
