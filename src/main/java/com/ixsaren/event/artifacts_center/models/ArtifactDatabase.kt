/*
 * Room database that holds the artifact and artifact_interactions tables at schema version 4, with
 * list columns mapped through ArtifactConverters and CommonDBConverters. getInstance lazily builds
 * one shared instance from the application context. When the version changes, Room drops the
 * tables instead of migrating them, and the callback resets the stored artifact sync timestamps so
 * the records are fetched again. Queries are also allowed on the main thread.
 */
package com.ixsaren.event.artifacts_center.models

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.CommonDBConverters

@Database(entities = [Artifact::class, ArtifactInteractions::class],
        version = 4, exportSchema = false)
@TypeConverters(ArtifactConverters::class, CommonDBConverters::class)
abstract class ArtifactDatabase : RoomDatabase() {

    companion object {
        private const val DB_NAME = "artifacts.db"

        @Volatile
        private var INSTANCE: ArtifactDatabase? = null

        fun getInstance(): ArtifactDatabase {
            // A volatile read skips locking once the instance exists, and the check inside
            // synchronized stops two racing threads from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val buildInstance = Room.databaseBuilder(
                        IxsarenApplication.getAppContext(),
                        ArtifactDatabase::class.java, DB_NAME)
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .addCallback(object : RoomDatabase.Callback() {
                            // Runs only when Room has wiped the tables because of a version
                            // change, so the local data and the sync timestamps are cleared
                            // together.
                            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                                // Migration strategy:
                                // Upon db migration, we should reset last synced ts key so that we
                                // hard sync all artifacts records for all events from the backend
                                BatchUtil.resetAllArtifactTsKeys()
                            }
                        })
                        .build()
                INSTANCE = buildInstance
                buildInstance
            }
        }
    }


    abstract fun artifactDAO(): ArtifactDAO
    abstract fun artifactInteractionsDAO(): ArtifactInteractionsDAO
}
