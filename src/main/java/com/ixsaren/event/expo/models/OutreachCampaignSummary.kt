/*
 * Holds one outreach campaign's message, session and promo details and converts them to and from a
 * string-keyed map. serialize and deserialize share the same snake_case keys. The numeric fields
 * (ts and the two session timestamps) are written as strings, so deserialize reads them back as
 * strings and parses them. Status is stored as a lowercase word through its own toString and
 * fromString. deserialize assigns every field in place, so one instance can be refilled from a new
 * map.
 */
package com.ixsaren.event.expo.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

data class OutreachCampaignSummary(
        var status: Status = Status.SENT,
        var sender: String = "",
        var ts: Double = 0.0,
        var message: String = "",
        var messageHtml: String = "",
        var images: List<String> = emptyList(),
        var buttonLabel: String = "",
        var sessionTitle: String = "",
        var sessionStartTs: Long = 0,
        var sessionEndTs: Long = 0,
        var sessionLoc: String = "",
        var promoTitle: String = "",
        var promoContent: String = "",
        var promoImages: List<String> = emptyList(),
) : JSONSerializable {
    enum class Status {
        SCHEDULED,
        SENT;

        /**
         * These lowercase words are the stored form that fromString parses back, so changing one
         * here without changing fromString breaks the round trip.
         */
        override fun toString(): String {
            return when (this) {
                SCHEDULED -> "scheduled"
                SENT -> "sent"
            }
        }

        companion object {
            fun fromString(str: String): Status {
                // Matching is exact and case-sensitive: any other text, such as "Scheduled", falls
                // back to SENT, the same value as the constructor default.
                return when (str) {
                    "scheduled" -> SCHEDULED
                    "sent" -> SENT
                    else -> SENT
                }
            }
        }
    }

    override fun serialize(): Map<String, Any> {
        val obj = mutableMapOf<String, Any>()
        obj["status"] = status.toString()
        obj["sender"] = sender
        // The Double goes out as its string form (for example 1.5 becomes "1.5"), and deserialize
        // reads this key as a string and parses it with stringToDouble.
        obj["ts"] = ts.toString()
        obj["message"] = message
        obj["message_html"] = messageHtml
        obj["images"] = images
        obj["button_label"] = buttonLabel
        obj["session_title"] = sessionTitle
        // The Long timestamps are also written as strings, so anything reading this map must parse
        // them, as deserialize does with stringToLong.
        obj["session_start_ts"] = sessionStartTs.toString()
        obj["session_end_ts"] = sessionEndTs.toString()
        obj["session_loc"] = sessionLoc
        obj["promo_title"] = promoTitle
        obj["promo_content"] = promoContent
        obj["promo_images"] = promoImages
        return obj
    }

    override fun deserialize(serialData: Map<String, *>?) {
        // Status is read as text and passed through fromString, so an unrecognized value yields
        // SENT instead of failing.
        ParsingUtil.safeGetStr(serialData, "status", "").also { status = Status.Companion.fromString(it) }
        ParsingUtil.safeGetStr(serialData, "sender", "").also { sender = it }
        ParsingUtil.safeGetStr(serialData, "ts", "").also { ts = ParsingUtil.stringToDouble(it) }
        ParsingUtil.safeGetStr(serialData, "message", "").also { message = it }
        ParsingUtil.safeGetStr(serialData, "message_html", "").also { messageHtml = it }
        // The two list fields use safeGetArray with an empty ArrayList default, unlike the string
        // fields, which all use safeGetStr.
        ParsingUtil.safeGetArray<String>(serialData, "images", ArrayList()).also { images = it }
        ParsingUtil.safeGetStr(serialData, "button_label", "").also { buttonLabel = it }
        ParsingUtil.safeGetStr(serialData, "session_title", "").also { sessionTitle = it }
        ParsingUtil.safeGetStr(serialData, "session_start_ts", "").also { sessionStartTs = ParsingUtil.stringToLong(it) }
        ParsingUtil.safeGetStr(serialData, "session_end_ts", "").also { sessionEndTs = ParsingUtil.stringToLong(it) }
        ParsingUtil.safeGetStr(serialData, "session_loc", "").also { sessionLoc = it }
        ParsingUtil.safeGetStr(serialData, "promo_title", "").also { promoTitle = it }
        ParsingUtil.safeGetStr(serialData, "promo_content", "").also { promoContent = it }
        ParsingUtil.safeGetArray<String>(serialData, "promo_images", ArrayList()).also { promoImages = it }
    }
}
