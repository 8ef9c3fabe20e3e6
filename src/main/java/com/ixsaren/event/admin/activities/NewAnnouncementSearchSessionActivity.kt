/*
 * Searches an event's sessions by text and returns the tapped session to the caller as the
 * activity result. Each text change shows or hides the clear icon and asks the view model to
 * rebuild the items for that query. The view model publishes the items and a syncing flag, which
 * are copied into the list the adapter shares and into the progress bar. A tap returns the
 * session's id, name and add count, then finishes.
 */
package com.ixsaren.event.admin.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.admin.lists.NewAnnouncementSearchSessionAdapter
import com.ixsaren.event.admin.lists.NewAnnouncementSearchSessionAdapterItem
import com.ixsaren.event.admin.view_models.NewAnnouncementSearchSessionViewModel
import com.ixsaren.event.admin.view_models.NewAnnouncementSearchSessionViewModelFactory
import com.ixsaren.event.databinding.ActivityNewAnnouncementSearchSessionBinding

// Searches the session whose attendees an announcement goes to; returns its ID and name
class NewAnnouncementSearchSessionActivity : BoostActivity(), NewAnnouncementSearchSessionAdapter.InteractionHandler {

    private lateinit var binding: ActivityNewAnnouncementSearchSessionBinding
    private lateinit var viewModel: NewAnnouncementSearchSessionViewModel
    /**
     * The adapter holds this same list, and the adapterItems observer refills it in place.
     */
    private val items = mutableListOf<NewAnnouncementSearchSessionAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAnnouncementSearchSessionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, NewAnnouncementSearchSessionViewModelFactory(
            intent.getStringExtra(EVENT_ID) ?: ""))[NewAnnouncementSearchSessionViewModel::class.java]

        val adapter = NewAnnouncementSearchSessionAdapter(this, items, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.etSearch.doAfterTextChanged {
            // A null Editable counts as an empty query, which hides the clear icon.
            val query = it?.toString() ?: ""
            binding.ivClear.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
            viewModel.rebuildAdapterItemsBasedOnSearchQuery(query)
        }
        // Clearing the text fires doAfterTextChanged, which hides the icon and rebuilds the items
        // for the empty query.
        binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
        viewModel.adapterItems.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.isSyncing.observe(this) { binding.horizontalProgressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // initialize runs on every creation, rotation included.
        viewModel.initialize()
    }

    override fun onSessionClicked(sessionId: String, sessionName: String, sessionAddCount: Int) {
        // The result keys are plain string literals rather than constants, so the caller has to
        // read them with exactly the same strings.
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("result_new_announcement_search_session_id", sessionId)
            .putExtra("result_new_announcement_search_session_name", sessionName)
            .putExtra("result_new_announcement_search_session_add_count", sessionAddCount))
        finish()
    }

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, NewAnnouncementSearchSessionActivity::class.java).putExtra(EVENT_ID, eventID)
    }
}
