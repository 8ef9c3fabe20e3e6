/*
 * Room access for floor maps, scoped by event and split by FloorMap.Type so that attendee uploads
 * and other map kinds are fetched and cleared separately. Writes replace rows on conflict. Reads
 * return maps sorted by name, one map by id, or counts per uploader and per event.
 */
package com.ixsaren.event.floor_map.models

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class FloorMapDAO {
    /**
     * ============================================================================================
     * Insert
     * ============================================================================================
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(floorMaps: List<FloorMap>)
    /**
     * REPLACE removes the conflicting row before inserting, so with foreign keys enforced,
     * replacing an existing map can cascade-delete its comments in floormap_comment.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(vararg floorMaps: FloorMap)

    /**
     * ============================================================================================
     * Delete
     * ============================================================================================
     */

    @Query("DELETE FROM floormap WHERE eventId=:eventId AND type=:type")
    abstract suspend fun deleteFloorMapsForEvent(eventId: String, type: FloorMap.Type)

    /**
     * This delete also cascades to the map's comments.
     */
    @Query("DELETE FROM floormap WHERE eventId=:eventId AND mapId=:mapId")
    abstract suspend fun deleteFloorMap(eventId: String, mapId: String)

    /**
     * ============================================================================================
     * Query
     * ============================================================================================
     */

    @Query("SELECT * FROM floormap WHERE eventId=:eventId AND type=:type ORDER BY mapName")
    abstract suspend fun getFloorMapsForEvent(eventId: String, type: FloorMap.Type): MutableList<FloorMap>

    /**
     * Returns null when the event has no map with that id.
     */
    @Query("SELECT * FROM floormap WHERE eventId=:eventId AND mapId=:mapId")
    abstract suspend fun getSingleFloorMapForEvent(eventId: String, mapId: String): FloorMap?

    @Query("SELECT COUNT(*) FROM floormap WHERE eventId=:eventId AND type=:type AND uploaderPid=:uploaderPid")
    abstract suspend fun getFloorMapCount(eventId: String, uploaderPid: String, type: FloorMap.Type): Int

    // Number of distinct attendees who uploaded attendee-type maps
    suspend fun getAttendeeCount(eventId: String): Int {
        // Pins the type to ATTENDEE so callers cannot count another kind.
        return getAttendeeCountInternal(eventId, FloorMap.Type.ATTENDEE)
    }

    /**
     * Counts uploaders, not maps: attendee maps from uploaders A, A and B give 2.
     */
    @Query("SELECT COUNT(DISTINCT uploaderPid) FROM floormap WHERE eventId=:eventId AND type=:type")
    protected abstract suspend fun getAttendeeCountInternal(eventId: String, type: FloorMap.Type): Int
}
