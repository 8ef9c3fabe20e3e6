package com.ixsaren.event.admin.models

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.util.CommonDBConverters

/**
 * The version must go up on any change to AdminAnnouncement's columns. With destructive migration,
 * an upgrade with no migration wipes cached announcements.
 */
@Database(
    entities = [
    AdminAnnouncement::class
], version = 1, exportSchema = false)
@TypeConverters(value = [
    CommonDBConverters::class
])
abstract class AnnouncementDatabase : RoomDatabase() {
    abstract fun announcementDAO(): AnnouncementDAO

    companion object {
        private const val DB_NAME = "announcements.db"

        @Volatile
        private var INSTANCE: AnnouncementDatabase? = null

        fun getInstance(): AnnouncementDatabase {
            // INSTANCE is checked again inside the lock, so threads racing on first use
            // share the one database that gets built.
            return INSTANCE ?: synchronized(this) {
                // Uses the application context so the singleton never holds an Activity.
                val appContext: Context = IxsarenApplication.getAppContext()
                INSTANCE ?: Room.databaseBuilder(appContext,
                        AnnouncementDatabase::class.java,
                        DB_NAME)
                        .fallbackToDestructiveMigration() // if upgrade db is not possible, delete current db and create a new db instead.
                        .build()
                        .also { INSTANCE = it }
            }
        }
    }
}
