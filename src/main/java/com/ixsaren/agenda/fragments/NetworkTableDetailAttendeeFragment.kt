/*
 * Shows one networking-table session to an attendee or an admin and keeps that screen current
 * while it is open. onCreateView registers two local broadcast receivers, reads the event and
 * session ids from the arguments, and loads cached session, interaction and gamification data. It
 * then binds the views and starts a 30-second status poll plus a countdown to the start time.
 * Status responses are written into the SessionsDAO and SessionInteractionsDAO caches and read
 * back through reloadDataAndUI, while detail fetches replace mSession and mSessionInteraction
 * directly; either way reloadUI draws only from those fields and mGamificationMap. Buttons open
 * other activities, three result launchers react when those return, and onDestroy stops the timers
 * and removes the receivers.
 */
package com.ixsaren.agenda.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.activities.CalendarChoiceActivity
import com.ixsaren.agenda.activities.HowDoesItWorkActivity
import com.ixsaren.agenda.activities.PrepareVideoActivity
import com.ixsaren.agenda.activities.SessionGamificationCoachmarkActivity
import com.ixsaren.agenda.activities.SessionGamificationContestRulesActivity
import com.ixsaren.agenda.activities.SessionGamificationWinnersActivity
import com.ixsaren.agenda.activities.SimpleAttendeesListActivity
import com.ixsaren.agenda.lists.list.ViewHolderSessionGamification
import com.ixsaren.agenda.models.database.SessionInteractionsDAO
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.models.sessions.SessionInteractions
import com.ixsaren.agenda.services.AddToMyAgendaService
import com.ixsaren.agenda.tasks.SessionGamificationTask
import com.ixsaren.event.R
import com.ixsaren.event.SponsorBanner
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhoneCalendarManager
import com.ixsaren.util.UIUtil
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

import service.ImageSharingCoachmarkService

/**
 * Implements AddToMyAgendaInterface so the AddToMyAgendaService built on an RSVP tap can report
 * back to this fragment; its onSuccess reloads the screen from the caches.
 */
