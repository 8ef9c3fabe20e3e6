/*
 * Room entity that keeps a list of pids for each photo id and converts that pair to and from a map
 * with the keys photo_id and pids.
 */
package com.ixsaren.model.db.photo

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

@Entity(tableName = "table_photo_likes")
data class PhotoLike(

        @PrimaryKey
        var photoID: String = "",

        var pids: List<String> = emptyList()

) : JSONSerializable {

    override fun serialize(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["photo_id"] = photoID
        map["pids"] = pids
        return map
    }

    override fun deserialize(obj: Map<String, Any>?) {
        // Null input returns early and leaves the current field values unchanged.
        if (obj == null) return
        photoID = ParsingUtil.safeGetStr(obj, "photo_id", "")
        pids = ParsingUtil.safeGetArray(obj, "pids", emptyList())
    }
}
