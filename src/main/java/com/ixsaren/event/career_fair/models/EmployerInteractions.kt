/*
 * A Room entity keyed by employer ID that stores a comment list with like and view counts, and
 * converts itself to and from a JSON-ready map.
 */
package com.ixsaren.event.career_fair.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/***
 * Attendee interaction with company.
 */

@Entity(tableName = "employer_interactions")
data class EmployerInteractions(
    @PrimaryKey
    var employerID:String = "",
    var comments:MutableList<EmployerComment> = mutableListOf(), // Attendees comments
    var likeCount:Int = 0,
    var viewCount:Int = 0
):JSONSerializable{
    // =========================================================================================
    //  Interface
    // =========================================================================================

    override fun serialize(): MutableMap<String, Any> {
        val body: MutableMap<String, Any> = mutableMapOf()
        body["id"] = employerID
        body["comments"] = ParsingUtil.safeSerializeArray(comments)
        // Counts are written as strings, and deserialize parses them back from strings, so the two
        // sides must keep this format in step.
        body["count_likes"] = likeCount.toString()
        body["count_view"] = viewCount.toString()
        return body
    }

    override fun deserialize(body: Map<String, Any>?) {
        // A null body leaves every field unchanged.
        if(body == null) return
        employerID = ParsingUtil.safeGetStr(body, "id", "")
        // A missing comments key falls back to an empty list before the elements are deserialized.
        comments = ParsingUtil.safeDeserializeArray(ParsingUtil.safeGetArrayMap(body, "comments", ArrayList()), EmployerComment::class.java)
        likeCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(body, "count_likes", "0"))
        viewCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(body, "count_view", "0"))
    }
}
