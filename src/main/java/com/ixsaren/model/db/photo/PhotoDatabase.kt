/*
 * Room database for the photo, comment and like tables, reached through one lazily built instance
 * per process. getInstance uses double-checked locking over a volatile field, so the builder runs
 * at most once. If the schema version changes and no migration exists, Room drops and rebuilds the
 * tables, and the callback then calls BatchUtil.resetAllPhotoTsKeys.
 */
package com.ixsaren.model.db.photo

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.CommonDBConverters

@Database(entities = [Photo::class, PhotoComment::class, PhotoLike::class],
        exportSchema = false,
        version = 8)
@TypeConverters(CommonDBConverters::class, PhotoConverters::class)
abstract class PhotoDatabase : RoomDatabase() {

    abstract fun photoDAO(): PhotoDAO

    abstract fun photoCommentDAO(): PhotoCommentDAO

    abstract fun photoLikeDAO(): PhotoLikeDAO

    companion object {
        private const val DB_NAME = "photo.db"

        // Singleton prevents multiple instances of database opening at the
        // same time.
        @Volatile
        private var INSTANCE: PhotoDatabase? = null

        fun getInstance(): PhotoDatabase {
            // The first read takes no lock. The second check, inside synchronized, stops a thread
            // that was waiting for the lock from building a second database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val instance = Room.databaseBuilder(IxsarenApplication.getAppContext(),
                            PhotoDatabase::class.java, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .addCallback(object : Callback() {

                                // Room calls this only after a destructive rebuild, not on a
                                // normal open.
                                override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                                    BatchUtil.resetAllPhotoTsKeys()
                                }
                            })
                            .build()
                    INSTANCE = instance
                    instance
                }
            }
        }
    }

}
