/*
 * Lists the winners of an event's artifact competition through ViewWinnersViewModel, reusing the
 * artifact list adapter and its row actions. Rows come from the view model's LiveData and are
 * copied into the list the adapter holds. A syncing flag drives a progress bar and ends the
 * pull-to-refresh spinner, and error maps go to the backend-failure broadcast. Row actions open
 * details, judging, comments or sessions, while the rules and winners actions do nothing on this
 * screen.
 */
package com.ixsaren.event.artifacts_center.attendee_view.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.activities.SessionDetailActivity
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactsListAdapter
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactsListAdapterItem
import com.ixsaren.event.artifacts_center.attendee_view.view_models.ArtifactsListViewModel
import com.ixsaren.event.artifacts_center.attendee_view.view_models.ViewWinnersViewModel
import com.ixsaren.event.artifacts_center.attendee_view.view_models.ViewWinnersViewModelFactory
import com.ixsaren.event.databinding.ActivityArtifactsWinnersBinding
import com.ixsaren.util.ParsingUtil

// The winners of the event's closed artifact competition, by rank; a winner opens its details.
class ArtifactsWinnersActivity : BoostActivity(), ArtifactsListAdapter.InteractionHandler {

    private lateinit var binding: ActivityArtifactsWinnersBinding
    private lateinit var viewModel: ViewWinnersViewModel
    private val items = mutableListOf<ArtifactsListAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArtifactsWinnersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // The page title comes from the same per-event helper that the artifact list uses.
        setPageTitle(ArtifactsListViewModel.getArtifactsPageTitle(eventID))
        viewModel = ViewModelProvider(this, ViewWinnersViewModelFactory(eventID))[ViewWinnersViewModel::class.java]

        val adapter = ArtifactsListAdapter(this, items, this, eventID)
        binding.rvArtifactsList.layoutManager = LinearLayoutManager(this)
        binding.rvArtifactsList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }
        // Refilled in place because the adapter holds this list.
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // The progress bar follows the flag both ways, but the refresh spinner is only cleared
        // when syncing ends.
        viewModel.isSyncing.observe(this) {
            binding.horizontalProgressBar.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.errorMessages.observe(this) {
            broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
        }
        viewModel.initialize()
    }

    /**
     * Viewing rules does nothing on this screen.
     */
    override fun onViewRulesClicked(item: ArtifactsListAdapterItem) {}

    /**
     * Viewing winners does nothing here, since this screen already shows them.
     */
    override fun onViewWinnersClicked(item: ArtifactsListAdapterItem) {}

    override fun onCoverPhotoClicked(photoUrl: String) {
        if (photoUrl.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(photoUrl)))
    }

    // A winner's tag, as the row itself, opens the winner
    override fun onTagClicked(item: ArtifactsListAdapterItem, categoryString: String) = onViewBtnClicked(item)

    override fun onViewBtnClicked(item: ArtifactsListAdapterItem) {
        startActivity(ArtifactDetailsActivity.build(this, viewModel.eventID, item.artifactWithInteractions.artifact.id))
    }

    /**
     * RSVP also opens the details screen.
     */
    override fun onRSVPBtnClicked(item: ArtifactsListAdapterItem) = onViewBtnClicked(item)

    override fun onVoteBtnClicked(item: ArtifactsListAdapterItem) {
        // Judging starts without a result, so a submitted form does not refresh this screen,
        // unlike in ArtifactsListActivity.
        startActivity(JudgeArtifactPopupActivity.build(this, viewModel.eventID, item.artifactWithInteractions.artifact.id, item.mJudgingType))
    }

    override fun onViewCommentsBtnClicked(item: ArtifactsListAdapterItem) {
        ArtifactsListActivity.showViewCommentsPopup(this, this, viewModel.eventID, item.artifactWithInteractions.artifact.id,
            item.artifactWithInteractions.artifact.title)
    }

    override fun onViewSessionBtnClicked(item: ArtifactsListAdapterItem) {
        // Prefers the current session, then the upcoming one; with neither, nothing opens.
        val session = item.session ?: item.upcomingSession ?: return
        startActivity(SessionDetailActivity.build(this, viewModel.eventID, session.id))
    }

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, ArtifactsWinnersActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
