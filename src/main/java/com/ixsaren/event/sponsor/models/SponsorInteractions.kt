/*
 * Stores a sponsor's comments and like and view counts as a Room row keyed by sponsorID, and
 * converts them to and from a string-keyed map. Counts go out as strings and come back through
 * string parsing, so the keys in serialize and deserialize must match.
 */
package com.ixsaren.event.sponsor.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

@Entity(tableName = "sponsor_interactions")
data class SponsorInteractions(
    @PrimaryKey
    var sponsorID: String = "",

    var comments: MutableList<SponsorComment> = mutableListOf(), //List of comments for this sponsor
    var likeCount: Int = 0,                                      //The like count
    var viewCount: Int = 0

) : JSONSerializable {

    override fun serialize(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            this["id"] = sponsorID
            this["comments"] = ParsingUtil.safeSerializeArray(comments)
            // Counts are written as strings; deserialize reads them back with safeGetStr and
            // stringToInt.
            this["count_likes"] = likeCount.toString()
            this["count_view"] = viewCount.toString()
        }
    }

    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) {
            // A null map leaves every field unchanged.
            return
        }
        sponsorID = ParsingUtil.safeGetStr(obj, "id", "")
        comments = ParsingUtil.safeDeserializeArray(
            ParsingUtil.safeGetArrayMap(obj, "comments", ArrayList()),
            SponsorComment::class.java
        )
        likeCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "count_likes", "0"))
        viewCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "count_view", "0"))
    }
}
