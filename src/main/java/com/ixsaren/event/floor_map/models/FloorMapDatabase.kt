/*
 * Process-wide Room database that holds floor maps and their comments in one file. getInstance
 * creates it lazily with the application context.
 */
package com.ixsaren.event.floor_map.models

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.util.CommonDBConverters

/**
 * Because of the destructive fallback below, raising this version without a migration drops all
 * stored maps and comments instead of upgrading them.
 */
@Database(
        entities = [
            FloorMap::class,
            FloorMapComment::class,
        ],
        version = 1,
        exportSchema = false,
)
@TypeConverters(
        CommonDBConverters::class,
        FloorMapDBConverters::class,
)
abstract class FloorMapDatabase : RoomDatabase() {
    abstract fun floorMapDAO() : FloorMapDAO
    abstract fun floorMapCommentDAO() : FloorMapCommentDAO

    companion object {
        private const val DB_NAME = "floormap.db"
        @Volatile private var INSTANCE: FloorMapDatabase? = null

        fun getInstance(): FloorMapDatabase {
            // This fast path skips the lock; @Volatile makes a database built on another thread
            // visible here.
            INSTANCE?.also {
                return it
            }
            return synchronized(this) {
                // Checked again under the lock because another thread may have built the database
                // while this one waited.
                INSTANCE ?: Room.databaseBuilder(
                        IxsarenApplication.getAppContext(),
                        FloorMapDatabase::class.java,
                        DB_NAME
                )
                .fallbackToDestructiveMigration()
                .build().also {
                    INSTANCE = it
                }
            }
        }
    }
}
