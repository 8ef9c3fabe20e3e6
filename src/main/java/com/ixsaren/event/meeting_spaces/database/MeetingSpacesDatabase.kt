/*
 * Holds the single Room database for meeting space time slots and reservations, built lazily from
 * the application context on the first getInstance call. Callers reach the tables only through
 * meetingSpacesDAO(), and CommonDBConverters handles field types Room cannot store directly.
 */
package com.ixsaren.event.meeting_spaces.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot
import com.ixsaren.util.CommonDBConverters

@Database(
        entities = [
            MeetingSpacesTimeSlot::class,
            MeetingSpacesReservation::class
        ],
        version = 1,
        exportSchema = false)
@TypeConverters(CommonDBConverters::class)
abstract class MeetingSpacesDatabase: RoomDatabase() {

    abstract fun meetingSpacesDAO(): MeetingSpacesDAO

    companion object {

        private const val DB_NAME = "meeting_spaces.db"
        @Volatile private var INSTANCE: MeetingSpacesDatabase? = null

        fun getInstance(): MeetingSpacesDatabase {
            if (INSTANCE != null)
                return INSTANCE!!
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building a database.
            synchronized(this) {
                if (INSTANCE != null)
                    return INSTANCE!!
                // fallbackToDestructiveMigration drops and recreates the tables when the stored
                // version differs and no migration exists, so cached slots and reservations are
                // lost instead of the open failing.
                INSTANCE = Room.databaseBuilder(
                        IxsarenApplication.getAppContext(),
                        MeetingSpacesDatabase::class.java,
                        DB_NAME)
                        .fallbackToDestructiveMigration()
                        .build()
                return INSTANCE!!
            }
        }
    }
}
