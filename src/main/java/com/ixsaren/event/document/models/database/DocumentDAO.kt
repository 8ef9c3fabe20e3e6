/*
 * Room access to the document table: replacing inserts, a folder lookup with its children, and a
 * full wipe.
 */
package com.ixsaren.event.document.models.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.ixsaren.event.document.models.Document

@Dao
abstract class DocumentDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(documents : List<Document>);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(document: Document);

    /**
     * Room runs the child query in the same transaction; null when no row matches both ids.
     */
    @Transaction
    @Query("SELECT * FROM document WHERE eventId = :eventId AND id = :folderId")
    abstract suspend fun getFolderDocuments(eventId: String, folderId: String) : FolderWithDocuments?;

    /**
     * Removes rows of every event.
     */
    @Query("DELETE FROM document")
    abstract suspend fun deleteDocuments();
}
