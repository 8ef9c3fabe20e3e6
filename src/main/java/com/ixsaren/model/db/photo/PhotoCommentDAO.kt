/*
 * Stores, replaces and watches the comment rows for each photo. deleteAndInsert swaps a photo's
 * whole comment set at once, and select emits a new list after each change.
 */
package com.ixsaren.model.db.photo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.rxjava3.core.Completable

import kotlinx.coroutines.flow.Flow

@Dao
abstract class PhotoCommentDAO {

    /**
     * Runs delete and insert in one transaction, so a failed insert also undoes the delete.
     */
    @Transaction
    open suspend fun deleteAndInsert(photoID: String, photoComments: List<PhotoComment>) {
        delete(photoID)
        insertOrReplace(photoComments)
    }

    @Query("DELETE FROM table_photo_comment WHERE photoID=:photoID")
    abstract suspend fun delete(photoID: String)

    @Query("DELETE FROM table_photo_comment")
    abstract fun deleteAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(photoComments: PhotoComment)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(photoComments: List<PhotoComment>)

    /**
     * ts is a text column, so newest-first ordering compares the strings character by character.
     */
    @Query("SELECT * FROM table_photo_comment WHERE photoID=:photoID ORDER BY ts DESC")
    abstract fun select(photoID: String): Flow<List<PhotoComment>>
}
