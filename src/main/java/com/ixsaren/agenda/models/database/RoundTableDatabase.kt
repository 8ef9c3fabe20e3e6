/*
 * Room database holding only RoundTable rows at schema version 2, with its converters registered.
 * It is reached through one lazily built, process-wide instance.
 */
package com.ixsaren.agenda.models.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.ixsaren.agenda.models.sessions.RoundTable
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.util.CommonDBConverters

@Database(entities = [RoundTable::class], version = 2, exportSchema = false)
@TypeConverters(RoundTableConverters::class, CommonDBConverters::class)
abstract class RoundTableDatabase: RoomDatabase() {
    abstract fun roundTableDAO(): RoundTableDAO

    companion object {
        @Volatile
        private var INSTANCE: RoundTableDatabase? = null

        private const val DB_NAME = "round_tables.db"

        fun getInstance(): RoundTableDatabase {
            INSTANCE?.let { return it }
            // Re-checking under the lock means threads racing past the fast path share one
            // instance.
            return synchronized(this) {
                INSTANCE?.let { return@synchronized it }
                val context = IxsarenApplication.getAppContext()
                // A schema change with no migration drops and rebuilds the tables, losing the
                // stored rows. Main-thread queries are allowed so the DAO's non-suspend lookups
                // can run there.
                val instance: RoundTableDatabase =
                    Room.databaseBuilder(context, RoundTableDatabase::class.java, DB_NAME)
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
