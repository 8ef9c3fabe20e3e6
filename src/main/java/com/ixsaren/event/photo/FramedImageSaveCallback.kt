/*
 * After drawing completes, this writes the framed image to disk. It then drops the stale Picasso
 * cache entry for that file and refreshes PhotoCaptionActivity's list.
 */
package com.ixsaren.event.photo

import android.content.Context

import com.squareup.picasso.Picasso
import com.ixsaren.event.photo.misc.FramedImage

import java.io.File

private class FramedImageSaveCallback(private val framedImage: FramedImage,
                                          private val context: Context,
                                          private val activity: PhotoCaptionActivity):
        FramedImage.FramedImageCompleteCallback {

    override fun onDrawingComplete() {
        framedImage.saveImage(context)
        // this forces Picasso to reload changes
        val cacheFile = File(framedImage.framedImageUri)
        Picasso.get().invalidate(cacheFile)
        // The adapter may be null, in which case no refresh happens but the saved file stays
        // updated.
        activity.mAdapter?.notifyDataSetChanged()
    }
}
