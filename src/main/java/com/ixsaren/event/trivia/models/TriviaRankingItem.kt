/*
 * Holds one entry of a trivia ranking and converts it to and from a map whose values are all
 * strings. Every field has a default, so an empty instance is valid before deserialize fills it
 * in. Search matching uses only the player's name.
 */
package com.ixsaren.event.trivia.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

data class TriviaRankingItem (
    var name: String = "",
    var pic: String = "",
    var pid: String = "",
    var rank: Int = 0,
    var scoreString: String = "",
    var isMyself: Boolean = false,
    var submitTs: Long = 0
): Searchable, JSONSerializable {
    /**
     * Keeps the default behaviour from Searchable.
     */
    override fun shouldNeverFilterOut(): Boolean {
        return super.shouldNeverFilterOut()
    }

    override fun serialize(): Map<String, Any> {
        val m: MutableMap<String, Any> = mutableMapOf()
        m["name"] = name
        m["pic"] = pic
        m["pid"] = pid
        // Numbers and the flag are written as strings, and deserialize reads them back as strings
        // and parses them. For example, rank 3 becomes "3" and then 3 again.
        m["rank"] = rank.toString()
        m["score"] = scoreString
        m["myself"] = ParsingUtil.boolToString(isMyself)
        m["submit_ts"] = submitTs.toString()

        return m
    }

    /*
     * Same as object constructor, parse the values from the object,
     * with fallbacks where is appropriate.
     */
    override fun deserialize(obj: Map<String, Any?>?) {
        // A null map leaves every field as it was.
        obj ?: return

        name        = ParsingUtil.safeGetStr((obj), "name", "")
        pic         = ParsingUtil.safeGetStr((obj), "pic", "")
        pid         = ParsingUtil.safeGetStr((obj), "pid", "")
        // A missing rank uses the fallback "0", so it parses to 0.
        rank        = ParsingUtil.stringToInt(ParsingUtil.safeGetStr((obj), "rank", "0"))
        scoreString = ParsingUtil.safeGetStr((obj), "score", "")
        // A missing "myself" key uses the fallback "no". Values are written by boolToString and
        // read by stringToBool, so the two need to agree.
        isMyself    = ParsingUtil.stringToBool(ParsingUtil.safeGetStr((obj), "myself", "no"))
        submitTs    = ParsingUtil.stringToLong(ParsingUtil.safeGetStr((obj), "submit_ts", ""))
    }

    /*
     * The searchable representation is just the name, no joining
     * or anything fancy.
     */
    override fun toSearchableString(): String {
        return name
    }
}
