/*
 * Packs the event ID, media URLs, local file paths, caption and mentions into the intent and
 * rebuilds them for LinkedinSharingViewModel. The screen shows its layout without a toolbar and
 * reacts to two LiveData values. shareSuccess sets the result and finishes. authRequired opens
 * ConnectLinkedInActivity, whose outcome either retries the share or ends the screen.
 */
package com.ixsaren.social_networks.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityLinkedinSharingBinding
import com.ixsaren.social_networks.view_models.LinkedinSharingViewModel
import com.ixsaren.social_networks.view_models.LinkedinSharingViewModelFactory
import java.io.File

/**
 * Posts an image or video with a caption to LinkedIn through the server while a loading view shows;
 * connects the account first when the server asks for it. Returns RESULT_OK when shared.
 */
class LinkedinSharingActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val IMAGE_URL = "image_url"
        private const val VIDEO_URL = "video_url"
        private const val FILE_PATHS = "file_paths"
        private const val SHARE_MSG = "share_msg"
        private const val MENTIONS = "mentions"

        /**
         * Files travel as absolute path strings and are turned back into File objects in onCreate;
         * a null list becomes an empty one.
         */
        fun build(context: Context, eventID: String, imageUrl: String, videoUrl: String,
                  files: List<File>?, shareMsg: String, mentions: String): Intent =
            Intent(context, LinkedinSharingActivity::class.java)
                .putExtra(EVENT_ID, eventID).putExtra(IMAGE_URL, imageUrl).putExtra(VIDEO_URL, videoUrl)
                .putStringArrayListExtra(FILE_PATHS, ArrayList(files?.map { it.absolutePath } ?: emptyList()))
                .putExtra(SHARE_MSG, shareMsg).putExtra(MENTIONS, mentions)
    }

    private lateinit var viewModel: LinkedinSharingViewModel

    private val connectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // After a successful connection the share is retried. Otherwise the screen finishes
        // without setting a result, which leaves RESULT_CANCELED.
        if (it.resultCode == Activity.RESULT_OK) viewModel.shareToLinkedin() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLinkedinSharingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideToolbar()
        // Missing string extras become empty strings, and the caption is passed to the view model
        // as a one-element mutable list.
        viewModel = ViewModelProvider(this, LinkedinSharingViewModelFactory(application,
            intent.getStringExtra(EVENT_ID) ?: "",
            intent.getStringExtra(IMAGE_URL) ?: "",
            intent.getStringExtra(VIDEO_URL) ?: "",
            intent.getStringArrayListExtra(FILE_PATHS)?.map { File(it) } ?: emptyList(),
            mutableListOf(intent.getStringExtra(SHARE_MSG) ?: ""),
            intent.getStringExtra(MENTIONS) ?: ""))[LinkedinSharingViewModel::class.java]
        viewModel.shareSuccess.observe(this) {
            setResult(if (it) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }
        // Launches only for a true value, so a false authRequired does nothing.
        viewModel.authRequired.observe(this) { if (it) connectLauncher.launch(ConnectLinkedInActivity.build(this)) }
    }
}
