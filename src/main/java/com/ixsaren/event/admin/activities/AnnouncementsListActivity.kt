/*
 * Lists the admin's announcements in one state for one event. The state travels as its enum name
 * in an extra and is parsed back with valueOf. Tapping a sent announcement opens its web preview
 * with the announcement's title. Tapping any other state opens the edit form. The resumedOnce flag
 * makes every resume after the first reload the list.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.admin.lists.AnnouncementsListAdapter
import com.ixsaren.event.admin.lists.AnnouncementsListAdapterItem
import com.ixsaren.event.admin.models.AdminAnnouncement
import com.ixsaren.event.admin.view_models.AnnouncementsListViewModel
import com.ixsaren.event.admin.view_models.AnnouncementsListViewModelFactory
import com.ixsaren.event.databinding.ActivityAnnouncementsListBinding
import com.ixsaren.event.web.AnnouncementWebViewActivity

// The admin's sent, draft or scheduled announcements; a sent one opens its preview, the others open for editing
class AnnouncementsListActivity : BoostActivity(), AnnouncementsListAdapter.AnnouncementsListHandler {

    private lateinit var binding: ActivityAnnouncementsListBinding
    private lateinit var viewModel: AnnouncementsListViewModel
    private val items = mutableListOf<AnnouncementsListAdapterItem>()
    private var eventName = ""
    /**
     * False until the first onResume, so the view model's own initial load is not repeated.
     */
    private var resumedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnnouncementsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        eventName = intent.getStringExtra(EVENT_NAME) ?: ""
        setPageTitle(intent.getStringExtra(PAGE_TITLE))
        // build always writes state.name, so valueOf maps it back to the same constant. A missing
        // extra falls back to SENT.
        val state = AdminAnnouncement.State.valueOf(intent.getStringExtra(STATE) ?: AdminAnnouncement.State.SENT.name)
        viewModel = ViewModelProvider(this, AnnouncementsListViewModelFactory(eventID, state))[AnnouncementsListViewModel::class.java]

        val adapter = AnnouncementsListAdapter(this, items, this)
        binding.rvAnnouncementRemindersList.layoutManager = LinearLayoutManager(this)
        binding.rvAnnouncementRemindersList.adapter = adapter
        viewModel.adapterItems.observe(this) {
            items.clear()
            // A null emission empties the list instead of leaving stale rows.
            items.addAll(it ?: emptyList())
            adapter.notifyDataSetChanged()
        }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
    }

    override fun onResume() {
        super.onResume()
        // The view model loads on creation; coming back from an edit loads again
        if (resumedOnce) viewModel.refreshData()
        // Set after the check, so the first resume only arms the flag and the second one is the
        // first to refresh.
        resumedOnce = true
    }

    override fun onAnnouncementClicked(announcement: AdminAnnouncement) {
        // Only SENT goes to the read-only preview; DRAFT and SCHEDULED both open
        // NewAnnouncementActivity for editing.
        val intent = if (announcement.state == AdminAnnouncement.State.SENT) {
            AnnouncementWebViewActivity.build(this, viewModel.eventID, announcement, announcement.title)
        } else {
            NewAnnouncementActivity.buildForEditing(this, viewModel.eventID, eventName, announcement)
        }
        startActivity(intent)
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val EVENT_NAME = "event_name"
        private const val PAGE_TITLE = "page_title"
        private const val STATE = "state"

        fun build(context: Context, eventID: String, eventName: String, title: String, state: AdminAnnouncement.State): Intent =
            Intent(context, AnnouncementsListActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(EVENT_NAME, eventName).putExtra(PAGE_TITLE, title).putExtra(STATE, state.name)
    }
}
