package com.ixsaren.agenda.view_models

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.agenda.lists.list.RoundTableSessionListAdapterItem
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.services.AddToMyAgendaService
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask
import com.ixsaren.agenda.tasks.GetSessionsTask
import com.ixsaren.event.SponsorBanner
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Holds round-table sessions for one event and rebuilds the list every 30 seconds so sessions move
 * from upcoming to past as their end time passes.
 */
class RoundTableSessionListViewModel(
    var eventID: String,
    private var sessionsDAO: SessionsDAO
) : ViewModel() {

    companion object {
        /**
         * Thirty seconds, in milliseconds, as Handler.postDelayed expects.
         */
        const val REFRESH_INTERVAL: Long = 30 * 1000
    }

    /**
     * The activity is only needed to construct sponsor banners; while it is null, sessions that
     * need a new banner get none.
     */
    @SuppressLint("StaticFieldLeak")
    var activity: Activity? = null
    private val _adapterItemsList = MutableLiveData<List<RoundTableSessionListAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<RoundTableSessionListAdapterItem>> get() = _adapterItemsList

    private var mSessions: List<Session> = ArrayList()
    private var mRefreshHandler = Handler()
    private val mSponsorBannersMap = HashMap<String, SponsorBanner?>()
    val mItems = ArrayList<RoundTableSessionListAdapterItem>()

    val addToMyAgendaServiceMap = mutableMapOf<String, AddToMyAgendaService>()

    fun initialize() {
        loadLocalData()
        syncWithServer()
        setUpRefreshTimerHandler()
    }

    fun loadLocalData() {
        val filter = SessionsDAO.Filter().apply {
            onlyWithRoundTable = true
        }

        // Only sessions with a round table are loaded, and banners are resolved before the items
        // are built so each session row can pick up its banner.
        mSessions = sessionsDAO.selectPreview(eventID, filter)
        mSessions.forEach { session ->
            mSponsorBannersMap[session.id] = getSponsorBannerObjForSession(session.id, session.sponsorIDsList)
        }
        buildAdapterItems(mSessions)
    }

    fun syncWithServer() {
        GetSessionsTask.executeForEvent(eventID, true)
    }

    // If no sponsor IDs, return null
    // Otherwise, check to see if there is already a sponsor banner in the map. If no, create a sponsor banner.
    // If yes, check to see if the existing sponsor banner has update. If no, use the existing one. Otherwise
    // create a new sponsor banner.
    private fun getSponsorBannerObjForSession(sessionID: String, sponsorIDsList: List<String>): SponsorBanner? {
        if (sponsorIDsList.isEmpty()) return null
        // A banner is rebuilt when none exists for the session or the existing one reports an
        // update; otherwise the same instance is reused so its rotation keeps running.
        if (!mSponsorBannersMap.containsKey(sessionID) || mSponsorBannersMap[sessionID] == null || mSponsorBannersMap[sessionID]!!.hasUpdate()) {
            if (mSponsorBannersMap.containsKey(sessionID) && mSponsorBannersMap[sessionID] != null) {
                // The old banner's timer is cancelled before it is replaced, so two timers never
                // run for one session.
                mSponsorBannersMap[sessionID]!!.cancelTimer()
            }
            activity?.let {
                return SponsorBanner(it, eventID, SponsorBanner.BannerType.Session,
                    EventUtil.getCurrentSponsorBannerIndexForSession(eventID, sessionID),
                    sponsorIDsList, sessionID)
            }
            return null
        }

        return mSponsorBannersMap[sessionID]
    }

    private fun buildAdapterItems(sessionsList: List<Session>) {
        mItems.clear()

        // Display time zone info if it's a hybrid event
        if (EventUtil.isHybridEvent(eventID)) {
            mItems.add(RoundTableSessionListAdapterItem(true,
                EventUtil.getHybridEventShouldShowLocalTime(eventID)))
        } else if (EventUtil.isVirtualEvent(eventID)) {
            mItems.add(RoundTableSessionListAdapterItem(false,true))
        }

        // Session end times are compared in seconds, so the current time is divided down from
        // milliseconds.
        val currentTimeUnixTs = System.currentTimeMillis() / 1000
        // Add upcoming sessions here
        for (session in sessionsList) {
            // Upcoming sessions are listed first and past sessions after, each keeping the DAO
            // order; a session ending exactly now still counts as upcoming.
            if (currentTimeUnixTs <= ParsingUtil.stringToLong(session.endUnixTs)) {
                addSessionAdapterItem(session)
            }
        }
        // Add past sessions here
        for (session in sessionsList) {
            if (currentTimeUnixTs > ParsingUtil.stringToLong(session.endUnixTs)) {
                addSessionAdapterItem(session)
            }
        }
        // The same mItems list instance is posted each time, so observers receive a list that
        // later rebuilds clear and refill.
        _adapterItemsList.value = mItems
    }

    private fun addSessionAdapterItem(session: Session) {
        // A session without sponsors maps to null, so its row gets no banner.
        val banner: SponsorBanner? = if (mSponsorBannersMap.containsKey(session.id)) mSponsorBannersMap[session.id] else null
        mItems.add(RoundTableSessionListAdapterItem(session, banner))
    }

    // Cancels each sponsor banner's timer and remember which banner is showing, so that it can continue from the same banner
    // next time.
    fun pauseAllSponsorBanners() {
        for ((key, banner) in mSponsorBannersMap.entries) {
            if (banner != null) {
                banner.cancelTimer()
                // Storing the current banner per session lets the next banner built for it resume
                // from the same position.
                banner.rememberDataForSession(eventID, key)
            }
        }
    }

    fun shouldShowProgressBar(): Boolean {
        val getSessionsTaskIsExecuting = GetSessionsTask.isExecutingForEvent(eventID)
        val getInteractionsList =
            GetSessionsInteractionsTask.isExecutingForEvent
        val getInteractionsTaskIsExecuting: Boolean =
            if (getInteractionsList.containsKey(eventID)) getInteractionsList[eventID]!! else false

        return getSessionsTaskIsExecuting || getInteractionsTaskIsExecuting
    }

    private fun setUpRefreshTimerHandler() {
        // Each run reschedules itself, so refreshing continues until stopRefreshTimer removes the
        // pending callback.
        mRefreshHandler.postDelayed(object : Runnable {
            override fun run() {
                // If it takes too long to rebuild the adapter items list, consider rebuilding for only items that
                // have been changed, instead of rebuild the entire list.
                buildAdapterItems(mSessions)
                mRefreshHandler.postDelayed(this, REFRESH_INTERVAL)
            }
        }, REFRESH_INTERVAL)
    }

    fun stopRefreshTimer() {
        // Passing null removes every callback and message posted to this handler.
        mRefreshHandler.removeCallbacksAndMessages(null)
    }
}
