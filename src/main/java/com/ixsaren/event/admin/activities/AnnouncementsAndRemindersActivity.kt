/*
 * Shows the view model's menu items and turns a tapped item's type into the screen to open. The
 * event ID and name come from extras and feed both the view model factory and every screen
 * launched from here. syncWithServer runs in onResume, so the data is requested on first display
 * and again after returning from any of those screens. The isSyncing flag controls only the
 * progress bar.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.admin.lists.AnnouncementAndRemindersAdapterItem
import com.ixsaren.event.admin.lists.AnnouncementAndRemindersAdapterItem.Type
import com.ixsaren.event.admin.lists.AnnouncementsAndRemindersAdapter
import com.ixsaren.event.admin.view_models.AnnouncementAndRemindersViewModel
import com.ixsaren.event.admin.view_models.AnnouncementAndRemindersViewModelFactory
import com.ixsaren.event.admin.view_models.NewAnnouncementActivityViewModel
import com.ixsaren.event.admin.models.AdminAnnouncement
import com.ixsaren.event.databinding.ActivityAnnouncementAndRemindersBinding

// The admin's announcements and reminders menu
class AnnouncementsAndRemindersActivity : BoostActivity(), AnnouncementsAndRemindersAdapter.InteractionHandler {

    private lateinit var binding: ActivityAnnouncementAndRemindersBinding
    private lateinit var viewModel: AnnouncementAndRemindersViewModel
    /**
     * Handed to the adapter and refilled in place by the adapterItemsList observer, so the adapter
     * keeps seeing this same list.
     */
    private val items = mutableListOf<AnnouncementAndRemindersAdapterItem>()
    private var eventID = ""
    private var eventName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnnouncementAndRemindersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        eventName = intent.getStringExtra(EVENT_NAME) ?: ""
        setPageTitle(intent.getStringExtra(PAGE_TITLE))
        viewModel = ViewModelProvider(this, AnnouncementAndRemindersViewModelFactory(eventID, eventName))[AnnouncementAndRemindersViewModel::class.java]

        val adapter = AnnouncementsAndRemindersAdapter(this, items, this)
        binding.rvAnnouncementRemindersList.layoutManager = LinearLayoutManager(this)
        binding.rvAnnouncementRemindersList.adapter = adapter
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
    }

    override fun onItemClicked(item: AnnouncementAndRemindersAdapterItem) {
        // Poll and survey items share PollOrSurveyListActivity with a different ListType. The two
        // reminder screens are built directly with BaseAnnouncementActivity's keys. The three list
        // types share AnnouncementsListActivity with a different state.
        val intent = when (item.type) {
            Type.POLL -> PollOrSurveyListActivity.build(this, eventID, eventName, PollOrSurveyListActivity.ListType.Polls)
            Type.SURVEY -> PollOrSurveyListActivity.build(this, eventID, eventName, PollOrSurveyListActivity.ListType.Surveys)
            Type.SESSION_FEEDBACK -> Intent(this, SendSessionFeedbackReminderActivity::class.java)
                .putExtra(BaseAnnouncementActivity.EVENT_ID, eventID)
                .putExtra(BaseAnnouncementActivity.CURRENT_EVENT_NAME, eventName)
            Type.ANNOUNCEMENT -> Intent(this, SendEmailReminderActivity::class.java)
                .putExtra(BaseAnnouncementActivity.EVENT_ID, eventID)
                .putExtra(BaseAnnouncementActivity.CURRENT_EVENT_NAME, eventName)
            // getString formats the item's title resource with countStr as its argument. The
            // result becomes the list screen's page title.
            Type.SENT_ANNOUNCEMENT -> AnnouncementsListActivity.build(this, eventID, eventName, getString(item.titleStrID, item.countStr), AdminAnnouncement.State.SENT)
            Type.DRAFT_ANNOUNCEMENT -> AnnouncementsListActivity.build(this, eventID, eventName, getString(item.titleStrID, item.countStr), AdminAnnouncement.State.DRAFT)
            Type.SCHEDULED_ANNOUNCEMENT -> AnnouncementsListActivity.build(this, eventID, eventName, getString(item.titleStrID, item.countStr), AdminAnnouncement.State.SCHEDULED)
            // The template title uses the resource without a count argument.
            Type.ANNOUNCEMENT_WITH_TEMPLATE -> NewAnnouncementActivity.build(this, eventID, getString(item.titleStrID), NewAnnouncementActivityViewModel.Type.TEMPLATE)
            else -> null
        }
        intent?.let { startActivity(it) }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume right after onCreate, so the initial load comes from here.
        viewModel.syncWithServer()
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val EVENT_NAME = "event_name"
        private const val PAGE_TITLE = "page_title"

        fun build(context: Context, eventID: String, eventName: String, title: String): Intent =
            Intent(context, AnnouncementsAndRemindersActivity::class.java)
                .putExtra(EVENT_ID, eventID).putExtra(EVENT_NAME, eventName).putExtra(PAGE_TITLE, title)
    }
}
