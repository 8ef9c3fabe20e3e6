/*
 * Room data-access object for the slide_photo table. Room generates the abstract queries, and the
 * public wrappers fill in a fixed status or an empty video map, so callers only pass an event id.
 * Every listing is ordered by ts, newest first, and the Flow queries emit again when the table
 * changes. The two JavaHelper methods start the suspend delete or status update on a new
 * Default-dispatcher scope and return at once, so the caller cannot wait for the result.
 */
package com.ixsaren.model.db.photo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Dao
abstract class PhotoDAO {

    /**
     * With REPLACE, a row that has the same primary key is deleted and the new row is inserted in
     * its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(roundTables: Photo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(roundTables: List<Photo>)

    @Query("SELECT * FROM slide_photo WHERE eventID=:eventID ORDER BY ts DESC")
    @Transaction
    abstract fun selectFlow(eventID: String): Flow<List<Photo>>

    @Query("SELECT * FROM slide_photo WHERE eventID=:eventID AND status=:status ORDER BY ts DESC")
    @Transaction
    protected abstract suspend fun selectAllFinishedSlides(eventID: String,
                                                           status: Photo.Status): List<Photo>

    /**
     * Get all finished slides for an event, regardless of it is a photo or a video
     */
    suspend fun selectAllFinishedSlides(eventID: String): List<Photo> {
        // Passing Finished returns photos and videos alike, because this query has no condition on
        // the video column.
        return selectAllFinishedSlides(eventID, Photo.Status.Finished)
    }

    /**
     * Room converts videoMap with the registered type converters, so the empty map takes the same
     * stored form as a row with no video, and != keeps only the other rows.
     */
    @Query("SELECT * FROM slide_photo WHERE eventID=:eventID AND video!=:videoMap AND status=:status ORDER BY ts DESC")
    @Transaction
    protected abstract suspend fun selectVideosWithStatusForEvent(eventID: String,
                                                                  videoMap: Map<String, Any>,
                                                                  status: Photo.Status): List<Photo>

    suspend fun selectAvailableVideosForEvent(eventID: String): List<Photo> {
        // This method and the next run the same query and differ only in status: Finished here,
        // Processing below.
        return selectVideosWithStatusForEvent(eventID, mapOf(), Photo.Status.Finished)
    }

    suspend fun selectProcessingVideosForEvent(eventID: String): List<Photo> {
        return selectVideosWithStatusForEvent(eventID, mapOf(), Photo.Status.Processing)
    }

    /**
     * Matching the converted empty map selects rows with no video data, whatever their status.
     */
    @Query("SELECT * FROM slide_photo WHERE eventID=:eventID AND video=:videoMap ORDER BY ts DESC")
    @Transaction
    protected abstract suspend fun selectOnlyPhotosForEvent(eventID: String,
                                                            videoMap: Map<String, Any>): List<Photo>

    suspend fun selectOnlyPhotosForEvent(eventID: String): List<Photo> {
        return selectOnlyPhotosForEvent(eventID, emptyMap())
    }

    /**
     * Emits null when no row has the id, as getPhotoSuspend returns null when nothing matches.
     */
    @Query("SELECT * FROM slide_photo WHERE id=:photoID")
    abstract fun get(photoID: String): Flow<Photo?>

    @Query("SELECT * FROM slide_photo WHERE id=:photoID")
    abstract suspend fun getPhotoSuspend(photoID: String): Photo?

    @Query("DELETE FROM slide_photo WHERE id=:photoID")
    abstract suspend fun delete(photoID: String)

    /**
     * Fire-and-forget delete for callers that cannot use coroutines
     */
    fun deleteSlideJavaHelper(slideID: String) {
        // The scope is not kept anywhere, so nothing can wait for or cancel this delete.
        CoroutineScope(Dispatchers.Default).launch {
            delete(slideID)
        }
    }

    /**
     * The row must match both eventID and id, so an id paired with the wrong event updates
     * nothing.
     */
    @Query("UPDATE slide_photo SET status=:status WHERE eventID=:eventID AND id=:slideID")
    abstract suspend fun updateSlideStatus(eventID: String,
                                           slideID: String,
                                           status: Photo.Status)

    /**
     * Fire-and-forget status update for callers that cannot use coroutines
     */
    fun updateSlideStatusJavaHelper(eventID: String,
                                    slideID: String,
                                    status: Photo.Status) {
        CoroutineScope(Dispatchers.Default).launch {
            updateSlideStatus(eventID, slideID, status)
        }
    }

    /**
     * Both values are written exactly as given, because the SQL does no arithmetic; the caller
     * must compute the new totalLike.
     */
    @Query("UPDATE slide_photo SET totalLike=:totalLike, isLiked=:liked WHERE id=:photoID")
    abstract suspend fun updateLikeStatus(photoID: String,
                                          totalLike: Int,
                                          liked: Boolean)

    /**
     * The count is overwritten with an absolute value, not incremented.
     */
    @Query("UPDATE slide_photo SET totalComment=:totalComment WHERE id=:photoID")
    abstract suspend fun updateTotalComment(photoID: String,
                                            totalComment: Int)

}
