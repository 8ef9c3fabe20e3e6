/*
 * Wraps the floor map and floor map comment REST calls. Each method enqueues a call from
 * getInterface() and returns at once. On success it either hands the parsed response straight to
 * the optional callback, or first copies it into FloorMapDatabase and EventUtil settings in a
 * background coroutine and then reports on Dispatchers.Main. getAllFloorMaps replaces an event's
 * stored maps on the single-thread databaseDispatcher and then starts image downloads, while the
 * single-item methods upsert or delete one row on Dispatchers.IO. Failures pass on the server's
 * error message and type, plus the error code for likes, and leave local storage untouched.
 */
package com.ixsaren.event.tasks

import com.ixsaren.event.floor_map.models.FloorMap
import com.ixsaren.event.floor_map.models.FloorMapComment
import com.ixsaren.event.floor_map.models.FloorMapDatabase
import com.ixsaren.misc.FetchMapTask
import com.ixsaren.rest.RetrofitService.composePartMapParams
import com.ixsaren.rest.RetrofitService.composeRequestParams
import com.ixsaren.rest.RetrofitService.getFileParam
import com.ixsaren.rest.RetrofitService.getInterface
import com.ixsaren.rest.RetrofitService.getPartParam
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil.safeGetArrayMap
import com.ixsaren.util.ParsingUtil.safeGetMap
import com.ixsaren.util.ParsingUtil.safeGetStr
import com.ixsaren.util.ParsingUtil.stringToBool
import com.ixsaren.util.ParsingUtil.stringToInt
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state apart from databaseDispatcher; a null callback still lets every local write and
 * settings update happen.
 */
object FloorMapTask {