class NetworkTableDetailAttendeeFragment : Fragment(),
                                           AddToMyAgendaService.AddToMyAgendaInterface {
    // Views
    private var mSessionTitle: TextView? = null
    private var mTimeIndicatorComponent: LinearLayout? = null
    private var mTvTimeIndicator: TextView?  = null
    private var mTvTime: TextView? = null
    private var mJoinedPeopleComponent: LinearLayout? = null
    private var mSeeAllMembersPreviewComponent: LinearLayout? = null
    private var mSeeAllMembersPics: LinearLayout? = null
    private var mSeeAllMembersCount: TextView? = null
    private var mSessionCap: TextView? = null
    private var mBtnHowDoesItWork: LinearLayout? = null
    private var mBtnGrabSeat: IxsarenButton? = null
    private var mBtnViewPeopleMet: IxsarenButton? = null
    private var mAdminWarningComponent: View? = null
    private var mTvAdminWarning: TextView? = null
    private var mBtnStartNetworkTable: View? = null
    private var mAdminBtnProgressBar: View? = null
    private var mHorizontalProgressBar: View? = null
    private var mCountdownTimerComponent: View? = null
    private var mTvCountdownTimer: TextView? = null
    private var mBtnShowTutorialVideo: LinearLayout? = null
    private var mCvGamification: CardView? = null
    /**
     * Wraps the gamification card views found in the root layout; updateGamificationUI returns
     * early while this is null, which is the case before initUI runs.
     */
    private var mGamificationHolder: ViewHolderSessionGamification? = null
    private var mLlAddAgenda: LinearLayout? = null
    private var mTvAddAgenda: TextView? = null
    private var mIvAddAgenda: ImageView? = null
    private var mSponsorBanner: SponsorBanner? = null
    // Values
    private var mEventID = ""
    private var mSessionID = ""
    /**
     * Decides whether the start button gets a click listener and whether a waiting table shows the
     * admin warning with the seat button disabled.
     */
    private var mIsAdmin = false
    /**
     * Starts as an empty Session and is only ever replaced by non-null values, so members are read
     * without null checks.
     */
    private var mSession = Session()
    /**
     * Like mSession, this starts as an empty object and is never set to null.
     */
    private var mSessionInteraction = SessionInteractions()

    private var mTvSponsorPrefix: TextView? = null
    private var mComponentBanner: View? = null
    /**
     * Kept from onCreateView so reloadUI can rebuild the joined-people preview later.
     */
    private var mInflater: LayoutInflater? = null
    /**
     * Only the status-poll runnable is posted here, so stopFetchStatusTimer can clear it with
     * removeCallbacksAndMessages(null).
     */
    private var mTimerHandler: Handler = Handler()
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Progress map read from EventUtil, where updateGamificationUI looks up user_progress; it is
     * replaced after each successful gamification fetch.
     */
    private var mGamificationMap: Map<String, Any> = mutableMapOf()
    private var mLlButtons: LinearLayout? = null
    private var mScrollView: ScrollView? = null
    /**
     * Set on an RSVP tap so the calendar-choice result can read its phoneCalendarEvent; it stays
     * null until then.
     */
    private var addToMyAgendaService: AddToMyAgendaService? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Both receivers are registered before the view is built and removed before each
        // registration and in onDestroy, so
        // broadcasts can arrive while view fields are still null; every view access below goes
        // through a safe call for that reason.
        subForSessionReadyReceiver()
        subForLeaveTableSuccessReceiver()
        // The root is inflated here and initUI binds the view fields from it, so those fields are
        // null until initUI has run.
        val ret = inflater.inflate(R.layout.fragment_network_table_details_attendee_view, container, false)
        mInflater = inflater
        // initData must come before initUI, because initUI reads mIsAdmin to wire the start button
        // and mSession to decide on the sponsor banner.
        initData()
        initUI(ret)
        // Runs after initUI so the coachmark decision uses the cached session;
        // fetchSessionDetailsFromServer calls it again once fresh data arrives.
        showGamificationPopupIfNeeded()
        setupFetchStatusTimer()
        // This countdown uses the cached start time and is restarted after a successful detail
        // fetch.
        setUpRefreshCountDownTimerHandler()
        return ret
    }

    /**
     * A ready broadcast triggers an immediate status request, but only when both extras match this
     * screen's ids; missing extras are read as empty strings.
     */
    private val onSessionReadyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("broadcast_network_session_ready" != intent.action) {
                return
            }
            val eventID = intent.getStringExtra("network_table_event_id") ?: ""
            val sessionID = intent.getStringExtra("network_table_session_id") ?: ""
            if (eventID == mEventID && sessionID == mSessionID) {
                callSessionStatusAPI()
            }
        }
    }

    /**
     * Unregistering first means repeated calls leave a single registration; with no context
     * attached nothing is registered.
     */
    private fun subForSessionReadyReceiver() {
        unSubForSessionReadyReceiver()
        val context = context ?: return
        val intentFilter = IntentFilter()
        intentFilter.addAction("broadcast_network_session_ready")
        LocalBroadcastManager.getInstance(context).registerReceiver(
                onSessionReadyReceiver,
                intentFilter)
    }

    private fun unSubForSessionReadyReceiver() {
        val context = context ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(onSessionReadyReceiver)
    }

    /**
     * A leave-table broadcast refreshes gamification progress with the justLeftTable flag set, and
     * only for gamified sessions.
     */
    private val onLeaveTableSuccessReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("leave_networking_table_success" == intent.action && mSession.hasGamification()) {
                fetchSessionGamificationProgressFromServer(true)
            }
        }
    }

    /**
     * Same unregister-then-register pattern as the ready receiver, so one registration exists at a
     * time.
     */
    private fun subForLeaveTableSuccessReceiver() {
        unSubForLeaveTableSuccessReceiver()
        val context = context ?: return
        val intentFilter = IntentFilter()
        intentFilter.addAction("leave_networking_table_success")
        LocalBroadcastManager.getInstance(context).registerReceiver(onLeaveTableSuccessReceiver, intentFilter)
    }

    private fun unSubForLeaveTableSuccessReceiver() {
        val context = context ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(onLeaveTableSuccessReceiver)
    }

    /**
     * Argument keys event_id and session_id default to empty strings; without arguments every id
     * and flag keeps its default.
     */
    private fun initData() {
        val arguments = arguments ?: return
        mEventID = arguments.getString("event_id", "")
        mSessionID = arguments.getString("session_id", "")
        mIsAdmin = EventUtil.getIsAdmin(mEventID)
        // Try to get session data first
        val ssd = SessionsDAO.getInstance()[mSessionID]
        // The cached session is used when present. A server fetch runs when it is absent, or when
        // a gamified session is past without chosen winners so that winner data can arrive.
        if (ssd == null) {
            // call fetch session api
            fetchSessionDetailsFromServer()
        } else {
            // we have db data
            mSession = ssd
            if (ssd.hasGamification() && ssd.sessionStatus == Session.Status.PAST && !ssd.gamificationWinnersChosen) {
                // We should fetch new data so that we can get gamification winner info
                fetchSessionDetailsFromServer()
            }
        }

        // Try to get gamification data
        mGamificationMap = EventUtil.getNetworkingAndRoundTableGamificationProgress(mEventID, mSessionID)
        // Cached progress is shown first and the server result replaces it; this call returns at
        // once when the session, possibly still the empty default, has no gamification.
        fetchSessionGamificationProgressFromServer(false)
        // Try to get session interactions
        val sid = SessionInteractionsDAO.getInstance()[mSessionID]
        // Missing interactions fall back to an empty object, which the UI treats as not RSVPed and
        // not joined.
        mSessionInteraction = sid ?: SessionInteractions()
    }

    /**
     * Does nothing for sessions without gamification. On success the response map is not used;
     * progress is re-read from EventUtil and the card is redrawn. Failures are dropped and the old
     * progress stays on screen.
     */
    private fun fetchSessionGamificationProgressFromServer(justLeftTable : Boolean) {
        if (!mSession.hasGamification()) {
            return
        }
        // After leave table, reset cooldown
        if (justLeftTable) {
            FrequencyControllerInterceptor.reset("/event/sched/session/gamification/")
        }
        SessionGamificationTask.getSessionGamification(mEventID, mSessionID, object : SessionGamificationTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                mGamificationMap = EventUtil.getNetworkingAndRoundTableGamificationProgress(mEventID, mSessionID)
                updateGamificationUI()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) { }
        })
    }

    // Fetch heavy details from server for network tables
    private fun fetchSessionDetailsFromServer() {
        // Without an attached activity the fetch is skipped. When called from initData the views
        // are not bound yet, so the progress bar assignment has no effect.
        val act = activity ?: return
        mHorizontalProgressBar?.visibility = View.VISIBLE
        // Requests the details variant; on success only the non-null parts overwrite the current
        // fields.
        com.ixsaren.agenda.network.Session.fetch(act, mEventID, mSessionID, "details",
                object : com.ixsaren.agenda.network.Session.Callback {
                    override fun onSuccess(sd: Session?,
                                           sid: SessionInteractions?) {
                        // Use the returned session data and refresh UI.
                        if (sd != null) {
                            mSession = sd
                        }
                        if (sid != null) {
                            mSessionInteraction = sid
                        }
                        // reloadUI runs before the countdown restart so the new data shows at
                        // once; the status call that follows is what hides the progress bar, since
                        // this branch leaves it visible.
                        reloadUI()
                        // Restart the countdown with the start time of the fetched session
                        setUpRefreshCountDownTimerHandler()
                        // Show Gamification Coachmark Popup if needed
                        showGamificationPopupIfNeeded()
                        // Update current Network Table status
                        callSessionStatusAPI()
                    }

                    // On failure only the bar is hidden, and the screen keeps its cached data.
                    override fun onFailure() {
                        mHorizontalProgressBar?.visibility = View.GONE
                    }
                })

    }

    private fun onViewTutorialVideoBtnClicked() {
        // No tutorial video, just exit
        if (mSession == null || mSession.networkTableTutorialUrl == "") {
            return
        }
        // Opens the tutorial URL in WebViewActivity with the tutorial string as its title.
        val ctx = context ?: return
        val intent = WebViewActivity.build(ctx, mSession.networkTableTutorialUrl, getString(R.string.home_networkSession_tutorial), true, true)
        startActivity(intent)
    }

    private fun setupFetchStatusTimer() {
        // Polls the table status every 30 seconds, and the runnable re-posts itself after each
        // run; only stopFetchStatusTimer ends the loop, and it runs first so one loop is pending.
        stopFetchStatusTimer()
        // The first poll runs 30000 ms after setup, not immediately; the ready broadcast and
        // detail fetches cover earlier updates.
        mTimerHandler.postDelayed(object:Runnable {
            override fun run() {
                callSessionStatusAPI()
                mTimerHandler.postDelayed(this, 30 * 1000)
            }
        }, 30 * 1000)
    }

    /**
     * Clears every callback on mTimerHandler, which holds only the poll runnable.
     */
    private fun stopFetchStatusTimer() {
        mTimerHandler.removeCallbacksAndMessages(null)
    }

    private fun setUpRefreshCountDownTimerHandler() {
        // The CountDownTimer takes milliseconds, so the remaining seconds to start are scaled by
        // 1000; with start at 1000 s and now at 940 s this yields 60000 ms of ticks. If the start
        // is already past the value is zero or negative and the timer finishes at once, calling
        // reloadUI. A running countdown is cancelled first, so only the new one ticks.
        stopCountDownTimer()
        val secondToCountDown = ((ParsingUtil.stringToLong(mSession.startUnixTs) - System.currentTimeMillis() / 1000L) * 1000)
        // Ticks every 1000 ms, and each tick rewrites the label. onFinish redraws the whole screen
        // so the upcoming state can switch to waiting or live without waiting for a poll.
        mCountDownTimer = object : CountDownTimer(secondToCountDown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                reloadCountDownTimer()
            }

            override fun onFinish() {
                // Countdown finished, refresh the UI
                reloadUI()
            }
        }.start()
    }

    private fun reloadCountDownTimer() {
        val ctx = context ?: return
        // Remaining time in seconds until the session starts, recomputed on each tick from the
        // wall clock rather than taken from the timer's own count; a started session has none.
        val secondToCountDown = ParsingUtil.stringToLong(mSession.startUnixTs) - System.currentTimeMillis() / 1000L
        // Once the start has passed, the label keeps its last text; reloadUI hides the countdown
        // component outside the upcoming state.
        if (secondToCountDown >= 0) {
            mTvCountdownTimer?.text = ParsingUtil.timeInSecondsToIntuitiveTimeStr(ctx, secondToCountDown)
        }
    }

    private fun stopCountDownTimer() {
        mCountDownTimer?.cancel()
    }

    /**
     * Sends a one-element id list serialized to JSON, such as ["abc"] for session abc. The
     * response is keyed by session id, and each entry carries a status and a count string.
     */
    private fun callSessionStatusAPI() {
        val sessionIDList = ArrayList<String>()
        sessionIDList.add(mSessionID)
        RetrofitService.getInterface().getNetworkTableSessionStatus(mEventID, JSONUtil.stringFromObject(sessionIDList), RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Update status for session
                val sessionDict: Map<String, Any> = ParsingUtil.safeGetMap(response, mSessionID, HashMap())
                val newStatus = ParsingUtil.safeGetStr(sessionDict, "status", "")
                val newJoinCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(sessionDict, "count", ""))
                // Update new status and counting
                if (newStatus.isNotEmpty() || newJoinCount != 0) {
                    // The new status is put into the map taken from mSession.networkMap and saved
                    // through SessionsDAO, so reloadDataAndUI reads it back with the new count.
                    val currentMap = mSession.networkMap
                    currentMap["status"] = newStatus
                    SessionsDAO.getInstance().setNetworkTableMap(mSessionID, currentMap)
                    SessionInteractionsDAO.getInstance().setNetworkTableJoinedCount(mSessionID, newJoinCount)
                    // Reload Crucial Data from global data
                    reloadDataAndUI()
                    // Stop animating progress bar
                    mAdminBtnProgressBar?.visibility = View.GONE
                    mHorizontalProgressBar?.visibility = View.GONE
                }
            }

            // Failure only hides the progress indicators; the cached status stays as it was.
            override fun onFailure() {
                mAdminBtnProgressBar?.visibility = View.GONE
                mHorizontalProgressBar?.visibility = View.GONE
            }
        })
    }

    // reload crucial data from global data and reload UI
    private fun reloadDataAndUI() {
        // Try to get session data first
        val sd = SessionsDAO.getInstance()[mSessionID]
        // A session no longer in the cache resets to empty objects instead of keeping the previous
        // data.
        mSession = sd ?: Session()
        // Then the session interactions
        val sid = SessionInteractionsDAO.getInstance()[mSessionID]
        mSessionInteraction = sid ?: SessionInteractions()
        // update UI
        reloadUI()
    }

    /**
     * Redraws every part of the screen from mSession, mSessionInteraction and mGamificationMap; it
     * returns early while detached.
     */
    private fun reloadUI() {
        val ctx = context ?: return
        // Session title
        mSessionTitle?.text = mSession.title
        // RSVP status
        if (mSessionInteraction.isAdded == true) {
            mIvAddAgenda?.setImageDrawable(ResourcesCompat.getDrawable(ctx.resources, R.drawable.ic_check_circle_big, null))
            mTvAddAgenda?.text = getString(R.string.generic_rsvpd)
        } else {
            mIvAddAgenda?.setImageDrawable(ResourcesCompat.getDrawable(ctx.resources, R.drawable.ic_circle_plus, null))
            mTvAddAgenda?.text = getString(R.string.generic_rsvp)
        }
        val startTs = ParsingUtil.stringToLong(mSession.startUnixTs)
        val currentTs = System.currentTimeMillis() / 1000L
        val joinedPeopleCount = mSessionInteraction.networkTableCountJoin
        val sessionCap = mSession.networkTableCapInt
        val joinPicList: List<String> = mSessionInteraction.networkTableJoinPicsList
        // Hide all UI components
        mAdminWarningComponent?.visibility = View.GONE
        mCountdownTimerComponent?.visibility = View.GONE
        // Show components/views based on states
        val status = mSession.networkTableStatus
        if (status == "past") {
            mTvTimeIndicator?.text = ctx.resources.getString(R.string.home_networkTable_past)
            mTvTimeIndicator?.setTextColor(ctx.resources.getColor(R.color.white, null))
            mTimeIndicatorComponent?.background = ResourcesCompat.getDrawable(ctx.resources, R.drawable.solid_rounded_rectangle_gray, null)
            mJoinedPeopleComponent?.visibility = View.VISIBLE
            // Render Joined people pics
            mInflater?.let { initUIForJoinedPeoplePics(joinPicList, it) }
            // Render Joined people count
            if (joinedPeopleCount > 0) {
                mSeeAllMembersCount?.visibility = View.VISIBLE
                mSeeAllMembersCount?.text = ctx.getString(R.string.home_networkTable_went, joinedPeopleCount)
            } else {
                mSeeAllMembersCount?.visibility = View.GONE
            }
            mBtnGrabSeat?.visibility = View.GONE
            // Render "View Who I Met" button, if current user joined
            if (mSessionInteraction.isNetworkTableJoined) {
                mBtnViewPeopleMet?.visibility = View.VISIBLE
            } else {
                mBtnViewPeopleMet?.visibility = View.GONE
            }

        } else {
            if (currentTs < startTs) {
                // upcoming
                mTvTimeIndicator?.text = ctx.resources.getString(R.string.home_networkTable_upcoming)
                mTvTimeIndicator?.setTextColor(ctx.resources.getColor(R.color.white, null))
                mTimeIndicatorComponent?.background = ResourcesCompat.getDrawable(ctx.resources, R.drawable.solid_rounded_rectangle_teal, null)
                // Upcoming is the only state that shows the countdown, and it hides both buttons
                // and the member preview.
                mCountdownTimerComponent?.visibility = View.VISIBLE
                mJoinedPeopleComponent?.visibility = View.VISIBLE
                mSeeAllMembersCount?.visibility = View.GONE
                mSeeAllMembersPics?.visibility = View.GONE
                mBtnGrabSeat?.visibility = View.GONE
                mBtnViewPeopleMet?.visibility = View.GONE
            } else {
                // live now waiting/live
                if (status == "ready") {
                    mTvTimeIndicator?.text = ctx.resources.getString(R.string.home_networkTable_liveNow)
                    mTvTimeIndicator?.setTextColor(ctx.resources.getColor(R.color.white, null))
                    mTimeIndicatorComponent?.background = ResourcesCompat.getDrawable(ctx.resources, R.drawable.solid_rounded_rectangle_green, null)
                    // A ready table enables the seat button for everyone, admins included.
                    mBtnGrabSeat?.setIsEnabled(true)
                } else {
                    mTvTimeIndicator?.text = ctx.resources.getString(R.string.home_networkTable_waiting)
                    mTvTimeIndicator?.setTextColor(ctx.resources.getColor(R.color.black, null))
                    mTimeIndicatorComponent?.background = ResourcesCompat.getDrawable(ctx.resources, R.drawable.solid_rounded_rectangle_yellow, null)
                    // Admin Warning
                    if (mIsAdmin) {
                        mAdminWarningComponent?.visibility = View.VISIBLE
                        var participantsStr = ctx.resources.getQuantityString(R.plurals.home_networkTable_participantsAreWaiting, joinedPeopleCount, joinedPeopleCount)
                        val warningMsg = ctx.resources.getString(R.string.home_networkTable_startSessionToBegin)
                        participantsStr = "<b>" + participantsStr + "</b>"
                        val warningMsgHtml = "$participantsStr$warningMsg"
                        mTvAdminWarning?.text = Html.fromHtml(warningMsgHtml)
                        mBtnGrabSeat?.setIsEnabled(false)
                    } else {
                        mBtnGrabSeat?.setIsEnabled(true)
                    }
                }
                mJoinedPeopleComponent?.visibility = View.VISIBLE
                // Pictures are rebuilt only when at least one person joined; with zero only the
                // count is hidden.
                if (joinedPeopleCount == 0) {
                    mSeeAllMembersCount?.visibility = View.GONE
                } else {
                    mSeeAllMembersCount?.visibility = View.VISIBLE
                    mSeeAllMembersCount?.text = ctx.getString(R.string.home_networkTable_joined, joinedPeopleCount)
                    mInflater?.let { initUIForJoinedPeoplePics(joinPicList, it) }
                }
                // "View Who I Met" is hidden while the session hasn't ended
                mBtnViewPeopleMet?.visibility = View.GONE
                mBtnGrabSeat?.visibility = View.VISIBLE
            }
        }
        // The cap text is set in every state, from the session's integer cap.
        mSessionCap?.text = ctx.getString(R.string.home_networkTable_sessionCap, sessionCap)
        // hide the ll buttons if the two buttons are hidden
        if (mBtnViewPeopleMet?.visibility == View.GONE && mBtnGrabSeat?.visibility == View.GONE) {
            mLlButtons?.visibility = View.GONE
            mScrollView?.setPadding(0, 0, 0, 0)
        } else {
            mLlButtons?.visibility = View.VISIBLE
            // Pad the Scroll View so that we won't block our absolute ll_buttons layer
            val scrollPadding = (60 * ctx.resources.displayMetrics.density).toInt()
            mScrollView?.setPadding(0, 0, 0, scrollPadding)
        }

        // The gamification card and countdown label are refreshed last, after all state views are
        // settled.
        updateGamificationUI()
        // Set time
        mTvTime?.text = mSession.getFullPrintableDateTimeAbbr()
        // Update Timer
        reloadCountDownTimer()
    }

    /**
     * Binds every view field, wires the click listeners and ends with a first reloadUI from cached
     * data; without a context nothing is bound and the screen stays unpopulated.
     */
    private fun initUI(base: View) {
        context ?: return
        // Bind views to fields
        mSessionTitle = base.findViewById(R.id.tv_session_title)
        mTimeIndicatorComponent =  base.findViewById(R.id.time_indicator_component)
        mTvTimeIndicator = base.findViewById(R.id.tv_time_indicator)
        mTvTime = base.findViewById(R.id.tv_time)
        mJoinedPeopleComponent = base.findViewById(R.id.joined_people_component)
        mSeeAllMembersPreviewComponent = base.findViewById(R.id.see_all_members_preview_component)
        mSeeAllMembersPics = base.findViewById(R.id.see_all_members_pics)
        mSeeAllMembersCount = base.findViewById(R.id.see_all_members_count)
        mSessionCap = base.findViewById(R.id.tv_session_cap_count)
        mBtnHowDoesItWork = base.findViewById(R.id.btn_how_does_it_work)
        mBtnGrabSeat = base.findViewById(R.id.btn_grab_seat)
        mBtnViewPeopleMet = base.findViewById(R.id.btn_view_people_met)
        mAdminWarningComponent = base.findViewById(R.id.admin_warning_component)
        mTvAdminWarning = base.findViewById(R.id.tv_warning)
        mBtnStartNetworkTable = base.findViewById(R.id.btn_start_network_table)
        mAdminBtnProgressBar = base.findViewById(R.id.admin_btn_progress_bar)
        mHorizontalProgressBar = base.findViewById(R.id.horizontal_progress_bar)
        mCountdownTimerComponent = base.findViewById(R.id.countdown_timer_component)
        mTvCountdownTimer = base.findViewById(R.id.tv_count_down_timer)
        mBtnShowTutorialVideo = base.findViewById(R.id.btn_tutorial_video)
        mCvGamification = base.findViewById(R.id.cv_gamification)
        mGamificationHolder = ViewHolderSessionGamification(base)
        mLlAddAgenda = base.findViewById(R.id.ll_add_agenda)
        mTvAddAgenda = base.findViewById(R.id.tv_add_agenda)
        mIvAddAgenda = base.findViewById(R.id.iv_add_agenda)
        mLlButtons = base.findViewById(R.id.ll_buttons)
        mScrollView = base.findViewById(R.id.scrollview)
        initUIOfSponsorBanner(base)
        // Bind click listener
        mBtnGrabSeat?.setOnClickListener { onGrabASeatBtnClicked() }
        mBtnViewPeopleMet?.setOnClickListener { onViewPeopleMetBtnClicked() }
        mBtnHowDoesItWork?.setOnClickListener { onHowDoesItWorkBtnClicked() }
        mBtnShowTutorialVideo?.setOnClickListener { onViewTutorialVideoBtnClicked() }
        mLlAddAgenda?.setOnClickListener { onAddToMyAgendaClicked() }
        // The start button gets a listener only for admins, so taps from other users do nothing.
        if (mIsAdmin) {
            mBtnStartNetworkTable?.setOnClickListener { onStartNetworkTableBtnClicked() }
        }
        // Enable pull to fresh
        val refreshLayout = base.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // A pull refetches details and gamification progress. The swipe spinner is cleared at
        // once, and the horizontal progress bar shows the detail fetch instead.
        refreshLayout?.setOnRefreshListener {
            // Retry getting session details
            fetchSessionDetailsFromServer()
            fetchSessionGamificationProgressFromServer(false)
            // reset the loading display
            refreshLayout.isRefreshing = false
        }

        reloadUI()
    }

    /**
     * The service is only constructed here, with this fragment as its callback and the
     * SpeedNetworking entry type. The reference is kept so the calendar-choice result can read
     * phoneCalendarEvent.
     */
    private fun onAddToMyAgendaClicked() {
        if (context == null || activity == null) {
            return
        }
        addToMyAgendaService = AddToMyAgendaService(
            requireContext(),
            requireActivity(),
            this,
            mSession,
            mSessionInteraction,
            null,
            AddToMyAgendaService.EntryType.SpeedNetworking
        )
    }

    /**
     * Hides the card for sessions without gamification. Otherwise progress is compared with
     * gamificationTotalRequirement and combined with winnersChosen and the winner flag; every
     * combination lands in exactly one of the five branches. For example, progress 20 with
     * requirement 15 and no winners yet is the entered-raffle branch.
     */
    private fun updateGamificationUI() {
        if (context == null || mGamificationHolder == null) {
            return
        }
        if (!mSession.hasGamification()) {
            mCvGamification?.visibility = View.GONE
            return
        }
        mCvGamification?.visibility = View.VISIBLE
        mGamificationHolder?.llGamification?.setBackgroundColor(Color.WHITE)
        // Get status
        val currentProgress = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(mGamificationMap, "user_progress", "0"))
        val currentUserFullyCompleted = currentProgress >= mSession.gamificationTotalRequirement

        // User Joined Flow
        val currentUserWinner = mSession.amISelectedAsGamificationWinner
        if (!mSession.gamificationWinnersChosen && !currentUserFullyCompleted) {
            // User has not completed the requirement yet
            mGamificationHolder?.tvGamificationText?.visibility = View.VISIBLE
            mGamificationHolder?.llMyProgress?.visibility = View.VISIBLE
            mGamificationHolder?.llViewWinners?.visibility = View.GONE
            mGamificationHolder?.btnShareWinnersNotSelected?.visibility = View.GONE
            // The plural form and the number both come from the requirement, and the stayed line
            // shows the current progress.
            mGamificationHolder?.tvGamificationText?.text = resources.getQuantityString(R.plurals.networking_gamification_details_stayMinutes, mSession.gamificationTotalRequirement, mSession.gamificationTotalRequirement)
            mGamificationHolder?.tvMyCompleted?.text = getString(R.string.networking_gamification_minStayed, currentProgress)
            mGamificationHolder?.tvGamificationText?.setTextColor(requireContext().getColor(R.color.on_surface_50))
        } else if (!mSession.gamificationWinnersChosen && currentUserFullyCompleted) {
            // User entered the raffle
            mGamificationHolder?.tvGamificationText?.visibility = View.VISIBLE
            mGamificationHolder?.llMyProgress?.visibility = View.GONE
            mGamificationHolder?.llViewWinners?.visibility = View.GONE
            mGamificationHolder?.btnShareWinnersNotSelected?.visibility = View.VISIBLE
            mGamificationHolder?.tvGamificationText?.text = requireContext().getString(R.string.networking_gamification_enteredRaffleShare)
            mGamificationHolder?.tvGamificationText?.setTextColor(requireContext().getColor(R.color.on_surface_50))
        } else if (mSession.gamificationWinnersChosen && currentUserFullyCompleted && !currentUserWinner) {
            // User did not win
            mGamificationHolder?.tvGamificationText?.visibility = View.GONE
            mGamificationHolder?.llMyProgress?.visibility = View.GONE
            mGamificationHolder?.llViewWinners?.visibility = View.VISIBLE
            mGamificationHolder?.btnShareWinnersNotSelected?.visibility = View.GONE
            mGamificationHolder?.btnShareWinnersSelected?.visibility = View.VISIBLE
            mGamificationHolder?.tvViewWinners?.text = requireContext().getString(R.string.networking_gamification_enteredRaffleShare)
        } else if (mSession.gamificationWinnersChosen && currentUserWinner) {
            // User won
            mGamificationHolder?.tvGamificationText?.visibility = View.GONE
            mGamificationHolder?.llMyProgress?.visibility = View.GONE
            mGamificationHolder?.llViewWinners?.visibility = View.VISIBLE
            mGamificationHolder?.btnShareWinnersNotSelected?.visibility = View.GONE
            mGamificationHolder?.btnShareWinnersSelected?.visibility = View.VISIBLE
            mGamificationHolder?.tvViewWinners?.text = requireContext().getString(R.string.networking_gamification_winRaffleShare)
        } else if (mSession.gamificationWinnersChosen && !currentUserFullyCompleted && !currentUserWinner) {
            // User didn't complete, but winners are chosen
            mGamificationHolder?.tvGamificationText?.visibility = View.GONE
            mGamificationHolder?.llMyProgress?.visibility = View.GONE
            mGamificationHolder?.llViewWinners?.visibility = View.VISIBLE
            mGamificationHolder?.btnShareWinnersNotSelected?.visibility = View.GONE
            mGamificationHolder?.btnShareWinnersSelected?.visibility = View.GONE
            mGamificationHolder?.tvViewWinners?.text = requireContext().getString(R.string.networking_gamification_winnersSelected)
        }
        // Listeners are set again on each redraw, so the share buttons capture the
        // currentUserWinner value from the latest redraw.
        mGamificationHolder?.btnViewWinners?.setOnClickListener {
            if (context == null) {
                return@setOnClickListener
            }
            startActivity(SessionGamificationWinnersActivity.build(
                requireContext(),
                mEventID,
                mSessionID,
                SessionGamificationCoachmarkActivity.Type.SpeedNetworking)
            )
        }
        mGamificationHolder?.tvPrizeRules?.setOnClickListener {
            if (context == null) {
                return@setOnClickListener
            }
            startActivity(SessionGamificationContestRulesActivity.build(
                    requireContext(),
                    mSessionID,
                    SessionGamificationCoachmarkActivity.Type.SpeedNetworking)
            )
        }
        // Both share buttons pass the same arguments, so the popup type depends only on the winner
        // flag.
        mGamificationHolder?.btnShareWinnersNotSelected?.setOnClickListener {
            openImageSharingPopup(currentUserWinner, true)
        }
        mGamificationHolder?.btnShareWinnersSelected?.setOnClickListener {
            openImageSharingPopup(currentUserWinner, true)
        }
    }

    /**
     * Picks the winner or entered sharing type and hands the session's own event and session ids
     * to the popup service, passing isFromBtnClick through unchanged.
     */
    private fun openImageSharingPopup(amIWinner: Boolean, isFromBtnClick: Boolean) {
        val act = activity ?: return
        val imageSharingType =
            if (amIWinner) ImageSharingCoachmarkViewModel.Type.NetworkingGamificationWinner
            else ImageSharingCoachmarkViewModel.Type.NetworkingGamificationEntered
        ImageSharingCoachmarkService.showPopupPage(
            act,
            isFromBtnClick,
            imageSharingType,
            mSession.eventID,
            mSession.id)
    }

    /**
     * Launches the coachmark only for a gamified session that is not past and has not shown it
     * before; the shown flag is read here but not set here.
     */
    private fun showGamificationPopupIfNeeded() {
        if (context == null) {
            return
        }
        if (!mSession.hasGamification()) {
            return
        }
        // Check if we already show coachmark before
        if (EventUtil.getHaveShownNetworkAndRoundTableGamificationCoachmark(mEventID, mSessionID)) {
            return
        }
        if (mSession.sessionStatus == Session.Status.PAST) return
        // We have Gamification and we never show before, let's prompt
        gamificationCoachmarkLauncher.launch(SessionGamificationCoachmarkActivity.build(requireContext(), mEventID, SessionGamificationCoachmarkActivity.Type.SpeedNetworking, mSessionID))
    }

    /**
     * Launchers are created in field initializers because AndroidX requires
     * registerForActivityResult before the fragment is created. RESULT_OK from the coachmark
     * triggers a reload from the caches.
     */
    private val gamificationCoachmarkLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            reloadDataAndUI()
        }

    /**
     * Hides the tvSponsor label, and hides the banner container when the session has no sponsors,
     * judged from mSession as loaded at initUI time.
     */
    private fun initUIOfSponsorBanner(base: View) {
        mComponentBanner = base.findViewById(R.id.banner_layout_view)
        (base.findViewById<View>(R.id.tvSponsor) as TextView).visibility = View.GONE
        mTvSponsorPrefix = base.findViewById<TextView>(R.id.tv_sponsors)
        if (mSession.sponsorIDsList.isEmpty()) {
            mComponentBanner?.visibility = View.GONE
        }

    }

    /**
     * Shows the preview row only for a non-empty list and lets UIUtil fill it; the null check
     * above is what makes the !! below hold.
     */
    private fun initUIForJoinedPeoplePics(networkTableJoinPicsList: List<String>,
                                          inflater: LayoutInflater) {
        val ctx = context ?: return
        if (mSeeAllMembersPics == null) {
            return
        }
        if (!networkTableJoinPicsList.isEmpty()) {
            mSeeAllMembersPics?.visibility = View.VISIBLE
            UIUtil.inflateUsersListPreview(ctx, inflater, mSeeAllMembersPics!!, networkTableJoinPicsList, mEventID)
        } else {
            mSeeAllMembersPics?.visibility = View.GONE
        }
    }

    /**
     * The last argument is true only when the table status is waiting; for example, it is false
     * for a ready table.
     */
    private fun onGrabASeatBtnClicked() {
        if (context == null) {
            return
        }
        networkTableLauncher.launch(
            PrepareVideoActivity.build(
                requireContext(),
                mEventID, mSessionID,
                mSession.networkTableStatus == "waiting")
        )
    }

    /**
     * On RESULT_OK the entered-raffle popup appears once. It needs no feedback shown on the most
     * recent leave and a stored raffle session id equal to this session; clearing that id
     * afterwards keeps it from showing again.
     */
    private val networkTableLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (!EventUtil.getDidShowRoundOrNetworkSessionFeedbackMostRecentLeave() &&
                    EventUtil.getShowNetworkingEnteredRafflePopupSessionID(mEventID) == mSessionID
                ) {
                    openImageSharingPopup(false, false)
                    EventUtil.setShowNetworkingEnteredRafflePopupSessionID(mEventID, "")
                }
            }
        }

    private fun onViewPeopleMetBtnClicked() {
        val ctx = context ?: return
        // Opens the list of people met for this event and session.
        val it = SimpleAttendeesListActivity.buildForViewPeopleMet(ctx, mEventID, mSessionID)
        startActivity(it)
    }

    private fun onHowDoesItWorkBtnClicked() {
        val ctx = context ?: return
        // Passes the session description and the rules string to the explainer screen.
        val it = HowDoesItWorkActivity.build(ctx, mSession.desc, mSession.networkTableRulesStr)
        startActivity(it)
    }

    private fun onStartNetworkTableBtnClicked() {
        showStartNetworkSessionConfirmationDialog()
    }

    /**
     * The start call runs only after the confirm button; cancel just dismisses the dialog.
     */
    private fun showStartNetworkSessionConfirmationDialog() {
        // Find context
        val ctx = context ?: return
        val dialog = AlertDialog.Builder(ctx)
        dialog.setTitle(ctx.getString(R.string.home_networkTable_startConfirmation_title))
                .setMessage(ctx.getString(R.string.home_networkTable_startConfirmation_description))
                // Positive Btn
                .setPositiveButton(R.string.generic_confirm) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                    callStartNetworkTableAPI()
                }
                // Negative Btn
                .setNegativeButton(R.string.generic_cancel) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                .create()
                .show()
    }

    /**
     * Success triggers a status refresh, which hides the admin spinner once it applies the new
     * status. Failure broadcasts the server message through BoostActivity and hides the spinner.
     */
    private fun callStartNetworkTableAPI() {
        // Show loading progressbar
        mAdminBtnProgressBar?.visibility = View.VISIBLE
        val params = RetrofitService.composeRequestParams()
        val startApi = RetrofitService.getInterface().startNetworkSession(mEventID, mSessionID, params)
        startApi.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callSessionStatusAPI()
            }

            override fun onFailure() {
                // We can't start Network Session. Show server message
                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                // Close loading progressbar
                mAdminBtnProgressBar?.visibility = View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The banner resumes only when the session has sponsor ids.
        if (!mSession.sponsorIDsList.isNullOrEmpty()) {
            startOrResumeSponsorBanner()
        }
    }

    /**
     * Needs the banner container bound and an activity attached; without an activity the container
     * is hidden.
     */
    private fun startOrResumeSponsorBanner() {
        mComponentBanner ?: return
        if (activity == null) {
            mComponentBanner?.visibility = View.GONE
            return
        }
        // if no mSponsorBanner or reopened app
        if (mSponsorBanner == null || mSponsorBanner!!.hasUpdate()) {
            mSponsorBanner?.cancelTimer()
            mSponsorBanner = SponsorBanner(
                requireActivity(),
                mEventID,
                SponsorBanner.BannerType.Session,
                EventUtil.getCurrentSponsorBannerIndexForSession(mEventID, mSession.id),
                mSession.sponsorIDsList,
                mSession.id)
        }
        // The timer resumes only when none is running, so a repeated resume does not start a
        // second one.
        if (mSponsorBanner!!.bannerTimer == null) {
            mSponsorBanner!!.resumeTimer(mComponentBanner!!)
        }
        // The prefix uses the plural sponsors string for more than one banner, and the singular
        // one otherwise.
        if (mSponsorBanner!!.bannersCount > 1) {
            mTvSponsorPrefix?.text = getString(R.string.home_networkSession_sponsors)
        } else {
            mTvSponsorPrefix?.text = getString(R.string.home_networkSession_sponsor)
        }
    }

    override fun onPause() {
        // Pausing cancels the banner timer and calls rememberDataForSession with this event and
        // session before the fragment pauses.
        pauseSponsorBanner()
        super.onPause()
    }

    private fun pauseSponsorBanner() {
        if (mSponsorBanner != null) {
            mSponsorBanner!!.cancelTimer()
            mSponsorBanner!!.rememberDataForSession(mEventID, mSession.id)
        }
    }

    override fun onDestroy() {
        // Stops both timers and removes both receivers, so neither the poll, the countdown nor the
        // broadcasts fire after destruction.
        stopFetchStatusTimer()
        stopCountDownTimer()
        unSubForSessionReadyReceiver()
        unSubForLeaveTableSuccessReceiver()
        super.onDestroy()
    }

    override fun onSuccess(
        session: Session,
        updatedInter: SessionInteractions,
        updatedParentInter: SessionInteractions?
    ) {
        // After a successful RSVP change the screen reloads from the caches, not from the objects
        // passed in.
        reloadDataAndUI()
    }

    /**
     * The remaining interface callbacks are no-ops here, apart from openCalendarChoiceActivity.
     */
    override fun onFailure(session: Session) { }

    override fun onRefresh() { }

    override fun openSessionQAQuestionsList() { }

    /**
     * Opens calendar choice for the given session's id; calendarChoiceActivityLauncher handles the
     * result.
     */
    override fun openCalendarChoiceActivity(session: Session) {
        if (context == null) {
            return
        }
        calendarChoiceActivityLauncher.launch(
            CalendarChoiceActivity.build(
                requireContext(),
                session.id
            )
        )
    }

    /**
     * Acts only on RESULT_OK with the agenda service and a context present, and only when both the
     * calendar and session_id extras are non-empty.
     */
    private val calendarChoiceActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK ||
                addToMyAgendaService == null || context == null) {
                return@registerForActivityResult
            }
            val data = result.data ?: return@registerForActivityResult
            val calendar = data.getStringExtra("calendar") ?: ""
            val selectedID = data.getStringExtra("session_id") ?: ""
            if (selectedID.isEmpty()) {
                return@registerForActivityResult
            }
            if (calendar.isEmpty()) {
                return@registerForActivityResult
            }
            // The pending calendar event comes from the agenda service. The calendar extra is
            // parsed as an int calendar id, and the created event's id is stored under session_
            // plus the selected id, for example session_42.
            val newEvent =  addToMyAgendaService!!.phoneCalendarEvent
            if (newEvent != null) {
                PhoneCalendarManager.addToPhoneCalendar(
                    newEvent,
                    requireContext(),
                    ParsingUtil.stringToInt(calendar)
                )
                EventUtil.setPhoneCalendarEventID("session_$selectedID", newEvent.id)
            }
    }
}
