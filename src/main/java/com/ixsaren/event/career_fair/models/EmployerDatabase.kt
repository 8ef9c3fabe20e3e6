/*
 * Holds the single Room database for employers and employer interactions, built lazily on first
 * access from the application context. getInstance uses double-checked locking on the companion
 * object. The volatile field is read without a lock, and only when it is null does a synchronized
 * block check again and build, so concurrent first callers share one instance.
 */
package com.ixsaren.event.career_fair.models

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.CommonDBConverters

@Database(entities = [Employer::class,EmployerInteractions::class], version =3, exportSchema = false)
@TypeConverters(CommonDBConverters::class, EmployerDBConverters::class)
abstract class EmployerDatabase : RoomDatabase(){

    companion object {
        private const val DB_NAME = "employers.db"

        @Volatile
        private var INSTANCE: EmployerDatabase? = null

        fun getInstance(): EmployerDatabase =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: Room.databaseBuilder(IxsarenApplication.getAppContext(), EmployerDatabase::class.java, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .addCallback(object : Callback() {
                                override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                                    super.onDestructiveMigration(db)
                                    BatchUtil.resetAllEmployerTsKeys()
                                }
                            })
                            .build().also { INSTANCE = it }
                }
    }

    abstract fun employerDAO(): EmployerDAO
    abstract fun employerInteractionsDAO(): EmployerInteractionsDAO
}
