/*
 * Lists the round tables of one session and routes row actions: joining a table, the host edit and
 * shoutout forms, messaging hosts, the gamification screens and adding the session to the agenda.
 * The view model is keyed by event and session ID and owns the data and sync. This activity
 * observes its LiveData signals for syncing, the gamification coachmark, rebuilding the list and
 * the host edit popup, and reacts to each. LoadTablesTask reloads the tables on each resume, after
 * a successful join and after a form saves. The joining flag keeps one join request in flight at a
 * time.
 */
package com.ixsaren.agenda.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.lists.list.RoundTableListAdapter
import com.ixsaren.agenda.lists.list.RoundTableListAdapterItem
import com.ixsaren.agenda.models.sessions.RoundTable
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.models.sessions.SessionInteractions
import com.ixsaren.agenda.network.RoundTableTask
import com.ixsaren.agenda.services.AddToMyAgendaService
import com.ixsaren.agenda.view_models.RoundTableListViewModel
import com.ixsaren.agenda.view_models.RoundTableListViewModelFactory
import com.ixsaren.bulletin_board.activities.TopicActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityRoundTableListBinding
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.ui.SCLinearLayoutManager
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhoneCalendarManager
import com.ixsaren.util.PopupUtil

/** The round tables of one round-table session: join a table, see hosts, people met and the session's prize. */
class RoundTableListActivity : BoostActivity(), RoundTableListAdapter.InteractionHandler,
        AddToMyAgendaService.AddToMyAgendaInterface {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SESSION_ID = "session_id"

        @JvmStatic
        fun build(context: Context, eventID: String, sessionID: String): Intent =
            Intent(context, RoundTableListActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(SESSION_ID, sessionID)
    }

    /**
     * The adapter also gets this view model directly; onDestroy clears its back reference to the
     * activity.
     */
    lateinit var mViewModel: RoundTableListViewModel
    private lateinit var binding: ActivityRoundTableListBinding
    private lateinit var adapter: RoundTableListAdapter
    private val items = ArrayList<RoundTableListAdapterItem>()
    /**
     * True while a join request is pending; the sync observer reads it to keep the progress bar
     * up.
     */
    private var joining = false

    /**
     * Result of CalendarChoiceActivity: the calendar string is parsed to an int, and the view
     * model's single pending service supplies the phone calendar event. Nothing is written unless
     * that event exists, the result is RESULT_OK and a calendar was chosen. The event ID is then
     * stored under "session_" plus this screen's session ID.
     */
    private val calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val calendar = result.data?.getStringExtra("calendar") ?: ""
        val event = mViewModel.addToMyAgendaService?.phoneCalendarEvent ?: return@registerForActivityResult
        if (result.resultCode != RESULT_OK || calendar.isEmpty()) return@registerForActivityResult
        PhoneCalendarManager.addToPhoneCalendar(event, this, ParsingUtil.stringToInt(calendar))
        EventUtil.setPhoneCalendarEventID("session_" + mViewModel.sessionID, event.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoundTableListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mViewModel = ViewModelProvider(this, RoundTableListViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            intent.getStringExtra(SESSION_ID) ?: "")).get(RoundTableListViewModel::class.java)
        mViewModel.activity = this
        adapter = RoundTableListAdapter(this, items, mViewModel, this)
        // The same layout manager instance goes to the scroll listener, so the listener reads the
        // list's real scroll position.
        val layoutManager = SCLinearLayoutManager(this)
        binding.rvRoundTableList.layoutManager = layoutManager
        binding.rvRoundTableList.adapter = adapter
        binding.rvRoundTableList.addOnScrollListener(RoundTableScrollListener(layoutManager, this))
        // Pull to refresh asks the view model to sync; the spinner is cleared by the isSyncing
        // observer when syncing stops.
        binding.swipeRefreshLayout.setOnRefreshListener { mViewModel.syncWithServer() }
        // The not-available panel starts hidden.
        binding.rlSessionNotAvailable.visibility = View.GONE
        binding.btnOk.setOnClickListener { finish() }
        mViewModel.adapterItemsList.observe(this) { items.clear(); items.addAll(it); adapter.notifyDataSetChanged() }
        mViewModel.isSyncing.observe(this) {
            // The bar follows sync or a pending join. For example, if a sync ends while a join is
            // still waiting, the bar stays visible because joining is true.
            binding.horizontalProgressBar.visibility = if (it || joining) View.VISIBLE else View.GONE
            // Only the end of a sync stops the pull-to-refresh spinner, not its start.
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
        mViewModel.showGamificationPopup.observe(this) {
            // The coachmark opens only when the signal is true and the view model also says it
            // should be shown.
            if (it && mViewModel.shouldShowGamificationCoachmark()) startActivity(SessionGamificationCoachmarkActivity.build(this,
                mViewModel.eventID, SessionGamificationCoachmarkActivity.Type.RoundTable, mViewModel.sessionID))
        }
        // The view model's signal to rebuild the list from its tables (this screen offers no search field: all of them).
        mViewModel.shouldSearchByKeyword.observe(this) { if (it) buildItems() }
        // A host is offered their table's edit form once (the view model decides when).
        mViewModel.showEditTablePopup.observe(this) { show ->
            val mine = items.firstOrNull { it.roundTable.amHost && it.roundTable.tableID.isNotEmpty() }
            // The first row where this user hosts a table with a non-empty table ID is the one
            // offered; with no such row, nothing opens.
            if (show && mine != null) formLauncher.launch(EditRoundTableFormActivity.build(this, mine.roundTable))
        }
        mViewModel.initialize()
    }

    /** The table edit and shoutout forms: the list reads the stored tables again when one saved. */
    private val formLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) LoadTablesTask(this).run()
    }

    /**
     * getSearchableItems hands back a pair whose two halves are cast to RoundTable lists without a
     * check, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildItems() {
        val (mine, others) = mViewModel.getSearchableItems()
        // Passes the two lists, named mine and others, with an empty keyword string; the view
        // model then publishes the rows through adapterItemsList.
        mViewModel.buildAdapterItems(mine as List<RoundTable>, others as List<RoundTable>, "")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first and each return from another screen.
        LoadTablesTask(this).run()
    }

    override fun onPause() {
        // The sponsor banner is paused before the activity itself pauses.
        mViewModel.pauseSponsorBanner()
        super.onPause()
    }

    override fun onDestroy() {
        // Timers are stopped before the back reference is cleared, so none can reach the destroyed
        // activity.
        mViewModel.stopTimers()
        mViewModel.activity = null
        super.onDestroy()
    }

    /** Asks the server for a seat at [tableID] ([isRandom]: picked by the join-any-table popup); shows the failure popup on refusal. */
    fun callJoinTableAPI(tableID: String, isRandom: Boolean) {
        // A tap while a join is pending is ignored.
        if (joining) return
        joining = true
        binding.horizontalProgressBar.visibility = View.VISIBLE
        // Recorded before the request; kept on success and cleared on failure.
        mViewModel.roundTableIDToJoin = tableID
        RoundTableTask.joinRoundTable(mViewModel.eventID, mViewModel.sessionID, tableID, isRandom, object : RoundTableTask.CallbackWithErrorMap {
            override fun onSuccess(response: Map<String, Any>) {
                joining = false
                binding.horizontalProgressBar.visibility = View.GONE
                // Participation is marked in the local database before the tables are reloaded.
                mViewModel.setParticipatedInDB()
                LoadTablesTask(this@RoundTableListActivity).run()
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                joining = false
                binding.horizontalProgressBar.visibility = View.GONE
                mViewModel.roundTableIDToJoin = ""
                // A null error message is shown as an empty string in the popup.
                PopupUtil.showJoinRoundTableFailPopup(this@RoundTableListActivity, layoutInflater,
                    mViewModel.getRoundTableFeatureName(), errorMsg ?: "")
            }
        })
    }

    // ------------------------------------------------ RoundTableListAdapter.InteractionHandler

    override fun onAddToMyAgendaClicked(item: RoundTableListAdapterItem) {
        val s = item.session
        // The view model holds one service slot, so a new tap replaces any earlier pending
        // service.
        mViewModel.addToMyAgendaService = AddToMyAgendaService(this, this, this, s, s.interactionPreview, null,
            AddToMyAgendaService.EntryType.RoundTable)
    }

    override fun onDetailsAndRulesClicked(item: RoundTableListAdapterItem) =
        startActivity(SessionDetailActivity.build(this, mViewModel.eventID, mViewModel.sessionID))

    override fun onViewPeopleMetClicked(item: RoundTableListAdapterItem) =
        startActivity(SimpleAttendeesListActivity.buildForViewPeopleMet(this, mViewModel.eventID, mViewModel.sessionID))

    override fun onViewVisitorsClicked(item: RoundTableListAdapterItem) =
        startActivity(SimpleAttendeesListActivity.build(this, mViewModel.eventID, mViewModel.sessionID, SimpleAttendeesListActivity.Type.Watched))

    override fun onSeeMoreBtnClicked(item: RoundTableListAdapterItem) =
        PopupUtil.showRoundTableHostSeeMorePopup(this, layoutInflater, item.roundTable)

    /**
     * False because the user picked this table rather than the join-any-table popup.
     */
    override fun onJoinTableClicked(item: RoundTableListAdapterItem) = callJoinTableAPI(item.roundTable.tableID, false)

    override fun onEditMyTableClicked(item: RoundTableListAdapterItem) =
        formLauncher.launch(EditRoundTableFormActivity.build(this, item.roundTable))

    override fun onPostShoutoutClicked(item: RoundTableListAdapterItem) =
        formLauncher.launch(RoundTableShoutoutActivity.build(this, item.roundTable))

    override fun onViewShoutoutClicked(item: RoundTableListAdapterItem) =
        startActivity(TopicActivity.build(this, mViewModel.eventID, item.roundTable.shoutout.serialize()))

    override fun onMessageHostsClicked(item: RoundTableListAdapterItem) =
        messageHosts(item, RoundTableTask.ReminderTarget.ALL, "")

    override fun onMessageSingleHostClicked(item: RoundTableListAdapterItem) =
        messageHosts(item, RoundTableTask.ReminderTarget.INDIVIDUAL, item.roundTable.host.pid)

    /** Sends the typed message to the session's hosts, or to the one host of targetPid (RoundTableTask.sendRoundTableReminder). */
    private fun messageHosts(item: RoundTableListAdapterItem, target: RoundTableTask.ReminderTarget, targetPid: String) {
        // Plain text field inside the dialog; its content is read only when send is pressed.
        val input = EditText(this)
        AlertDialog.Builder(this)
            .setTitle(R.string.home_privateMessage_roundTable_messageHosts)
            .setView(input)
            .setPositiveButton(R.string.generic_send) { _, _ ->
                val message = input.text.toString().trim()
                // Text that is empty once trimmed sends nothing, though the dialog still closes as
                // the positive button dismisses it.
                if (message.isEmpty()) return@setPositiveButton
                RoundTableTask.sendRoundTableReminder(mViewModel.eventID, mViewModel.sessionID, item.session.title, message, target, targetPid,
                    object : RoundTableTask.Callback {
                        // Success only shows a short confirmation toast; failures go to
                        // broadcastBackendFailure with the server's message and type.
                        override fun onSuccess(response: Map<String, Any>) = ToastUtil.showShortToast(this@RoundTableListActivity, R.string.generic_done)
                        override fun onFailure(errorMsg: String?, errorType: String?) = broadcastBackendFailure(errorMsg, errorType)
                    })
            }
            .setNegativeButton(R.string.generic_cancel, null)
            .show()
    }
    override fun onShareMyAchievementClicked(item: RoundTableListAdapterItem) {} // not offered: RoundTableListAdapter binds no share button to it

    /**
     * The rules, winners and coachmark screens all get the RoundTable type of
     * SessionGamificationCoachmarkActivity.
     */
    override fun onViewPrizeRulesClicked(item: RoundTableListAdapterItem) =
        startActivity(SessionGamificationContestRulesActivity.build(this, mViewModel.sessionID, SessionGamificationCoachmarkActivity.Type.RoundTable))

    override fun onViewWinnersClicked(item: RoundTableListAdapterItem) =
        startActivity(SessionGamificationWinnersActivity.build(this, mViewModel.eventID, mViewModel.sessionID, SessionGamificationCoachmarkActivity.Type.RoundTable))

    // ------------------------------------------------ AddToMyAgendaService.AddToMyAgendaInterface

    override fun onRefresh() = mViewModel.loadLocalData()

    override fun onSuccess(session: Session, interactions: SessionInteractions, parentSessionInteractions: SessionInteractions?) {
        // Set only on success, before the reload, so the view model can tell that the agenda
        // status changed.
        mViewModel.didChangeAgendaStatus = true
        mViewModel.loadLocalData()
    }

    override fun onFailure(session: Session) = mViewModel.loadLocalData()

    /**
     * No session ID is kept here; the calendar result uses the view model's session ID and its
     * single pending service.
     */
    override fun openCalendarChoiceActivity(session: Session) = calendarLauncher.launch(CalendarChoiceActivity.build(this, session.id))

    override fun openSessionQAQuestionsList() {} // not called: AddToMyAgendaService prompts for Q&A only on adds from session details
}
