/*
 * Room access for floor map comments, all keyed by mapId. Inserts replace any row with the same
 * id, so refetched comments overwrite older copies instead of failing. Reads return a map's
 * comments newest first, or just their number.
 */
package com.ixsaren.event.floor_map.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class FloorMapCommentDAO {
    /**
     * ============================================================================================
     * Insert
     * ============================================================================================
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(floorMapComment: FloorMapComment)
    /**
     * Each element is inserted under the same replace rule, so when ids repeat within the list,
     * the last one is what stays stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(floorMapComments: MutableList<FloorMapComment>)

    /**
     * ============================================================================================
     * Delete
     * ============================================================================================
     */

    @Query("DELETE FROM floormap_comment WHERE mapId=:mapId")
    abstract suspend fun deleteFloorMapCommentsForMap(mapId: String)

    /**
     * ============================================================================================
     * Query
     * ============================================================================================
     */

    @Query("SELECT * FROM floormap_comment WHERE mapId=:mapId ORDER BY commentTs DESC")
    abstract suspend fun getFloorMapComments(mapId: String): MutableList<FloorMapComment>

    /**
     * Counts rows without loading them; for the same mapId it equals the size of the list from
     * getFloorMapComments.
     */
    @Query("SELECT COUNT(*) FROM floormap_comment WHERE mapId=:mapId")
    abstract suspend fun getFloorMapCommentsCount(mapId: String): Int
}
