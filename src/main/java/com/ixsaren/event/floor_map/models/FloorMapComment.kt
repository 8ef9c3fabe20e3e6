/*
 * Room entity for one comment on a floor map that also converts to and from the snake_case map
 * used in payloads, where mapId travels as floormap_id and the timestamp as a string. eventId is
 * never in the payload, so deserializeResponse sets it after parsing.
 */
package com.ixsaren.event.floor_map.models

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/**
 * Deleting a floormap row cascades to its comments, and inserting a comment whose mapId has no
 * floormap row fails the foreign key; the index backs that key and the per-map queries.
 */
@Entity(tableName = "floormap_comment",
        foreignKeys = [ForeignKey(entity = FloorMap::class, parentColumns = ["mapId"], childColumns = ["mapId"], onDelete = ForeignKey.CASCADE)],
        indices = [Index("mapId")])
data class FloorMapComment (
        @PrimaryKey var id: String = "",
        var mapId: String = "",
        var eventId: String = "",
        var authorPid: String = "",
        var authorPic: String = "",
        var authorName: String = "",
        var comment: String = "",
        var commentTs: Double = 0.0
) : JSONSerializable {

    override fun serialize(): MutableMap<String, Any> {
        return hashMapOf(
                Pair("id", id),
                Pair("floormap_id", mapId),
                Pair("author_pid", authorPid),
                Pair("author_pic", authorPic),
                Pair("author_name", authorName),
                Pair("comment", comment),
                Pair("comment_ts", commentTs.toString())
        )
    }

    /**
     * A null map leaves every field unchanged.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        obj ?: return
        id = ParsingUtil.safeGetStr(obj, "id", "")
        mapId = ParsingUtil.safeGetStr(obj, "floormap_id", "")
        authorPid = ParsingUtil.safeGetStr(obj, "author_pid", "")
        authorPic = ParsingUtil.safeGetStr(obj, "author_pic", "")
        authorName = ParsingUtil.safeGetStr(obj, "author_name", "")
        comment = ParsingUtil.safeGetStr(obj, "comment", "")
        commentTs = ParsingUtil.stringToDouble(ParsingUtil.safeGetStr(obj, "comment_ts", ""))
    }

    /**
     * Parse first, then stamp the event id that the payload lacks.
     */
    fun deserializeResponse(eventId: String, obj: Map<String, Any>) {
        deserialize(obj)
        this.eventId = eventId
    }
}
