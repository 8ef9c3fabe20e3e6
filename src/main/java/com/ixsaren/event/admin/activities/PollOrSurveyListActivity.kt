/*
 * Reads the event ID, event name and list type from the launching intent, hands them to a view
 * model, and shows that view model's poll or survey rows in a list whose ticks are reported back
 * to it. Each new row list replaces the local copy and rebuilds the options menu, so the Next
 * action is enabled only while the view model reports a non-empty selection. Next opens the poll
 * or survey reminder screen, with the event and the selection serialized to JSON as extras.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.PollOrSurveyListAdapter
import com.ixsaren.event.admin.lists.PollOrSurveyListAdapterItem
import com.ixsaren.event.admin.view_models.PollOrSurveyListViewModel
import com.ixsaren.event.admin.view_models.PollOrSurveyListViewModelFactory
import com.ixsaren.event.databinding.ActivityPollAndSurveyListBinding
import com.ixsaren.util.JSONUtil

// Picks the polls or surveys to remind attendees of, then opens the reminder form
class PollOrSurveyListActivity : BoostActivity(), PollOrSurveyListAdapter.InteractionHandler {

    /**
     * Travels in the intent as its name and is read back with valueOf, which throws on a string
     * that matches no constant.
     */
    enum class ListType { Polls, Surveys }

    private lateinit var binding: ActivityPollAndSurveyListBinding
    private lateinit var viewModel: PollOrSurveyListViewModel
    /**
     * The same list object is handed to the adapter, and the observer refills it in place instead
     * of reassigning it.
     */
    private val items = mutableListOf<PollOrSurveyListAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPollAndSurveyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing list type falls back to Polls; a missing event ID or name becomes an empty
        // string.
        val listType = ListType.valueOf(intent.getStringExtra(LIST_TYPE) ?: ListType.Polls.name)
        viewModel = ViewModelProvider(this, PollOrSurveyListViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            intent.getStringExtra(EVENT_NAME) ?: "", listType))[PollOrSurveyListViewModel::class.java]
        setPageTitle(getString(if (listType == ListType.Polls) R.string.home_sendReminder_poll else R.string.home_sendReminder_survey))

        val adapter = PollOrSurveyListAdapter(this, items, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // Each emission replaces the whole list, hence notifyDataSetChanged; invalidateOptionsMenu
        // then reruns onCreateOptionsMenu so Next follows the new selection.
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
            invalidateOptionsMenu()
        }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.error.observe(this) { broadcastBackendFailure(it.first, it.second) }
        viewModel.initialize()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val next = menu.add(Menu.NONE, MENU_NEXT, Menu.NONE, R.string.generic_next)
        next.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Recomputed on every invalidateOptionsMenu; with nothing selected, Next stays on the bar
        // but cannot be tapped.
        next.isEnabled = viewModel.getSelectedList().isNotEmpty()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != MENU_NEXT) return super.onOptionsItemSelected(item)
        // Polls go to SendPollReminderActivity and Surveys to SendSurveyReminderActivity, chosen
        // from the list type the view model holds.
        val target = if (viewModel.listType == ListType.Polls) SendPollReminderActivity::class.java else SendSurveyReminderActivity::class.java
        startActivity(Intent(this, target)
            .putExtra(BaseAnnouncementActivity.EVENT_ID, viewModel.eventID)
            .putExtra(BaseAnnouncementActivity.CURRENT_EVENT_NAME, viewModel.eventName)
            .putExtra(BaseAnnouncementActivity.SELECTED_ITEMS, JSONUtil.stringFromObject(viewModel.getSelectedList())))
        return true
    }

    override fun onSelectAllClicked(item: PollOrSurveyListAdapterItem, isSelected: Boolean) {
        // The select-all row reports its new state, and the view model applies it to every item.
        if (isSelected) viewModel.selectAllItems() else viewModel.unSelectAllItems()
    }

    override fun onItemClicked(item: PollOrSurveyListAdapterItem, isSelected: Boolean) {
        // The view model is told the row's title, not its position.
        if (isSelected) viewModel.selectItem(item.title) else viewModel.unSelectItem(item.title)
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val EVENT_NAME = "event_name"
        private const val LIST_TYPE = "list_type"
        private const val MENU_NEXT = 1

        fun build(context: Context, eventID: String, eventName: String, listType: ListType): Intent =
            Intent(context, PollOrSurveyListActivity::class.java)
                .putExtra(EVENT_ID, eventID).putExtra(EVENT_NAME, eventName).putExtra(LIST_TYPE, listType.name)
    }
}
