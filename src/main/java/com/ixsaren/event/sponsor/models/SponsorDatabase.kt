/*
 * Room database holding the Sponsor and SponsorInteractions tables at schema version 6, with
 * converters from CommonDBConverters and SponsorDBConverters. getInstance lazily builds one
 * process-wide instance from the application context using double-checked locking. A schema change
 * with no migration drops and recreates the tables, and the callback then calls
 * BatchUtil.resetAllSponsorTsKeys.
 */
package com.ixsaren.event.sponsor.models

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.CommonDBConverters

/*****************************************************************
 * Sponsor Database
 *****************************************************************/
@Database(entities = [Sponsor::class, SponsorInteractions::class], exportSchema = false, version = 6)
@TypeConverters(CommonDBConverters::class, SponsorDBConverters::class)
abstract class SponsorDatabase : RoomDatabase() {

    abstract fun sponsorDAO(): SponsorDAO

    abstract fun sponsorInteractionsDAO(): SponsorInteractionsDAO

    companion object {
        private const val DB_NAME = "sponsors.db"

        @Volatile private var INSTANCE: SponsorDatabase? = null

        fun getInstance(): SponsorDatabase {
            return INSTANCE ?: synchronized(this) {
                val context = IxsarenApplication.getAppContext()
                // Checked again inside the lock so two threads that both saw null on the first
                // check still build only one database.
                INSTANCE ?: Room.databaseBuilder(context, SponsorDatabase::class.java, DB_NAME)
                        .fallbackToDestructiveMigration()
                        .addCallback(object : Callback() {
                            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                                super.onDestructiveMigration(db)
                                // Runs once per destructive migration, after Room has discarded
                                // the old data.
                                BatchUtil.resetAllSponsorTsKeys()
                            }
                        })
                        .build()
                        .also { INSTANCE = it }
            }
        }
    }
}
