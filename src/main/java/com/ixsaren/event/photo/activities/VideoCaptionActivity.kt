/*
 * The view model is always built in Edit mode with the gallery video source. Its caption and tag
 * text drive the views. Observers are attached before initialize(resources), so they catch the
 * first values it publishes. Post and Delete each disable their button while their request runs.
 * On failure the button is re-enabled and the error shown; on success the result is set and the
 * activity finishes.
 */
package com.ixsaren.event.photo.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.databinding.ActivityVideoCaptionBinding
import com.ixsaren.event.photo.network.Slide
import com.ixsaren.event.photo.view_models.VideoCaptionViewModel
import com.ixsaren.event.photo.view_models.VideoCaptionViewModelFactory
import com.ixsaren.model.db.photo.PhotoDatabase

// Edits the caption of a shared video, or deletes the video ("result_did_delete" in the result).
// The Kaltura preview player is not hosted here.
class VideoCaptionActivity : BoostActivity() {

    private lateinit var binding: ActivityVideoCaptionBinding
    private lateinit var viewModel: VideoCaptionViewModel
    private var eventID = ""
    private var slideID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCaptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        slideID = intent.getStringExtra(SLIDE_ID) ?: ""
        viewModel = ViewModelProvider(this, VideoCaptionViewModelFactory(eventID, VideoCaptionViewModel.ActionType.Edit,
            slideID, Slide.VideoSource.Gallery, "", PhotoDatabase.getInstance().photoDAO(),
            AttendeeDAO.getInstance()))[VideoCaptionViewModel::class.java]

        // Only the fields for editing an existing video are shown.
        binding.rlPlayers.visibility = View.GONE
        binding.btnDelete.visibility = View.VISIBLE
        viewModel.caption.observe(this) {
            // Writing only when the text differs stops setText from triggering doAfterTextChanged
            // and setCaption again in a loop.
            if (it != null && binding.etCaption.text.toString() != it) binding.etCaption.setText(it)
        }
        viewModel.taggingPeopleText.observe(this) {
            binding.tvTags.text = it
            // The tags row is hidden when the text is null or empty.
            binding.llTags.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.etCaption.doAfterTextChanged {
            viewModel.setCaption(it?.toString() ?: "")
            // The counter shows the raw character count. Example: "Hi there" shows 8.
            binding.tvChar.text = (it?.length ?: 0).toString()
        }
        binding.btnPost.setOnClickListener {
            // Blocks a second post while the request is pending.
            binding.btnPost.setIsEnabled(false)
            // The caption is read from the field itself, and the tags come from the view model.
            Slide.editVideo(eventID, slideID, binding.etCaption.text.toString(), viewModel.taggedPids, object : Slide.Callback {
                override fun onSuccess(resMap: Map<String, Any>) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    binding.btnPost.setIsEnabled(true)
                    broadcastBackendFailure(errorMsg, errorType)
                }
            })
        }
        binding.btnDelete.setOnClickListener {
            binding.btnDelete.setIsEnabled(false)
            Slide.deleteSlide(eventID, slideID, object : Slide.Callback {
                override fun onSuccess(resMap: Map<String, Any>) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("result_did_delete", true))
                    finish()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    binding.btnDelete.setIsEnabled(true)
                    broadcastBackendFailure(errorMsg, errorType)
                }
            })
        }
        // Runs last, after every observer above is attached.
        viewModel.initialize(resources)
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SLIDE_ID = "slide_id"

        /**
         * Sets the two extras that onCreate reads.
         */
        fun buildForEdit(context: Context, eventID: String, slideID: String): Intent =
            Intent(context, VideoCaptionActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(SLIDE_ID, slideID)
    }
}
