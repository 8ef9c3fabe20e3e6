/*
 * Declares the Room database file that holds the exhibitor, interaction, staff, lead, organizer
 * message, trivia game and promotion tables, and hands out one shared instance of it. Callers
 * obtain DAOs through getInstance(). JSON and membership columns are mapped by the registered
 * converter classes.
 */
package com.ixsaren.model.db.vertical

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.expo.models.ExhibitingStaff
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.models.Lead
import com.ixsaren.event.expo.models.OrganizerMessage
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.CommonDBConverters

/**
 * If this version changes without a matching migration, every table is wiped through the
 * destructive fallback set in getInstance.
 */
@Database(entities = [Exhibitor::class, ExhibitorInteractions::class, ExhibitingStaff::class, Lead::class, OrganizerMessage::class, ExhibitorTriviaGame::class, ExhibitorPromotion::class], version = 22, exportSchema = false)
@TypeConverters(CommonDBConverters::class, ExhibitorDBConverters::class)
abstract class ExhibitorDatabase : RoomDatabase() {
    abstract fun exhibitorDAO(): ExhibitorDAO
    abstract fun exhibitorInteractionsDAO(): ExhibitorInteractionDAO
    abstract fun exhibitorStaffDAO(): ExhibitingStaffDAO
    abstract fun exhibitorLeadDAO(): LeadRetrievalDAO
    abstract fun exhibitorOrganizerMessageDAO(): ExhibitorOrganizerMessageDAO
    abstract fun exhibitorTriviaGameDAO(): ExhibitorTriviaGameDAO
    abstract fun exhibitorPromotionDAO(): ExhibitorPromotionDAO

    companion object {
        private const val DB_NAME = "vertical.db"

        @Volatile
        private var INSTANCE: ExhibitorDatabase? = null

        /**
         * Uses double-checked locking: the volatile INSTANCE is read without a lock, and the
         * database is built under the companion's monitor only while it is still null, so
         * concurrent first callers share one instance. allowMainThreadQueries lets the DAOs run on
         * the UI thread.
         */
        fun getInstance(): ExhibitorDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(IxsarenApplication.getAppContext(), ExhibitorDatabase::class.java, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .addCallback(object : RoomDatabase.Callback() {
                        // Reset the stored exhibitor timestamp keys once the database has been recreated
                        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                            BatchUtil.resetAllExhibitorTsKeys()
                        }
                    })
                    .build()
                    .also {
                        // Publishes the built database while the lock is still held, so a thread
                        // waiting on the lock sees the instance and does not build a second one.
                        INSTANCE = it
                    }
            }
        }
    }
}
