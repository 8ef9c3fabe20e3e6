/*
 * Holds one process-wide Room database over the section and document tables and hands out their
 * DAOs.
 */
package com.ixsaren.event.document.models.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.document.models.Document

@Database(entities = [Section::class, Document::class], version = 1, exportSchema = false)
abstract class DocumentDatabase: RoomDatabase() {
    companion object {
        private const val DB_NAME = "document.db"

        @Volatile
        private var INSTANCE : DocumentDatabase? = null

        fun getInstance() : DocumentDatabase {
            // Double-checked locking: the volatile read skips the lock once built, and the recheck
            // inside stops two threads building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(IxsarenApplication.getAppContext(), DocumentDatabase::class.java,  DB_NAME)
                        .fallbackToDestructiveMigration()
                        .build()
                INSTANCE = instance
                instance
            }
        }
    }

    abstract fun sectionDAO(): SectionDAO;
    abstract fun documentDAO(): DocumentDAO;
}
