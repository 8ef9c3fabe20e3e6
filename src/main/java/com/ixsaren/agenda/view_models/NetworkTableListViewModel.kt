package com.ixsaren.agenda.view_models

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.lists.list.NetworkTableListAdapterItem
import com.ixsaren.agenda.models.database.SessionInteractionsDAO
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.services.AddToMyAgendaService
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask
import com.ixsaren.agenda.tasks.GetSessionsTask
import com.ixsaren.event.SponsorBanner
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class NetworkTableListViewModel(
    var eventID: String,
    var sessionsDAO: SessionsDAO
) : ViewModel() {

	companion object {
		/*
		 * Call status API every 30 secs.
		 * This variable sets the frequency of checking network table status
		 */
		const val CALL_STATUS_API_INTERVAL = 30 * 1000L

		const val EVENT_ID = "event_id"
	}

	// the activity holding this View data, used for generating SponsorBanners
	@SuppressLint("StaticFieldLeak")
	var activity: Activity? = null

	/**
	 * Sessions with a network table, loaded from the database; replaced on each loadLocalData call
	 * and read by the status timer.
	 */
	private var mSessions: List<Session> = ArrayList()
	/**
	 * Created on the constructing thread's Looper, so the timer callbacks and the LiveData writes
	 * in them run there; setMTimerHandler can swap it.
	 */
	private var mTimerHandler: Handler = Handler()

	// used to keep track of SponsorBanner specific for each Session that has SponsorWidget configured
	// Map <SessionID, SponsorBanner>
	private val mSponsorBannersMap: MutableMap<String, SponsorBanner?> = HashMap()
	/**
	 * Reused on every rebuild: it is cleared and refilled, and the same list instance is posted to
	 * adapterItemsList each time.
	 */
	val mItems: ArrayList<NetworkTableListAdapterItem> = ArrayList()

	// Map from session ID to AddToMyAgendaService
	val addToMyAgendaServiceMap : MutableMap<String, AddToMyAgendaService> = LinkedHashMap()

	private val _adapterItemsList =  MutableLiveData<List<NetworkTableListAdapterItem>>()
	val adapterItemsList: LiveData<List<NetworkTableListAdapterItem>> = _adapterItemsList

	internal val _shouldShowAdminProgressBar = MutableLiveData(false)
	val shouldShowAdminProgressBar: LiveData<Boolean> = _shouldShowAdminProgressBar

	/**
	 * Shows cached sessions first, then starts a one-shot server sync, then starts status polling.
	 */
	fun initialize() {
		loadLocalData()
		syncWithServer()
		setupFetchStatusTimer()
	}

	/**
	 * Get all sessions that have network table
	 */
	fun loadLocalData() {
		// Get sessions that have network table from database
		val sessionsFilter = SessionsDAO.Filter()
		sessionsFilter.onlyWithNetworkTable = true
		mSessions = sessionsDAO.selectPreview(eventID, sessionsFilter)

		// generate SponsorBanner for all Sessions with SponsorWidget configured
		for (session in mSessions) {
			// Stores null for sessions without sponsors or when no activity is attached, so the
			// map has a key for every loaded session.
			mSponsorBannersMap[session.getID()] = getSponsorBannerObjForSession(session.getID(), session.getSponsorIDsList())
		}

		buildAdapterItems(mSessions)
	}

	/**
	 * Try to generate the SponsorBanner UI for session, if the Session configured SponsorWidget
	 * @param sessionID
	 * @param sponsorIDsList
	 * @return The SponsorBanner generated for session, null if the Session does not have SponsorWidget configured
	 */
	private fun getSponsorBannerObjForSession(sessionID: String, sponsorIDsList: List<String>): SponsorBanner? {
		if (sponsorIDsList.isEmpty()) {
			return null
		}

		// try to return cached SponsorBanner UI Object
		if (mSponsorBannersMap.containsKey(sessionID) && mSponsorBannersMap[sessionID] != null && !mSponsorBannersMap[sessionID]!!.hasUpdate()) {
			return mSponsorBannersMap[sessionID]
		}

		// pause the SponsorBanner before generating a new one with updated data
		if (mSponsorBannersMap.containsKey(sessionID) && mSponsorBannersMap[sessionID] != null) {
			// Stops the old banner's timer before a replacement is built, so two banners never
			// rotate for one session.
			mSponsorBannersMap[sessionID]!!.cancelTimer()
		}
		// Without an activity no banner can be built; the session is shown without one.
		if (activity == null) {
			return null
		}
		return SponsorBanner(activity!!, this.eventID, SponsorBanner.BannerType.Session, EventUtil.getCurrentSponsorBannerIndexForSession(eventID, sessionID), sponsorIDsList, sessionID)
	}

	/**
	 * Call GetSessionsTask to get sessions info (one shot)
	 */
	private fun syncWithServer() {
		GetSessionsTask.executeForEvent(eventID, true)
	}

	/**
	 * Setup timer to check network table status of sessions every CALL_STATUS_API_INTERVAL secs
	 */
	private fun setupFetchStatusTimer() {
		// The first run has a delay of 0, so a status check fires right away and then repeats
		// every CALL_STATUS_API_INTERVAL ms.
		mTimerHandler.postDelayed(object : Runnable {
			override fun run() {
				// Call API to check status of sessionsToCheck
				val sessionsToCheckStatus = getSessionsToCheckStatus()
				callSessionStatusAPI(sessionsToCheckStatus)
				// Reposts itself, so polling goes on until stopFetchStatusTimer removes all
				// callbacks.
				mTimerHandler.postDelayed(this, CALL_STATUS_API_INTERVAL)
			}
		}, 0)
	}

	fun stopFetchStatusTimer() {
		// A null token removes every pending callback and message on this handler, not only the
		// status poll.
		mTimerHandler.removeCallbacksAndMessages(null)
	}

	/**
	 * Get list of sessions that need to have their status checked
	 */
	private fun getSessionsToCheckStatus(): Map<String, Any> {
		val sessionsToCheckStatus = HashMap<String, Any>()
		// Compared with the sessions' Unix timestamps in seconds, e.g. 1700000000123 ms becomes
		// 1700000000.
		val currUnixTs = System.currentTimeMillis() / 1000
		for (session in mSessions) {
			// Only check status of sessions that session start time has passed
			if (currUnixTs >= ParsingUtil.stringToLong(session.getStartUnixTs())) {
				// The Session object is kept as the value because callSessionStatusAPI casts it
				// back to Session; only the keys are sent to the server.
				sessionsToCheckStatus[session.getID()] = session
			}
		}
		return sessionsToCheckStatus
	}

	/**
	 * Checks one session at once without waiting for the timer; does nothing if the ID is not
	 * loaded.
	 */
	fun updateSpecificSessionStatus(sessionID: String) {
		// Get session detail
		for (session in mSessions) {
			if (session.getID() == sessionID) {
				val sessionsToCheckStatus = HashMap<String, Any>()
				sessionsToCheckStatus[sessionID] = session
				callSessionStatusAPI(sessionsToCheckStatus)
				break
			}
		}
	}

	/**
	 * Call API to get status of sessions that need to have their status checked
	 */
	private fun callSessionStatusAPI(sessionsToCheckStatus: Map<String,Any?>) {
		val call = RetrofitService.getInterface().getNetworkTableSessionStatus(eventID, JSONUtil.stringFromObject(sessionsToCheckStatus.keys), RetrofitService.composeRequestParams())
		call.enqueue(object : IxsarenApiResponseHandler() {
			override fun onSuccess(response: Map<String, Any>) {
				for (sessionID in sessionsToCheckStatus.keys) {
					// Get the status of the session
					val statusObj = ParsingUtil.safeGetMap(response, sessionID, HashMap())
					val status = ParsingUtil.safeGetStr(statusObj, "status", "")
					val joinedCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(statusObj, "count", ""))
					// A missing entry gives an empty status and a count of 0, and is skipped so
					// stored data is not overwritten with blanks.
					if (status.isNotEmpty() || joinedCount != 0) {
						val sessionObj = sessionsToCheckStatus[sessionID]
						val networkMap = (sessionObj as Session).getNetworkMap()
						// Changes the network map of the Session object as it was when the request
						// was sent, then writes it to the database.
						networkMap["status"] = status
						SessionsDAO.getInstance().setNetworkTableMap(sessionID, networkMap)

						val sessionInteractionsDAO = SessionInteractionsDAO.getInstance()
						sessionInteractionsDAO.setNetworkTableJoinedCount(sessionID, joinedCount)
					}
				}

				// Rebuild adapter
				loadLocalData()
				_shouldShowAdminProgressBar.value = false
			}

			override fun onFailure() {
				_shouldShowAdminProgressBar.value = false
			}
		})
	}

	/**
	 * Construct adapter item from list of sessions data
	 */
	private fun buildAdapterItems(sessionsList: List<Session>) {
		mItems.clear()
		val isHybridEvent = EventUtil.isHybridEvent(eventID)
		if (isHybridEvent) {
			NetworkTableListAdapterItem(true, EventUtil.getHybridEventShouldShowLocalTime(eventID)).also { mItems.add(it) }
		} else {
			if (EventUtil.isVirtualEvent(eventID)) {
				NetworkTableListAdapterItem(false, true).also { mItems.add(it) }
			}
		}

		// Separate upcoming sessions to show at top and past sessions to show at bottom
		val currUnixTs = System.currentTimeMillis() / 1000
		// Add upcoming sessions
		for (session in sessionsList) {
			// The table associated with the session is ready, waiting, or in the future, should be shown in the list
			if (currUnixTs <= ParsingUtil.stringToLong(session.endUnixTs) || session.networkTableStatus == "waiting" || session.networkTableStatus == "ready") {
				// Add with sponsor widget object if it has
				addSessionAdapterItem(session)
			}
		}

		// Add past sessions
		for (session in sessionsList) {
			// Ended sessions go to the bottom only when their status is exactly "past"; an ended
			// session with any other status is not shown.
			if (currUnixTs > ParsingUtil.stringToLong(session.endUnixTs) && session.networkTableStatus == "past") {
				// Add with sponsor widget object if it has
				addSessionAdapterItem(session)
			}
		}

		// Sets value directly, so this must run on the main thread.
		_adapterItemsList.value = mItems
	}

	private fun addSessionAdapterItem(session: Session) {
		mItems.add(NetworkTableListAdapterItem(
			session,
			if (mSponsorBannersMap.containsKey(session.getID()))
				mSponsorBannersMap[session.getID()]
			else null
		))
	}

	/**
	 * Check if the NetworkTableList should show progress bar
	 * @return true if either Get Sessions or Get Sessions Interactions task is in progress
	 */
	fun shouldShowProgressBar(): Boolean {
		// The interactions task reports per event; a missing entry counts as not executing.
		return GetSessionsTask.isExecutingForEvent(eventID) ||
				GetSessionsInteractionsTask.isExecutingForEvent[eventID] == true
	}

	/**
	 * Admin start network table API
	 */
	fun callStartNetworkTableAPI(sessionID: String) {
		_shouldShowAdminProgressBar.value = true
		val call = RetrofitService.getInterface().startNetworkSession(eventID, sessionID, RetrofitService.composeRequestParams())
		call.enqueue(object : IxsarenApiResponseHandler() {
			override fun onSuccess(response: Map<String, Any>) {
				val sessionsToCheckStatus = getSessionsToCheckStatus()
				// After a start succeeds, all started sessions are checked again; the admin
				// progress bar is cleared by that status call.
				callSessionStatusAPI(sessionsToCheckStatus)
			}

			override fun onFailure() {
				BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
				_shouldShowAdminProgressBar.value = false
			}
		})
	}

	/**
	 * Pause and Cache all SponsorBanners that are generated for Sessions
	 */
	fun pauseAllSponsorBanners() {
		for ((key, value) in mSponsorBannersMap) {
			if (value != null) {
				value.cancelTimer()
				// Saves each banner's state for its session so a later banner can resume from the
				// same point.
				value.rememberDataForSession(eventID, key)
			}
		}
	}

	fun setMTimerHandler(timerHandler: Handler) {
		mTimerHandler = timerHandler
	}
}
