/*
 * Keeps the program and exhibitor video tables in one Room database file and hands out a single
 * lazily built instance for the process. getInstance reads the volatile field without a lock, and
 * only when it is null does it lock and check again, so threads racing on first use build just one
 * database.
 */
package com.ixsaren.event.expo.video.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.expo.video.models.ExhibitorVideo
import com.ixsaren.event.expo.video.models.ProgramVideo
import com.ixsaren.util.CommonDBConverters

/**
 * There are no migrations, and the builder uses a destructive fallback, so raising this version
 * makes Room drop and recreate these tables on upgrade, losing the stored videos.
 */
@Database(
    entities = [
        ProgramVideo::class,
        ExhibitorVideo::class,
               ],
    version = 3,
    exportSchema = false,
)
@TypeConverters(CommonDBConverters::class)
abstract class VideoDatabase : RoomDatabase() {

    abstract fun videoDAO(): VideoDAO

    companion object {
        // Static reference for DB
        @Volatile
        private var instance: VideoDatabase? = null

        private const val DB_NAME = "video.db"

        /*
         * Call this method to get instance of this class.
         */
        fun getInstance(): VideoDatabase {
            return instance ?: synchronized(this) {
                instance ?: run {
                    val db = Room.databaseBuilder(
                            IxsarenApplication.getAppContext(),
                            VideoDatabase::class.java,
                            DB_NAME)
                        .fallbackToDestructiveMigration() // Destroy tables if schema version is different in a migration release
                        .build()
                    instance = db
                    db
                }
            }
        }
    }
}
