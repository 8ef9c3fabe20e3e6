/*
 * Loads the Q&A-enabled sessions for one event from the local database and turns them into list
 * items that carry question and reply counts. The entry type decides which sessions are loaded and
 * whether a server sync runs first. initialize starts the sync and a local load. The background
 * load fills allSessionsList, topicID, the raw questions and the per-session reply counts, then
 * sets shouldSearchByKeyword. The keyword-filtered sessions come back through
 * handleCompletedFiltering, which builds sorted items into mItems and posts them. mIsSyncing is
 * shared by the local load and the server sync: it is true while either runs, and a sync does not
 * start while it is true.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.bulletin_board.lists.SessionQASessionsListAdapterItem
import com.ixsaren.bulletin_board.models.database.TopicDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.event.R
import com.ixsaren.event.speaker_hub.models.database.SpeakerSessionsDAO
import com.ixsaren.event.speaker_hub.tasks.GetSpeakerSessionsTask
import com.ixsaren.event.tasks.GetSessionModeratorSessionsTask
import com.ixsaren.util.EventUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The type is read on every load, sync and build, so changing the var takes effect on the next
 * call to any of them.
 */
class SessionQASessionsListViewModel(
    var eventID: String,
    var type: Type,
    var sessionsDAO: SessionsDAO,
    var speakerSessionDAO: SpeakerSessionsDAO,
    var topicDAO: TopicDAO,
    var topicMessageDAO: TopicMessageDAO
) : ViewModel() {
    /**
     * Only SpeakerHub and Moderator limit the list to their own session IDs and sync with the
     * server; Normal, Admin and VirtualAccess all load every Q&A-enabled session of the event in
     * the same way.
     */
    enum class Type {
        Normal,
        SpeakerHub,
        Admin,
        Moderator,
        VirtualAccess
    }

    // Variables
    var hasSessionToShow: Boolean = false
    /**
     * Set on the first local load, so reload calls after that do not mark the topic as read again.
     */
    private var haveMarkedAsReadThisEntry = false


    // Live Data
    private val mAdapterItemsList = MutableLiveData<MutableList<SessionQASessionsListAdapterItem>>()
    /**
     * True from the start of a local load or server sync until it finishes; syncWithServer returns
     * early while it is true.
     */
    private val mIsSyncing = MutableLiveData(false)
    /**
     * Set to true after each local load finishes, as the signal to run the keyword filter again on
     * the fresh data.
     */
    private val mShouldSearchByKeyword = MutableLiveData(false)
    val adapterItemsList: LiveData<MutableList<SessionQASessionsListAdapterItem>>
        get() = mAdapterItemsList

    val isSyncing: LiveData<Boolean>
        get() = mIsSyncing

    val shouldSearchByKeyword: MutableLiveData<Boolean>
        get() = mShouldSearchByKeyword


    // Datas
    var allSessionsList = mutableListOf<Session>()
    /**
     * The same list instance is cleared, refilled and posted on every build, so the LiveData value
     * is always this object.
     */
    val mItems = arrayListOf<SessionQASessionsListAdapterItem>()
    private var sessionQAQuestionsList = mutableListOf<TopicMessage>()   // All raw questions in this topic
    /**
     * Filled in loadFromLocal and read when items are built; keys are overwritten on each load but
     * never removed.
     */
    private var sessionIDNewRepliesCountMap = mutableMapOf<String, Int>()  // The total new answers for all questions belonging to a session

    /**
     * Empty until the first local load reads it from the topic DAO.
     */
    var topicID = ""


    /**
     * syncWithServer is requested before the local load, so the local load does not block it;
     * local data is shown while the server refresh runs, only for speaker hub and moderator entries.
     */
    fun initialize() {
        syncWithServer()
        loadFromLocal()
    }

    /**
     * Used after a successful server response; the keyword flag is raised here and again when the
     * background load completes.
     */
    fun reload() {
        loadFromLocal()

        // Filter result again based on keyword
        mShouldSearchByKeyword.value = true
    }

    private fun loadFromLocal() {
        // Set on the calling thread before the coroutine starts, so a syncWithServer call made
        // during the load returns early.
        mIsSyncing.value = true

        viewModelScope.launch(Dispatchers.IO) {
            // Load sessionsList from local DB
            allSessionsList = when (type) {
                Type.SpeakerHub -> {
                    // only enabledSessionQA sessions
                    val filter = SessionsDAO.Filter().apply {
                        onlyEnabledSessionQA = true
                    }
                    val speakerSessions = speakerSessionDAO.getSpeakerSessionIDs(eventID)
                    filter.ids = speakerSessions

                    // An empty ID list gives an empty result without querying sessions. A null
                    // list is passed to the filter as it is and the query still runs.
                    if (speakerSessions != null && speakerSessions.isEmpty()) {
                        mutableListOf()
                    } else {
                        sessionsDAO.selectPreview(eventID, filter)
                    }
                }

                Type.Moderator -> {
                    // Same rule as the speaker branch: empty IDs give no sessions, and null IDs
                    // still run the query.
                    val sessionIDs = EventUtil.getSessionModeratorSessionIDs(eventID)
                    val filter = SessionsDAO.Filter().apply {
                        onlyEnabledSessionQA = true
                        ids = sessionIDs
                    }

                    if (sessionIDs != null && sessionIDs.isEmpty()) {
                        mutableListOf()
                    } else {
                        sessionsDAO.selectPreview(eventID, filter)
                    }
                }

                else -> {
                    val filter = SessionsDAO.Filter().apply {
                        onlyEnabledSessionQA = true
                    }
                    sessionsDAO.selectPreview(eventID, filter)
                }
            }

            // Load sessionQA topic
            topicID = topicDAO.getTopicIDFromType(eventID, "session_qa")

            // Mark topic as read if haven't marked as read yet
            if (!haveMarkedAsReadThisEntry) {
                haveMarkedAsReadThisEntry = true
                topicDAO.markTopicAsRead(eventID, topicID)
            }

            // Load all questions from topic_message
            sessionQAQuestionsList = topicMessageDAO.selectTopicMessagesWithSpecialType(eventID, "session_qa_question")

            // Get new replys count from questions
            allSessionsList.forEach { session ->

                val questionIDList = mutableListOf<String>()
                // Cost grows with sessions times questions. A question counts when it belongs to
                // this session, its status is neither empty nor "hidden", and it is not an intro
                // message. setQuestionsCountInAdapterItem uses the same test and the two must
                // match.
                for (question in sessionQAQuestionsList) {
                    val qaInfo = question.sessionQASpecialInfo
                    val sessionID = qaInfo.sessionID
                    val status = qaInfo.status
                    val isIntroMsg = qaInfo.isIntroMsg

                    if (sessionID == session.id
                        && status != ""
                        && status != "hidden"
                        && !isIntroMsg
                    ) {
                        questionIDList.add(question.id)
                    }
                }

                // One DAO call per session, made even when questionIDList is empty.
                val newRepliesCount = getNewRepliesCountOfASession(questionIDList)
                sessionIDNewRepliesCountMap[session.id] = newRepliesCount
            }


            // LiveData.value may only be set on the main thread, so the results are published
            // after switching back to Main.
            withContext(Dispatchers.Main) {
                mShouldSearchByKeyword.value = true
                mIsSyncing.value = false
            }
        }
    }

    fun syncWithServer() {
        // Only speaker hub and moderator entries sync with server
        if (type == Type.Normal || type == Type.Admin || type == Type.VirtualAccess) {
            return
        }
        // The local load also sets this flag, so a sync requested while a load runs is skipped
        // rather than queued.
        if (mIsSyncing.value == true) {
            return
        }

        // Left true here; it is cleared only through onBackendResponseReceived or at the end of
        // the reload's local load.
        mIsSyncing.value = true
        when (type) {
            Type.SpeakerHub -> GetSpeakerSessionsTask.execute(eventID)
            Type.Moderator -> GetSessionModeratorSessionsTask.execute(eventID)
            else -> {}
        }
    }

    /**
     * On success, reload sets the flag to true again and the local load clears it when it ends.
     */
    fun onBackendResponseReceived(isSucceed: Boolean) {
        if (isSucceed) {
            reload()
        } else {
            // Cleared on failure, so the next syncWithServer call is not blocked; on success
            // reload keeps it true until the local load finishes.
            mIsSyncing.value = false
        }
    }

    /**
     * Speaker lists put every session in one sorted group under at most one "My sessions" header,
     * with no split between added and not-added sessions.
     */
    private fun buildAdapterItemsForSpeaker(sessionsList: MutableList<Session>, withHeader: Boolean) {
        // Build adapterItemsList
        mItems.clear()
        // The banner goes in before the header, so when it is present it is always the first row.
        addTimezoneBanner(mItems)
        val adapterItems = mutableListOf<SessionQASessionsListAdapterItem>()

        // Header
        if (withHeader) {
            adapterItems.add(SessionQASessionsListAdapterItem(R.string.home_sessionQA_sessionList_header_mySessions))
        }

        // Items
        sessionsList.forEach { session ->
            adapterItems.add(SessionQASessionsListAdapterItem(session))
        }

        // Add all questions of this topic to all sessions
        setQuestionsCountInAdapterItem(adapterItems)

        // Sort
        val sortedSessionsList = sortSession(adapterItems)
        mItems.addAll(sortedSessionsList)


        // Update Live Data
        mAdapterItemsList.value = mItems
    }

    /**
     * Example with header: A is added and B and C are not. The result is [banner if virtual, "My
     * sessions", A, "Other sessions", B, C sorted]. When nothing is added, the not-added group
     * gets the "All sessions" header instead.
     */
    private fun buildAdapterItems(sessionsList: MutableList<Session>, withHeader: Boolean) {
        // Build adapterItemsList
        mItems.clear()
        addTimezoneBanner(mItems)

        // A. Seperate session into added or not added
        val addedSessionsList = mutableListOf<Session>()
        val addedAdapterItems = mutableListOf<SessionQASessionsListAdapterItem>()
        val notAddedSessionsList = mutableListOf<Session>()
        val notAddedAdapterItems = mutableListOf<SessionQASessionsListAdapterItem>()

        // separate
        sessionsList.forEach {session ->
            if (session.interactionPreview.isAdded) {
                addedSessionsList.add(session)
            } else {
                notAddedSessionsList.add(session)
            }
        }

        // Add header if has added items and should add
        if (addedSessionsList.isNotEmpty()) {
            if (withHeader) {
                addedAdapterItems.add(SessionQASessionsListAdapterItem(
                    R.string.home_sessionQA_sessionList_header_mySessions))
            }
            addedSessionsList.forEach { session ->
                addedAdapterItems.add(
                    SessionQASessionsListAdapterItem(session))
            }
        }

        // Add header if the session is not added
        if (withHeader && notAddedSessionsList.isNotEmpty()) {
            if (addedSessionsList.isEmpty()) {
                // The first item in notAddedItems
                notAddedAdapterItems.add(SessionQASessionsListAdapterItem(
                    R.string.home_sessionQA_sessionList_header_allSessions))
            } else {
                // Not first item
                notAddedAdapterItems.add(SessionQASessionsListAdapterItem(
                    R.string.home_sessionQA_sessionList_header_otherSessions))
            }
        }

        // Add all items
        notAddedSessionsList.forEach {
            notAddedAdapterItems.add(SessionQASessionsListAdapterItem(it))
        }

        // Add all questions of this topic to all sessions
        val allAdapterItems = addedAdapterItems.toMutableList()
        allAdapterItems.addAll(notAddedAdapterItems)
        // Counts are set on the combined list before sorting, because sortSession orders by
        // questionsCount. The items are shared objects, so the counts also appear in the two group
        // lists.
        setQuestionsCountInAdapterItem(allAdapterItems)

        // Sorting
        val addedAdapterItemsSorted = sortSession(addedAdapterItems)
        val notAddedAdapterItemsSorted = sortSession(notAddedAdapterItems)

        mItems.addAll(addedAdapterItemsSorted)
        mItems.addAll(notAddedAdapterItemsSorted)

        // Update Live Data
        mAdapterItemsList.value = mItems
    }

    /**
     * The banner goes only into mItems, never into the lists passed to
     * setQuestionsCountInAdapterItem or sortSession, so those lists hold only headers and session
     * items.
     */
    private fun addTimezoneBanner(adapterItemsList: MutableList<SessionQASessionsListAdapterItem>) {
        // Only add it to virtual event
        if (EventUtil.isInPersonEvent(eventID)) {
            return
        }

        // Build adapter item
        val showLocalTime = EventUtil.shouldUseLocalTime(eventID)
        // The banner item carries only the local-time flag for the event.
        val timezoneBannerItem = SessionQASessionsListAdapterItem(showLocalTime)


        // Add banner
        adapterItemsList.add(timezoneBannerItem)
    }

    private fun setQuestionsCountInAdapterItem(adapterItems: MutableList<SessionQASessionsListAdapterItem>) {
        for (adapterItem in adapterItems) {
            // Header items have no session to count questions for, so they are skipped.
            if (adapterItem.type == SessionQASessionsListAdapterItem.Type.HEADER) {
                continue
            }

            var questionsCount = 0
            var newQuestionsCount = 0

            for (question in sessionQAQuestionsList) {
                val qaInfo = question.sessionQASpecialInfo
                val sessionID = qaInfo.sessionID
                val status = qaInfo.status
                val isIntroMsg = qaInfo.isIntroMsg

                if (sessionID == adapterItem.session.id
                    && status != ""
                    && status != "hidden"
                    && !isIntroMsg) {
                    questionsCount++

                    if (!question.isOld && !question.isMyself) {
                        newQuestionsCount++
                    }
                }
            }

            adapterItem.questionsCount = questionsCount
            adapterItem.newQuestionsCount = newQuestionsCount
            // Sessions without an entry in the map show 0 new replies.
            adapterItem.newRepliesCount = sessionIDNewRepliesCountMap[adapterItem.session.id] ?: 0
        }
    }

    private fun getNewRepliesCountOfASession(questionIDslist: MutableList<String>): Int {
        return topicMessageDAO.getTotalNewCountFromParentIDs(questionIDslist)
    }

    /**
     * A header is only recognised at index 0 and stays there. Example: A has 3 questions, B has 5
     * and starts at 10:00, C has 5 and starts at 09:00. The order is C, B, A.
     */
    private fun sortSession(adaptersList: MutableList<SessionQASessionsListAdapterItem>): MutableList<SessionQASessionsListAdapterItem> {
        val finalList = mutableListOf<SessionQASessionsListAdapterItem>()
        if (adaptersList.isEmpty()) return finalList

        val sortItemList: MutableList<SessionQASessionsListAdapterItem>

        // If the adapterList has a header
        val hasHeader = adaptersList[0].type == SessionQASessionsListAdapterItem.Type.HEADER
        val noHeaderList = if (hasHeader) {
            // subList is a view of adaptersList, but sortedWith returns a new list, so the input
            // order is left unchanged.
            adaptersList.subList(1, adaptersList.size)
        } else {
            adaptersList
        }


        // Sort by questionCount desc, then by start time
        sortItemList = noHeaderList.sortedWith(
            compareByDescending<SessionQASessionsListAdapterItem> { (it.questionsCount) }
                .thenBy { it.session.start.toDateTime().millis }
        ).toMutableList()


        // Add header first if has
        if (hasHeader) {
            finalList.add(adaptersList[0])
        }

        // Add items
        finalList.addAll(sortItemList)

        return finalList
    }

    // after the filter completed
    fun handleCompletedFiltering(filteredSessions: MutableList<Session>, withHeader: Boolean) {
        // Based on the filtered sessions alone; the built list may still hold the timezone banner
        // and headers when this is false.
        hasSessionToShow = filteredSessions.isNotEmpty()

        if (type == Type.SpeakerHub) {
            buildAdapterItemsForSpeaker(filteredSessions, withHeader)
        } else {
            buildAdapterItems(filteredSessions, withHeader)
        }



    }
}
