/*
 * Builds the frame view model from the intent extras and fills a three-column grid from its
 * adapter item list. Frames are shown from initialize at once, then initialize runs again after
 * ProfilePhotoFramesTask succeeds. Tapping a real frame asks the view model to load that frame's
 * image and compose the framed picture. When shouldSetResultAndFinish turns true, the activity
 * finishes with the view model's selectedFrameID. The "no frame" item finishes at once with an
 * empty ID.
 */
package com.ixsaren.event.profile.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivitySelectPhotoFramesBinding
import com.ixsaren.event.profile.lists.PhotoFrameAdapter
import com.ixsaren.event.profile.lists.PhotoFrameAdapterItem
import com.ixsaren.event.profile.tasks.ProfilePhotoFramesTask
import com.ixsaren.event.profile.view_models.SelectPhotoFramesViewModel
import com.ixsaren.event.profile.view_models.SelectPhotoFramesViewModelFactory
import com.ixsaren.model.FileCache
import com.ixsaren.util.Tracking

/**
 * Grid of the event's profile photo frames over the user's picture. Picking a frame draws and saves
 * the framed picture, then returns RESULT_OK with result_selected_frame_id ("" for no frame).
 */
class SelectPhotoFramesActivity : BoostActivity(), PhotoFrameAdapter.InteractionHandler {

    /**
     * EditFrame is the only value, and the fallback when the extra cannot be read.
     */
    enum class EntryPoint { EditFrame }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val ENTRY_POINT = "entry_point"
        private const val IMAGE_URL = "image_url"
        private const val IMAGE_FILE_ID = "image_file_id"
        private const val FRAME_ID = "frame_id"
        private const val FRAME_URL = "frame_url"
        /**
         * Public so the caller can read the chosen frame ID from the result.
         */
        const val RESULT_SELECTED_FRAME_ID = "result_selected_frame_id"

        fun build(context: Context, eventID: String, entryPoint: EntryPoint, imageUrl: String, imageFileID: String,
                  selectedFrameID: String, selectedFrameUrl: String): Intent =
            Intent(context, SelectPhotoFramesActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(ENTRY_POINT, entryPoint.name).putExtra(IMAGE_URL, imageUrl).putExtra(IMAGE_FILE_ID, imageFileID)
                .putExtra(FRAME_ID, selectedFrameID).putExtra(FRAME_URL, selectedFrameUrl)
    }

    private lateinit var binding: ActivitySelectPhotoFramesBinding
    private lateinit var viewModel: SelectPhotoFramesViewModel
    private val items = ArrayList<PhotoFrameAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPhotoFramesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle("Photo Frames")
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // Enum valueOf throws on an unknown or empty name. runCatching turns that into EditFrame.
        viewModel = ViewModelProvider(this, SelectPhotoFramesViewModelFactory(this, eventID,
            runCatching { EntryPoint.valueOf(intent.getStringExtra(ENTRY_POINT) ?: "") }.getOrDefault(EntryPoint.EditFrame),
            intent.getStringExtra(IMAGE_URL) ?: "", intent.getStringExtra(IMAGE_FILE_ID) ?: "",
            intent.getStringExtra(FRAME_ID) ?: "", intent.getStringExtra(FRAME_URL) ?: "",
            SelectPhotoFramesViewModel.Type.Profile, FileCache.getInstance(this)))[SelectPhotoFramesViewModel::class.java]

        binding.rvFrames.layoutManager = GridLayoutManager(this, 3)
        binding.rvFrames.adapter = PhotoFrameAdapter(this, items, this, PhotoFrameAdapter.DisplayType.Grid, eventID)
        // The grid list is replaced as a whole on each emission, so the whole adapter is redrawn.
        @Suppress("NotifyDataSetChanged")
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            binding.rvFrames.adapter?.notifyDataSetChanged()
        }
        viewModel.isUpdating.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // Finishes with the selectedFrameID that onFrameClicked stored before the view model
        // started composing.
        viewModel.shouldSetResultAndFinish.observe(this) { if (it) finishWith(viewModel.selectedFrameID) }
        // The grid is filled now and rebuilt after a successful fetch. A failed fetch only shows
        // the error and leaves the grid as it was.
        viewModel.initialize()
        ProfilePhotoFramesTask.getPhotoFrames(eventID, object : ProfilePhotoFramesTask.Callback {
            override fun onSuccess(response: Map<String, Any>) = viewModel.initialize()
            override fun onFailure(errorMsg: String?, errorType: String?) = broadcastBackendFailure(errorMsg, errorType)
        })
    }

    override fun onStart() {
        super.onStart()
        // Counted on every onStart, so returning to the screen counts again.
        Tracking.trackScreenView("Select Photo Frames View")
    }

    override fun onFrameClicked(item: PhotoFrameAdapterItem) {
        // Taps are ignored while the view model is busy, so one framed picture is composed at a
        // time.
        if (viewModel.isUpdating.value == true) return
        viewModel.selectedFrameID = item.frameID
        viewModel.selectedFrameUrl = item.frameUrl
        // The item with an empty ID means no frame. It needs no drawing and finishes at once with
        // "".
        if (item.frameID.isEmpty()) {
            finishWith("")
            return
        }
        // The frame's image is requested into the Frame target first, then composing starts. Its
        // completion arrives through shouldSetResultAndFinish.
        viewModel.loadImageIntoTarget(item.frameUrl, UploadProfileImageActivity.TargetType.Frame)
        viewModel.createFramedProfilePicture()
    }

    /**
     * The only way this screen sets its result. Both the "no frame" tap and the composing result
     * end here.
     */
    private fun finishWith(frameID: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_SELECTED_FRAME_ID, frameID))
        finish()
    }
}
