/*
 * Lists an artifact's presenters as header rows and presenter rows, and lets the user remove
 * another presenter or invite one by email. onCreate reads the event and artifact IDs and builds
 * two view models keyed by them. It fills the shared items list from the list view model and feeds
 * a RecyclerView adapter declared inline. Removal goes through the list view model and invitation
 * through the add view model, and both results meet in onApiResult, which resyncs on success. All
 * observers are attached before viewModel.initialize() so its first emissions are caught.
 */
package com.ixsaren.event.artifacts_center.presenter_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.presenter_view.lists.ArtifactPresentersListAdapterItem
import com.ixsaren.event.artifacts_center.presenter_view.lists.ViewHolderArtifactPresenter
import com.ixsaren.event.artifacts_center.presenter_view.view_models.AddArtifactPresenterViewModel
import com.ixsaren.event.artifacts_center.presenter_view.view_models.AddArtifactPresenterViewModelFactory
import com.ixsaren.event.artifacts_center.presenter_view.view_models.ArtifactPresentersListViewModel
import com.ixsaren.event.artifacts_center.presenter_view.view_models.ArtifactPresentersListViewModelFactory
import com.ixsaren.event.databinding.ActivityArtifactPresentersListBinding
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.util.ParsingUtil

// The presenters of an artifact; a presenter invites others by email or removes them
class ArtifactPresentersListActivity : BoostActivity() {

    private lateinit var binding: ActivityArtifactPresentersListBinding
    private lateinit var viewModel: ArtifactPresentersListViewModel
    private lateinit var addViewModel: AddArtifactPresenterViewModel
    /**
     * Backing list that the inline adapter reads by position; the adapterItemsList observer
     * replaces its contents wholesale and then redraws everything.
     */
    private val items = mutableListOf<ArtifactPresentersListAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArtifactPresentersListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty ID, which is still passed to both factories.
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val artifactID = intent.getStringExtra(ARTIFACT_ID) ?: ""
        viewModel = ViewModelProvider(this, ArtifactPresentersListViewModelFactory(eventID, artifactID))[ArtifactPresentersListViewModel::class.java]
        addViewModel = ViewModelProvider(this, AddArtifactPresenterViewModelFactory(eventID, artifactID))[AddArtifactPresenterViewModel::class.java]

        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The enum ordinal is the view type, so onCreateViewHolder can map Header's ordinal to
            // the header layout and every other type to a presenter row.
            override fun getItemViewType(position: Int) = items[position].type.ordinal

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                if (viewType == ArtifactPresentersListAdapterItem.Type.Header.ordinal) {
                    // A plain holder with no subclass; onBindViewHolder recognises header rows
                    // only because this holder is not a ViewHolderArtifactPresenter.
                    object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.exhibiting_staff_list_header, parent, false)) {}
                } else {
                    ViewHolderArtifactPresenter(layoutInflater.inflate(R.layout.artifact_presenter_item, parent, false))
                }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                if (holder !is ViewHolderArtifactPresenter) {
                    (holder.itemView as? TextView ?: holder.itemView.findViewById(R.id.tv_label))?.setText(item.headerStrResID)
                    return
                }
                val presenter = item.presenter
                UIUtil.setProfileImageView(this@ArtifactPresentersListActivity, presenter.pic, holder.profilePic, eventID)
                holder.name.text = presenter.name
                holder.tvTitle.text = presenter.title
                holder.tvAff.text = presenter.aff
                // The user's own row gets the owner badge and no options button, so they cannot
                // open the remove dialog on themselves.
                holder.ownerBadge.visibility = if (presenter.isMyself) View.VISIBLE else View.GONE
                holder.optionsBtn.visibility = if (presenter.isMyself) View.GONE else View.VISIBLE
                holder.optionsBtn.setOnClickListener {
                    // Confirmation dialog titled with the presenter's name; Remove calls
                    // removeStaff with the pid, and the outcome arrives through removeApiCallBack.
                    AlertDialog.Builder(this@ArtifactPresentersListActivity)
                        .setMessage(presenter.name)
                        .setPositiveButton(R.string.generic_remove) { _, _ -> viewModel.removeStaff(presenter.pid) }
                        .setNegativeButton(R.string.generic_cancel, null)
                        .show()
                }
            }

            override fun getItemCount() = items.size
        }
        binding.rvStaffsList.layoutManager = LinearLayoutManager(this)
        binding.rvStaffsList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }
        binding.retryBtn.setOnClickListener { viewModel.syncWithServer() }
        binding.inviteBtn.setOnClickListener { showInviteDialog() }

        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.isSyncing.observe(this) {
            binding.progressBarHorizontal.visibility = if (it) View.VISIBLE else View.GONE
            // Only the end of a sync stops the pull-to-refresh spinner; the start of a sync leaves
            // it as the gesture set it.
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.getArtifactAPICallback.observe(this) {
            // Only a Boolean true counts as success; a missing key or any other value shows the
            // network error banner.
            val succeed = it["succeed"] == true
            binding.networkErrorBanner.visibility = if (succeed) View.GONE else View.VISIBLE
            // After a successful fetch, the list view model is asked to reload its items.
            if (succeed) viewModel.reload()
        }
        viewModel.removeApiCallBack.observe(this) { onApiResult(it) }
        addViewModel.addApiCallback.observe(this) { onApiResult(it) }
        // The invite button stays disabled while an add request is in flight.
        addViewModel.isSyncAddBtn.observe(this) { binding.inviteBtn.setIsEnabled(!it) }
        viewModel.initialize()
    }

    /**
     * Shared result handler for remove and add: success resyncs the list, and failure broadcasts
     * the error message and type, each defaulting to an empty string.
     */
    private fun onApiResult(result: Map<String, Any?>) {
        if (result["succeed"] == true) {
            viewModel.syncWithServer()
        } else {
            broadcastBackendFailure(ParsingUtil.safeGet(result["errorMsg"] as String?, ""), ParsingUtil.safeGet(result["errorType"] as String?, ""))
        }
    }

    private fun showInviteDialog() {
        val input = EditText(this)
        input.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        input.setHint(R.string.generic_email)
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(R.string.invite_people) { _, _ ->
                val email = input.text.toString().trim()
                // Input is trimmed, and input that is empty after trimming closes the dialog
                // without sending anything.
                if (email.isNotEmpty()) addViewModel.addAttendee(email)
            }
            .setNegativeButton(R.string.generic_cancel, null)
            .show()
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val ARTIFACT_ID = "artifact_id"

        /**
         * Builds the launch intent; the keys must match the ones onCreate reads.
         */
        fun build(context: Context, eventID: String, artifactID: String): Intent =
            Intent(context, ArtifactPresentersListActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(ARTIFACT_ID, artifactID)
    }
}
