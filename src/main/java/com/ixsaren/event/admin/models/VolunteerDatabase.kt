/*
 * A Room database with the single volunteer_attendee table, exposed through one lazily built
 * instance per process. Callers get it with getInstance and then use volunteerAttendeeDAO.
 */
package com.ixsaren.event.admin.models

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.util.CommonDBConverters

@Database(
    entities = [VolunteerAttendee::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(CommonDBConverters::class)
abstract class VolunteerDatabase : RoomDatabase() {
    companion object {
        /**
         * This ensures the check outside the lock sees an instance that another thread has already
         * published.
         */
        @Volatile
        private var INSTANCE : VolunteerDatabase? = null
        private const val DB_NAME : String = "volunteer.db"
        fun getInstance() : VolunteerDatabase {
            INSTANCE?.let { return it }
            // The second read inside the lock stops two threads that both passed the first check
            // from building two databases.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    val appContext = IxsarenApplication.getAppContext()
                    // When the version changes and no migration is given, Room drops and recreates
                    // the table, so cached attendees are lost.
                    instance = Room.databaseBuilder(
                        appContext,
                        VolunteerDatabase::class.java,
                        DB_NAME
                    ).fallbackToDestructiveMigration().build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
    abstract fun volunteerAttendeeDAO() : VolunteerAttendeeDAO
}
