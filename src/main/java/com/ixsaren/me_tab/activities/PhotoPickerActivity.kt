/*
 * Runs an option sheet that turns one user choice into a result for the caller: a camera shot, a
 * gallery photo or video, a frame choice or a delete request. The builders set extras that decide
 * which options appear. Each option launches an Activity Result contract registered at
 * construction, and each path ends in finishWithMedia, finishCancelled or a direct setResult and
 * finish. Gallery content is copied into the cache on a worker thread so a successful pick returns
 * a file path, and the camera's target file is kept across recreation through the saved state.
 */
package com.ixsaren.me_tab.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityProfilePhotoPickerBinding
import com.ixsaren.event.profile.activities.SelectPhotoFramesActivity
import com.ixsaren.util.JSONUtil
import java.io.File

/**
 * Option sheet to take a picture or choose a photo or video (and, from the profile editor, to
 * choose a frame; to delete the photo where one is picked). Returns RESULT_OK with "media_path" (JSON list of local
 * file paths), "is_video", "media_source", "video_duration", "did_select_photo", "frame_id" or
 * "should_delete".
 */
class PhotoPickerActivity : BoostActivity() {

    /**
     * Returned by name under media_source: CAMERA for a shot taken here, GALLERY for copied
     * content.
     */
    enum class MediaSource { GALLERY, CAMERA }
    /**
     * All adds the video option; AllWithoutVideo hides it.
     */
    enum class OptionType { All, AllWithoutVideo }
    /**
     * Only EditProfile changes what the sheet shows, by enabling the frame option; the other
     * values are just stored in the intent.
     */
    enum class OpenedFrom { EditProfile, Ebb, PhotoGallery, Other }

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_OPTION_TYPE = "option_type"
        private const val EXTRA_OPENED_FROM = "opened_from"
        private const val EXTRA_HAS_FRAMES = "has_frames"
        private const val EXTRA_CAN_DELETE = "can_delete"
        private const val EXTRA_INITIAL_PIC = "initial_pic"
        private const val EXTRA_FULL_PIC_ID = "full_pic_id"

        /** canDelete: a photo is already picked, which Delete photo removes (the answer's "should_delete"). */
        @JvmStatic
        @JvmOverloads
        fun build(context: Context, allowVideo: Boolean, canDelete: Boolean = false): Intent =
            Intent(context, PhotoPickerActivity::class.java)
                .putExtra(EXTRA_OPTION_TYPE, (if (allowVideo) OptionType.All else OptionType.AllWithoutVideo).name)
                .putExtra(EXTRA_OPENED_FROM, OpenedFrom.Other.name)
                .putExtra(EXTRA_CAN_DELETE, canDelete)

        /**
         * Every option including video is offered, and with no can-delete extra the delete row
         * stays hidden.
         */
        @JvmStatic
        fun buildForEbb(context: Context?, eventID: String): Intent =
            Intent(context, PhotoPickerActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_OPTION_TYPE, OptionType.All.name)
                .putExtra(EXTRA_OPENED_FROM, OpenedFrom.Ebb.name)

        /**
         * The caller decides whether video is offered; frames and delete stay hidden.
         */
        @JvmStatic
        fun buildForPhotoGallery(context: Context, eventID: String, optionType: OptionType): Intent =
            Intent(context, PhotoPickerActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_OPTION_TYPE, optionType.name)
                .putExtra(EXTRA_OPENED_FROM, OpenedFrom.PhotoGallery.name)

