/*
 * A Room entity keyed by exhibitorID that records an exhibitor's photos, comments, likes and view
 * count, and converts to and from a string-keyed map. Comments and likes go through ParsingUtil's
 * array helpers, which hand each element to ExhibitorComment or Attendee for its own conversion,
 * while photos pass through as raw maps. The likes can also be read back in last-name order.
 */
package com.ixsaren.event.expo.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

/**
  * This class is used as a JSONSerializable implementation for storing exhibitor interactions.
 */
@Entity(tableName = "exhibitor_interactions")
data class ExhibitorInteractions(@PrimaryKey var exhibitorID: String = "",
                                 var photos: MutableList<Map<String, Any>> = arrayListOf(),
                                 var comments: List<ExhibitorComment> = arrayListOf(),
                                 var likes : MutableList<Attendee> = arrayListOf(),
                                 var viewCount: Int = 0)
    : JSONSerializable {

    /**
     * Serialize the data class object in JSON format
     */
    override fun serialize(): MutableMap<String, Any> {
        val result = mutableMapOf<String, Any>()
        result["id"] = exhibitorID
        result["photos"] = photos
        result["comments"] = ParsingUtil.safeSerializeArray(comments)
        result["likes"] = ParsingUtil.safeSerializeArray(likes)
        // The count travels as text, so 12 becomes "12", and deserialize turns it back with toInt.
        result["count_view"] = viewCount.toString()

        return result
    }

    /**
     * Deserialize the data class from a given JSON object
     */
    override fun deserialize(obj: Map<String, Any>?) {
        exhibitorID = ParsingUtil.safeGetStr(obj, "id", "")
        photos = ParsingUtil.safeGetArrayMap(obj, "photos", arrayListOf())

        comments = ParsingUtil.safeDeserializeArray(ParsingUtil.safeGetArrayMap(obj, "comments", arrayListOf()),
                                                    ExhibitorComment::class.java)
        likes = ParsingUtil.safeDeserializeArray(ParsingUtil.safeGetArrayMap(obj, "likes", arrayListOf()),
                                                 Attendee::class.java)
        // toInt throws NumberFormatException when count_view holds anything other than an integer
        // string, such as "3.5".
        viewCount = ParsingUtil.safeGetStr(obj, "count_view", "0").toInt()
    }

    /**
     * Sort the "likes" attendee list by lastname and return.
     */
    fun getLikesSortedByLastName() : List<Attendee> {
        // Comparing uppercase names makes "smith" and "Smith" equal, and because sortedBy is
        // stable, such ties keep their order from likes. The result is a new list, and likes
        // itself is left unchanged.
        return likes.sortedBy { it.lastName.uppercase() }.toMutableList()
    }
}
