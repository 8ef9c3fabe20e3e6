/*
 * Lists the artifacts of an event, or of one artifact session when a session id is passed, with
 * the list driven by ArtifactsListViewModel. The view model publishes adapter items, error maps,
 * and live and upcoming session info as LiveData. This activity copies the items into the list the
 * adapter reads, and routes each row action to another screen, a dialog or a view-model filter.
 * Pull-to-refresh asks the view model to sync. A local broadcast from the artifact fetch reloads
 * local data only when the server reported changes, and a submitted judging form triggers a
 * refetch of the user's judgements.
 */
package com.ixsaren.event.artifacts_center.attendee_view.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.activities.SessionDetailActivity
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactsListAdapter
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactsListAdapterItem
import com.ixsaren.event.artifacts_center.attendee_view.view_models.ArtifactsListViewModel
import com.ixsaren.event.artifacts_center.attendee_view.view_models.ArtifactsListViewModelFactory
import com.ixsaren.event.artifacts_center.network.FetchArtifactListTask
import com.ixsaren.event.databinding.ActivityArtifactsListBinding
import com.ixsaren.event.databinding.PopupViewArtifactCommentBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

// The artifacts of the event, or of one artifact session, with search, filters and judging
class ArtifactsListActivity : BoostActivity(), ArtifactsListAdapter.InteractionHandler {

    private lateinit var binding: ActivityArtifactsListBinding
    private lateinit var viewModel: ArtifactsListViewModel
    /**
     * This same list instance is handed to the adapter, so it is changed in place and never
     * replaced.
     */
    private val items = mutableListOf<ArtifactsListAdapterItem>()
    private lateinit var adapter: ArtifactsListAdapter

