/*
 * Holds one workshop's schedule and signup state, and converts it to and from a string-keyed map
 * with snake_case keys. serialize writes every number and flag as a string, and deserialize reads
 * the same keys back through ParsingUtil. The two methods must keep their key names and formats
 * matched.
 */
package com.ixsaren.event.expo.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

data class IxsarenAcademyWorkshop(
    var id: String = "",
    var topicName: String = "",
    var type: Type = Type.REBROADCAST,
    var startTs: Long = 0,
    var endTs: Long = 0,
    var signupsRemaining: Int = 0,
    var isSignedUp: Boolean = false,
    var showSignupsRemaining: Boolean = false
) : JSONSerializable {

    enum class Type {
        LIVE,
        REBROADCAST;

        override fun toString(): String {
            return when (this) {
                LIVE -> "live"
                REBROADCAST -> "rebroadcast"
            }
        }

        companion object {
            /**
             * Any unrecognized string falls back to REBROADCAST, the same as the constructor
             * default. This includes the empty fallback that deserialize passes when "type" is
             * absent.
             */
            fun fromString(s: String): Type {
                return when (s) {
                    "live" -> {
                        LIVE
                    }
                    "rebroadcast" -> {
                        REBROADCAST
                    }
                    else -> {
                        REBROADCAST
                    }
                }
            }
        }
    }

    override fun serialize(): Map<String, Any> {
        val objMap: MutableMap<String, Any> = mutableMapOf()
        objMap["id"] = id
        objMap["topic_name"] = topicName
        // Uses the lowercase form from Type.toString so that fromString can read it back; for
        // example, LIVE is written as "live".
        objMap["type"] = type.toString()
        objMap["start_time"] = startTs.toString()
        objMap["end_time"] = endTs.toString()
        objMap["num_signups_remaining"] = signupsRemaining.toString()
        objMap["is_signed_up"] = ParsingUtil.boolToString(isSignedUp)
        objMap["show_signups_remaining_tag"] = ParsingUtil.boolToString(showSignupsRemaining)

        return objMap
    }

    /**
     * A null map returns early and leaves every field at its current value. Otherwise each field
     * is overwritten from the ParsingUtil read, using the fallback given for its key.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null){
            return
        }
        id = ParsingUtil.safeGetStr(obj, "id", "")
        topicName = ParsingUtil.safeGetStr(obj, "topic_name", "")
        type = Type.fromString(ParsingUtil.safeGetStr(obj, "type", ""))
        startTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(obj, "start_time", ""))
        endTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(obj, "end_time", ""))
        signupsRemaining = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "num_signups_remaining", ""))
        isSignedUp = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "is_signed_up", "no"))
        showSignupsRemaining = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "show_signups_remaining_tag", "no"))
    }
}
