/*
 * Lets Room store Photo.Status as its constant name in a text column.
 */
package com.ixsaren.model.db.photo

import androidx.room.TypeConverter

class PhotoConverters {
    @TypeConverter
    fun fromPhotoStatus(status: Photo.Status): String {
        return status.name
    }

    /**
     * valueOf is case-sensitive, so any stored string that is not an exact name reads back as
     * Finished.
     */
    @TypeConverter
    fun toPhotoStatus(status: String): Photo.Status {
        return try {
            Photo.Status.valueOf(status)
        } catch (e: Exception) {
            // unknown stored values fall back to Finished
            Photo.Status.Finished
        }
    }
}