    /**
     * Results for other events are ignored. Any result for this event stops the refresh spinner,
     * but only an updated result reloads the local data and rebuilds the rows.
     */
    private val artifactsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra(FetchArtifactListTask.EVENT_ID) != viewModel.eventID) return
            binding.swipeRefreshLayout.isRefreshing = false
            if (intent.getBooleanExtra(FetchArtifactListTask.ARTIFACTS_UPDATED, false)) {
                viewModel.loadLocalData()
                viewModel.buildAdapterItems()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArtifactsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val sessionID = intent.getStringExtra(SESSION_ID) ?: ""
        // An empty or missing session id lists the whole event; any other value limits the list to
        // that session.
        val type = if (sessionID.isEmpty()) ArtifactsListViewModel.Type.AllArtifact else ArtifactsListViewModel.Type.ArtifactSession
        // The factory is used only when ViewModelProvider has no instance yet, so after a
        // configuration change the existing view model keeps its ids.
        viewModel = ViewModelProvider(this, ArtifactsListViewModelFactory(eventID, sessionID, type))[ArtifactsListViewModel::class.java]

        adapter = ArtifactsListAdapter(this, items, this, eventID)
        binding.rvArtifactsList.layoutManager = LinearLayoutManager(this)
        binding.rvArtifactsList.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.syncWithServer() }
        // The list is cleared and refilled rather than reassigned because the adapter holds it,
        // and notifyDataSetChanged then redraws every row.
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.errorMessages.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            // Keys missing from the error map become empty strings.
            broadcastBackendFailure(ParsingUtil.safeGetStr(it, "errorMsg", ""), ParsingUtil.safeGetStr(it, "errorType", ""))
        }
        // A null session hides the banner and returns before filling any views. The count picks
        // the plural form and is also the number shown, so a count of 1 selects the singular
        // string.
        viewModel.liveNowArtifactSessionWithCount.observe(this) { (session, count) ->
            binding.llLiveNowBanner.visibility = if (session == null) View.GONE else View.VISIBLE
            if (session == null) return@observe
            binding.tvSessionName.text = session.title
            binding.tvNumPresentations.text = resources.getQuantityString(R.plurals.home_artifactStreaming_presentationCount, count, count)
            binding.btnJoinSession.setOnClickListener { startActivity(SessionDetailActivity.build(this, eventID, session.id)) }
        }
        // the upcoming presentations' row is counted after the list is first built: the list is built again with it
        viewModel.upcomingArtifactSessionWithCount.observe(this) {
            // Rebuilds through search while a keyword is set, otherwise through filtering, so the
            // active query is kept.
            if (viewModel.searchKeyword.isNotEmpty()) viewModel.searchByKeyword() else viewModel.applyFiltering()
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(artifactsReceiver,
            IntentFilter(FetchArtifactListTask.FETCH_ARTIFACT_LIST_TASK_RESULT))
        // Loading starts only after every observer and the receiver are in place.
        viewModel.initialize()
    }

    override fun onDestroy() {
        // Removes the receiver registered in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(artifactsReceiver)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refetches only for the judging request, and only when the popup reports a submitted
        // form. A null data intent or a cancel changes nothing.
        if (requestCode == REQUEST_CODE_JUDGE && data?.getBooleanExtra(JudgeArtifactPopupActivity.RESULT_FORM_SUBMITTED, false) == true) {
            viewModel.fetchMyJudgementsFromServer()
        }
    }

    private fun openArtifact(item: ArtifactsListAdapterItem) {
        startActivity(ArtifactDetailsActivity.build(this, viewModel.eventID, item.artifactWithInteractions.artifact.id))
    }

    override fun onViewRulesClicked(item: ArtifactsListAdapterItem) {
        // The rules arrive as HTML and are rendered in legacy mode, which separates block elements
        // with blank lines.
        AlertDialog.Builder(this)
            .setMessage(Html.fromHtml(viewModel.getCompetitionRulesHTMLStr(this), Html.FROM_HTML_MODE_LEGACY))
            .setPositiveButton(R.string.generic_ok, null)
            .show()
    }

    override fun onViewWinnersClicked(item: ArtifactsListAdapterItem) {
        startActivity(ArtifactsWinnersActivity.build(this, viewModel.eventID))
    }

    override fun onCoverPhotoClicked(photoUrl: String) {
        // An empty URL does nothing; otherwise the system picks an app to view the link.
        if (photoUrl.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(photoUrl)))
    }

    override fun onTagClicked(item: ArtifactsListAdapterItem, categoryString: String) {
        // Adds the tapped category as a filter tag and reapplies the filters at once.
        viewModel.addNewFilterTag(categoryString)
        viewModel.applyFiltering()
    }

    override fun onViewBtnClicked(item: ArtifactsListAdapterItem) {
        openArtifact(item)
    }

    /**
     * RSVP opens the same details screen as the View button.
     */
    override fun onRSVPBtnClicked(item: ArtifactsListAdapterItem) {
        openArtifact(item)
    }

    override fun onVoteBtnClicked(item: ArtifactsListAdapterItem) {
        // Launched for a result under REQUEST_CODE_JUDGE so that onActivityResult can refresh the
        // judgements.
        startActivityForResult(JudgeArtifactPopupActivity.build(this, viewModel.eventID,
            item.artifactWithInteractions.artifact.id, item.mJudgingType), REQUEST_CODE_JUDGE)
    }

    override fun onViewCommentsBtnClicked(item: ArtifactsListAdapterItem) {
        showViewCommentsPopup(this, this, viewModel.eventID, item.artifactWithInteractions.artifact.id,
            item.artifactWithInteractions.artifact.title)
    }

    override fun onViewSessionBtnClicked(item: ArtifactsListAdapterItem) {
        // Prefers the current session and falls back to the upcoming one; with neither, the tap is
        // ignored.
        val session = item.session ?: item.upcomingSession ?: return
        startActivity(SessionDetailActivity.build(this, viewModel.eventID, session.id))
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SESSION_ID = "session_id"
        private const val REQUEST_CODE_JUDGE = 1

        fun build(context: Context, eventID: String): Intent =
            Intent(context, ArtifactsListActivity::class.java).putExtra(EVENT_ID, eventID)

        /**
         * Adds the session id to the event-only intent, which switches the screen to the session
         * list type.
         */
        fun build(context: Context, eventID: String, sessionID: String): Intent =
            build(context, eventID).putExtra(SESSION_ID, sessionID)

        // Shows the rating and comment the user gave to an artifact
        fun showViewCommentsPopup(context: Context, activity: Activity, eventID: String, artifactID: String, title: String) {
            // Looks up this artifact in the event's stored judgements. With no entry it gets an
            // empty map, so the rating and comment show as empty.
            val judgement = ParsingUtil.safeGetMap(EventUtil.getArtifactGivenJudgements(eventID), artifactID, mapOf<String, Any>())
            val popup = PopupViewArtifactCommentBinding.inflate(activity.layoutInflater)
            popup.tvTitle.text = title
            popup.tvRating.text = ParsingUtil.safeGetStr(judgement, "rating", "")
            popup.tvComments.text = ParsingUtil.safeGetStr(judgement, "comment", "")
            // The dialog is created before the listener is set so that the OK button can dismiss
            // it.
            val dialog = AlertDialog.Builder(context).setView(popup.root).create()
            popup.btnOk.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }
}
