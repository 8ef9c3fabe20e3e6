/*
 * Lists the organizer messages for one event, with the activity only wiring
 * OrganizerMessagesViewModel's LiveData to the views and forwarding clicks. The view model's items
 * go to the adapter, its syncing flag drives the progress bar, and a failed server sync is
 * reported through broadcastBackendFailure. Pull-to-refresh starts a new sync. A tapped message
 * opens in a web view, and the list reloads when that screen returns.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityOrganizerMessagesBinding
import com.ixsaren.event.expo.lists.OrganizerMessagesAdapter
import com.ixsaren.event.expo.models.OrganizerMessage
import com.ixsaren.event.expo.view_models.OrganizerMessagesViewModel
import com.ixsaren.event.expo.view_models.OrganizerMessagesViewModelFactory

/** Messages the event organizers sent to the exhibitor's booth. */
class OrganizerMessagesActivity : BoostActivity(), OrganizerMessagesAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, OrganizerMessagesActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityOrganizerMessagesBinding
    private lateinit var adapter: OrganizerMessagesAdapter
    /**
     * Lazy because the intent is only readable once the activity exists; the view model factory
     * below reads it the first time viewModel is touched, in onCreate.
     */
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: OrganizerMessagesViewModel by viewModels { OrganizerMessagesViewModelFactory(eventID) }

    /**
     * Registered as a field so registration happens before the activity starts, as the Activity
     * Result API requires. The result code is ignored: any return reloads, since the opened
     * message may have changed.
     */
    private val openMessage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.reloadDataAndUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrganizerMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before anything else so that every exit, including Back, reports RESULT_OK to the
        // caller.
        setResult(Activity.RESULT_OK)

        adapter = OrganizerMessagesAdapter(this, eventID, this)
        binding.rvMessages.layoutManager = LinearLayoutManager(this)
        binding.rvMessages.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once; the view model's isSyncing flag shows progress
            // through progressBar instead.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.syncWithServer()
        }

        viewModel.adapterItemsList.observe(this) { adapter.submitList(it) }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.syncWithServerCallback.observe(this) { result ->
            if (result["succeed"] != true) {
                broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
            }
        }
        viewModel.shouldScrollToPos.observe(this) { pos ->
            if (pos >= 0) {
                binding.rvMessages.scrollToPosition(pos)
                viewModel.resetScrollToPosValue()
            }
        }
    }

    override fun onMessageClicked(message: OrganizerMessage) {
        // The message is identified to the web view by its id together with the event ID.
        openMessage.launch(ExhibitorOrganizerMessageWebViewActivity.build(this, eventID, message.id))
    }
}