        /**
         * Never offers video; frames appear only when hasFrames is true, and initialPic and
         * fullPicId are stored only to be forwarded to the frame picker.
         */
        @JvmStatic
        fun buildForEditProfile(context: Context, eventID: String, hasFrames: Boolean, profileHasFrame: Boolean,
                                canDelete: Boolean, initialPic: String, fullPicId: String): Intent =
            Intent(context, PhotoPickerActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_OPTION_TYPE, OptionType.AllWithoutVideo.name)
                .putExtra(EXTRA_OPENED_FROM, OpenedFrom.EditProfile.name)
                .putExtra(EXTRA_HAS_FRAMES, hasFrames)
                .putExtra(EXTRA_CAN_DELETE, canDelete)
                .putExtra(EXTRA_INITIAL_PIC, initialPic)
                .putExtra(EXTRA_FULL_PIC_ID, fullPicId)
    }

    private lateinit var binding: ActivityProfilePhotoPickerBinding
    private var eventID = ""
    /**
     * File the camera app writes into; it is set before launching and read in the result callback,
     * so onSaveInstanceState keeps its path for a recreated activity.
     */
    private var cameraFile: File? = null

    /**
     * Contracts are registered in property initializers because registration has to happen before
     * the activity is started.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        val file = cameraFile
        // Success also needs a non-empty file, so a camera that reports OK without writing counts
        // as cancelled; photos carry a duration of 0.
        if (ok && file != null && file.length() > 0) finishWithMedia(file, false, MediaSource.CAMERA, 0) else finishCancelled()
    }

    /**
     * A null Uri means the picker was dismissed without a choice.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) finishCancelled() else copyAndFinish(uri, false)
    }

    private val pickVideo = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) finishCancelled() else copyAndFinish(uri, true)
    }

    /**
     * Needs both RESULT_OK and a frame id; did_select_photo is false so the caller can tell a
     * frame choice from a picked photo.
     */
    private val selectFrame = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val frameId = result.data?.getStringExtra("result_selected_frame_id")
        if (result.resultCode != Activity.RESULT_OK || frameId == null) {
            finishCancelled()
            return@registerForActivityResult
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("did_select_photo", false).putExtra("frame_id", frameId))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraFile = savedInstanceState?.getString("camera_file")?.let { File(it) }
        binding = ActivityProfilePhotoPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideToolbar()
        eventID = intent.getStringExtra(EXTRA_EVENT_ID) ?: ""
        // A missing extra defaults to All, while an unknown name would make valueOf throw.
        val optionType = OptionType.valueOf(intent.getStringExtra(EXTRA_OPTION_TYPE) ?: OptionType.All.name)
        val fromProfile = intent.getStringExtra(EXTRA_OPENED_FROM) == OpenedFrom.EditProfile.name
        val showVideo = optionType == OptionType.All
        val showFrame = fromProfile && intent.getBooleanExtra(EXTRA_HAS_FRAMES, false)
        val showDelete = intent.getBooleanExtra(EXTRA_CAN_DELETE, false)
        binding.tvUploadVideo.visibility = if (showVideo) View.VISIBLE else View.GONE
        // Each separator copies the visibility of the option it pairs with, so a hidden option
        // leaves no stray divider.
        binding.viewSeperator2.visibility = binding.tvUploadVideo.visibility
        binding.tvAddFrame.visibility = if (showFrame) View.VISIBLE else View.GONE
        binding.viewSeperator3.visibility = binding.tvAddFrame.visibility
        binding.tvDeletePhoto.visibility = if (showDelete) View.VISIBLE else View.GONE
        binding.viewSeperator4.visibility = binding.tvDeletePhoto.visibility
        binding.flLoading.visibility = View.GONE

        binding.tvTakePicture.setOnClickListener {
            // A timestamped name gives each shot its own cache file, and the FileProvider Uri lets
            // the camera app write there; getUriForFile throws if the provider's configured paths
            // don't cover cacheDir.
            val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
            cameraFile = file
            takePicture.launch(FileProvider.getUriForFile(this, "com.ixsaren.event.fileprovider", file))
        }
        binding.tvUploadPhoto.setOnClickListener { pickPhoto.launch("image/*") }
        binding.tvUploadVideo.setOnClickListener { pickVideo.launch("video/*") }
        binding.tvAddFrame.setOnClickListener {
            selectFrame.launch(SelectPhotoFramesActivity.build(this, eventID, SelectPhotoFramesActivity.EntryPoint.EditFrame,
                intent.getStringExtra(EXTRA_INITIAL_PIC) ?: "", intent.getStringExtra(EXTRA_FULL_PIC_ID) ?: "", "", ""))
        }
        binding.tvDeletePhoto.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("should_delete", true))
            finish()
        }
        binding.tvDialogCancel.setOnClickListener { finishCancelled() }
        // Tapping the root layout outside the sheet cancels like the cancel row.
        binding.rlRoot.setOnClickListener { finishCancelled() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString("camera_file", it.absolutePath) }
    }

    /** Copies the chosen content into the cache, so callers get a readable file path. */
    private fun copyAndFinish(uri: Uri, isVideo: Boolean) {
        binding.flLoading.visibility = View.VISIBLE
        // The copy and metadata read run on a plain thread so large files don't block the UI;
        // results go back through runOnUiThread, where setResult and finish run.
        Thread {
            val file = File(cacheDir, "picked_${System.currentTimeMillis()}" + if (isVideo) ".mp4" else ".jpg")
            val copied = try {
                // copied is true only when a stream was opened and copied whole: a null stream
                // makes the comparison false, and any exception yields false.
                contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } != null
            } catch (e: Exception) {
                false
            }
            var duration = 0L
            if (copied && isVideo) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(file.absolutePath)
                    // Duration comes from the file's metadata in milliseconds; a missing or
                    // unparsable value, or a failed read, leaves 0.
                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                } catch (e: Exception) {
                } finally {
                    // release runs in finally so the retriever is freed even after a failed read.
                    retriever.release()
                }
            }
            runOnUiThread {
                if (copied) finishWithMedia(file, isVideo, MediaSource.GALLERY, duration) else {
                    // A failed copy warns the user and then answers as cancelled.
                    broadcastUpdate(getString(R.string.pic_not_selected), UpdateType.Warning)
                    finishCancelled()
                }
            }
        }.start()
    }

    private fun finishWithMedia(file: File, isVideo: Boolean, source: MediaSource, durationMs: Long) {
        // media_path is a JSON list holding one absolute path, so callers parse a list even for a
        // single file.
        val data = Intent()
            .putExtra("media_path", JSONUtil.stringFromObject(listOf(file.absolutePath)))
            .putExtra("is_video", isVideo)
            .putExtra("media_source", source.name)
            .putExtra("video_duration", durationMs)
            .putExtra("did_select_photo", true)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
