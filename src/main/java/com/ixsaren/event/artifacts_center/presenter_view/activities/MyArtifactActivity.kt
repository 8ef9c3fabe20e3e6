/*
 * Hosts the presenter's artifact screen: MyArtifactAdapter draws the items and calls back into
 * this activity, which acts as its InteractionHandler. Image picks and form edits go through
 * result launchers declared as properties. A picked logo, cover or photo is handed to the matching
 * upload call, and a form that returns RESULT_OK triggers a resync. The view model owns the data:
 * its adapterItemsList replaces the shared items list, isSyncing drives the progress indicators
 * and errorMessages are broadcast. Several actions, such as viewing as attendee, promoting, likes
 * and chat, simply open the attendee details screen for the same artifact.
 */
package com.ixsaren.event.artifacts_center.presenter_view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.attendee_view.activities.ArtifactDetailsActivity
import com.ixsaren.event.artifacts_center.presenter_view.lists.MyArtifactAdapter
import com.ixsaren.event.artifacts_center.presenter_view.lists.MyArtifactAdapterItem
import com.ixsaren.event.artifacts_center.presenter_view.view_models.MyArtifactAddTextViewModel
import com.ixsaren.event.artifacts_center.presenter_view.view_models.MyArtifactViewModel
import com.ixsaren.event.artifacts_center.presenter_view.view_models.MyArtifactViewModelFactory
import com.ixsaren.event.databinding.ActivityMyArtifactBinding
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

// The presenter's own artifact: its details, photos, logo and cover, interactions and judgements.
// Text, live stream and video edits open the artifact's forms.
class MyArtifactActivity : BoostActivity(), MyArtifactAdapter.InteractionHandler {

    private lateinit var binding: ActivityMyArtifactBinding
    private lateinit var viewModel: MyArtifactViewModel
    private val items = mutableListOf<MyArtifactAdapterItem>()
    /**
     * Kept as fields because click handlers that run after onCreate need them; both are empty
     * until onCreate reads the intent.
     */
    private var eventID = ""
    private var artifactID = ""

    /**
     * Launchers are registered while the activity is being constructed, since the Activity Result
     * API requires registration before the activity starts. Only RESULT_OK forwards the returned
     * intent, which may be null, to the upload call.
     */
    private val pickLogo = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.uploadLogoToServer(it.data)
    }
    private val pickCover = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.uploadCoverPhotoToServer(it.data)
    }
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.uploadPhotoToServer(it.data)
    }

    /**
     * The form screen sets RESULT_OK only after a save succeeds, so a cancelled edit causes no
     * resync.
     */
    private val editForm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.syncWithServer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyArtifactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        artifactID = intent.getStringExtra(ARTIFACT_ID) ?: ""
        viewModel = ViewModelProvider(this, MyArtifactViewModelFactory(eventID, artifactID))[MyArtifactViewModel::class.java]

        // The adapter shares the items list and gets this activity as its interaction handler.
        val adapter = MyArtifactAdapter(this, eventID, items, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.errorMessages.observe(this) {
            // Errors arrive as maps; missing keys become empty strings before broadcasting.
            broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
        }
        viewModel.initialize()
    }

    /**
     * Opens a URL with whatever app handles ACTION_VIEW; an empty URL does nothing.
     */
    private fun view(url: String) {
        if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onViewAsAttendeeClicked() {
        startActivity(ArtifactDetailsActivity.build(this, eventID, artifactID))
    }

    override fun onBtnPromoteClicked() {
        startActivity(ArtifactDetailsActivity.build(this, eventID, artifactID))
    }

    override fun onCoverPhotoClicked(photoUrl: String) = view(photoUrl)

    /**
     * Cover, logo and photo use the same picker launch; the launcher that receives the result
     * decides which upload runs.
     */
    override fun onEditCoverPhotoClicked() = pickCover.launch(PhotoPickerActivity.build(this, false))

    override fun onEditLogoClicked() = pickLogo.launch(PhotoPickerActivity.build(this, false))

    /**
     * Every form goes through editForm, so any successful save ends in syncWithServer.
     */
    private fun openForm(type: MyArtifactAddTextViewModel.FormType) =
        editForm.launch(MyArtifactAddTextActivity.build(this, eventID, artifactID, type))

    override fun onEditBasicInfoClicked() = openForm(MyArtifactAddTextViewModel.FormType.BasicInfo)

    override fun onEditDescriptionClicked() = openForm(MyArtifactAddTextViewModel.FormType.Description)

    // A virtual event's presentation is streamed from a link; an in-person one has a place.
    override fun onEditLiveStreamClicked() = openForm(if (EventUtil.isVirtualEvent(eventID))
        MyArtifactAddTextViewModel.FormType.LivePresentationVirtual else MyArtifactAddTextViewModel.FormType.LivePresentationNormal)

    override fun onEditPresentationVideoClicked() = openForm(MyArtifactAddTextViewModel.FormType.PresentationVideo)

    override fun onLikesClicked() {
        startActivity(ArtifactDetailsActivity.build(this, eventID, artifactID))
    }

    override fun onChatClicked() {
        startActivity(ArtifactDetailsActivity.build(this, eventID, artifactID))
    }

    /**
     * Only the URL is used; the file ID and title are ignored.
     */
    override fun onPDFClicked(pdfFileId: String, pdfUrl: String, pdfTitle: String) = view(pdfUrl)

    override fun onUploadPhotoClicked() = pickPhoto.launch(PhotoPickerActivity.build(this, false))

    /**
     * List dialog: index 0 views the photo, and any other index deletes it at once with no further
     * confirmation.
     */
    override fun onPhotoClicked(photoUrl: String) {
        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.generic_view), getString(R.string.generic_delete))) { _, which ->
                if (which == 0) view(photoUrl) else viewModel.deletePhoto(photoUrl)
            }
            .show()
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val ARTIFACT_ID = "artifact_id"

        fun build(context: Context, eventID: String, artifactID: String): Intent =
            Intent(context, MyArtifactActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(ARTIFACT_ID, artifactID)
    }
}
