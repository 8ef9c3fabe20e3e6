/*
 * Maps one stored comment on a photo to a Room table row and converts it to and from string-keyed
 * maps. serialize and deserialize share the same snake_case keys, so a serialized map reads back
 * into an equal comment. deserializeRequest reads a differently keyed map, takes photoID from the
 * caller and leaves id as it was.
 */
package com.ixsaren.model.db.photo

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

@Entity(tableName = "table_photo_comment")
data class PhotoComment(
        @PrimaryKey(autoGenerate = true)
        var id: Int,
        var photoID: String,

        var authorPic: String,
        var authorPID: String,
        var authorName: String,
        var comment: String,
        var ts: String
): JSONSerializable {

    constructor() : this(0, "", "", "", "", "", "")

    override fun serialize(): MutableMap<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf()

        map["id"] = id
        map["photo_id"] = photoID

        map["author_pic"] = authorPic
        map["author_pid"] = authorPID
        map["author_name"] = authorName
        map["comment"] = comment
        map["ts"] = ts

        return map
    }

    /**
     * A null map leaves every field unchanged, while a present map overwrites all seven fields,
     * each read with its own default.
     */
    override fun deserialize(obj: MutableMap<String, Any>?) {
        obj ?: return

        id = ParsingUtil.safeGetInt(obj, "id", 0)
        photoID = ParsingUtil.safeGetStr(obj, "photo_id", "")

        authorPic = ParsingUtil.safeGetStr(obj, "author_pic", "")
        authorPID = ParsingUtil.safeGetStr(obj, "author_pid", "")
        authorName = ParsingUtil.safeGetStr(obj, "author_name", "")
        comment = ParsingUtil.safeGetStr(obj, "comment", "")
        ts = ParsingUtil.safeGetStr(obj, "ts", "")
    }

    /**
     * Reads keys pic, pid and name rather than the author_ keys, and never sets id, so a blank
     * comment keeps 0 and gets a fresh key when inserted.
     */
    fun deserializeRequest(photoID: String, obj: Map<String, Any>?) {
        obj ?: return

        this.photoID = photoID

        authorPic = ParsingUtil.safeGetStr(obj, "pic", "")
        authorPID = ParsingUtil.safeGetStr(obj, "pid", "")
        authorName = ParsingUtil.safeGetStr(obj, "name", "")
        comment = ParsingUtil.safeGetStr(obj, "comment", "")
        ts = ParsingUtil.safeGetStr(obj, "ts", "")
    }
}
