/*
 * Backs a screen listing the round tables of one session. Tables stream from roundTableDao and are
 * split into the user's hosted tables and all others, which sets a role in userType;
 * buildAdapterItems then turns tables passed in by the caller into a flat adapter list published
 * through adapterItemsList. Server calls report their outcome as maps in LiveData, and most
 * refresh paths only set shouldSearchByKeyword to true rather than rebuilding anything here.
 * Main-looper Handlers poll on fixed intervals and fire one-shot timers around session start;
 * activity must be set before initialize, and stopTimers ends the repeating posts.
 */
package com.ixsaren.agenda.view_models

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.agenda.lists.list.RoundTableListAdapterItem
import com.ixsaren.agenda.models.database.RoundTableDAO
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.RoundTable
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.models.sessions.SessionInteractions
import com.ixsaren.agenda.network.RoundTableTask
import com.ixsaren.agenda.services.AddToMyAgendaService
import com.ixsaren.agenda.tasks.SessionGamificationTask
import com.ixsaren.event.R
import com.ixsaren.event.SponsorBanner
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * eventID and sessionID key every EventUtil, DAO and network call below, so one instance serves
 * exactly one session.
 */
class RoundTableListViewModel(val eventID : String,
                              val sessionID : String,
                              val roundTableDao : RoundTableDAO): ViewModel() {

    /**
     * Held by the ViewModel itself; while null, the session detail fetch is skipped and no sponsor
     * banner is built.
     */
    @SuppressLint("StaticFieldLeak")
    var activity: Activity? = null
    private val GET_PARTICIPANTS_FROM_SERVER_INTERVAL = 60_000L // ms

    var addToMyAgendaService: AddToMyAgendaService? = null
    var didChangeAgendaStatus = false
    /**
     * Read by shouldShowJoinRandomTablePopup so the popup is not offered again while one is
     * already on screen.
     */
    var joinRandomTablePopupShowing = false

    /**
     * The common refresh signal: every timer and most server callbacks set it to true.
     */
    private val _shouldSearchByKeyword = MutableLiveData<Boolean>()
    /**
     * Guards syncWithServer against overlapping table list requests; the participant poll clears
     * it as well.
     */
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: MutableLiveData<Boolean> = _isSyncing
    /**
     * Replaced on each DAO emission: tables with amHost go here, all others go to mOtherTables.
     */
    private val mMyTables = ArrayList<RoundTable>()
    private val mOtherTables = ArrayList<RoundTable>()
    /**
     * Makes findPopupToDisplay act at most once for the life of this ViewModel.
     */
    private var mHaveShownPopup = false
    /**
     * When true and both lists given to buildAdapterItems are empty, a no-results row carrying the
     * keyword is appended.
     */
    var amSearching = false
    /**
     * Without this, an empty server summary would loop, because the summary's success handler
     * calls loadLocalData again, which would request it again.
     */
    private var mHaveTriedToFetchVisitorsSummary = false
    private var mSponsorBanner: SponsorBanner? = null
    private var mSession = Session()
    /**
     * Each Handler is created with the no-argument constructor, so it binds to the constructing
     * thread's looper; stopTimers clears each one separately.
     */
    private val mRefreshHandler = Handler()
    private val mUpdateParticipantsHandler = Handler()
    private val mUpdateSessionStatusHandler = Handler()
    private val mUpdateJoinMyTableBtnHandler = Handler()
    private val _adapterItemsList = MutableLiveData<List<RoundTableListAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<RoundTableListAdapterItem>> = _adapterItemsList
    private val _fetchTableListApiCallback = MutableLiveData<Map<String, Any>>()
    val fetchTableListApiCallback : MutableLiveData<Map<String, Any>> = _fetchTableListApiCallback
    private val _fetchDataApiCallback = MutableLiveData<Map<String, Any>>()
    val fetchDataApiCallback : MutableLiveData<Map<String, Any>> = _fetchDataApiCallback
    private val _showEditTablePopup = MutableLiveData<Boolean>()
    val showEditTablePopup : MutableLiveData<Boolean> = _showEditTablePopup
    private val _showGamificationPopup = MutableLiveData<Boolean>()
    val showGamificationPopup : MutableLiveData<Boolean> = _showGamificationPopup
    private val _showEnteredRafflePopup = MutableLiveData<Boolean>()
    val showEnteredRafflePopup : MutableLiveData<Boolean> = _showEnteredRafflePopup
    val shouldSearchByKeyword: MutableLiveData<Boolean> = _shouldSearchByKeyword
    /**
     * Keyed by tableID; each node may hold "total", "pics" and "host_absent", with defaults used
     * when a key is missing.
     */
    private var mVisitorsSummary : Map<String, Any> = emptyMap()
    /**
     * Read for "user_progress" and "total_qualified" when building the summary header item.
     */
    private var mGamificationMap : Map<String, Any> = LinkedHashMap()
    /**
     * Set by the caller; setParticipatedInDB and updateGamificationProgress both act on this ID.
     */
    var roundTableIDToJoin = ""

    /**
     * The same list instance is cleared and refilled, then posted again on each build.
     */
    val mItems = ArrayList<RoundTableListAdapterItem>()
    /**
     * Recomputed after every DB emission and chooses which sections buildAdapterItems produces.
     */
    var userType: Type = Type.Attendee

    enum class Type {
        Admin,
        Host,
        Attendee,
        AdminHost,
    }

    /**
     * loadLocalData must run first so mSession holds real data before the timer setups check for
     * UPCOMING; with the default Session() those checks would use its default status.
     */
    fun initialize() {
        loadLocalData()
        syncWithServer()
        setupRefreshTimer()
        setupUpdateParticipantsTimer()
        setupSessionStatusUpdateTimer()
        setupUpdateJoinMyTableBtnHandler()
    }

    /**
     * The collector lives as long as viewModelScope, so each call starts another collector on the
     * same flow.
     */
    fun loadTablesFromDB() {
        viewModelScope.launch {
            roundTableDao.getRoundTablesForSession(sessionID).collect { tables ->
                mMyTables.clear()
                mOtherTables.clear()
                // Split tables by if its my table
                for (table in tables) {
                    // For example, tables A (amHost) and B, C give mMyTables = [A] and
                    // mOtherTables = [B, C].
                    if (table.amHost) mMyTables.add(table)
                    else mOtherTables.add(table)
                }
                // Must follow the split because the role depends on whether mMyTables is empty.
                updateUserType()
                _shouldSearchByKeyword.value = true
            }
        }
    }

    private fun fetchSessionFromServer() {
        // Does nothing while activity is null.
        activity?.let {
            com.ixsaren.agenda.network.Session.fetch(it, eventID, sessionID,"details",object: com.ixsaren.agenda.network.Session.Callback{
                override fun onSuccess(session: Session, interactions: SessionInteractions?) {
                    // Reloads mSession and its related state from local storage rather than using
                    // the session object passed in.
                    loadLocalData()
                    _shouldSearchByKeyword.value = true
                }

                // Failures are ignored here; the table list outcome is reported separately through
                // fetchTableListApiCallback.
                override fun onFailure() {
                }
            })
        }
    }

    /**
     * Also starts a gamification request on every call, and may start one visitors summary request
     * for a past session.
     */
    fun loadLocalData() {
        mSession = SessionsDAO.getInstance().getPreview(sessionID)
        mGamificationMap = EventUtil.getNetworkingAndRoundTableGamificationProgress(eventID, sessionID)
        getGamificationFromServer(false)
        mVisitorsSummary = EventUtil.getRoundTableVisitorsSummary(sessionID)
        // no visitor summary for past session, fetch from server if we haven't
        if (mSession.sessionStatus == Session.Status.PAST
            && mVisitorsSummary.isEmpty() && !mHaveTriedToFetchVisitorsSummary) {
            mHaveTriedToFetchVisitorsSummary = true
            getVisitorsSummaryFromServer()
        }
        val sponsorIDs = mSession.sponsorIDsList
        // Keeps the current banner unless it reports an update; see getSponsorBannerObjForSession.
        mSponsorBanner = getSponsorBannerObjForSession(sponsorIDs)
    }
    /**
     * justLeftTable is true only for the path that may raise the entered-raffle popup; it also
     * calls FrequencyControllerInterceptor.reset on the gamification path before the request.
     */
    fun getGamificationFromServer(justLeftTable: Boolean) {
        if (!mSession.hasGamification()) return
        if (justLeftTable) FrequencyControllerInterceptor.reset("/event/sched/session/gamification/")
        SessionGamificationTask.getSessionGamification(
            eventID, sessionID,  object: SessionGamificationTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // The requirement comes from the session here, while buildAdapterItems reads
                    // "total_qualified" from the map.
                    val totalRequirement  = mSession.gamificationTotalRequirement
                    mGamificationMap = EventUtil.getNetworkingAndRoundTableGamificationProgress(eventID, sessionID)
                    val userProgress =  ParsingUtil.stringToInt(ParsingUtil.safeGetStr(mGamificationMap, "user_progress", ""))
                    // For example, progress 3 with a requirement of 3 right after leaving a table
                    // stores the show-popup flag.
                    if (justLeftTable && userProgress == totalRequirement) {
                        // show entered raffle popup after leaving table with gamification if user has hit table requirement
                        EventUtil.setShouldShowRoundTableEnteredRafflePopup(eventID, sessionID, true)
                    }
                    // Becomes true only when all four conditions hold, so any call with
                    // justLeftTable false publishes false.
                    _showEnteredRafflePopup.value =
                        (justLeftTable &&
                                EventUtil.getShouldShowRoundTableEnteredRafflePopup(eventID, sessionID) &&
                                !EventUtil.getHaveShownNetworkingGamificationEnteredRafflePopup(eventID, sessionID) &&
                                !EventUtil.getDidShowRoundOrNetworkSessionFeedbackMostRecentLeave())
                    _shouldSearchByKeyword.value = true
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {}
            }
        )
    }

    /**
     * Host means the user hosts at least one table, Admin comes from EventUtil, AdminHost means
     * both, and Attendee means neither.
     */
    fun updateUserType() {
        val isAdmin = EventUtil.getIsAdmin(eventID)
        userType = if (mMyTables.isNotEmpty() && isAdmin) {
            Type.AdminHost
        } else if (mMyTables.isNotEmpty()) {
            Type.Host
        } else if (isAdmin) {
            Type.Admin
        } else {
            Type.Attendee
        }
    }
    /**
     * Returns null when there are no sponsor IDs or no activity. In the second case the old
     * banner's timer has already been cancelled, so the banner disappears.
     */
    private fun getSponsorBannerObjForSession(sponsorIDs: List<String>): SponsorBanner? {
        if (sponsorIDs.isNotEmpty()) {
            // no update needed
            if (mSponsorBanner != null && !mSponsorBanner!!.hasUpdate()) {

                return mSponsorBanner
            }
            // Stops the previous banner's timer before it is replaced.
            mSponsorBanner?.cancelTimer()
            activity?.let {
                return SponsorBanner(
                    it,
                    eventID,
                    SponsorBanner.BannerType.Session,
                    EventUtil.getCurrentSponsorBannerIndexForSession(eventID, sessionID),
                    sponsorIDs,
                    sessionID
                )
            }
        }
        return null
    }

    /**
     * Items are built in a fixed order: a summary item, then the user's own table section, then
     * other tables according to userType, then a possible no-results row. The tables passed in may
     * be filtered, but the summary counts use the full lists.
     */
    fun buildAdapterItems(myTables: List<RoundTable>, otherTables: List<RoundTable>, searchKeyword: String) {
        mItems.clear()
        val userProgress = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(mGamificationMap, "user_progress", "0"))
        val totalRequirement = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(mGamificationMap, "total_qualified", "0"))
        // For example, 1 own table and 4 others give a total of 5, whatever the search keyword.
        mItems.add(RoundTableListAdapterItem(mSession, mSponsorBanner, mMyTables.size + mOtherTables.size, getNumTablesWithHost(), getNumTablesWithAbsentHost(), userProgress, totalRequirement))
        if (myTables.isNotEmpty()) {
            mItems.add(RoundTableListAdapterItem(R.string.home_roundTableList_myTableHeader))
            // Only the first of the user's tables is shown, even if there are several.
            mItems.add(
                RoundTableListAdapterItem(
                    mSession,
                    myTables[0],
                    getVisitorImagesForTable(myTables[0].tableID),
                    getNumVisitorsForTable(myTables[0].tableID)
                )
            )
        }
        // Headers are added on the first table that passes the filters, so an empty section gets
        // no header.
        var didAddTableListOrAdminTitle = false
        // add other tables (tables of discussion topic)
        for (table in otherTables.toList()) {
            if (table == null) {
                continue
            }
            when (userType) {
                // Admins who also host see the other-tables header and, unless the session is
                // past, a host warning. Past tables also carry whether their host ever joined.
                Type.AdminHost -> {
                    if (!didAddTableListOrAdminTitle) {
                        didAddTableListOrAdminTitle = true
                        mItems.add(RoundTableListAdapterItem(R.string.home_roundTableList_otherTablesHeader))
                        if (mSession.sessionStatus != Session.Status.PAST) {
                            mItems.add(RoundTableListAdapterItem(RoundTableListAdapterItem.Type.HOST_WARNING))
                        }
                    }
                    if (mSession.sessionStatus != Session.Status.PAST) {
                        mItems.add(
                            RoundTableListAdapterItem(
                                mSession,
                                table,
                                getVisitorImagesForTable(table.tableID),
                                getNumVisitorsForTable(table.tableID)
                            )
                        )
                        continue
                    }
                    mItems.add(
                        RoundTableListAdapterItem(
                            mSession,
                            table,
                            getVisitorImagesForTable(table.tableID),
                            getNumVisitorsForTable(table.tableID),
                            getHostEverJoinedTable(table)
                        )
                    )
                }
                // Admins see every table under the list header, with the host-joined flag once the
                // session is past.
                Type.Admin -> {
                    if (!didAddTableListOrAdminTitle) {
                        didAddTableListOrAdminTitle = true
                        mItems.add(RoundTableListAdapterItem(R.string.home_roundTableList_listOfTablesHeader))
                    }
                    if (mSession.sessionStatus != Session.Status.PAST) {
                        mItems.add(
                            RoundTableListAdapterItem(
                                mSession,
                                table,
                                getVisitorImagesForTable(table.tableID),
                                getNumVisitorsForTable(table.tableID)
                            )
                        )
                        continue
                    }
                    mItems.add(
                        RoundTableListAdapterItem(
                            mSession,
                            table,
                            getVisitorImagesForTable(table.tableID),
                            getNumVisitorsForTable(table.tableID),
                            getHostEverJoinedTable(table)
                        )
                    )
                }
                // Hosts see no other tables for a past session; otherwise they get the header and
                // warning before the first table.
                Type.Host -> {
                    if (mSession.sessionStatus == Session.Status.PAST) {
                        continue
                    }
                    if (!didAddTableListOrAdminTitle) {
                        didAddTableListOrAdminTitle = true
                        mItems.add(RoundTableListAdapterItem(R.string.home_roundTableList_otherTablesHeader))
                        mItems.add(RoundTableListAdapterItem(RoundTableListAdapterItem.Type.HOST_WARNING))
                    }
                    mItems.add(
                        RoundTableListAdapterItem(
                            mSession,
                            table,
                            getVisitorImagesForTable(table.tableID),
                            getNumVisitorsForTable(table.tableID)
                        )
                    )
                }
                // Attendees see every table while the session is not past, and afterwards only the
                // tables they took part in.
                Type.Attendee -> {
                    // skip tables the user didn't participate in for a past session
                    if (mSession.sessionStatus == Session.Status.PAST && !table.participated) {
                        continue
                    }
                    if (!didAddTableListOrAdminTitle) {
                        didAddTableListOrAdminTitle = true
                        mItems.add(RoundTableListAdapterItem(R.string.home_roundTableList_listOfTablesHeader))
                    }
                    mItems.add(
                        RoundTableListAdapterItem(
                            mSession,
                            table,
                            getVisitorImagesForTable(table.tableID),
                            getNumVisitorsForTable(table.tableID)
                        )
                    )
                }
            }
        }
        // Checks the filtered parameters, so a search that matches nothing shows the no-results
        // row.
        if (myTables.isEmpty() && otherTables.isEmpty() && amSearching) {
            mItems.add(RoundTableListAdapterItem(searchKeyword))
        }
        _adapterItemsList.value = mItems
    }
    /**
     * Missing nodes count as 0; a non-numeric "total" makes toInt throw NumberFormatException.
     */
    private fun getNumVisitorsForTable(tableID: String): Int {
        val tableNode = ParsingUtil.safeGetMap(mVisitorsSummary, tableID, emptyMap())
        val numVis = ParsingUtil.safeGetStr(tableNode, "total", "0")
        return numVis.toInt()
    }

    private fun getVisitorImagesForTable(tableID: String): List<String> {
        val tableNode = ParsingUtil.safeGetMap(mVisitorsSummary, tableID, emptyMap())
        return ParsingUtil.safeGetArray(tableNode, "pics", emptyList())
    }

    /**
     * True for a null or hostless table, so it is never counted as absent. False when the table
     * had no visitors; otherwise the inverse of "host_absent", where "yes" gives false.
     */
    private fun getHostEverJoinedTable(table: RoundTable?): Boolean {
        if (table == null) {
            return true
        }
        if (!table.hasHost()) {
            return true
        }
        if (getNumVisitorsForTable(table.tableID) == 0) {
            return false
        }
        val tableNode = ParsingUtil.safeGetMap(mVisitorsSummary, table.tableID, emptyMap())
        val hostAbsent = ParsingUtil.safeGetStr(tableNode, "host_absent", "no")
        return !ParsingUtil.stringToBool(hostAbsent)
    }

    /**
     * The table list request and fetchSessionFromServer run side by side; only the former is
     * guarded by isSyncing.
     */
    fun syncWithServer() {
        if (_isSyncing.value == true) {
            return
        }
        // On success the map holds "succeed"; on failure it also holds errorMsg, errorType and the
        // "code" from errorMap, with empty strings for nulls.
        val returnMap: MutableMap<String, Any> = HashMap()
        _isSyncing.value = true
        RoundTableTask.getRoundTables(eventID, sessionID, object : RoundTableTask.CallbackWithErrorMap {
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
                returnMap["succeed"] = true
                _fetchTableListApiCallback.value = returnMap
                // Runs after either outcome, but mHaveShownPopup limits it to the first time.
                findPopupToDisplay()
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                _isSyncing.value = false
                val errorCode = ParsingUtil.safeGetStr(errorMap, "code", "")
                returnMap["succeed"] = false
                returnMap["errorMsg"] = errorMsg ?: ""
                returnMap["errorType"] = errorType ?: ""
                returnMap["errorCode"] = errorCode
                _fetchTableListApiCallback.value = returnMap
                findPopupToDisplay()
            }
        })
        fetchSessionFromServer()
    }

  /**
   * The host lookup runs on IO, and the result moves back to Main because LiveData.value may only
   * be set on the main thread.
   */
  private fun findPopupToDisplay() {
      // only show the first popup
      if (mHaveShownPopup) return
      mHaveShownPopup = true
      viewModelScope.launch(Dispatchers.IO) {
          val amIHost = roundTableDao.getAmIHost(sessionID)
          withContext(Dispatchers.Main) {
             // Hosts may get the edit form and non-hosts the gamification coachmark; never both in
             // one call.
             if (amIHost && shouldShowEditRoundTableForm()) {
                 _showEditTablePopup.value = true
             } else if (!amIHost && shouldShowGamificationCoachmark()) {
                 _showGamificationPopup.value = true
             }
          }
      }
  }

    /**
     * Reports through fetchDataApiCallback, which the participant poll shares. On success it calls
     * loadLocalData, which picks up the new summary.
     */
    private fun getVisitorsSummaryFromServer() {
        val returnMap: MutableMap<String, Any> = HashMap()
        RoundTableTask.getRoundTableVisitorsSummary(eventID, sessionID,object: RoundTableTask.Callback{
            override fun onSuccess(response: Map<String, Any>) {
                loadLocalData()
                _shouldSearchByKeyword.value = true
                returnMap["succeed"] = true
                _fetchDataApiCallback.value = returnMap
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                returnMap["succeed"] = false
                returnMap["errorMsg"] = errorMsg ?: ""
                returnMap["errorType"] = errorType ?: ""
                _fetchDataApiCallback.value = returnMap
            }
        })
    }

    /**
     * Only ongoing sessions poll participants; earlier or later sessions return at once without a
     * result map.
     */
    fun getParticipantsFromServer() {
        if (mSession.sessionStatus != Session.Status.ONGOING) {
            return
        }
        val returnMap: MutableMap<String, Any> = HashMap()
        RoundTableTask.getRoundTableParticipantsAllTables(eventID, sessionID,object: RoundTableTask.Callback{
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
                returnMap["succeed"] = true
                _fetchDataApiCallback.value = returnMap
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                returnMap["succeed"] = false
                returnMap["errorMsg"] = errorMsg ?: ""
                returnMap["errorType"] = errorType ?: ""
                _fetchDataApiCallback.value = returnMap
            }
        })
    }

    /**
     * Counts other tables whose host has a non-empty name, plus every own table, since the user
     * hosts those.
     */
    private fun getNumTablesWithHost(): Int {
        var count = 0
        for (table in mOtherTables.toList()) {
            if (table == null) {
                continue
            }
            if (table.host.name.isNotEmpty()) {
                count++
            }
        }
        return count + mMyTables.size
    }

    /**
     * For live or upcoming sessions, a table counts if it has a host who is not present. For past
     * ones, it counts if getHostEverJoinedTable is false.
     */
    private fun getNumTablesWithAbsentHost(): Int {
        val others = mOtherTables.toList()
        var count = 0
        if (mSession.sessionStatus != Session.Status.PAST) {
            // if table has host field but currently host not present. count++
            for (table in others) {
                if (table == null) {
                    continue
                }
                if (table.hasHost() && !table.isHostPresent()) count++
            }
            return count
        } else {
            // if table has host that ever join table, skip. else count++
            for (table in others) {
                if (table == null) {
                    continue
                }
                if (getHostEverJoinedTable(table)) {
                    continue
                }
                count++
            }
            return count
        }
    }

    /**
     * Cancels the rotation and saves the banner's state for this session.
     */
    fun pauseSponsorBanner() {
        mSponsorBanner?.cancelTimer()
        mSponsorBanner?.rememberDataForSession(eventID, sessionID)
    }

    /**
     * For example, a start 10 minutes away gives a delay of 600,001 ms, so the signal fires just
     * after the start time.
     */
    private fun setupSessionStatusUpdateTimer() {
        // upcoming session: refresh the list once the session starts
        if (mSession.sessionStatus != Session.Status.UPCOMING) return
        val currentTime = System.currentTimeMillis()
        // Despite its name this is the absolute start time in ms, converted from Unix seconds.
        val timeUntilSessionStart = ParsingUtil.stringToLong(mSession.startUnixTs) * 1000
        mUpdateSessionStatusHandler.postDelayed({
            _shouldSearchByKeyword.value = true
        }, timeUntilSessionStart - currentTime + 1)
    }

    /**
     * For example, a start 20 minutes away gives a delay of 1,200,000 − 900,000 + 1 = 300,001 ms.
     * If less than 15 minutes remain, no timer is set.
     */
    private fun setupUpdateJoinMyTableBtnHandler() {
        // upcoming session: refresh the list 15 min before the session starts
        if (mSession.sessionStatus != Session.Status.UPCOMING) return
        val currentTime = System.currentTimeMillis()
        val timeUntilSessionStart = ParsingUtil.stringToLong(mSession.startUnixTs) * 1000
        val remindDeltaTime = 900_000L // 15 min in ms
        if ((timeUntilSessionStart - currentTime) >= remindDeltaTime) {
            mUpdateJoinMyTableBtnHandler.postDelayed({
                _shouldSearchByKeyword.value = true
            }, timeUntilSessionStart - remindDeltaTime - currentTime + 1)
        }
    }
    /**
     * The runnable reposts itself every 30 s until stopTimers removes it.
     */
    private fun setupRefreshTimer() {
        mRefreshHandler.postDelayed(object : Runnable {
            override fun run() {
                _shouldSearchByKeyword.value = true
                mRefreshHandler.postDelayed(this, 30_000)
            }
        }, 30_000)
    }

    /**
     * The first poll comes one interval after setup, not at once.
     */
    private fun setupUpdateParticipantsTimer() {
        mUpdateParticipantsHandler.postDelayed(
            object : Runnable {
                override fun run() {
                    getParticipantsFromServer()
                    mUpdateParticipantsHandler.postDelayed(
                        this, GET_PARTICIPANTS_FROM_SERVER_INTERVAL
                    )
                }
            }, GET_PARTICIPANTS_FROM_SERVER_INTERVAL
        )
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on each Handler, which ends the
     * self-reposting loops.
     */
    fun stopTimers() {
        mRefreshHandler.removeCallbacksAndMessages(null)
        mUpdateParticipantsHandler.removeCallbacksAndMessages(null)
        mUpdateJoinMyTableBtnHandler.removeCallbacksAndMessages(null)
        mUpdateSessionStatusHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A missing "table_size" gives 0; a non-numeric value makes toInt throw.
     */
    fun getMaxUsersPerTable() : Int {
        return ParsingUtil.safeGetStr(mSession.roundTableMap, "table_size", "0").toInt()
    }

    fun getRoundTableFeatureName() : String {
        return EventUtil.getRoundTableName(eventID)
    }

    fun shouldShowEditRoundTableForm() : Boolean {
        return !EventUtil.getHaveShownEditRoundTableForm(sessionID) && mSession.sessionStatus != Session.Status.PAST
    }

    fun shouldShowGamificationCoachmark() : Boolean {
        return !EventUtil.getHaveShownNetworkAndRoundTableGamificationCoachmark(eventID, sessionID) && mSession.sessionStatus != Session.Status.PAST && mSession.hasGamification()
    }

    /**
     * Queries the DAO on the calling thread and returns an empty RoundTable when the user has
     * none.
     */
    fun getMyRoundTable() : RoundTable {
        val tables = roundTableDao.getMyRoundTable(mSession.id)
        return if (tables != null && tables.isNotEmpty()) {
            tables[0]
        } else {
            RoundTable()
        }
    }
    /**
     * Offered only once per session, to an attendee who has never joined a table, while the
     * session is ongoing and a joinable table exists.
     */
    fun shouldShowJoinRandomTablePopup() : Boolean {
        return (
                !EventUtil.getHaveShowJoinRandomRoundTablePopup(sessionID) &&
                        !EventUtil.getRoundTableHaveJoinedTable(sessionID) &&
                        mSession.sessionStatus == Session.Status.ONGOING &&
                        userType == Type.Attendee &&
                        !joinRandomTablePopupShowing &&
                        hasJoinableTable()
                )
    }

    /**
     * Joinable means at least one participant and below the cap, where an assigned but absent host
     * reserves a seat. For example, a cap of 6 with an absent host gives 5, so 1 to 4 participants
     * qualify.
     */
    private fun hasJoinableTable() : Boolean {
        for (table in mOtherTables.toList()) {
            if (table == null) continue
            var tableCap = mSession.roundTableCapInt
            if (table.hasHost() && !table.isHostPresent()) {
                tableCap--
            }
            val curParticipants = table.currentParticipants.size
            if (curParticipants in 1 until tableCap) {
                return true
            }
        }
        return false
    }
    /**
     * Uses the same test as hasJoinableTable and returns "" when no table qualifies, otherwise the
     * ID of a uniformly chosen candidate.
     */
    fun getRandomRoundTableToJoin() : String {
        val possibleTables = ArrayList<RoundTable>()
        for (table in mOtherTables.toList()) {
            table?.let {
                var tableCap = mSession.roundTableCapInt
                if (table.hasHost() && !table.isHostPresent()) {
                    tableCap--
                }
                val curParticipants = table.currentParticipants.size
                if (curParticipants in 1 until tableCap) {
                    possibleTables.add(table)
                }
            }
        }
        if (possibleTables.isEmpty()) {
            return ""
        }
        val random = Random()
        val idx = random.nextInt(possibleTables.size)

        return possibleTables[idx].tableID
    }

    fun getOtherRoundTables() : List<RoundTable> {
        return mOtherTables.toList()
    }

    /**
     * Runs in a new scope not tied to viewModelScope, so the write continues after the ViewModel
     * is cleared.
     */
    fun setParticipatedInDB() {
        CoroutineScope(Dispatchers.IO).launch {
            roundTableDao.updateParticipated(roundTableIDToJoin, true)
        }
    }

    /**
     * Reads participated synchronously, so it must run before setParticipatedInDB's write lands;
     * otherwise the first join adds no progress.
     */
    fun updateGamificationProgress() {
        val roundTable = roundTableDao.getRoundTable(roundTableIDToJoin)
        if (roundTable != null && !roundTable.participated && mSession.hasGamification()) {
            EventUtil.incrementNetworkingAndRoundTableGamificationProgess(
                eventID,
                mSession.id,
                1
            )
        }
    }
    /**
     * Copies of both lists, own tables first, in the same order the caller passes to
     * buildAdapterItems.
     */
    fun getSearchableItems() : List<List<Searchable>> {
        return listOf(mMyTables.toList(), mOtherTables.toList())
    }
    fun getSession() : Session {
        return mSession
    }
}
