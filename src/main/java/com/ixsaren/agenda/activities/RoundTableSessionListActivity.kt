/*
 * Lists the round-table sessions of one event and sends each row action to another screen or to an
 * add-to-agenda flow. The event ID from the intent builds the view model through its factory. The
 * activity registers itself as viewModel.activity and clears it again in onDestroy. The view
 * model's LiveData fills the adapter's list. Local broadcasts from the session and interaction
 * fetch tasks, and every add-to-agenda callback, make the view model reload its local data. The
 * session whose calendar choice is still pending is saved across recreation, so the calendar
 * result can find that session's service in the view model's map.
 */
package com.ixsaren.agenda.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.lists.list.RoundTableSessionListAdapter
import com.ixsaren.agenda.lists.list.RoundTableSessionListAdapterItem
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.models.sessions.SessionInteractions
import com.ixsaren.agenda.services.AddToMyAgendaService
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask
import com.ixsaren.agenda.tasks.GetSessionsTask
import com.ixsaren.agenda.view_models.RoundTableSessionListViewModel
import com.ixsaren.agenda.view_models.RoundTableSessionListViewModelFactory
import com.ixsaren.event.databinding.ActivityRoundTableSessionListBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhoneCalendarManager

/** The round-table sessions of an event. */
class RoundTableSessionListActivity : BoostActivity(), RoundTableSessionListAdapter.InteractionHandler,
        AddToMyAgendaService.AddToMyAgendaInterface {

    companion object {
        /**
         * Intent extra key for the event, read back in onCreate; CALENDAR_SESSION_ID is only a
         * saved-state key.
         */
        private const val EVENT_ID = "event_id"
        private const val CALENDAR_SESSION_ID = "calendar_session_id"

        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, RoundTableSessionListActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityRoundTableSessionListBinding
    private lateinit var viewModel: RoundTableSessionListViewModel
    private lateinit var adapter: RoundTableSessionListAdapter
    /**
     * The adapter gets this same list object, so the observer in onCreate refills it in place
     * rather than replacing it.
     */
    private val items = ArrayList<RoundTableSessionListAdapterItem>()
    /**
     * ID of the session whose calendar chooser was launched; empty when none. It is written to the
     * saved state so a result that arrives after recreation still finds its session.
     */
    private var calendarSessionID = ""

    private val updatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts for other events are ignored. The receiver reads viewModel, so it is
            // registered only after onCreate has created the view model.
            if (intent.getStringExtra(GetSessionsTask.EVENT_ID) != viewModel.eventID) return
            updateProgress()
            viewModel.loadLocalData()
        }
    }

    /**
     * The result launcher is registered as a field initializer because result callbacks must be
     * registered before the activity is started.
     */
    private val calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val calendar = result.data?.getStringExtra("calendar") ?: ""
        // The pending add-to-agenda service is looked up in the view model's map by
        // calendarSessionID; if there is no service or it has no phone calendar event, nothing
        // happens.
        val event = viewModel.addToMyAgendaServiceMap[calendarSessionID]?.phoneCalendarEvent ?: return@registerForActivityResult
        // A cancelled chooser or an empty calendar choice adds nothing.
        if (result.resultCode != RESULT_OK || calendar.isEmpty()) return@registerForActivityResult
        PhoneCalendarManager.addToPhoneCalendar(event, this, ParsingUtil.stringToInt(calendar))
        // The phone calendar event ID is stored under "session_<id>", the same key format the
        // session detail screen uses.
        EventUtil.setPhoneCalendarEventID("session_$calendarSessionID", event.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else so a pending calendar result still has its session ID.
        calendarSessionID = savedInstanceState?.getString(CALENDAR_SESSION_ID) ?: ""
        binding = ActivityRoundTableSessionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // The factory passes the event ID into the view model, which later filters broadcasts and
        // builds row intents.
        viewModel = ViewModelProvider(this, RoundTableSessionListViewModelFactory(eventID)).get(RoundTableSessionListViewModel::class.java)
        viewModel.activity = this
        adapter = RoundTableSessionListAdapter(this, items, this, eventID)
        binding.rvRoundTableList.layoutManager = LinearLayoutManager(this)
        binding.rvRoundTableList.adapter = adapter
        // Each emission replaces the whole list and redraws every row.
        viewModel.adapterItemsList.observe(this) { items.clear(); items.addAll(it); adapter.notifyDataSetChanged() }
        val filter = IntentFilter(GetSessionsTask.GET_SESSIONS_TASK)
        filter.addAction(GetSessionsInteractionsTask.GET_SESSIONS_INTERACTIONS_TASKS)
        // The receiver listens for both the session fetch and the interaction fetch task actions.
        LocalBroadcastManager.getInstance(this).registerReceiver(updatesReceiver, filter)
        viewModel.initialize()
        // Sets the progress bar from the view model's state right after initialize, before any
        // broadcast arrives.
        updateProgress()
    }

    private fun updateProgress() {
        binding.horizontalProgressBar.visibility = if (viewModel.shouldShowProgressBar()) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        // Sponsor banners are paused before super.onPause.
        viewModel.pauseAllSponsorBanners()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CALENDAR_SESSION_ID, calendarSessionID)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updatesReceiver)
        // Stops the view model's refresh timer and drops its activity reference, since the view
        // model can outlive this activity.
        viewModel.stopRefreshTimer()
        viewModel.activity = null
        super.onDestroy()
    }

    override fun onSessionClicked(item: RoundTableSessionListAdapterItem) =
        startActivity(RoundTableListActivity.build(this, viewModel.eventID, item.session.id))

    override fun onViewPeopleMetBtnClicked(item: RoundTableSessionListAdapterItem) =
        startActivity(SimpleAttendeesListActivity.buildForViewPeopleMet(this, viewModel.eventID, item.session.id))

    /**
     * Joining opens the same round-table list screen as tapping the row.
     */
    override fun onJoinClicked(item: RoundTableSessionListAdapterItem) = onSessionClicked(item)

    override fun onAddToMyAgendaClicked(item: RoundTableSessionListAdapterItem) {
        val s = item.session
        // Stored in the view model's map keyed by session ID, so the calendar result can find this
        // service's phone calendar event; a second tap on the same session replaces the entry.
        viewModel.addToMyAgendaServiceMap[s.id] = AddToMyAgendaService(this, this, this, s, s.interactionPreview,
            null, AddToMyAgendaService.EntryType.RoundTable)
    }

    /**
     * Refresh, success and failure callbacks from the add-to-agenda flow all reload the list from
     * local data.
     */
    override fun onRefresh() = viewModel.loadLocalData()

    override fun onSuccess(session: Session, interactions: SessionInteractions, parentSessionInteractions: SessionInteractions?) =
        viewModel.loadLocalData()

    override fun onFailure(session: Session) = viewModel.loadLocalData()

    override fun openCalendarChoiceActivity(session: Session) {
        // Set before launching so the result callback and the saved state know which session the
        // chosen calendar is for.
        calendarSessionID = session.id
        calendarLauncher.launch(CalendarChoiceActivity.build(this, session.id))
    }

    override fun openSessionQAQuestionsList() {} // not called: AddToMyAgendaService prompts for Q&A only on adds from session details
}
