/*
 * Models an employer promotion of the raffle or giveaway type and maps it to and from a
 * string-keyed map. The nested Type enum translates between the stored strings and enum values in
 * both directions, and serialize and deserialize route the type field through it.
 */
package com.ixsaren.event.career_fair.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

class EmployerPromotion: JSONSerializable {
    enum class Type {
        Raffle, Swag, DoesntExist;
        companion object {
            fun fromStringToType(from: String): Type {
                // Any string other than the two known ones becomes DoesntExist, which serialize
                // writes as an empty string, so an unrecognized type is not preserved across a
                // round trip.
                return when (from) {
                    "raffles" -> Raffle
                    "giveaway" -> Swag
                    else -> DoesntExist
                }
            }

            fun fromTypeToString(from: Type): String {
                return when (from) {
                    Raffle -> "raffles"
                    Swag -> "giveaway"
                    DoesntExist -> ""
                }
            }
        }
    }

    var content: String = ""
    var entered: Boolean = false
    var type: Type = Type.DoesntExist
    var images: List<String> = listOf()
    var id: String = ""

    override fun serialize(): Map<String, Any> {
        return mapOf(
            "content" to content,
            "entered" to ParsingUtil.boolToString(entered),
            "type" to Type.fromTypeToString(type),
            "images" to images,
            "id" to id
        )
    }

    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) {
            return
        }
        id = ParsingUtil.safeGetStr(obj, "id", "")
        content = ParsingUtil.safeGetStr(obj, "content", "")
        entered = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "entered", "no"))
        type = Type.fromStringToType(ParsingUtil.safeGetStr(obj, "type", ""))
        // Images stay a plain list of strings in both directions, with no per-item object
        // conversion.
        images = ParsingUtil.safeGetArray(obj, "images", listOf())
    }

}
