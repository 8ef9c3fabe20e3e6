/*
 * Shows one gallery photo in a square area above a horizontal strip of frame options.
 * AddFrameToGalleryPhotoViewModel is built with the event ID, the single photo path and the
 * GALLERY source. It publishes the bitmap to show and the frame items; a tapped frame goes back to
 * it through onNewFrameClicked. Next asks the view model to save its selection before the first
 * selected framed image is returned.
 */
package com.ixsaren.event.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityAddFrameToGalleryPhotoBinding
import com.ixsaren.event.photo.view_models.AddFrameToGalleryPhotoViewModel
import com.ixsaren.event.photo.view_models.AddFrameToGalleryPhotoViewModelFactory
import com.ixsaren.event.profile.lists.PhotoFrameAdapter
import com.ixsaren.event.profile.lists.PhotoFrameAdapterItem
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.util.JSONUtil

/**
 * A photo of the caption screen with each of the event's gallery frames drawn over it (the first option without a
 * frame): the one tapped shows large, and Next saves it and returns RESULT_OK with RESULT_FRAMED_IMAGE (the chosen
 * FramedImage serialized). Cancel returns nothing.
 */
class AddFrameToGalleryPhotoActivity : BoostActivity(), PhotoFrameAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val PHOTO_PATH = "photo_path"
        const val RESULT_FRAMED_IMAGE = "result_framed_image"

        /** photoPath: a local image file. */
        fun build(context: Context, eventID: String, photoPath: String): Intent =
            Intent(context, AddFrameToGalleryPhotoActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(PHOTO_PATH, photoPath)
    }

    private lateinit var binding: ActivityAddFrameToGalleryPhotoBinding
    private lateinit var viewModel: AddFrameToGalleryPhotoViewModel
    private val items = ArrayList<PhotoFrameAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFrameToGalleryPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.photoframe_select))
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // The view model takes a list of paths; this screen passes exactly one, which is an empty
        // string when the extra is missing.
        viewModel = ViewModelProvider(this, AddFrameToGalleryPhotoViewModelFactory(eventID, listOf(intent.getStringExtra(PHOTO_PATH) ?: ""),
            PhotoPickerActivity.MediaSource.GALLERY, applicationContext))[AddFrameToGalleryPhotoViewModel::class.java]

        // One photo, picked before: no photo to switch to, no retake
        binding.rlTogglePic.visibility = View.GONE
        binding.rlPhotoOptions.visibility = View.GONE
        binding.btnRetake.visibility = View.GONE
        // Setting the height to the screen width makes the photo area square.
        binding.rlPic.layoutParams.height = resources.displayMetrics.widthPixels
        // The switcher's factory makes each child a full-size ImageView, which the bitmap observer
        // depends on when it casts currentView.
        binding.isPic.setFactory {
            ImageView(this).apply { layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        }
        binding.rvFrames.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFrames.adapter = PhotoFrameAdapter(this, items, this, PhotoFrameAdapter.DisplayType.HorizontalScroll, eventID)

        viewModel.bitmapToDisplay.observe(this) { (binding.isPic.currentView as ImageView).setImageBitmap(it) }
        // The adapter holds this same list, so its contents are replaced in place.
        @Suppress("NotifyDataSetChanged")
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            binding.rvFrames.adapter?.notifyDataSetChanged()
        }
        // Only a first creation initializes; after recreation the retained view model already
        // holds the photo and the frames.
        if (savedInstanceState == null) viewModel.initialize()

        binding.btnNext.setOnClickListener {
            // Saving runs before the result is built, and only the first entry of
            // selectedFramedImages is returned, matching this screen's single photo.
            viewModel.saveSelectedFramedImages()
            setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_FRAMED_IMAGE, JSONUtil.stringFromObject(viewModel.selectedFramedImages[0].serialize())))
            finish()
        }
        binding.tvCancel.setOnClickListener { finish() }
    }

    /**
     * The tapped adapter item is unwrapped to its FramedImage for the view model.
     */
    override fun onFrameClicked(item: PhotoFrameAdapterItem) = viewModel.onNewFrameClicked(item.framedImage)
}
