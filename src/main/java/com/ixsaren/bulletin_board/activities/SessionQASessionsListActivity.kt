/*
 * Lists an event's sessions that have a Q&A, of the kind named by the type extra, and opens a
 * session's questions on tap. The ViewModel is built by a factory from the event ID and type and
 * owns the items. The adapter shares its mItems list, so the activity only calls
 * notifyDataSetChanged when adapterItemsList changes. Backend task results arrive as local
 * broadcasts and go to the ViewModel. Pull to refresh syncs with the server, and returning to the
 * screen reloads.
 */
package com.ixsaren.bulletin_board.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.lists.SessionQASessionsListAdapter
import com.ixsaren.bulletin_board.lists.SessionQASessionsListAdapterItem
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModel
import com.ixsaren.bulletin_board.view_models.SessionQASessionsListViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivitySessionQaSessionsListBinding
import com.ixsaren.event.speaker_hub.tasks.GetSpeakerSessionsTask
import com.ixsaren.event.tasks.GetSessionModeratorSessionsTask
import com.ixsaren.util.ParsingUtil

/** Sessions with a Q&A (all, the speaker's, or the moderated ones); a tap opens the session's questions. */
class SessionQASessionsListActivity : BoostActivity(), SessionQASessionsListAdapter.InteractionHandler {
    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_TYPE = "type"

        @JvmStatic
        fun build(context: Context, eventID: String, type: SessionQASessionsListViewModel.Type): Intent =
            Intent(context, SessionQASessionsListActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID).putExtra(EXTRA_TYPE, type.name)
    }

    private lateinit var binding: ActivitySessionQaSessionsListBinding
    private lateinit var viewModel: SessionQASessionsListViewModel
    private lateinit var adapter: SessionQASessionsListAdapter

    /**
     * Both registered actions arrive here; the success flag is read with
     * GetSpeakerSessionsTask.SUCCESS for either action, and a missing flag counts as failure.
     */
    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.onBackendResponseReceived(intent.getBooleanExtra(GetSpeakerSessionsTask.SUCCESS, false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionQaSessionsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.agenda_sessionDetails_sessionqa))
        val eventID = ParsingUtil.safeGet(intent.getStringExtra(EXTRA_EVENT_ID), "")
        // A missing type extra falls back to Normal; a name that is not a Type constant makes
        // valueOf throw.
        val type = SessionQASessionsListViewModel.Type.valueOf(
            ParsingUtil.safeGet(intent.getStringExtra(EXTRA_TYPE), SessionQASessionsListViewModel.Type.Normal.name))
        // The provider keeps the same ViewModel across configuration changes, so the factory
        // arguments only matter when it is first created.
        viewModel = ViewModelProvider(this, SessionQASessionsListViewModelFactory(eventID, type))
            .get(SessionQASessionsListViewModel::class.java)

        // The adapter holds the same mItems list object as the ViewModel, so the list's contents
        // change without a new adapter.
        adapter = SessionQASessionsListAdapter(this, viewModel.mItems, this)
        binding.lvItems.layoutManager = LinearLayoutManager(this)
        binding.lvItems.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is hidden at once; progress during the sync shows in progressBar
            // through isSyncing instead.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
        }
        viewModel.adapterItemsList.observe(this) {
            adapter.notifyDataSetChanged()
            // The shimmer placeholder is hidden on the first item update, and the empty view shows
            // when hasSessionToShow is false.
            binding.shimmerRvList.visibility = View.GONE
            binding.llNoSearchResult.visibility = if (viewModel.hasSessionToShow) View.GONE else View.VISIBLE
        }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.shouldSearchByKeyword.observe(this) {
            if (it) {
                // The flag is reset before filtering, so each request filters once; the false
                // value this observer then receives does nothing.
                viewModel.shouldSearchByKeyword.value = false
                viewModel.handleCompletedFiltering(viewModel.allSessionsList, true)
            }
        }

        val filter = IntentFilter(GetSpeakerSessionsTask.GET_SPEAKER_SESSIONS_UPDATES_RESULT)
        filter.addAction(GetSessionModeratorSessionsTask.GET_SESSION_MODERATOR_SESSIONS_RESULT)
        // The receiver is registered before initialize starts the first load, and it is
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter)
        viewModel.initialize()
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when the screen returns from being stopped, such as after the opened
        // questions screen closes, not on first start.
        viewModel.reload()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver)
        super.onDestroy()
    }

    override fun onSessionClicked(item: SessionQASessionsListAdapterItem) {
        // The ViewModel's event ID, topic ID and type go along with the tapped session's id.
        startActivity(TopicActivity.buildForSessionQA(this, viewModel.eventID, viewModel.topicID, item.session.id, viewModel.type))
    }
}
