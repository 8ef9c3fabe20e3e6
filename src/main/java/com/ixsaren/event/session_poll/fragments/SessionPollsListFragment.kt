/*
 * Shows a list of polls for a whole event, one session or the speaker hub, backed by a
 * SessionPollsListViewModel whose mItems list the adapter shares. onCreateView registers two local
 * broadcast receivers, builds the view model from the fragment arguments, binds the views, sets
 * the page title and observes the view model's LiveData. When the items list emits, the adapter is
 * notified and the list or the empty screen is shown. Taps from the adapter go either to a
 * VirtualAccessHandler on the parent fragment or to activities started for result, and an OK
 * result reloads local data. initData must run before the other setup steps, because they all read
 * the lateinit mViewModel.
 */
package com.ixsaren.event.session_poll.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.activities.AddPollFormActivity
import com.ixsaren.event.session_poll.activities.AnswerPollAndShowResultActivity
import com.ixsaren.event.session_poll.lists.SessionPollsListAdapter
import com.ixsaren.event.session_poll.lists.SessionPollsListAdapterItem
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.event.session_poll.models.SessionPollDAO
import com.ixsaren.event.session_poll.network.SessionPoll as SessionPollAPI
import com.ixsaren.event.session_poll.view_model.SessionPollsListViewModel
import com.ixsaren.event.session_poll.view_model.SessionPollsListViewModelFactory
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

import java.util.HashMap

/**
 * Fragment for showing polls for an entire event and for a session.
 * Should be instantiated using one of the build() methods.
 *
 * Optional parameters:
 * - Handler: Need to implement @Handler.updatePageTitle to update page titles
 *            when title changes
 *
 * - VirtualAccessHandler: Need to implement the below methods
 * - @VirtualAccessHandler.onViewResultsClicked: Triggered when "View Results" is clicked.
 * - @VirtualAccessHandler.onAddPollClicked: Triggered when the "Add Poll" button is tapped.
 * - @VirtualAccessHandler.onEditPollClicked: Triggered when a draft poll is tapped.
 * - @VirtualAccessHandler.onPollClicked: Triggered when the poll answering UI should be shown.
 */
class SessionPollsListFragment : Fragment(), SessionPollsListAdapter.InteractionHandler {

    /**
     * Implemented by the host activity, which onAttach picks up; refreshTitle sends it one title
     * per Type.
     */
    interface Handler {
        fun updatePageTitle(title: String)
    }

    /**
     * Implemented by a parent fragment. When set, each of its methods replaces the matching
     * activity launch, so the fragment starts nothing itself for add, edit, answer or
     * view-results.
     */
    interface VirtualAccessHandler {
        fun onViewResultsClicked(pollID: String)
        fun onPollClicked(pollID: String)
        fun onAddPollClicked()
        fun onEditPollClicked(pollID: String)
    }

    /**
     * Passed through the arguments by name and read back with valueOf. It picks the page title,
     * the add-poll form, the empty-screen texts and how drafted polls are routed.
     */
    enum class Type {
        AllPolls,
        SessionPolls,
        SpeakerHubPolls,
    }

    // **********************************
    //
    // UI Components
    //
    // **********************************
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: SessionPollsListAdapter? = null
    /**
     * Shown and hidden both by the isSyncing observer and by the delete flow in onDeleteClicked.
     */
    var mProgressBar: View? = null
    private var mEmptyScreenComponent: View? = null
    private var mEmptyScreenTitle: TextView? = null
    private var mEmptyScreenDesc: TextView? = null
    private var mEmptyScreenFooter: TextView? = null
    private var mBtnAddPoll: View? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    // **********************************
    //
    // Private data
    //
    // **********************************
    lateinit var mViewModel: SessionPollsListViewModel
    /**
     * Stays null unless the host activity implements Handler, so refreshTitle then updates
     * nothing.
     */
    private var mHandler: Handler? = null
    private var mVirtualAccessHandler: VirtualAccessHandler? = null

