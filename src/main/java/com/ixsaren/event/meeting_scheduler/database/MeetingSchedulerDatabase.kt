/*
 * Room database holding meeting blocks, hosts, host-to-block links and host-block info, opened
 * lazily as one instance per process. The converters in CommonDBConverters and
 * MeetingSchedulerDBConverters apply to every entity. Callers reach the tables through
 * meetingSchedulerDAO().
 */
package com.ixsaren.event.meeting_scheduler.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHost
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.models.MeetingHostToBlock
import com.ixsaren.util.CommonDBConverters

@Database(
        entities = [MeetingBlock::class, MeetingHost::class, MeetingHostToBlock::class, MeetingHostBlockInfo::class],
        version = 1,
        exportSchema = false)
@TypeConverters(CommonDBConverters::class, MeetingSchedulerDBConverters::class)
abstract class MeetingSchedulerDatabase : RoomDatabase() {

    abstract fun meetingSchedulerDAO(): MeetingSchedulerDAO

    companion object {
        private const val DB_NAME = "meeting_scheduler.db"
        /**
         * Volatile so a thread that skips the lock still sees an instance written by another
         * thread.
         */
        @Volatile private var INSTANCE: MeetingSchedulerDatabase? = null

        @JvmStatic
        fun getInstance(): MeetingSchedulerDatabase {
            // The fast path returns the existing instance without taking the lock.
            INSTANCE?.let { return it }
            synchronized(this) {
                // Checked again inside the lock, so two threads arriving together build only one
                // database.
                INSTANCE?.let { return it }
                // With destructive fallback, a schema version change drops and recreates the
                // tables instead of migrating them, and locally stored meeting data is lost.
                return Room.databaseBuilder(IxsarenApplication.getAppContext(),
                        MeetingSchedulerDatabase::class.java, DB_NAME)
                        .fallbackToDestructiveMigration()
                        .build()
                        .also { INSTANCE = it }
            }
        }
    }
}
