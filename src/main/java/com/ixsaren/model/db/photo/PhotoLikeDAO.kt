/*
 * Room accessor for table_photo_likes, which holds one row per photoID. Each row is replaced whole
 * on insert, can be observed as a Flow, and can be deleted singly or all at once.
 */
package com.ixsaren.model.db.photo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PhotoLikeDAO {

    /**
     * REPLACE overwrites the whole pids list for that photo, so the caller must pass the complete
     * list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(photoLike: PhotoLike)

    /**
     * Emits whenever the table changes; an absent photoID has no row and emits null.
     */
    @Query("SELECT * FROM table_photo_likes WHERE photoID=:photoID")
    abstract fun select(photoID: String): Flow<PhotoLike?>

    @Query("DELETE FROM table_photo_likes WHERE photoID=:photoID")
    abstract suspend fun delete(photoID: String)

    /**
     * The returned Completable defers the delete until it is subscribed, unlike the suspend
     * methods here.
     */
    @Query("DELETE FROM table_photo_likes")
    abstract fun deleteAll(): Completable

}