    /****************************************************************
     *
     * BROADCAST RECEIVERS
     *
     ****************************************************************/
    private val onSpeakerSessionUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Reloads from the local store only when the speaker-sessions update reports success. A
        // failed or missing "success" extra counts as false and is ignored.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("get_speaker_sessions_updates_result" != action) {
                return
            }

            val isSuccess = intent.getBooleanExtra("success", false)
            if (isSuccess) {
                mViewModel.loadLocalData()
            }
        }
    }

    /**
     * Keeps the local poll store up to date from pushed updates and then refreshes the list from
     * that store.
     */
    private val onPollUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("broadcast_poll_updated" != action) {
                return
            }

            // A missing id becomes "", which differs from any non-empty eventID, so updates that
            // belong to other events are dropped.
            val pollEventId = intent.getStringExtra("poll_event_id") ?: ""
            if (pollEventId != mViewModel.eventID) {
                return
            }

            // A missing payload parses from ""; a missing "details" entry falls back to an empty
            // map, which is still deserialized and saved.
            val xmppStr = intent.getStringExtra("poll_details") ?: ""
            val dataMap = JSONUtil.mapFromJson(xmppStr)
            val sessionPoll = SessionPoll()
            sessionPoll.deserializeRequestFromXMPP(ParsingUtil.safeGetMap(dataMap, "details", HashMap<String, Any>()), pollEventId)
            // Saved before loadLocalData, so the reload reads the updated poll.
            sessionPoll.save()
            mViewModel.loadLocalData()
        }
    }

    /**
     * Does nothing when the fragment is not attached. The matching unregister happens in
     * onDestroy.
     */
    private fun subForSpeakerSessionUpdates() {
        val context = context ?: return

        val filter = IntentFilter()
        filter.addAction("get_speaker_sessions_updates_result")

        val bm = LocalBroadcastManager.getInstance(context)
        bm.registerReceiver(onSpeakerSessionUpdateReceiver, filter)
    }

    private fun unSubForSpeakerSessionUpdates() {
        val context = context ?: return

        val bm = LocalBroadcastManager.getInstance(context)
        bm.unregisterReceiver(onSpeakerSessionUpdateReceiver)
    }

    /****************************************************************
     *
     * LIFE CYCLE
     *
     ****************************************************************/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The else-if means a parent VirtualAccessHandler is only used when the host context is
        // not a Handler. The fragment never uses both at once.
        if (context is Handler) {
            setListener(context as Handler)
        } else if (parentFragment is VirtualAccessHandler) {
            setVirtualAccessListener(parentFragment as VirtualAccessHandler)
        }
    }

    /**
     * Sets the [Handler]
     * @param handler
     *   The Handler to set
     */
    fun setListener(handler: Handler) {
        mHandler = handler
    }

    /**
     * Sets the [VirtualAccessHandler]
     * @param handler
     *   The Handler to set
     */
    private fun setVirtualAccessListener(handler: VirtualAccessHandler) {
        mVirtualAccessHandler = handler
    }

    /**
     * Registration pairs with unSubForPollUpdateReceiver in onDestroy.
     */
    private fun subForPollUpdateReceiver() {
        val context = context ?: return

        val filter = IntentFilter()
        filter.addAction("broadcast_poll_updated")

        val bm = LocalBroadcastManager.getInstance(context)
        bm.registerReceiver(onPollUpdateReceiver, filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.fragment_polls_list, container, false)

        // Receivers are registered before initData creates the view model they call.
        subForPollUpdateReceiver()
        subForSpeakerSessionUpdates()
        // initData must come before initUI, refreshTitle and setUpObservers, since each of them
        // reads mViewModel.
        initData()
        initUI(v)
        refreshTitle()
        setUpObservers()
        return v
    }

    private fun initData() {
        val arguments = arguments ?: return

        // Missing ids default to "". A missing type defaults to AllPolls, while an unknown name
        // makes Type.valueOf throw IllegalArgumentException.
        val eventID: String = arguments.getString(EVENT_ID) ?: ""
        val sessionID: String = arguments.getString(SESSION_ID) ?: ""
        val pollTypeEnumName = arguments.getString(POLLS_TYPE)
        val type = Type.valueOf(pollTypeEnumName ?: "AllPolls")

        // ViewModelProvider keeps one view model per fragment instance, so the factory's values
        // only apply when it is first created. initialize still runs on every onCreateView.
        mViewModel = ViewModelProvider(
            this,
            SessionPollsListViewModelFactory(eventID, sessionID, type)
        ).get(SessionPollsListViewModel::class.java)

        mViewModel.initialize()
    }

    private fun initUI(view: View) {
        // Without a context none of the views are bound, and every later use of them goes through
        // safe calls.
        context ?: return

        mRecyclerView = view.findViewById(R.id.rv_polls_list)
        mProgressBar = view.findViewById(R.id.horizontal_progress_bar)
        val addPollComponent: View = view.findViewById(R.id.add_a_poll_component)
        mBtnAddPoll = view.findViewById(R.id.btn_add_poll)
        mEmptyScreenComponent = view.findViewById(R.id.component_empty_screen)
        mEmptyScreenTitle = view.findViewById(R.id.tv_empty_screen_title)
        mEmptyScreenDesc = view.findViewById(R.id.tv_empty_screen_desc)
        mEmptyScreenFooter = view.findViewById(R.id.tv_empty_screen_footer)

        // The adapter gets the view model's mItems list itself. reloadAdapter only calls
        // notifyDataSetChanged, so changes appear only when they are made to that same list.
        mAdapter = SessionPollsListAdapter(requireContext(), mViewModel.mItems, this)
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The same check decides the admin or attendee texts in toggleEmptyScreenTexts.
        if (mViewModel.shouldAddPollButtonVisible()) {
            addPollComponent.visibility = View.VISIBLE
        } else {
            addPollComponent.visibility = View.GONE
        }
        mBtnAddPoll?.setOnClickListener {
            launchPollForm()
        }

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.setOnRefreshListener {
            // The swipe spinner is cleared at once. Progress is shown by mProgressBar through the
            // isSyncing observer instead.
            swipeRefreshLayout?.isRefreshing = false
            mViewModel.syncWithServer()
        }

        // Sets the first list/empty state before any LiveData emission arrives.
        toggleEmptyScreen()
    }

    /**
     * Picks the form by Type: AllPolls opens a GENERAL form with no session, and the other two
     * open a SESSION_SHORT form with the session id and their own Origin.
     */
    private fun launchPollForm() {
        context ?: return

        when (mViewModel.type) {
            Type.AllPolls -> {
                AddPollFormActivity.build(
                    requireContext(),
                    mViewModel.eventID,
                    AddPollFormFragment.FormType.GENERAL,
                    AddPollFormFragment.Origin.HOME
                ).run {
                    // The result comes back to onActivityResult under
                    // REQUEST_CODE_CREATE_POLL_FORM.
                    startActivityForResult(this, REQUEST_CODE_CREATE_POLL_FORM)
                }
            }
            Type.SessionPolls -> {
                // In Virtual Platform, let the virtual access handler take over.
                mVirtualAccessHandler?.run {
                    onAddPollClicked()
                    return
                }

                // For not Virtual platform, Build form
                AddPollFormActivity.build(
                    requireContext(),
                    mViewModel.eventID,
                    mViewModel.sessionID,
                    AddPollFormFragment.FormType.SESSION_SHORT,
                    AddPollFormFragment.Origin.SESSION
                ).run {
                    startActivityForResult(this, REQUEST_CODE_CREATE_POLL_FORM)
                }
            }
            Type.SpeakerHubPolls -> {
                AddPollFormActivity.build(
                    requireContext(),
                    mViewModel.eventID,
                    mViewModel.sessionID,
                    AddPollFormFragment.FormType.SESSION_SHORT,
                    AddPollFormFragment.Origin.SPEAKER_HUB
                ).run {
                    startActivityForResult(this, REQUEST_CODE_CREATE_POLL_FORM)
                }
            }
        }
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    private fun setUpObservers() {
        // Each emission notifies the adapter and then rechecks the empty state.
        Observer<List<SessionPollsListAdapterItem>> { reloadAdapter(); toggleEmptyScreen() }.run {
            mViewModel.adapterItemsList.observe(viewLifecycleOwner, this)
        }
        Observer<Boolean> { isSyncing ->
            if (isSyncing) {
                mProgressBar?.visibility = View.VISIBLE
            } else {
                mProgressBar?.visibility = View.GONE
            }
        }.run { mViewModel.isSyncing.observe(viewLifecycleOwner, this) }
        // A result without "succeed", or with it false, is reported through BoostActivity with the
        // error message and type, each defaulting to "".
        Observer<Map<String, Any>> { res ->
            if (!ParsingUtil.safeGetBool(res, "succeed", false)) {
                val errorMsg = ParsingUtil.safeGetStr(res, "errorMsg", "")
                val errorType = ParsingUtil.safeGetStr(res, "errorType", "")
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        }.run { mViewModel.fetchPollsAPICallback.observe(viewLifecycleOwner, this) }
    }

    /**
     * SessionPolls and SpeakerHubPolls share one title string.
     */
    private fun refreshTitle() {
        val activity = context ?: return

        when (mViewModel.type) {
            Type.AllPolls -> {
                mHandler?.updatePageTitle(activity.getString(R.string.agenda_sessionDetail_Polls))
            }
            Type.SessionPolls -> {
                mHandler?.updatePageTitle(activity.getString(R.string.sessionPoll_sessionPolls))
            }
            Type.SpeakerHubPolls -> {
                mHandler?.updatePageTitle(activity.getString(R.string.sessionPoll_sessionPolls))
            }
        }
    }

    private fun reloadAdapter() {
        mAdapter?.notifyDataSetChanged()
    }

    private fun toggleEmptyScreen() {
        // Skipped while syncing so the empty screen does not flash mid-sync. The isSyncing
        // observer does not call this, so the state is next updated when adapterItemsList emits.
        if (mViewModel.isSyncing.value == true) {
            return
        }

        if (mViewModel.mItems.isEmpty()) {
            mRecyclerView?.visibility = View.GONE
            mEmptyScreenComponent?.visibility = View.VISIBLE
            toggleEmptyScreenTexts()
        } else {
            mRecyclerView?.visibility = View.VISIBLE
            mEmptyScreenComponent?.visibility = View.GONE
        }
    }

    /**
     * Texts follow two choices: AllPolls or not, and add button visible (admin) or not. For
     * example, SessionPolls with the button hidden gets the session attendee description and a
     * visible footer, while admin views hide the footer.
     */
    private fun toggleEmptyScreenTexts() {
        val context = context ?: return

        mEmptyScreenTitle?.text = context.getString(R.string.sessionPoll_emptyScreen_title)
        if (mViewModel.type == Type.AllPolls) {
            if (mViewModel.shouldAddPollButtonVisible()) {
                mEmptyScreenDesc?.text = context.getString(R.string.sessionPoll_emptyScreen_desc_general_adminView)
                mEmptyScreenFooter?.visibility = View.GONE
            } else {
                mEmptyScreenDesc?.text = context.getString(R.string.sessionPoll_emptyScreen_desc_general_attendeeView)
                mEmptyScreenFooter?.visibility = View.VISIBLE
                mEmptyScreenFooter?.text = context.getString(R.string.sessionPoll_emptyScreen_footer_general_attendeeView)
            }
        } else {
            if (mViewModel.shouldAddPollButtonVisible()) {
                mEmptyScreenDesc?.text = context.getString(R.string.sessionPoll_emptyScreen_desc_session_adminView)
                mEmptyScreenFooter?.visibility = View.GONE
            } else {
                mEmptyScreenDesc?.text = context.getString(R.string.sessionPoll_emptyScreen_desc_session_attendeeView)
                mEmptyScreenFooter?.visibility = View.VISIBLE
                mEmptyScreenFooter?.text = context.getString(R.string.sessionPoll_emptyScreen_footer_session_attendeeView)
            }
        }
    }

    /**
     * Both receivers are unregistered here, and each unregister step is skipped if the context is
     * already gone.
     */
    override fun onDestroy() {
        unSubForSpeakerSessionUpdates()
        unSubForPollUpdateReceiver()
        super.onDestroy()
    }

    private fun unSubForPollUpdateReceiver() {
        val context = context ?: return

        val bm = LocalBroadcastManager.getInstance(context)
        bm.unregisterReceiver(onPollUpdateReceiver)
    }

    /**
     * Non-OK results are ignored. Both known request codes reload local data so created, edited or
     * answered polls show.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_CREATE_POLL_FORM, REQUEST_CODE_ANSWER_AND_RESULT_ACTIVITY -> {
                mViewModel.loadLocalData()
            }
        }
    }

    /****************************************************************
     *
     * INTERACTION HANDLER
     *
     ****************************************************************/

    override fun onPollClicked(item: SessionPollsListAdapterItem) {
        // Does nothing when detached.
        val context = context ?: return

        // Routes in three ways. A drafted Poll item in the AllPolls list opens a GENERAL edit
        // form. A drafted Poll or SpeakerHubPoll item in a session or speaker-hub list goes to the
        // virtual handler or a SESSION edit form. Every other case, such as any non-draft poll,
        // opens the answer screen.
        if (item.type == SessionPollsListAdapterItem.Type.Poll &&
                item.sessionPoll.pollCategory == SessionPoll.PollCategory.Drafted &&
                mViewModel.type == Type.AllPolls) {
            // Edit a drafted poll
            startActivityForResult(
                AddPollFormActivity.build(
                    context,
                    item.sessionPoll.eventID,
                    item.sessionPoll.sessionID,
                    AddPollFormFragment.FormType.GENERAL,
                    item.sessionPoll.pollID),
                REQUEST_CODE_CREATE_POLL_FORM)
        } else if ((item.type == SessionPollsListAdapterItem.Type.Poll ||
                    item.type == SessionPollsListAdapterItem.Type.SpeakerHubPoll) &&
                item.sessionPoll.pollCategory == SessionPoll.PollCategory.Drafted &&
                (mViewModel.type == Type.SessionPolls ||
                        mViewModel.type == Type.SpeakerHubPolls)) {
            // Edit a drafted session poll
            mVirtualAccessHandler?.run {
                // Returning here stops the built-in edit form from being started as well.
                onEditPollClicked(item.sessionPoll.pollID)
                return
            }

            // For non-virtual platform, use normal implementation
            startActivityForResult(
                AddPollFormActivity.build(
                    context,
                    item.sessionPoll.eventID,
                    item.sessionPoll.sessionID,
                    AddPollFormFragment.FormType.SESSION,
                    item.sessionPoll.pollID),
                REQUEST_CODE_CREATE_POLL_FORM)
        } else {
            // Answer a poll
            mVirtualAccessHandler?.run {
                // The virtual handler answers the poll instead of AnswerPollAndShowResultActivity.
                onPollClicked(item.sessionPoll.pollID)
                return
            }

            // For non-virtual event, use normal implementation
            startActivityForResult(
                AnswerPollAndShowResultActivity.buildFromPollsList(
                    context,
                    mViewModel.eventID,
                    item.sessionPoll.sessionID,
                    item.sessionPoll.pollID),
                REQUEST_CODE_ANSWER_AND_RESULT_ACTIVITY)
        }
    }

    /**
     * Uses the virtual handler when present; otherwise opens the results screen under the answer
     * request code, so an OK result reloads local data.
     */
    override fun onViewResultsClicked(item: SessionPollsListAdapterItem) {
        val context = context ?: return

        mVirtualAccessHandler?.run {
            onViewResultsClicked(item.sessionPoll.pollID)
            return
        }

        startActivityForResult(
            AnswerPollAndShowResultActivity.buildForResults(
                context,
                mViewModel.eventID,
                item.sessionPoll.sessionID,
                item.sessionPoll.pollID),
            REQUEST_CODE_ANSWER_AND_RESULT_ACTIVITY)
    }


    /**
     * Asks for confirmation first. On confirm it shows progress and calls the delete API; success
     * removes the poll locally by id and re-initializes the view model, while failure is
     * broadcast. The dialog is dismissed in both callbacks.
     */
    override fun onDeleteClicked(item: SessionPollsListAdapterItem) {
        val context = context ?: return

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.sessionPoll_delete_confirmationTitle)
            .setMessage(R.string.generic_delete_warning)
            .setPositiveButton(R.string.generic_delete) {
                dialogInterface, _ ->
                    mProgressBar?.visibility = View.VISIBLE
                    SessionPollAPI.deletePoll(
                        mViewModel.eventID,
                        item.sessionPoll.pollID,
                        object : SessionPollAPI.Callback {
                            override fun onSuccess(response: Map<String, Any>) {
                                mProgressBar?.visibility = View.GONE
                                SessionPollDAO.getInstance().deletePoll(item.sessionPoll.pollID)
                                // Re-initialized after the local delete so the list is rebuilt
                                // without the removed poll.
                                mViewModel.initialize()
                                dialogInterface.dismiss()
                            }

                            override fun onFailure(errorMsg: String?, errorType: String?) {
                                mProgressBar?.visibility = View.GONE
                                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                                dialogInterface.dismiss()
                            }
                        })
            }
            .setNegativeButton(R.string.generic_cancel) {
                dialogInterface, _ ->
                    dialogInterface.dismiss()
            }

        builder.create().show()
    }

    /****************************************************************
     *
     * CONSTANTS
     *
     ****************************************************************/
    companion object {
        /**
         * Argument keys read back by initData. SESSION_ID may be absent, and then it reads as "".
         */
        const val EVENT_ID = "event_id"
        const val SESSION_ID = "session_id"
        const val POLLS_TYPE = "polls_type"
        /**
         * Request codes that onActivityResult matches before reloading.
         */
        const val REQUEST_CODE_CREATE_POLL_FORM = 1
        const val REQUEST_CODE_ANSWER_AND_RESULT_ACTIVITY = 2

        /**
         * Builds the fragment without a session id, so initData sees sessionID as "".
         */
        fun build(eventID: String, type: Type): Fragment {
            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventID)
            bundle.putString(POLLS_TYPE, type.name)

            return SessionPollsListFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Builds the fragment with a session id, used by the session forms and by the answer and
         * results screens.
         */
        fun build(eventID: String, sessionID: String, type: Type): Fragment {
            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventID)
            bundle.putString(SESSION_ID, sessionID)
            bundle.putString(POLLS_TYPE, type.name)

            return SessionPollsListFragment().apply {
                arguments = bundle
            }
        }
    }
}
