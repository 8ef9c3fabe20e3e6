/*
 * Loads a photo and an optional frame image from web URLs or local paths, draws the photo into a
 * placement rectangle beneath the frame, and can write the composite to a file cache. The
 * constructors that take a frame map parse the frame's size and placement, then call
 * createFramedImage at once. That method loads bitmaps on a background thread and reports through
 * FramedImageCompleteCallback on the main thread. imageBitmap and frameBitmap are written on the
 * background thread and read by generateFramedImage on the main thread. serialize and deserialize
 * round-trip the fields as strings, and saveImage only writes something once the callback has run
 * and produced framedImageBitmap.
 */
package com.ixsaren.event.photo.misc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.net.Uri
import android.util.Patterns

import com.squareup.picasso.Picasso
import com.ixsaren.model.FileCache
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhotoUtil

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FramedImage {
    var frameID: String
    var frameBitmap: Bitmap?
    var frameWidth: Int = 0
    var frameHeight: Int = 0
    var frameUri: String
    var imageBitmap: Bitmap?
    var imageUri: String

    // position and size for the photo after clipped inside the frame
    var imageInFrameWidth: Int = 0
    var imageInFrameHeight: Int = 0
    var imageInFrameX: Int = 0
    var imageInFrameY: Int = 0

    var framedImageBitmap: Bitmap?  // Final photo with the frame drawn over it
    var framedImageUri: String // Framed photo cache

    var eventID: String

    constructor() {
        frameID = ""
        frameUri = ""
        imageBitmap = null
        imageUri = ""
        frameBitmap = null
        framedImageBitmap = null
        framedImageUri = ""
        eventID = ""
    }

    constructor(eventID: String) {
        frameID = ""
        frameUri = ""
        imageBitmap = null
        imageUri = ""
        frameBitmap = null
        framedImageBitmap = null
        framedImageUri = ""
        this.eventID = eventID
    }

    /**
     * Auto-crop runs only when imageUri matches the web URL pattern, so local photo paths are
     * never cropped here.
     */
    constructor(frameMap: Map<String, Any>, imageUri: String, fileCache: FileCache, eventID: String, callback: FramedImageCompleteCallback) {
        frameID = ""
        frameUri = ""
        imageBitmap = null
        frameBitmap = null
        framedImageBitmap = null
        framedImageUri = ""
        this.eventID = eventID
        this.imageUri = imageUri
        deserializeFrame(frameMap)
        createFramedImage(isUriAUrl(imageUri), fileCache, callback)
    }

    /**
     * Never auto-crops and never writes to a file cache.
     */
    constructor(frameMap: Map<String, Any>, imageUri: String, eventID: String, callback: FramedImageCompleteCallback) {
        frameID = ""
        frameUri = ""
        imageBitmap = null
        frameBitmap = null
        framedImageBitmap = null
        framedImageUri = ""
        this.eventID = eventID
        this.imageUri = imageUri
        deserializeFrame(frameMap)
        createFramedImage(callback)
    }

    fun createFramedImage(callback: FramedImageCompleteCallback) {
        createFramedImage(false, null, callback)
    }

    // Loads the bitmaps on a background thread, then reports back on the main thread
    fun createFramedImage(shouldAutoCrop: Boolean, fileCache: FileCache?,  callback: FramedImageCompleteCallback) {
        // A plain thread is used because Picasso's get() blocks until the bitmap is decoded.
        Thread(Runnable {
            // Get image bitmap
            val tempImageBitmap = getBitmapFromUri(imageUri)
            imageBitmap = tempImageBitmap

            // Check if the image is fully loaded. If it is, perform autoCrop here
            if (shouldAutoCrop && tempImageBitmap != null && fileCache != null) {
                // The shorter side is passed as the target size, so a 1200x800 photo gives 800.
                imageBitmap = PhotoUtil.getScaledBMP(tempImageBitmap, tempImageBitmap.height.coerceAtMost(tempImageBitmap.width))
                val newFrameUri = FileCache.addSuffixToFileUri(imageUri, "cropped", "png")
                // imageUri now points at the cropped copy, or becomes empty if the write returns
                // null, and that is what serialize will store.
                imageUri = fileCache.writeImageExactFileName(newFrameUri, imageBitmap!!) ?: ""
            }

            // If an images has no frame, start callback directly; a photo that failed to load
            // leaves framedImageBitmap null, and the callback follows all the same
            if (frameUri.isEmpty()) {
                framedImageBitmap = imageBitmap
                CoroutineScope(Dispatchers.Main).launch {
                    callback.onDrawingComplete()
                }
            } else {    // Get frame images and generate framed image bitmap
                // This is null when loading fails, because getBitmapFromUri catches every
                // exception.
                frameBitmap = getBitmapFromUri(frameUri)
                // Compositing and the callback run on the main thread; generateFramedImage
                // leaves framedImageBitmap null when the photo or the frame failed to load or a
                // dimension is zero, and the callback follows all the same.
                CoroutineScope(Dispatchers.Main).launch {
                    generateFramedImage()
                    callback.onDrawingComplete()
                }
            }
        }).start()
    }

    fun deserializeFrame(frameMap: Map<String, Any>) {
        frameID = ParsingUtil.safeGetStr(frameMap, "id", "")
        frameUri = ParsingUtil.safeGetStr(frameMap, "url", "")
        val safeSizeMap = ParsingUtil.safeGetMap(frameMap, "size", LinkedHashMap<String, Any>())
        // A non-numeric string throws NumberFormatException here. A missing key yields 0, which
        // later stops compositing.
        frameWidth = ParsingUtil.safeGetStr(safeSizeMap, "w", "0").toInt()
        frameHeight = ParsingUtil.safeGetStr(safeSizeMap, "h", "0").toInt()

        val safePlacementMap = ParsingUtil.safeGetMap(frameMap, "placement", LinkedHashMap<String, Any>())
        imageInFrameWidth = ParsingUtil.safeGetStr(safePlacementMap, "w", "0").toInt()
        imageInFrameHeight = ParsingUtil.safeGetStr(safePlacementMap, "h", "0").toInt()
        imageInFrameX = ParsingUtil.safeGetStr(safePlacementMap, "x", "0").toInt()
        imageInFrameY = ParsingUtil.safeGetStr(safePlacementMap, "y", "0").toInt()
    }

    /**
     * Reads the snake_case keys that serialize writes, not the "id"/"url"/"size"/"placement" keys
     * used by deserializeFrame. The bitmaps are reloaded without auto-crop.
     */
    fun deserialize(map: Map<String, Any>, callback: FramedImageCompleteCallback) {
        frameID = ParsingUtil.safeGetStr(map, "frame_id", "")
        frameUri = ParsingUtil.safeGetStr(map, "frame_uri", "")
        frameWidth = ParsingUtil.safeGetStr(map, "frame_width", "0").toInt()
        frameHeight = ParsingUtil.safeGetStr(map, "frame_height", "0").toInt()
        imageInFrameWidth = ParsingUtil.safeGetStr(map, "image_in_frame_width", "0").toInt()
        imageInFrameHeight = ParsingUtil.safeGetStr(map, "image_in_frame_height", "0").toInt()
        imageInFrameX = ParsingUtil.safeGetStr(map, "image_in_frame_x", "0").toInt()
        imageInFrameY = ParsingUtil.safeGetStr(map, "image_in_frame_y", "0").toInt()
        imageUri = ParsingUtil.safeGetStr(map, "image_uri", "")
        framedImageUri = ParsingUtil.safeGetStr(map, "framed_image_uri", "")
        createFramedImage(callback)
    }

    /**
     * Numbers are stored as strings so that deserialize can read them back with
     * safeGetStr(...).toInt().
     */
    fun serialize(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["frame_id"] = frameID
        map["frame_uri"] = frameUri
        map["frame_width"] = frameWidth.toString()
        map["frame_height"] = frameHeight.toString()
        map["image_in_frame_width"] = imageInFrameWidth.toString()
        map["image_in_frame_height"] = imageInFrameHeight.toString()
        map["image_in_frame_x"] = imageInFrameX.toString()
        map["image_in_frame_y"] = imageInFrameY.toString()
        map["image_uri"] = imageUri
        map["framed_image_uri"] = framedImageUri
        return map
    }

    // Show image in the following layers
    // |frame       |
    // |image       |
    // |background  |
    internal fun generateFramedImage() {
        // If any input is missing or zero, framedImageBitmap is left untouched, which is null
        // unless it was set earlier.
        if (imageBitmap != null && frameBitmap != null && frameWidth != 0 && frameHeight != 0 &&
            imageInFrameHeight != 0 && imageInFrameWidth != 0) {
            // Create a new bitmap of the frame's size
            framedImageBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(framedImageBitmap!!)
            canvas.drawFilter = PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.ANTI_ALIAS_FLAG)

            // Fill the desired image onto canvas
            canvas.drawBitmap(Bitmap.createScaledBitmap(imageBitmap!!, imageInFrameWidth, imageInFrameHeight, true),
                imageInFrameX.toFloat(), imageInFrameY.toFloat(), Paint(Paint.ANTI_ALIAS_FLAG))

            // Draw frame over it
            canvas.drawBitmap(frameBitmap!!, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
        }
    }

    private fun getBitmapFromUri(uriStr: String): Bitmap? {
        return try {
            if (isUriAUrl(uriStr)) {
                // Load web/cached uri
                Picasso.get().load(Uri.parse(uriStr)).let {
                    // The load still uses the original URI. Only the cache key carries the event
                    // ID, so the same URL under different events is cached separately.
                    var uriBuilder = Uri.parse(uriStr).buildUpon()
                    // Use eventID as part of the cache key
                    if (eventID.isNotEmpty()) {
                        uriBuilder = uriBuilder.appendQueryParameter("event_or_thread_id", eventID)
                    }
                    it.stableKey(uriBuilder.build().toString())
                }.get()
            } else {
                // Load local uri
                Picasso.get().load(Uri.fromFile(File(uriStr))).get()
            }
        } catch (ex: Exception) {
            null
        }
    }

    private fun isUriAUrl(uriStr: String): Boolean {
        // matches() requires the whole string to fit the pattern, not just a part of it.
        return Patterns.WEB_URL.matcher(uriStr).matches()
    }

    fun saveImage(context: Context) {
        saveImage(FileCache.getInstance(context))
    }

    fun saveImage(fileCache: FileCache) {
        // Does nothing until a composite exists. A photo without a frame counts, because the photo
        // itself was assigned as the result.
        if (framedImageBitmap == null) return
        // Save image
        val newUri = FileCache.addSuffixToFileUri(imageUri, "framed$frameID", "png")
        framedImageUri = fileCache.writeImageExactFileName(newUri, framedImageBitmap!!) ?: ""
    }

    /**
     * Both branches of createFramedImage invoke this on the main thread, whether or not a bitmap
     * was produced.
     */
    interface FramedImageCompleteCallback {
        fun onDrawingComplete()
    }
}
