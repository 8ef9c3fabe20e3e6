/*
 * Suspends while the given photos are written through PhotoDatabase's DAO with insertOrReplace.
 */
package com.ixsaren.event.photo

import com.ixsaren.model.db.photo.Photo
import com.ixsaren.model.db.photo.PhotoDatabase

internal suspend fun insertUploadedPhotos(photos: List<Photo>) {

    val db = PhotoDatabase.getInstance()
    val photoDAO = db.photoDAO()

    photoDAO.insertOrReplace(photos)
}
