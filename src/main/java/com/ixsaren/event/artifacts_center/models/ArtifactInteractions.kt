/*
 * Room entity that stores an artifact's comments, likes and view count in one row, keyed by the
 * artifact id that ArtifactDAO joins on. The comment and like lists are stored as JSON through the
 * database's type converters. serialize and deserialize map this row to and from the API shape,
 * where the key is "id" rather than artifactID and the view count is carried as a string.
 */
package com.ixsaren.event.artifacts_center.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.event.expo.models.Attendee
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/**
 * artifactID is the primary key, so there is at most one interactions row for each artifact.
 */
@Entity(tableName = "artifact_interactions")
data class ArtifactInteractions(
        /* --------------------------------------------------------------------------- */
        /*
            Local fields
         */
        /* --------------------------------------------------------------------------- */
        @PrimaryKey
        var artifactID: String = "", // FK to Artifact ID

        /* --------------------------------------------------------------------------- */
        /*
            Fields that store API response values directly
         */
        /* --------------------------------------------------------------------------- */
        var comments: MutableList<ArtifactComment> = ArrayList(),
        var likes: MutableList<Attendee> = ArrayList(),
        var viewCount: Int = 0,
): JSONSerializable {

    override fun serialize(): MutableMap<String, Any> {
        val obj: MutableMap<String, Any> = LinkedHashMap()
        obj["id"] = artifactID
        obj["comments"] = ParsingUtil.safeSerializeArray(comments)
        obj["likes"] = ParsingUtil.safeSerializeArray(likes)
        // The count is sent as text, so a count of 7 is written as "7".
        obj["count_view"] = viewCount.toString()
        return obj
    }

    override fun deserialize(obj: Map<String?, Any?>?) {
        if (obj == null) return
        artifactID = ParsingUtil.safeGetStr(obj, "id", "")

        // A missing "comments" or "likes" key gives an empty list, so the fields become empty
        // rather than null.
        val commentsArray = ParsingUtil.safeGetArrayMap(obj, "comments", mutableListOf<MutableMap<String, Any>>())
        comments = ParsingUtil.safeDeserializeArray(commentsArray, ArtifactComment::class.java)

        val likesArray = ParsingUtil.safeGetArrayMap(obj, "likes", mutableListOf<MutableMap<String, Any>>())
        likes = ParsingUtil.safeDeserializeArray(likesArray, Attendee::class.java)

        // A missing "count_view" key reads as "0". Any other value is parsed with toInt, which
        // throws on empty or non-numeric text.
        val viewCountStr = ParsingUtil.safeGetStr(obj, "count_view", "0")
        viewCount = viewCountStr.toInt()
    }
}
