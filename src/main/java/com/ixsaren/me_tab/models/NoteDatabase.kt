/*
 * Room database holding only the Note entity, opened lazily as one instance per process from the
 * application context. The builder drops and rebuilds tables on any schema version change instead
 * of migrating. When the database is first created, it clears the cached "event_notes" file.
 */
package com.ixsaren.me_tab.models

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.model.FileCache
import com.ixsaren.util.CommonDBConverters

@Database(entities = [Note::class], version = 2, exportSchema = false)
@TypeConverters(CommonDBConverters::class)
abstract class NoteDatabase: RoomDatabase() {
    abstract fun noteDAO(): NoteDAO
    companion object { // Shared singleton database instance
        private const val DB_NAME = "note.db"
        @Volatile private var INSTANCE: NoteDatabase? = null
        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized stops two threads from each building one.
         */
        fun getInstance(): NoteDatabase = INSTANCE ?: synchronized(this) {
            // A destructive fallback loses all stored notes on a version mismatch, including ones
            // not yet synced.
            INSTANCE ?: Room.databaseBuilder(IxsarenApplication.getAppContext(), NoteDatabase::class.java, DB_NAME).fallbackToDestructiveMigration().addCallback(object: RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    FileCache.getInstance(IxsarenApplication.getAppContext()).clearFileWithKey("event_notes")
                }
            }).build().also { INSTANCE = it }
        }
    }
}
