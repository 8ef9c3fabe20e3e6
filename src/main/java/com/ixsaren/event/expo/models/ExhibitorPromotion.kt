/*
 * Models one exhibitor promotion and converts it to and from a map whose scalar values are
 * strings. The enum type goes through the companion's lowercase names, entered goes through
 * ParsingUtil's bool conversion, and each attendee claim goes through Attendee's own
 * serialization. A second group of fields holds a coupon claimed on the device. The three-argument
 * constructor fills only those fields, and serialize and deserialize never read or write them.
 * promoID carries the serialized "id" and is a separate field from promotionId.
 */
package com.ixsaren.event.expo.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/*
    Exhibitor Promotion
 */
class ExhibitorPromotion : JSONSerializable {
    var content = ""
    var entered = false
    var type = PromotionType.Raffles
    var promoID = ""
    var img = ""
    var images: List<String> = ArrayList()
    var availableTotal = 0
    var claims: List<Attendee> = ArrayList()
    // Claimed coupon kept on the device per promotion (exhibitor_promotion row); not part of the
    // serialized promotion.
    var boothId = ""
    var promotionId = ""
    var promotionCode = ""

    constructor()
    constructor(boothId: String, promotionId: String, promotionCode: String) {
        this.boothId = boothId
        this.promotionId = promotionId
        this.promotionCode = promotionCode
    }

    enum class PromotionType{
        Raffles,
        Giveaway,
        Coupon,
        Swag
    }

    override fun serialize(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        result["content"] = content
        result["entered"] = ParsingUtil.boolToString(entered)
        result["type"] = promotionTypeToString(type)
        result["id"] = promoID
        result["img"] = img
        result["images"] = images
        result["available_total"] = availableTotal.toString()

        // Claims are written as a list of serialized Attendee maps, which deserialize reads back
        // through safeGetArrayMap with Attendee::class.java.
        result["claims"] = ParsingUtil.safeSerializeArray(claims)
        return result
    }

    /**
     * This method has no null check. When a key is absent its default applies: "no" for entered,
     * Raffles for type, and "" for available_total before it is passed to stringToInt.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        content = ParsingUtil.safeGetStr(obj, "content", "")
        entered = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "entered", "no"))
        type = stringToPromotionType(ParsingUtil.safeGetStr(obj, "type", "raffles"))
        promoID = ParsingUtil.safeGetStr(obj, "id", "")
        img = ParsingUtil.safeGetStr(obj, "img", "")
        images = ParsingUtil.safeGetArray(obj, "images", ArrayList())
        availableTotal = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "available_total", ""))
        claims = ParsingUtil.safeDeserializeArray(ParsingUtil.safeGetArrayMap(obj, "claims", ArrayList()),
            Attendee::class.java)
    }

    companion object {
        fun promotionTypeToString(promotionType: PromotionType): String {
            return when (promotionType) {
                PromotionType.Raffles -> "raffles"
                PromotionType.Giveaway -> "giveaway"
                PromotionType.Coupon -> "coupon"
                PromotionType.Swag -> "swag"
            }
        }

        /**
         * Matching is case-sensitive, and any unknown string, such as "Coupon" or "", becomes
         * Raffles, so the two companion functions round-trip only the four lowercase names.
         */
        fun stringToPromotionType(str: String): PromotionType {
            return when (str) {
                "raffles" -> PromotionType.Raffles
                "giveaway" -> PromotionType.Giveaway
                "coupon" -> PromotionType.Coupon
                "swag" -> PromotionType.Swag
                else -> PromotionType.Raffles
            }
        }
    }
}
