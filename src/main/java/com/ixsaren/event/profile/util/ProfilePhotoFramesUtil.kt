/*
 * Builds a framed profile picture by drawing the profile photo under a frame bitmap, and saves
 * such a bitmap to FileCache. The file ID the cache returns is recorded in EventUtil as the most
 * recent framed picture, and an empty string is recorded when the write gives no ID.
 */
package com.ixsaren.event.profile.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import com.ixsaren.model.FileCache
import com.ixsaren.util.EventUtil
import com.ixsaren.util.PhotoUtil

object ProfilePhotoFramesUtil {
    /**
     * Returns null when either input is null, and otherwise returns a new bitmap the size of the
     * frame.
     */
    fun generateProfileFrameBitmap(profilePic: Bitmap?, frame: Bitmap?): Bitmap? {
        if (profilePic != null && frame != null) {
            // The photo is scaled to the frame's full width and height, so a 400x400 frame gets a
            // 400x400 photo drawn from the top left corner.
            val scaledProfilePic = PhotoUtil.getScaledBMP(profilePic, frame.width, frame.height)

            // ARGB_8888 keeps an alpha channel, so pixels covered by neither bitmap stay
            // transparent.
            val savedBitmap = Bitmap.createBitmap(
                frame.width,
                frame.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(savedBitmap)
            canvas!!.drawFilter = PaintFlagsDrawFilter(
                Paint.ANTI_ALIAS_FLAG, Paint.ANTI_ALIAS_FLAG
            )
            canvas.drawColor(Color.TRANSPARENT)
            canvas.drawBitmap(scaledProfilePic!!, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
            // The frame is drawn second so it sits on top of the photo, and only the frame's
            // transparent areas show the photo.
            canvas.drawBitmap(frame, 0F, 0F, Paint(Paint.ANTI_ALIAS_FLAG))

            return savedBitmap
        }else {
            return null
        }
    }

    fun saveProfilePictureBitmap(context: Context,bitmap: Bitmap) {
        val fileCache = FileCache.getInstance(context)
        // kept for one year (in milliseconds)
        val uuid: String? = fileCache.writeImage(
            "profileframe",
            bitmap,
            31536000000L
        )

        // A failed write records an empty path rather than keeping the previous one, so callers
        // can't load a stale framed picture.
        if (uuid == null) {
            EventUtil.setMostRecentSavedFramedProfilePicturePath("")
        } else {
            EventUtil.setMostRecentSavedFramedProfilePicturePath(uuid)
        }
    }
}
