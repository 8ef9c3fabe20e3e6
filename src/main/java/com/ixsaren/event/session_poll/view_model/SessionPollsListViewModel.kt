package com.ixsaren.event.session_poll.view_model

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.fragments.SessionPollsListFragment
import com.ixsaren.event.session_poll.lists.SessionPollsListAdapterItem
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.event.session_poll.models.SessionPoll.PollCategory
import com.ixsaren.event.session_poll.models.SessionPoll.PollStatus
import com.ixsaren.event.session_poll.models.SessionPollDAO
import com.ixsaren.event.session_poll.models.SessionPollInteractionDAO
import com.ixsaren.event.speaker_hub.models.database.SpeakerSessionsDAO
import com.ixsaren.event.speaker_hub.tasks.GetSpeakerSessionsTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** View model of [SessionPollsListFragment]. */
@StabilityInferred(parameters = 0)
class SessionPollsListViewModel(
    var eventID: String,
    var sessionID: String,
    val type: SessionPollsListFragment.Type,
    val sessionPollDAO: SessionPollDAO,
    val sessionsDAO: SessionsDAO,
    val attendeeDAO: AttendeeDAO) : ViewModel() {

    private var amFetchingFromDB = false
    private var amFetchingFromServer = false
    private var mHaveFetchedSpeakerSessions = false
    private var mSession: Session? = null

    private val _adapterItemsList = MutableLiveData<List<SessionPollsListAdapterItem>>()
    val adapterItemsList: LiveData<List<SessionPollsListAdapterItem>> = _adapterItemsList

    // True if fetching latest data.
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _fetchPollsAPICallback = MutableLiveData<Map<String, Any>>()
    val fetchPollsAPICallback: LiveData<Map<String, Any>> = _fetchPollsAPICallback

    /** A list of general polls that are not attached to any session. */
    private var mGeneralPollsList = listOf<SessionPoll>()
    /** A list of session polls that are attached to some sessions. */
    private var mSessionPollsList = listOf<SessionPoll>()
    /** A list of draft polls. */
    private var mDraftPollsList = listOf<SessionPoll>()
    /** A list of closed polls. */
    private var mClosedPollsList = listOf<SessionPoll>()
    /** Mapping from session id to session name mapping. Key is session id, and value is session name. */
    private var mSessionIDSessionNameMapping = mapOf<String, Any>()
    /** A list of sessions IDs that I am speaker/moderator of. */
    private var mMySessionIDs = listOf<String>()

    // A list of [SessionPollsListAdapterItem] that used to display sessions. It contains
    // both section header items or session items.
    val mItems = arrayListOf<SessionPollsListAdapterItem>()

    /**
     * Initialize the view model.
     *
     * 1. Load local data from local data base.
     * 2. Refresh the data from our server.
     *      It will load the data from local database again once the sync is done.
     */
    fun initialize() {
        // Local data is shown first, then the server sync reloads the local data again when it
        // succeeds.
        loadLocalData()
        syncWithServer()
    }

    /** Load local data from local data base. */
    fun loadLocalData() {
        amFetchingFromDB = true
        updateIsSyncing()

        loadSessionFromDBIfNeeded()
        // This is read on the calling thread before the IO launch, so the item builders below see
        // this value and not one loaded in the background.
        mMySessionIDs = SpeakerSessionsDAO.getInstance().getSpeakerSessionIDs(eventID)

        viewModelScope.launch(Dispatchers.IO) {
            // 1. Load polls from local database.
            when (type) {
                SessionPollsListFragment.Type.AllPolls -> {
                    mGeneralPollsList = sessionPollDAO.selectFromCategory(eventID, PollCategory.General)
                    mSessionPollsList = sessionPollDAO.selectFromCategory(eventID, PollCategory.Session)
                    mDraftPollsList = sessionPollDAO.selectFromCategory(eventID, PollCategory.Drafted)
                    mClosedPollsList = sessionPollDAO.selectFromCategory(eventID, PollCategory.Closed)
                }
                SessionPollsListFragment.Type.SessionPolls ->
                    mSessionPollsList = sessionPollDAO.selectFromSession(eventID, sessionID)
                SessionPollsListFragment.Type.SpeakerHubPolls ->
                    mSessionPollsList = sessionPollDAO.selectFromSession(eventID, sessionID)
            }

            // 2. Load session names for the polls. Session names will be displayed in the session cards.
            if (mSessionPollsList.isNotEmpty()) {
                val sessionIDs = getSessionIDsListFromSessionPolls()
                mSessionIDSessionNameMapping = getSessionIDSessionNameMapping(sessionIDs)
            }

            // 3. Fetch the speaker sessions if none are stored locally.
            // [mHaveFetchedSpeakerSessions] makes sure this is done only once.
            if (mMySessionIDs.isEmpty() && !mHaveFetchedSpeakerSessions && EventUtil.getIsSpeaker(eventID)) {
                // The flag is set before the task runs, so later reloads skip the fetch even if
                // this one fails or returns nothing.
                mHaveFetchedSpeakerSessions = true
                GetSpeakerSessionsTask.execute(eventID)
            }

            // Flags and LiveData are only written on the main thread. [buildAdapterItems] sets the
            // LiveData value directly, so it must run on the main thread.
            withContext(Dispatchers.Main) {
                amFetchingFromDB = false
                updateIsSyncing()
                buildAdapterItems()
            }
        }
    }

    /** Load the session from local database if it is not loaded yet. */
    private fun loadSessionFromDBIfNeeded() {
        // An empty [sessionID] means no single session, as in the all-polls list, so there is
        // nothing to look up.
        if (sessionID.isEmpty())
            return
        // The session is loaded once and cached. Later reloads reuse it even if [sessionID] is
        // reassigned.
        if (mSession != null)
            return
        mSession = sessionsDAO[sessionID]
    }

    /** Get a list of session id from [mSessionPollsList]. */
    private fun getSessionIDsListFromSessionPolls(): List<String> {
        // Duplicates are kept when several polls share a session. The ID list can repeat IDs.
        return mutableListOf<String>().apply {
            if (mSessionPollsList.isEmpty())
                return@apply
            for (poll in mSessionPollsList) {
                add(poll.sessionID)
            }
        }
    }

    /** Get a mapping from session ID to session name. */
    private fun getSessionIDSessionNameMapping(sessionIDsList: List<String>): Map<String, Any> {
        return sessionsDAO.getIDandNameMapping(sessionIDsList)
    }

    /** Build [SessionPollsListAdapterItem]s from the loaded poll lists. */
    @VisibleForTesting
    internal fun buildAdapterItems() {
        // [mItems] is reused and cleared here, and the same list instance is posted each time.
        // Observers that compare by reference may miss changes.
        mItems.clear()

        // Step2: Build every adapter item according to the data.
        when(type) {
            SessionPollsListFragment.Type.AllPolls -> {
                // This call order fixes the section order shown: general, session, drafted,
                // closed.
                addAdapterItemsByCategory(PollCategory.General)
                addAdapterItemsByCategory(PollCategory.Session)
                addAdapterItemsByCategory(PollCategory.Drafted)
                addAdapterItemsByCategory(PollCategory.Closed)
            }
            SessionPollsListFragment.Type.SessionPolls -> addAdapterItemsForSessionPolls()
            SessionPollsListFragment.Type.SpeakerHubPolls -> addAdapterItemsForSessionPolls()
        }

        // Step3: Trigger the UI to update.
        _adapterItemsList.value = mItems
    }

    /**
     * Add section header items and session items by a given [category].
     * @param category      Category could be general poll or session poll or draft poll or closed poll.
     */
    private fun addAdapterItemsByCategory(category: PollCategory) {
        when (category) {
            PollCategory.General -> {
                if (mGeneralPollsList.isEmpty())
                    return
                mItems.add(SessionPollsListAdapterItem(R.string.sessionPoll_generalPolls))
                for (poll in mGeneralPollsList) {
                    mItems.add(SessionPollsListAdapterItem(poll, EventUtil.getIsAdmin(eventID)))
                }
            }
            PollCategory.Session -> {
                if (mSessionPollsList.isEmpty())
                    return

                // Speaker hub cards carry an unread count. Other lists carry speaker or moderator
                // and admin flags instead.
                if (type == SessionPollsListFragment.Type.SpeakerHubPolls) {
                    // In Speaker hub, the polls show their unread response counts.
                    mItems.add(SessionPollsListAdapterItem(R.string.home_speakerHub_sessionPollsList_header))
                    for (poll in mSessionPollsList) {
                        val sessionName = ParsingUtil.safeGetStr(mSessionIDSessionNameMapping, poll.sessionID, "")
                        // Unread count is the total responses minus the responses this device has
                        // marked read. For example, 12 responses with 9 read gives 3 unread.
                        // Nothing here clamps the result at zero.
                        val unreadPollResultsCount = poll.responsesCount - SessionPollInteractionDAO.getInstance().getReadCountByPollID(poll.pollID)
                        mItems.add(SessionPollsListAdapterItem(poll, sessionName, unreadPollResultsCount))
                    }
                } else {
                    mItems.add(SessionPollsListAdapterItem(R.string.sessionPoll_sessionPolls))
                    for (poll in mSessionPollsList) {
                        val sessionName = ParsingUtil.safeGetStr(mSessionIDSessionNameMapping, poll.sessionID, "")
                        mItems.add(SessionPollsListAdapterItem(poll, sessionName,
                            isUserASpeakerOrModeratorOfSession(poll.sessionID), EventUtil.getIsAdmin(eventID)))
                    }
                }

            }
            PollCategory.Drafted -> {
                if (mDraftPollsList.isEmpty())
                    return
                mItems.add(SessionPollsListAdapterItem(R.string.sessionPoll_draftedPolls))
                for (poll in mDraftPollsList) {
                    mItems.add(SessionPollsListAdapterItem(poll))
                }
            }
            PollCategory.Closed -> {
                if (mClosedPollsList.isEmpty())
                    return
                mItems.add(SessionPollsListAdapterItem(R.string.sessionPoll_closedPolls))
                for (poll in mClosedPollsList) {
                    mItems.add(SessionPollsListAdapterItem(poll))
                }
            }
        }

        // Scheduled polls are hidden from non-admins.
        if (!EventUtil.getIsAdmin(eventID)) {
            val scheduledItems = mutableListOf<SessionPollsListAdapterItem>()
            for (item in mItems) {
                if (item.sessionPoll?.status == PollStatus.Scheduled) {
                    scheduledItems.add(item)
                }
            }
            // Removes across all of [mItems], not only this category's items, so items added by
            // earlier categories are filtered again on each call. Header items are kept even if
            // every poll under them is removed.
            mItems.removeAll(scheduledItems.toSet())
        }
    }

    /** Add adapter items for session polls. */
    private fun addAdapterItemsForSessionPolls() {
        if (mSessionPollsList.isEmpty())
            return

        // Step1: comb through [mSessionPollsList] and get all the draft/closed/session polls.
        val draftPollsList = mutableListOf<SessionPoll>()
        val sessionPollsList = mutableListOf<SessionPoll>()
        val closePollsList = mutableListOf<SessionPoll>()
        for (poll in mSessionPollsList) {
            // Polls in any other category, such as General, are dropped from session lists.
            when (poll.pollCategory) {
                PollCategory.Session -> sessionPollsList.add(poll)
                PollCategory.Drafted -> draftPollsList.add(poll)
                PollCategory.Closed -> closePollsList.add(poll)
                else -> {}
            }
        }

        // Step2: add session polls to the list.
        if (sessionPollsList.isNotEmpty()) {
            mItems.add(SessionPollsListAdapterItem(R.string.sessionPoll_sessionPolls))
            for (poll in sessionPollsList) {
                val sessionName = ParsingUtil.safeGetStr(mSessionIDSessionNameMapping, poll.sessionID, "")
                if (type == SessionPollsListFragment.Type.SpeakerHubPolls) {
                    val unreadPollResultsCount = poll.responsesCount - SessionPollInteractionDAO.getInstance().getReadCountByPollID(poll.pollID)
                    mItems.add(SessionPollsListAdapterItem(poll, sessionName, unreadPollResultsCount))
                } else {
                    mItems.add(SessionPollsListAdapterItem(poll, sessionName,
                        isUserASpeakerOrModeratorOfSession(poll.sessionID), EventUtil.getIsAdmin(eventID)))
                }
            }
        }

        // Step3: add drafted polls to the list.
        if (draftPollsList.isNotEmpty()) {
            mItems.add(SessionPollsListAdapterItem(R.string.sessionPoll_draftedPolls))
            for (poll in draftPollsList) {
                val sessionName = ParsingUtil.safeGetStr(mSessionIDSessionNameMapping, poll.sessionID, "")
                if (type == SessionPollsListFragment.Type.SpeakerHubPolls) {
                    val unreadPollResultsCount = poll.responsesCount - SessionPollInteractionDAO.getInstance().getReadCountByPollID(poll.pollID)
                    mItems.add(SessionPollsListAdapterItem(poll, sessionName, unreadPollResultsCount))
                } else {
                    // Drafted polls outside the speaker hub never get the speaker or admin flags,
                    // unlike session and closed polls.
                    mItems.add(SessionPollsListAdapterItem(poll, sessionName, false, false))
                }
            }
        }

        // Step4: add close polls to the list.
        if (closePollsList.isNotEmpty()) {
            mItems.add(SessionPollsListAdapterItem(R.string.sessionPoll_closedPolls))
            for (poll in closePollsList) {
                val sessionName = ParsingUtil.safeGetStr(mSessionIDSessionNameMapping, poll.sessionID, "")
                if (type == SessionPollsListFragment.Type.SpeakerHubPolls) {
                    val unreadPollResultsCount = poll.responsesCount - SessionPollInteractionDAO.getInstance().getReadCountByPollID(poll.pollID)
                    mItems.add(SessionPollsListAdapterItem(poll, sessionName, unreadPollResultsCount))
                } else {
                    mItems.add(SessionPollsListAdapterItem(poll, sessionName,
                        isUserASpeakerOrModeratorOfSession(poll.sessionID), EventUtil.getIsAdmin(eventID)))
                }
            }
        }

        // Scheduled polls are hidden from non-admins, except from speakers/moderators of the session
        // outside the all-polls list.
        if (!EventUtil.getIsAdmin(eventID)) {
            // Non-admins lose Scheduled items in two cases: an all-polls list where they do speak
            // or moderate this session, or any list for a session they do not speak or moderate.
            // Only a speaker or moderator viewing the session or speaker hub list keeps them. The
            // check uses the view model's own [sessionID], not each poll's session.
            if (type == SessionPollsListFragment.Type.AllPolls && isUserASpeakerOrModeratorOfSession(sessionID)
                ||
                !isUserASpeakerOrModeratorOfSession(sessionID)) {
                val scheduledItems = mutableListOf<SessionPollsListAdapterItem>()
                for (item in mItems) {
                    if (item.sessionPoll?.status == PollStatus.Scheduled) {
                        scheduledItems.add(item)
                    }
                }
                mItems.removeAll(scheduledItems.toSet())
            }
        }
    }

    /**
     *  Refresh the data from the server.
     *  It will load the data from local database again once the sync is done.
     */
    fun syncWithServer() {
        // Rehearsal sessions never hit the server. [mSession] is only set by [loadLocalData], so
        // this check only applies when [initialize] ran the local load first.
        if (mSession?.isRehearsalSession() == true) return

        amFetchingFromServer = true
        updateIsSyncing()

        // One map per request. Failure also sets empty strings for a null message or type, so
        // observers can read both keys whenever "succeed" is false.
        val resultMap = hashMapOf<String, Any>()
        com.ixsaren.event.session_poll.network.SessionPoll.getPolls(eventID, sessionID,
            object : com.ixsaren.event.session_poll.network.SessionPoll.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                amFetchingFromServer = false
                updateIsSyncing()
                // Success reloads from the local database rather than reading [response], so the
                // network layer is expected to have stored the polls before this runs. [isSyncing]
                // stays true until that reload finishes, because [loadLocalData] sets
                // [amFetchingFromDB] again.
                loadLocalData()
                resultMap["succeed"] = true
                _fetchPollsAPICallback.value = resultMap
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {
                amFetchingFromServer = false
                updateIsSyncing()
                resultMap["succeed"] = false
                resultMap["errorMsg"] = errorMsg ?: ""
                resultMap["errorType"] = errorType ?: ""
                _fetchPollsAPICallback.value = resultMap
            }
        })
    }

    /** Returns true if add poll button is visible at poll list page. */
    fun shouldAddPollButtonVisible(): Boolean {
        // Admins always see the button, whatever the list type.
        if (EventUtil.getIsAdmin(eventID))
            return true
        // Speakers and moderators of the session are able to create polls in the session poll lists.
        if ((type == SessionPollsListFragment.Type.SessionPolls || type == SessionPollsListFragment.Type.SpeakerHubPolls)
                && isUserASpeakerOrModeratorOfSession(sessionID))
            return true
        return false
    }

    /**
     * Returns true if the current user is marked as speaker or moderator in the given session.
     * @param sessionID    Session ID.
     * @return             True if the current user is marked as speaker or moderator in the given session.
     */
    private fun isUserASpeakerOrModeratorOfSession(sessionID: String): Boolean {
        // An empty ID never matches, so polls with no session never count the user as a speaker or
        // moderator.
        if (sessionID.isEmpty())
            return false

        // A match is either a session the user speaks at or one listed in the event's moderator
        // sessions.
        return mMySessionIDs.contains(sessionID) || EventUtil.getSessionModeratorSessionIDs(eventID).contains(sessionID)
    }

    /** Update [isSyncing] based on [amFetchingFromServer] and [amFetchingFromDB]. */
    @VisibleForTesting
    internal fun updateIsSyncing() {
        // The flags are checked only when the current value differs, so observers see a change
        // only on a real transition. They do not see a repeat true while the DB load and the
        // server fetch overlap.
        if (_isSyncing.value == false && (amFetchingFromDB || amFetchingFromServer))
            _isSyncing.value = true
        if (_isSyncing.value == true && (!amFetchingFromDB && !amFetchingFromServer))
            _isSyncing.value = false
    }

}
