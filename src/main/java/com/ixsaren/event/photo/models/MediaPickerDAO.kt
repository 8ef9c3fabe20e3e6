/*
 * Loads the device's images and videos from the media store on a background coroutine and hands
 * each result list to a callback on the main thread. Each getter queries the external volume
 * newest first and resolves its column indexes. It turns every readable row into a pickable item
 * with its id, display name and content URI string, and skips rows that fail to read. Photos drop
 * GIFs, and videos also carry a duration. Both getters share only the optional context and keep no
 * state between calls, so overlapping calls each fill their own list.
 */
package com.ixsaren.event.photo.models

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * With a null context no query is made, and both getters report an empty list.
 */
class MediaPickerDAO(val context: Context?) {
    interface PhotosLoadedHandler {
        fun onPhotosLoaded(photos: List<PickablePhoto>)
    }
    interface VideosLoadedHandler {
        fun onVideosLoaded(videos: List<PickableVideo>)
    }

    /**
     * The work runs in the given scope, so if that scope is cancelled before the switch to the
     * main thread, the handler is never called.
     */
    fun getPickablePhotos(scope: CoroutineScope, handler: PhotosLoadedHandler) {
        scope.launch(Dispatchers.IO) {
            val pickablePhotos = mutableListOf<PickablePhoto>()

            val cr = context?.contentResolver
            if (cr != null) {
                val uri =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    } else
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // Only the id, name and MIME type are fetched, and sorting by DATE_ADDED
                // descending puts the newest image first.
                val cur = cr.query(
                    uri,
                    arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE),
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC"
                )
                // use closes the cursor on every exit, including the early return below.
                cur?.use {
                    // pick database column
                    val idColumn = cur.getColumnIndex(MediaStore.Images.Media._ID)
                    val nameColumn = cur.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                    val typeColumn = cur.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
                    // getColumnIndex returns -1 for an absent column, and reading with -1 would
                    // fail on every row.
                    if (idColumn == -1 || nameColumn == -1 || typeColumn == -1) {
                        // Missing columns: report the empty list and stop
                        withContext(Dispatchers.Main) { handler.onPhotosLoaded(pickablePhotos) }
                        // Returning here keeps the handler from being called a second time by the
                        // final delivery below.
                        return@launch
                    } else {
                        // Iterate each photo
                        while (cur.moveToNext()) {
                            try {
                                val id = cur.getLong(idColumn)
                                val name = cur.getString(nameColumn)
                                val mimeType = cur.getString(typeColumn)
                                // The item's URI is the images content URI with the row id
                                // appended, so id 42 gives a string ending in "/42".
                                val path = ContentUris.withAppendedId(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    id
                                ).toString()

                                // Add this photo to result list
                                if (mimeType != "image/gif") // Filter out GIF
                                    // The check is an exact string match, so a null MIME type
                                    // passes. A null display name throws at name!!, and the catch
                                    // drops only that row.
                                    pickablePhotos.add(PickablePhoto(id.toString(), name!!, path))
                            } catch (e: Exception) { // Skip rows that can not be read
                            }
                        }
                    }
                }
            }

            // Switch back to main UI thread and return the result
            withContext(Dispatchers.Main) { handler.onPhotosLoaded(pickablePhotos) }
        }
    }

    /**
     * This follows the same flow as the photo getter, but there is no type filter and each item
     * also carries the duration value.
     */
    fun getPickableVideos(scope: CoroutineScope, handler: VideosLoadedHandler) {
        scope.launch(Dispatchers.IO) {
            val pickableVideos = mutableListOf<PickableVideo>()

            val cr = context?.contentResolver
            if (cr != null) {
                val uri =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    } else
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val cur = cr.query(
                    uri,
                    arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION),
                    null,
                    null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC"
                )
                cur?.use {
                    // pick database column
                    val idColumn = cur.getColumnIndex(MediaStore.Video.Media._ID)
                    val nameColumn = cur.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                    val durationColumn = cur.getColumnIndex(MediaStore.Video.Media.DURATION)
                    if (idColumn == -1 || nameColumn == -1 || durationColumn == -1) {
                        // Missing columns: report the empty list and stop
                        withContext(Dispatchers.Main) { handler.onVideosLoaded(pickableVideos) }
                        // As with photos, returning here prevents a second call of the handler
                        // after the cursor closes.
                        return@launch
                    } else {
                        // Iterate each video
                        while (cur.moveToNext()) {
                            try {
                                val id = cur.getLong(idColumn)
                                // A null name throws here, so the catch skips that video while the
                                // loop continues.
                                val name = cur.getString(nameColumn)!!
                                val duration = cur.getLong(durationColumn)
                                val path = ContentUris.withAppendedId(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                                ).toString()

                                // Add this video to result list
                                pickableVideos.add(
                                    PickableVideo(
                                        id.toString(),
                                        name,
                                        path,
                                        duration
                                    )
                                )
                            } catch (e: Exception) { // Skip rows that can not be read
                            }
                        }
                    }
                }
            }

            // Switch back to main UI thread and return the result
            withContext(Dispatchers.Main) { handler.onVideosLoaded(pickableVideos) }
        }
    }
}