    /** Runs the floor map syncs' writes and the list's reads one at a time, in the order they start, so an earlier,
     *  staler sync never writes over a later one, nor does a list read see a sync half done. */
    val databaseDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * onSuccess receives the raw response map; the onFailure arguments come from the handler's
     * server error getters and may be null.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Same shape as Callback, but failure also carries the server error code; only
     * toggleLikeFloorMap uses it.
     */
    interface CallbackForToggleLikeFloorMap {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?)
    }

    /*
    Call this to indicate that an empty map has been viewed.
     */
    fun viewedEmptyFloorMap(eventId: String, callback: Callback?) {
        // A pass-through call that changes no local storage; the response map reaches the callback
        // unchanged.
        val call = getInterface().viewEmptyFloorMap(eventId, composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /*
    Call this to request a floor map
     */
    fun requestFloorMap(eventId: String, callback: Callback?) {
        // A pass-through like viewedEmptyFloorMap, with no database or settings writes.
        val call = getInterface().requestFloorMap(eventId, composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /*
    Call this to request a floor map setup link
     */
    fun requestFloorMapSetupLink(eventId: String, callback: Callback?) {
        // Also a pass-through; any link in the response is left for the caller to read.
        val call = getInterface().requestFloorMapSetupLink(eventId, composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /*
    Call this to fetch all floor maps for an event and also update the related floor map settings of the event
     */
    fun getAllFloorMaps(eventId: String, callback: Callback?) {
        val call = getInterface().getAllFloorMaps(eventId, composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // A fresh scope is created per response, so this work is not tied to any caller's
                // lifecycle and keeps running after the caller goes away.
                CoroutineScope(databaseDispatcher).launch {

                    // Both EVENT and ATTENDEE maps are cleared before inserting, so maps the
                    // server no longer returns disappear locally; if "floormaps" is missing, the
                    // empty default leaves the event with no stored maps.
                    FloorMapDatabase.getInstance().floorMapDAO()
                        .deleteFloorMapsForEvent(eventId, FloorMap.Type.EVENT)
                    FloorMapDatabase.getInstance()
                        .floorMapDAO()
                        .deleteFloorMapsForEvent(eventId, FloorMap.Type.ATTENDEE)

                    val floorMapsResponse = safeGetArrayMap(response, "floormaps", listOf())
                    val maps = mutableListOf<FloorMap>()
                    floorMapsResponse.forEach {
                        val map = FloorMap()
                        // Each entry is deserialized with this eventId, which ties every inserted
                        // row to the event whose rows were just deleted.
                        map.deserializeResponse(eventId, it)
                        maps.add(map)
                    }
                    // One batch insert after both deletes; the same maps list is later used for
                    // the image downloads.
                    FloorMapDatabase.getInstance().floorMapDAO().insertOrReplace(maps)

                    // A missing key falls back to the string "no", so the stored flag is whatever
                    // stringToBool makes of that default.
                    val allowAttendeeUpload = stringToBool(
                        safeGetStr(response, "allow_attendee_floormap_upload", "no")
                    )
                    EventUtil.setAllowAttendeeFloorMapUpload(eventId, allowAttendeeUpload)


                    // A missing limit falls back to an empty string, and the stored limit is
                    // whatever stringToInt returns for "".
                    val uploadLimit = stringToInt(
                        safeGetStr(response, "attendee_floormap_upload_limit", "")
                    )
                    EventUtil.setAttendeeFloorMapUploadLimit(eventId, uploadLimit)


                    // The default is an empty HashMap, so a missing "trackings" key still calls
                    // setFloormapTracking with an empty map; the null check only matters if
                    // safeGetMap returns null.
                    val trackings = safeGetMap(response, "trackings", HashMap())
                    trackings?.let {
                        EventUtil.setFloormapTracking(eventId, trackings)
                    }

                    // Same "no" fallback as the upload flag.
                    val isFloormapEnabled = stringToBool(
                        safeGetStr(response, "floormap_enabled", "no")
                    )
                    EventUtil.setIsFloorMapEnabled(eventId, isFloormapEnabled)

                    // Downloads start only after the database and settings writes finish, and
                    // before the callback, so the caller hears of success once the fetch tasks
                    // have been started.
                    withContext(Dispatchers.Main) {
                        downloadMapImages(maps)
                        callback?.onSuccess(response)
                    }
                }
            }

            // The previously stored maps and settings stay as they were.
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /*
     * Upload a floor map image.
     */
    fun uploadFloorMap(eventId: String, mapName: String, file: File, callback: Callback?) {
        // Sends a multipart request: the event id and map name as parts, the image under the form
        // field "file", and the shared part-map params.
        val call = getInterface().uploadFloorMap(
            getPartParam(eventId),
            getPartParam(mapName),
            getFileParam("file", file),
            composePartMapParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Runs on Dispatchers.IO rather than databaseDispatcher; the returned "floormap"
                // object is upserted, and if it is absent an empty map is deserialized and
                // inserted.
                CoroutineScope(Dispatchers.IO).launch {
                    val mapResponse = safeGetMap(response, "floormap", HashMap())
                    val map = FloorMap()
                    map.deserializeResponse(eventId, mapResponse)
                    FloorMapDatabase.getInstance().floorMapDAO().insertOrReplace(map)

                    // Only the upload permission is refreshed here; the upload limit and enabled
                    // flags are left to getAllFloorMaps.
                    val allowAttendeeUpload = stringToBool(
                        safeGetStr(response, "allow_attendee_floormap_upload", "no")
                    )
                    EventUtil.setAllowAttendeeFloorMapUpload(eventId, allowAttendeeUpload)

                    // No image download is started for the uploaded map here, unlike
                    // getAllFloorMaps.
                    withContext(Dispatchers.Main) {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /**
     * Starts one FetchMapTask per map in list order, passing each map's id and url; an empty list
     * starts nothing.
     */
    fun downloadMapImages(floorMaps: List<FloorMap>) {
        floorMaps.forEach {
            FetchMapTask(it.mapId, it.url, null).execute()
        }
    }

    /*
    Like or unlike a floor map
     */
    fun toggleLikeFloorMap(
        eventId: String,
        mapId: String,
        isLiking: Boolean,
        callback: CallbackForToggleLikeFloorMap?
    ) {
        // isLiking only picks the endpoint; both calls share the same response handling.
        val call = if (isLiking)
            getInterface().likeFloorMap(eventId, mapId, composeRequestParams())
        else
            getInterface().unlikeFloorMap(eventId, mapId, composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // The server's updated "floormap" replaces the stored row, so local like state
                // follows the server's answer rather than the requested toggle.
                CoroutineScope(Dispatchers.IO).launch {
                    val mapResponse = safeGetMap(
                        response,
                        "floormap",
                        HashMap<String?, Any?>()
                    )
                    val map = FloorMap()
                    map.deserializeResponse(eventId, mapResponse)
                    FloorMapDatabase.getInstance().floorMapDAO().insertOrReplace(map)

                    withContext(Dispatchers.Main) {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                // The extra error code lets the caller tell failure kinds apart beyond message and
                // type.
                callback?.onFailure(
                    getServerErrorMsg(),
                    getServerErrorType(),
                    getServerErrorCode()
                )
            }
        })
    }

    /*
  Delete a floor map
   */
    fun deleteFloorMap(
        eventId: String, mapId: String, message: String,
        callback: Callback?
    ) {
        // The message text is sent with the delete request.
        val call = getInterface().deleteFloorMap(eventId, mapId, message, composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                CoroutineScope(Dispatchers.IO).launch {
                    // The local row is removed only after the server confirms, so a failed delete
                    // leaves the map visible.
                    FloorMapDatabase.getInstance().floorMapDAO().deleteFloorMap(eventId, mapId)

                    // The response's upload permission is stored, with the same "no" fallback.
                    val allowAttendeeUpload = stringToBool(
                        safeGetStr(response, "allow_attendee_floormap_upload", "no")
                    )
                    EventUtil.setAllowAttendeeFloorMapUpload(eventId, allowAttendeeUpload)

                    withContext(Dispatchers.Main) {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /*
  Get comments for a floor map
   */
    fun getFloorMapComments(eventId: String, mapId: String, callback: Callback?) {
        val call = getInterface().getFloorMapComments(eventId, mapId, composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                CoroutineScope(Dispatchers.IO).launch {
                    // All stored comments for this mapId are cleared first, so a missing
                    // "comments" key leaves the map with none stored locally.
                    FloorMapDatabase.getInstance().floorMapCommentDAO()
                        .deleteFloorMapCommentsForMap(mapId)

                    val floorMapCommentsResponse =
                        safeGetArrayMap(response, "comments", listOf())
                    val comments = mutableListOf<FloorMapComment>()
                    floorMapCommentsResponse.forEach {
                        val comment = FloorMapComment()
                        // Comments are deserialized with eventId, though the delete above is keyed
                        // by mapId alone.
                        comment.deserializeResponse(eventId, it)
                        comments.add(comment)
                    }
                    FloorMapDatabase.getInstance().floorMapCommentDAO()
                        .insertOrReplace(comments)

                    withContext(Dispatchers.Main) {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /*
  Add a comment for a floor map
   */
    fun addFloorMapComment(eventId: String, mapId: String, comment: String, callback: Callback?) {
        val call = getInterface().addFloorMapComment(eventId, mapId, comment, composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Only the server's echoed "comment" is upserted; the comment list is not
                    // fetched again.
                    val commentResponse = safeGetMap(
                        response,
                        "comment",
                        HashMap<String?, Any?>()
                    )
                    // This local value shadows the comment text parameter for the rest of the
                    // block.
                    val comment = FloorMapComment()
                    comment.deserializeResponse(eventId, commentResponse)
                    FloorMapDatabase.getInstance().floorMapCommentDAO().insertOrReplace(comment)

                    withContext(Dispatchers.Main) {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }
}
