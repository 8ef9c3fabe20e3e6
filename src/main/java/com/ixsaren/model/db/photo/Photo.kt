/*
 * A Room-stored photo or video slide that converts to and from a string-keyed map, fills itself
 * from a server response, and saves or deletes itself in the database off the caller's thread.
 * serialize and deserialize share the same keys, so a map written by one reads back through the
 * other. deserializeResponse reads the server's key names and turns string values into numbers and
 * booleans through ParsingUtil. Every save and delete goes through one shared single-thread
 * dispatcher and one shared mutex. The video helpers read the video map, which stays empty for
 * plain photos.
 */
package com.ixsaren.model.db.photo

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.Executors

@Entity(tableName = "slide_photo")
data class Photo(
        @PrimaryKey
        var id: String = "",
        var eventID: String = "",
        var caption: String = "",
        var thumbUrl: String = "",
        var fullUrl: String = "",
        var author: Map<String, Any> = emptyMap(),
        var ts: String = "",
        var taggedPIDs: List<String> = listOf(),
        var totalLike: Int = 0,
        var totalComment: Int = 0,
        var isLiked: Boolean = false,
        @Ignore
        var isLiking: Boolean = false,
        var isOwner: Boolean = false,
        @Ignore
        var isDeleted: Boolean = false,
        var hasFrame: Boolean = false,
        var video: Map<String, Any> = emptyMap(), //empty because it is photo
        var status: Status = Status.Finished
): JSONSerializable{

    override fun serialize(): MutableMap<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["id"] = id
        map["event_id"] = eventID
        map["caption"] = caption
        map["thumb_url"] = thumbUrl
        map["full_url"] = fullUrl
        map["author"] = author
        map["ts"] = ts
        map["tagged_pids"] = taggedPIDs
        map["total_like"] = totalLike
        map["total_comment"] = totalComment
        map["is_liked"] = isLiked
        // isLiking and isDeleted go into the map even though the table does not store them, so
        // they survive a serialize and deserialize round trip.
        map["is_liking"] = isLiking
        map["is_owner"] = isOwner
        map["is_deleted"] = isDeleted
        map["has_frame"] = hasFrame

        map["video"] = video
        // The enum is written by name so that deserialize can rebuild it with Status.valueOf.
        map["status"] = status.name
        return map
    }

    override fun deserialize(obj: MutableMap<String, Any>?) {
        if (obj == null) return
        id = ParsingUtil.safeGetStr(obj, "id", "")
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        caption = ParsingUtil.safeGetStr(obj, "caption", "")
        thumbUrl = ParsingUtil.safeGetStr(obj, "thumb_url", "")
        fullUrl = ParsingUtil.safeGetStr(obj, "full_url", "")
        author = ParsingUtil.safeGetMap(obj, "author", emptyMap())
        ts = ParsingUtil.safeGetStr(obj, "ts", "")
        taggedPIDs = ParsingUtil.safeGetArray(obj, "tagged_pids", emptyList())
        totalLike = ParsingUtil.safeGetInt(obj, "total_like", 0)
        totalComment = ParsingUtil.safeGetInt(obj, "total_comment", 0)
        isLiked = ParsingUtil.safeGetBool(obj, "is_liked", false)
        isLiking = ParsingUtil.safeGetBool(obj, "is_liking", false)
        isOwner = ParsingUtil.safeGetBool(obj, "is_owner", false)
        isDeleted = ParsingUtil.safeGetBool(obj, "is_deleted", false)
        hasFrame = ParsingUtil.safeGetBool(obj, "has_frame", false)
        video = ParsingUtil.safeGetMap(obj, "video", emptyMap())

        // valueOf throws IllegalArgumentException unless the string is exactly "Processing" or
        // "Finished". A missing key falls back to Finished.
        status = Status.valueOf(ParsingUtil.safeGetStr(obj, "status", "Finished"))
    }

    /**
     * Fills this photo from a server response map.
     */
    fun deserializeResponse(obj: Map<String, Any>?){
        if(obj == null) return
        // Here the id comes from "slide_id", not from "id" as in deserialize.
        id = ParsingUtil.safeGetStr(obj, "slide_id", "")
        eventID = ParsingUtil.safeGetStr(obj, "event_id", "")
        caption = ParsingUtil.safeGetStr(obj, "caption", "")
        thumbUrl = ParsingUtil.safeGetStr(obj, "thumb_url", "")
        fullUrl = ParsingUtil.safeGetStr(obj, "full_url", "")
        author = ParsingUtil.safeGetMap(obj, "sharer", emptyMap())//server use "sharer"
        ts = ParsingUtil.safeGetStr(obj, "time", "")//server use "time"
        taggedPIDs = ParsingUtil.safeGetArray(obj, "tagged_pids", emptyList())
        // The server sends counts as strings, so they are read as text and then parsed, with "0"
        // as the default.
        totalLike = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "total_like", "0"))
        totalComment = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "total_comment", "0"))
        isLiked = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "liked", "no"))//server use "liked"
        isOwner = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "is_owner", "no"))
        isDeleted = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "deleted", ""))//server use "deleted"
        hasFrame = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "has_frame", "no"))
        // status and isLiking are not touched here, so they keep whatever values they already had.
        video = ParsingUtil.safeGetMap(obj, "video", emptyMap())
    }

    private companion object {
        /**
         * The companion is shared by every Photo, so all saves and deletes for all photos run on
         * this one thread.
         */
        val dbDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        /**
         * The mutex makes sure only one database call runs at a time, across all photos.
         */
        val dbMutex = Mutex()
    }

    fun save(){
        // Each call starts a new unscoped coroutine on one shared thread, so save and a later
        // delete on the same photo run in call order.
        CoroutineScope(dbDispatcher).launch {
            // The whole current instance is passed in, so the stored row reflects the field values
            // at the moment the coroutine runs, not at the moment save was called.
            dbMutex.withLock { PhotoDatabase.getInstance().photoDAO().insertOrReplace(this@Photo) }
        }
    }

    /**
     * delete photo.
     */
    fun delete(){
        CoroutineScope(dbDispatcher).launch {
            // Only the id is passed, so the other fields do not need to match the stored row.
            dbMutex.withLock { PhotoDatabase.getInstance().photoDAO().delete(this@Photo.id) }
        }
    }

    fun isMyPhoto(): Boolean{
        // The author map's "pid" entry is compared with the signed-up user's pid.
        return EventUtil.getUserSignupPid() == ParsingUtil.safeGetStr(author, "pid", "")
    }

    fun isPhoto(): Boolean = video.isEmpty()
    fun isVideo(): Boolean = video.isNotEmpty()
    fun getVideoDurationString(): String{
        // The division and remainder by 60 split the value into two parts. For example, a duration
        // of "125" gives 2 and 5, which formats as "02:05", and 6000 gives "100:00".
        var d = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(video, "duration", "0"))
        var hr = d/60
        var min = d%60
        val hrStr = if(hr >= 10) "$hr" else "0$hr"
        val minStr = if(min >= 10) "$min" else "0$min"
        return "$hrStr:$minStr"
    }

    fun getKalturaVideoEntryID(): String{
        // entry_id is returned only when service equals "kaltura" exactly; any other service gives
        // an empty string.
        if(!ParsingUtil.safeGetStr(video, "service", "").equals("kaltura")) return ""
        return ParsingUtil.safeGetStr(video, "entry_id", "")
    }

    fun isProcessing(): Boolean = status == Status.Processing

    enum class Status{
        Processing,
        Finished
    }
}//end data class
