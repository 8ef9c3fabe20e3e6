/*
 * Previews a photo the attendee picked and uploads it as a floor map under the name they type. The
 * event id and photo URI arrive as extras and go to the view model factory. The view model
 * publishes the URI to display, an uploading flag that drives the Share button's busy state, and
 * the upload result. Success sets RESULT_OK and closes the screen, which is what makes
 * FloorMapListActivity resync; failure keeps the screen open and reports the backend error.
 */
package com.ixsaren.event.floor_map.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityFloorMapUploadBinding
import com.ixsaren.event.floor_map.view_models.FloorMapUploadViewModel
import com.ixsaren.event.floor_map.view_models.FloorMapUploadViewModelFactory
import com.ixsaren.util.ParsingUtil

/**
 * An attendee's floor map before it is shared: the picked photo and the map's name; Share uploads it and closes with
 * RESULT_OK.
 */
class FloorMapUploadActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val PHOTO_URI = "photo_uri"

        fun build(context: Context, eventID: String, photoUri: String): Intent =
            Intent(context, FloorMapUploadActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(PHOTO_URI, photoUri)
    }

    private lateinit var binding: ActivityFloorMapUploadBinding
    private lateinit var viewModel: FloorMapUploadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFloorMapUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle("Upload a map")
        viewModel = ViewModelProvider(this, FloorMapUploadViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            intent.getStringExtra(PHOTO_URI) ?: ""))[FloorMapUploadViewModel::class.java]
        // the app has no cropper to edit the photo with
        binding.editBtn.visibility = View.GONE
        binding.wbShareFloormap.setOnClickListener {
            // The name is read at tap time, so any edit made up to the moment of sharing is
            // included.
            viewModel.photoName = binding.floormapInput.accessor.text
            viewModel.uploadAttendeeFloorMap()
        }

        viewModel.displayUri.observe(this) { binding.ivFloormapPreview.setImageURI(it) }
        // The busy state follows the view model's flag while the upload runs.
        viewModel.isUploading.observe(this) { binding.wbShareFloormap.setIsUpdating(it) }
        viewModel.uploadFloorMapCallback.observe(this) {
            if (it["succeed"] == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
            }
        }
    }
}
