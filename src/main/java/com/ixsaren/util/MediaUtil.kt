package com.ixsaren.util

import android.content.ContentValues
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.linkedin.android.litr.MediaTransformer
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.TransformationOptions
import com.linkedin.android.litr.io.MediaRange
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

object MediaUtil {

    // Constants for video conversions
    private const val VIDEO_BITRATE = 10000000 // The video bitrate for transformation. ex. 10M bitrate
    private const val AUDIO_SAMPLE_RATE = 48000 // The audio sample rate for transformation. ex. 48KHz sample rate
    private const val AUDIO_CHANNEL_COUNT = 2 // The audio channel count for transformation
    private const val AUDIO_BITRATE = 128000 // The audio bitrate for transformation. ex. 128K bitrate

    /**
     * Trim the video to approx. the first 1 minute, and re-encode the resulting video to 10M bitrate
     */
    fun cutToOneMinute(
        context: Context,
        requestID: String,
        srcPath: String,
        destPath: String,
        listener: TransformationListener
    ) {
        val optionsBuilder = TransformationOptions.Builder()

        // Keep only the first 60 seconds of the source
        optionsBuilder.setSourceMediaRange(MediaRange(0L, TimeUnit.SECONDS.toMicros(60)))

        // If the source size cannot be read, width and height are 0 here, and the format is
        // created with them unchanged.
        val videoFormat = MediaFormat.createVideoFormat(
            MediaFormat.MIMETYPE_VIDEO_AVC,
            calculateVideoWidth(srcPath),
            calculateVideoHeight(srcPath)
        )
        // A key frame is requested every 5 seconds.
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, VIDEO_BITRATE)

