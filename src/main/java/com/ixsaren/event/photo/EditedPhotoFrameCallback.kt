/*
 * Runs when a FramedImage finishes drawing. It saves the image, evicts its file from Picasso's
 * cache and rebinds the caption activity's adapter.
 */
package com.ixsaren.event.photo

import android.content.Context

import com.squareup.picasso.Picasso
import com.ixsaren.event.photo.misc.FramedImage

import java.io.File

internal class EditedPhotoFrameCallback(private val newImage: FramedImage,
                                          private val context: Context,
                                          private val activity: PhotoCaptionActivity):
        FramedImage.FramedImageCompleteCallback {

    override fun onDrawingComplete() {
        newImage.saveImage(context)
        // this forces Picasso to reload changes
        val cacheFile = File(newImage.framedImageUri)
        Picasso.get().invalidate(cacheFile)
        // This runs after saving and invalidation, so rebound rows load the new file rather than a
        // cached copy.
        activity.mAdapter?.notifyDataSetChanged()
    }
}
