/*
 * Holds one interest's name, category and selected flag, and converts it to and from a
 * string-keyed map. The name setter normalizes case on every assignment, including
 * deserialization. Categories are stored as lowercase text, and any unknown text reads back as
 * GENERAL.
 */
package com.ixsaren.me_tab.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable
import org.apache.commons.text.WordUtils

/**
 * Represent an interest item inside interests list screens.
 */
class Interest : JSONSerializable, Searchable {

    // ============================================
    //               Enums and Consts
    // ============================================
    enum class Category {
        /**
         * toString and fromString must stay paired, because the lowercase text is what serialize
         * writes and deserialize reads.
         */
        EVENT, ATTENDEE, GENERAL;

        override fun toString(): String {
            return when (this) {
                EVENT -> "event"
                ATTENDEE -> "attendee"
                GENERAL -> "general"
            }
        }

        companion object {
            fun fromString(str: String): Category {
                // The match is exact, so "Event" or an unknown value becomes GENERAL.
                return when(str) {
                    "event" -> EVENT
                    "attendee" -> ATTENDEE
                    else -> GENERAL
                }
            }
        }
    }

    // ============================================
    //                    Fields
    // ============================================
    var isSelected: Boolean = false
    var name: String = ""
        set(value) {
            // capitalizeFully lowercases and then capitalizes each word, so "rock CLIMBING"
            // becomes "Rock Climbing".
            field = WordUtils.capitalizeFully(value)
        }
    var category: Category = Category.GENERAL

    // ============================================
    //                 Constructors
    // ============================================
    constructor()
    constructor(name: String, category: Category) {
        this.name = name
        this.category = category
    }
    /**
     * Missing keys fall back to the name "", GENERAL and false.
     */
    constructor(serialData: Map<String, Any>?) { deserialize(serialData) }

    // ============================================
    //               Override functions
    // ============================================
    override fun serialize(): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        map["name"] = name
        // Written with toString so that fromString can read it back.
        map["category"] = category.toString()
        map["is_selected"] = isSelected
        return map
    }

    override fun deserialize(serialData: Map<String, Any>?) {
        name = ParsingUtil.safeGetStr(serialData, "name", "")
        category = Category.fromString(ParsingUtil.safeGetStr(serialData, "category", Category.GENERAL.toString()))
        isSelected = ParsingUtil.safeGetBool(serialData, "is_selected", false)
    }

    override fun toSearchableString(): String {
        // Searches match the capitalized name only.
        return name
    }

    /**
     * Returning false lets this item be filtered out like any other.
     */
    override fun shouldNeverFilterOut(): Boolean {
        return false
    }
}