        // The output is always stereo AAC at 48 kHz and 128 kbps, whatever the source audio is.
        val audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL_COUNT)
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, AUDIO_BITRATE)

        // The work runs through the transformer, and progress, completion and errors are reported
        // to the listener under requestID.
        MediaTransformer(context).transform(
            requestID,
            Uri.parse(srcPath), destPath, videoFormat, audioFormat, listener, optionsBuilder.build()
        )
    }

    /**
     * Change a video's resolution so that it fits within the specified target width and height,
     * keeping the original aspect ratio
     *
     * Sample case:
     * If original resolution is 1920x1080 and target resolution is set to 1280x720, the
     * utility will calculate the output resolution as 1280x720
     */
    fun changeVideoResolution(
        context: Context,
        requestID: String,
        srcPath: String,
        destPath: String,
        targetWidth: Int,
        targetHeight: Int,
        listener: TransformationListener
    ) {
        // Set default output width and height
        var outputWidth = targetWidth
        var outputHeight = targetHeight

        // Calculate video width and height aspect ratio
        val videoWidth = calculateVideoWidth(srcPath)
        val videoHeight = calculateVideoHeight(srcPath)
        // A zero width or height from the metadata helpers means the size could not be read; the
        // target box is then used as it is, and the aspect ratio is not kept.
        if (videoWidth > 0 && videoHeight > 0) {
            val inputAspectRatio = videoWidth.toFloat() / videoHeight.toFloat()
            val outputAspectRatio = targetWidth.toFloat() / targetHeight.toFloat()
            if (inputAspectRatio > outputAspectRatio) {
                // Source is wider than the target box, so width stays at targetWidth and height
                // shrinks. Example: 1920x1080 into 1280x1280 gives ratio 1.78 > 1.0, so height =
                // 1280 / 1.78 = 720, output 1280x720.
                outputHeight = (targetWidth / inputAspectRatio).toInt()
            } else {
                // Source is the same shape or taller than the target box, so height stays at
                // targetHeight and width shrinks. Example: 1080x1920 into 1280x720 gives width =
                // 720 * 0.5625 = 405, which the evenness step below raises to 406.
                outputWidth = (targetHeight * inputAspectRatio).toInt()
            }
        }

        // Ensure that the output width and height are even
        if (outputHeight % 2 == 1) outputHeight += 1
        // Rounding up can push a dimension one pixel past the target box, for example 405 becomes
        // 406.
        if (outputWidth % 2 == 1) outputWidth += 1

        // Build options
        val optionsBuilder = TransformationOptions.Builder()

        // Calculate target file's resolution
        val videoFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outputWidth, outputHeight)
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, VIDEO_BITRATE)

        // Prepare audio format
        val audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL_COUNT)
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, AUDIO_BITRATE)

        // Start transform
        MediaTransformer(context).transform(
            requestID,
            Uri.parse(srcPath), destPath, videoFormat, audioFormat, listener, optionsBuilder.build()
        )
    }

    /**
     * Save photos taken from camera to user's devices
     */
    fun saveCameraPhotoToDevice(
        context: Context,
        photoFiles: List<File>
    ) {
        // A failure on one file, such as an insert, I/O or permission error, is recorded and the
        // entry already inserted for it is removed. The remaining files in the list are still saved.
        photoFiles.forEach{ photoFile ->
            var insertedUri: Uri? = null
            try {
                // Create content values
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, photoFile.name)
                    put(MediaStore.MediaColumns.TITLE, photoFile.name)
                    // Every file is labelled as a JPEG in the media store whatever its real
                    // contents.
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    val relativeLocation = Environment.DIRECTORY_PICTURES
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
                        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000) // Convert from ms to s
                        // While IS_PENDING is 1, other apps do not see the new entry. It is
                        // cleared to 0 only after the bytes are fully written below.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    } else {
                        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000) // Convert from ms to s
                    }
                }

                // Get image URI
                val imageUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The primary external volume is named explicitly on Q and later, instead of
                    // using the pre-Q EXTERNAL_CONTENT_URI constant.
                    val volName = "external_primary"
                    val contentURI = MediaStore.Images.Media.getContentUri(volName)
                    context.contentResolver.insert(contentURI, contentValues)
                } else {
                    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                }
                insertedUri = imageUri

                // Save image to user's local gallery
                if (imageUri != null) {
                    // A null descriptor skips the copy, but the update below still runs, so the
                    // entry can be marked available while it is still empty.
                    context.contentResolver.openFileDescriptor(imageUri, "w")?.use { parcelFileDescriptor ->
                        FileOutputStream(parcelFileDescriptor.fileDescriptor).use { fileOutputStream ->
                            FileInputStream(photoFile).use { fileInputStream ->
                                var thisLen = 0
                                val buffer = ByteArray(1024)
                                // read returns -1 at end of stream. The loop writes only the bytes
                                // actually read in each pass, which matters for the last, partly
                                // filled buffer.
                                while (fileInputStream.read(buffer).also { thisLen = it } > 0) {
                                    fileOutputStream.write(buffer, 0, thisLen)
                                }
                            }
                        }
                    }

                    // Mark the image as available
                    contentValues.clear()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Before Q nothing is pending, so the update below runs with empty values.
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    }
                    context.contentResolver.update(imageUri, contentValues, null, null)
                }
            }
            catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                insertedUri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
            }
        }
    }

    /**
     * Save camera videos to user's devices
     */
    fun saveCameraVideoToDevice(
        context: Context,
        videoFile: File
    ) {
        // Failures are recorded, and an entry that was already inserted is removed.
        var insertedUri: Uri? = null
        try {
            // Create content values
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, videoFile.name)
                put(MediaStore.MediaColumns.TITLE, videoFile.name)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                val relativeLocation = Environment.DIRECTORY_MOVIES
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
                    put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000) // Convert from ms to s
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                } else {
                    put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000) // Convert from ms to s
                }
            }

            // Get video URI
            val videoUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val volName = "external_primary"
                val contentURI = MediaStore.Video.Media.getContentUri(volName)
                context.contentResolver.insert(contentURI, contentValues)
            } else {
                context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            }
            insertedUri = videoUri

            // Save video to user's local gallery
            if (videoUri != null) {
                // A null descriptor skips the copy, but the update below still runs.
                context.contentResolver.openFileDescriptor(videoUri, "w")?.use { parcelFileDescriptor ->
                    FileOutputStream(parcelFileDescriptor.fileDescriptor).use { fileOutputStream ->
                        FileInputStream(videoFile).use { fileInputStream ->
                            var thisLen = 0
                            val buffer = ByteArray(1024)
                            // Only the bytes read in each pass are written, so the last, partial
                            // buffer is copied correctly.
                            while (fileInputStream.read(buffer).also { thisLen = it } > 0) {
                                fileOutputStream.write(buffer, 0, thisLen)
                            }
                        }
                    }
                }

                // Mark the video as available
                contentValues.clear()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // IS_PENDING is cleared only after the copy, so the video stays hidden from
                    // other apps until it is complete.
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                }
                context.contentResolver.update(videoUri, contentValues, null, null)
            }
        }
        catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            insertedUri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
        }
    }

    /**
     * Calculate a video's width
     */
    private fun calculateVideoWidth(filePath: String): Int {
        // Each call opens the file separately, so a caller that needs both dimensions reads the
        // metadata twice.
        val metaRetriever = MediaMetadataRetriever()
        return try {
            metaRetriever.setDataSource(filePath)
            // When a value is missing or cannot be parsed, the result depends on
            // ParsingUtil.stringToInt. A value of 0 here is treated by the callers as an unknown
            // size.
            ParsingUtil.stringToInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
        } catch (e: Exception) {
            // Errors are recorded in Crashlytics and mapped to 0, so the callers never see an
            // exception from here.
            FirebaseCrashlytics.getInstance().recordException(e)
            0
        } finally {
            metaRetriever.release()
        }
    }

    /**
     * Calculate a video's height
     */
    private fun calculateVideoHeight(filePath: String): Int {
        val metaRetriever = MediaMetadataRetriever()
        return try {
            metaRetriever.setDataSource(filePath)
            ParsingUtil.stringToInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            0
        } finally {
            metaRetriever.release()
        }
    }

    /**
     * Return a video's metadata custom keys and values
     */
    fun getMetadataCustomKeysAndValues(
        filePath: String
    ): CustomKeysAndValues {
        // Every value is a string, and a missing metadata field is stored as an empty string
        // instead of being left out.
        val mediaMetadataRetriever = MediaMetadataRetriever()
        val mediaExtractor = MediaExtractor()
        return try {
            // Initialize key-value pairs for Crashlytics
            mediaMetadataRetriever.setDataSource(filePath)
            mediaExtractor.setDataSource(filePath)
            val trackFormats = mutableListOf<String>()
            for (i in 0 until mediaExtractor.trackCount) {
                // A track with no MIME type is listed as an empty string, which keeps the list
                // index equal to the track index.
                trackFormats.add(mediaExtractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME) ?: "")
            }

            // Create an instance and return
            CustomKeysAndValues.Builder()
                .putString("video_duration", mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "")
                .putString("video_num_tracks", mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS) ?: "")
                .putString("video_mimetype", mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: "")
                .putString("video_has_audio", mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) ?: "")
                .putString("video_has_video", mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) ?: "")
                .putString("video_width", mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "")
                .putString("video_height", mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "")
                .putString("video_bitrate", mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE) ?: "")
                .putString("video_capture_framerate", mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE) ?: "")
                .putString("video_track_formats", JSONUtil.stringFromObject(trackFormats))
                .build()
        } catch (e: Exception) {
            // On any failure an empty set of keys is returned, so the caller always gets a value.
            CustomKeysAndValues.Builder().build()
        } finally {
            mediaExtractor.release()
            mediaMetadataRetriever.release()
        }
    }
}
