/*
 * Room access to the section table: replacing inserts, an ordered read of one event's sections
 * with their documents, and a full wipe.
 */
package com.ixsaren.event.document.models.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class SectionDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(sections : List<Section>) : List<Long>;

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(section: Section) : Long;

    @Query("SELECT * FROM section WHERE eventId = :eventId ORDER BY sectionOrder")
    @Transaction
    abstract suspend fun getAllSectionsWithDocuments(eventId: String) : List<SectionWithDocuments>;

    /**
     * Clears sections of every event.
     */
    @Query("DELETE FROM section")
    abstract suspend fun deleteSections();
}
