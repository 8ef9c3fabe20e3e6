/*
 * Room access to program and exhibitor videos, each set keyed by eventID. Reads return Flows that
 * emit the current list again after the table changes, and writes are suspend functions. The
 * deleteAndInsert methods replace all of an event's videos inside one transaction.
 */
package com.ixsaren.event.expo.video.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ixsaren.event.expo.video.models.ExhibitorVideo
import com.ixsaren.event.expo.video.models.ProgramVideo

import kotlinx.coroutines.flow.Flow

@Dao
abstract class VideoDAO {

    //region ---- Program ---

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceProgramVideos(records: List<ProgramVideo>)

    @Query("SELECT * FROM program_video WHERE eventID=:eventID")
    abstract fun selectProgramVideos(eventID: String): Flow<List<ProgramVideo>>

    @Query("DELETE FROM program_video WHERE eventID=:eventID")
    abstract suspend fun deleteProgramVideo(eventID:String)

    /**
     * Delete then insert run as one transaction, so the event's program videos are replaced as a
     * whole. An empty list leaves the event with none.
     */
    @Transaction
    open suspend fun deleteAndInsertProgramVideos(eventID: String,
                                            videos: List<ProgramVideo>) {
        // The delete must come first: REPLACE only overwrites rows whose keys match, so videos
        // missing from the new list would otherwise remain.
        deleteProgramVideo(eventID)
        insertOrReplaceProgramVideos(videos)
    }
    //endregion

    //region ---- Exhibitor ---
    @Query("SELECT * FROM exhibitor_video WHERE eventID=:eventID")
    abstract fun selectExhibitorVideos(eventID: String): Flow<List<ExhibitorVideo>>

    @Query("DELETE FROM exhibitor_video WHERE eventID=:eventID")
    abstract suspend fun deleteExhibitorVideo(eventID: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceExhibitorVideos(records: List<ExhibitorVideo>)

    /**
     * Same wholesale replacement as for program videos, applied to this event's exhibitor videos.
     */
    @Transaction
    open suspend fun deleteAndInsertExhibitorVideos(eventID: String,
                                                    videos: List<ExhibitorVideo>) {
        deleteExhibitorVideo(eventID)
        insertOrReplaceExhibitorVideos(videos)
    }

    //endregion
}
