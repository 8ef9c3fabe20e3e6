/*
 * Lists an event's speed networking sessions and sends each row action to the right place: the
 * detail screen, the people-met list, the view model's start-table call, or a new
 * AddToMyAgendaService for that session. The view model owns the data. Its adapterItemsList
 * LiveData is copied into the items list that the adapter holds. Local broadcasts from the session
 * and interaction fetch tasks for this event make it reload from local storage. When an agenda add
 * asks for a phone calendar, calendarSessionID records which session's service asked, and it
 * survives recreation through the saved state, so the picker's result reaches that session's
 * pending phone calendar event.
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
import com.ixsaren.agenda.lists.list.NetworkTableListAdapter
import com.ixsaren.agenda.lists.list.NetworkTableListAdapterItem
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.models.sessions.SessionInteractions
import com.ixsaren.agenda.services.AddToMyAgendaService
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask
import com.ixsaren.agenda.tasks.GetSessionsTask
import com.ixsaren.agenda.view_models.NetworkTableListViewModel
import com.ixsaren.agenda.view_models.NetworkTableListViewModelFactory
import com.ixsaren.event.databinding.ActivityNetworkTableListBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhoneCalendarManager

/** The list of speed networking sessions of an event. */
class NetworkTableActivity : BoostActivity(), NetworkTableListAdapter.InteractionHandler,
        AddToMyAgendaService.AddToMyAgendaInterface {

    companion object {
        /**
         * Bundle key under which calendarSessionID is saved and restored.
         */
        private const val CALENDAR_SESSION_ID = "calendar_session_id"

        /**
         * The only extra is the event ID, stored under the view model's EVENT_ID key and read back
         * in onCreate.
         */
        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, NetworkTableActivity::class.java).putExtra(NetworkTableListViewModel.EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityNetworkTableListBinding
    private lateinit var viewModel: NetworkTableListViewModel
    private lateinit var adapter: NetworkTableListAdapter
    /**
     * The adapter keeps this same list instance, so the adapterItemsList observer replaces its
     * contents in place rather than assigning a new list.
     */
    private val items = ArrayList<NetworkTableListAdapterItem>()
    /**
     * Session whose AddToMyAgendaService opened the calendar picker, or empty before any did; the
     * calendar result uses it to find that service in addToMyAgendaServiceMap.
     */
    private var calendarSessionID = ""

    /**
     * Handles both fetch-task actions registered in onCreate. It reloads local data after any
     * fetch for this event finishes a step.
     */
    private val updatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The event ID is read under GetSessionsTask.EVENT_ID for either action, and
            // broadcasts for any other event are ignored.
            if (intent.getStringExtra(GetSessionsTask.EVENT_ID) != viewModel.eventID) return
            // A fetch finishing can change what shouldShowProgressBar reports, so visibility is
            // recomputed on every matching broadcast.
            binding.horizontalProgressBar.visibility = if (viewModel.shouldShowProgressBar()) View.VISIBLE else View.GONE
            viewModel.loadLocalData()
        }
    }

    /**
     * Result of CalendarChoiceActivity: the chosen calendar arrives as the string extra "calendar"
     * and is parsed to an int. Nothing is written unless the session's service is still in the map
     * with a pending phone calendar event, the result is RESULT_OK and a calendar was chosen. The
     * event is then added, and its ID is stored under "session_" plus the session ID.
     */
    private val calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val calendar = result.data?.getStringExtra("calendar") ?: ""
        val service = viewModel.addToMyAgendaServiceMap[calendarSessionID] ?: return@registerForActivityResult
        val event = service.phoneCalendarEvent ?: return@registerForActivityResult
        if (result.resultCode != RESULT_OK || calendar.isEmpty()) return@registerForActivityResult
        PhoneCalendarManager.addToPhoneCalendar(event, this, ParsingUtil.stringToInt(calendar))
        EventUtil.setPhoneCalendarEventID("session_$calendarSessionID", event.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored here, before any pending launcher result is delivered after recreation, so the
        // callback looks up the right session's service.
        calendarSessionID = savedInstanceState?.getString(CALENDAR_SESSION_ID) ?: ""
        binding = ActivityNetworkTableListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(NetworkTableListViewModel.EVENT_ID) ?: ""
        // The factory passes the event ID in; ViewModelProvider hands back the same view model
        // after a configuration change, so loaded data is kept.
        viewModel = ViewModelProvider(this, NetworkTableListViewModelFactory(eventID)).get(NetworkTableListViewModel::class.java)
        // The view model keeps a reference back to this activity. onDestroy clears it, because the
        // view model can outlive the activity.
        viewModel.activity = this
        adapter = NetworkTableListAdapter(this, items, this, eventID)
        binding.rvNetworkTableList.layoutManager = LinearLayoutManager(this)
        binding.rvNetworkTableList.adapter = adapter
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.shouldShowAdminProgressBar.observe(this) {
            binding.adminBtnProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        // One filter carries both actions, so the single receiver hears session and interaction
        // fetches alike.
        val filter = IntentFilter(GetSessionsTask.GET_SESSIONS_TASK)
        filter.addAction(GetSessionsInteractionsTask.GET_SESSIONS_INTERACTIONS_TASKS)
        LocalBroadcastManager.getInstance(this).registerReceiver(updatesReceiver, filter)
        viewModel.initialize()
        // Set here once. After this, only the broadcast receiver updates the bar.
        binding.horizontalProgressBar.visibility = if (viewModel.shouldShowProgressBar()) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        // Sponsor banners are paused before the activity itself pauses.
        viewModel.pauseAllSponsorBanners()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CALENDAR_SESSION_ID, calendarSessionID)
    }

    override fun onDestroy() {
        // Matches the registration in onCreate; otherwise LocalBroadcastManager would keep
        // delivering to a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updatesReceiver)
        viewModel.stopFetchStatusTimer()
        // Cleared last, after the timer is stopped, so nothing from the view model reaches this
        // destroyed activity.
        viewModel.activity = null
        super.onDestroy()
    }

    // ------------------------------------------------ NetworkTableListAdapter.InteractionHandler

    override fun onSessionClicked(item: NetworkTableListAdapterItem) {
        // Opens the detail screen for the tapped session of this event.
        startActivity(NetworkTableDetailActivity.build(this, viewModel.eventID, item.session.id))
    }

    override fun onAddToMyAgendaClicked(item: NetworkTableListAdapterItem) {
        val s = item.session
        // Nothing else is called on the new service here. It is stored under the session ID so
        // that openCalendarChoiceActivity and the calendar result can reach it, and a later tap on
        // the same session replaces the entry.
        viewModel.addToMyAgendaServiceMap[s.id] = AddToMyAgendaService(this, this, this, s, s.interactionPreview,
                null, AddToMyAgendaService.EntryType.SpeedNetworking)
    }

    override fun onGrabASeatBtnClicked(item: NetworkTableListAdapterItem) {
        // Grabbing a seat goes through the same detail screen as tapping the row.
        onSessionClicked(item)
    }

    override fun onViewPeopleMetBtnClicked(item: NetworkTableListAdapterItem) {
        startActivity(SimpleAttendeesListActivity.buildForViewPeopleMet(this, viewModel.eventID, item.session.id))
    }

    override fun onStartNetworkTableBtnClicked(item: NetworkTableListAdapterItem) {
        // The start request and its progress are handled by the view model, which drives
        // shouldShowAdminProgressBar.
        viewModel.callStartNetworkTableAPI(item.session.id)
    }

    // ------------------------------------------------ AddToMyAgendaService.AddToMyAgendaInterface

    override fun onRefresh() = viewModel.loadLocalData()

    /**
     * Success, failure and refresh all just reload local data, so the row shows the session's new
     * agenda state.
     */
    override fun onSuccess(session: Session, interactions: SessionInteractions, parentSessionInteractions: SessionInteractions?) =
        viewModel.loadLocalData()

    override fun onFailure(session: Session) = viewModel.loadLocalData()

    override fun openCalendarChoiceActivity(session: Session) {
        // Stored before launching, so the result callback knows which session's service asked.
        calendarSessionID = session.id
        calendarLauncher.launch(CalendarChoiceActivity.build(this, session.id))
    }

    override fun openSessionQAQuestionsList() {} // not called: AddToMyAgendaService prompts for Q&A only on adds from session details
}
