/*
 * Shows a waiting screen for an agenda session that has not started yet, and moves from session
 * details to a five-second countdown and then asks the host to start the video. Factory methods
 * pack the event ID, session ID, mode and full-screen flag into arguments. onCreateView must read
 * them before building the views. The start is triggered by a delayed Handler post based on the
 * session's start timestamp, or by a local "broadcast_session_started" broadcast in
 * broadcast-control mode. Timestamp checks also choose the wait text, the welcome-video button and
 * whether the sponsor banner rotates. The Handler, receiver and timer are all released in
 * onDestroy.
 */
package com.ixsaren.agenda.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.R
import com.ixsaren.event.SponsorBanner
import com.ixsaren.event.web.WebViewFragment
import com.ixsaren.util.DateTimeFormatUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Most view fields stay null until initUI runs, so later updates use safe calls and do nothing if
 * a view is missing from the layout.
 */
class SessionNotStartedYetFragment : Fragment() {

    /**
     * The host gets startVideo when the countdown ends, either from the attached context or
     * through setListener.
     */
    interface ActivityHandler {
        fun startVideo()
    }

    companion object {

        const val EVENT_ID = "event_id"
        const val SESSION_ID = "session_id"
        const val TYPE = "type"
        const val SHOW_IN_FULL_SCREEN = "show_in_full_screen"

        @JvmField
        val REQUEST_CODE_ = 1

        /**
         * Use this for sessions the organizer controls; showInFullScreen picks between a
         * full-height layout and a fixed 230 dp layout.
         */
        fun buildForBroadcastControl(eventID: String,
                                     sessionID: String,
                                     showInFullScreen: Boolean): SessionNotStartedYetFragment {
            return SessionNotStartedYetFragment().apply {
                arguments = Bundle().apply {
                    putString(EVENT_ID, eventID)
                    putString(SESSION_ID, sessionID)
                    putString(TYPE, Type.BroadcastControl.name)
                    putBoolean(SHOW_IN_FULL_SCREEN, showInFullScreen)
                }
            }
        }

        /**
         * Simulive sessions are never shown full screen and get no scheduled countdown from
         * onCreateView.
         */
        fun buildForSimulive(eventID: String, sessionID: String): SessionNotStartedYetFragment {
            return SessionNotStartedYetFragment().apply {
                arguments = Bundle().apply {
                    putString(EVENT_ID, eventID)
                    putString(SESSION_ID, sessionID)
                    putString(TYPE, Type.Simulive.name)
                    putBoolean(SHOW_IN_FULL_SCREEN, false)
                }
            }
        }
    }

    /**
     * The name is stored as a string argument and turned back into a constant with enumValueOf, so
     * renaming a constant breaks fragments created with the old name.
     */
    enum class Type {
        BroadcastControl,
        Simulive
    }

    //region Member fields
    private var mEventID = ""
    /**
     * Defaults apply when the fragment has no arguments, because initData then returns early.
     */
    private var mType = Type.BroadcastControl
    private var mShowInFullScreen = false

    private var mWebViewFragment: WebViewFragment? = null
    /**
     * Handler() takes the looper of the thread that creates the fragment, so the posted start
     * callbacks run on that thread; onDestroy clears every pending post.
     */
    private var mCountDownHandler = Handler()
    private var mCountDownTimer: CountDownTimer? = null

    private var mHandler: ActivityHandler? = null

    private var mComponentSessionInfo: View? = null
    private var mTvPleaseWait: TextView? = null
    private var mComponentCountDown: View? = null
    private var mTvCountDown: TextView? = null
    private var mComponentSponsorBanner: View? = null
    private var mComponentWelcomeVideo: View? = null
    private var mComponentWelcomeVideoBanner: View? = null
    private var mBtnWatchWelcomeVideo: View? = null

    /**
     * This is an empty Session until initData loads the stored one, or when the ID is not found,
     * so the title and timestamp getters run on defaults.
     */
    private var mSession = Session()
    private var mSponsorBanner: SponsorBanner? = null
    //endregion

    private val onSessionManuallyStartedReceiver = object: BroadcastReceiver() {
        // Simulive fragments ignore the broadcast. In broadcast-control mode, the countdown starts
        // right away and the session is saved as video-started, whatever its scheduled time.
        override fun onReceive(context: Context, intent: Intent) {
            if ("broadcast_session_started" == intent.action
                && mType == Type.BroadcastControl) {
                startToCountDown()
                mSession.setIsSessionVideoStarted(true)
                mSession.save()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Contexts that do not implement ActivityHandler leave mHandler null, so the countdown
        // ends without starting a video unless setListener is called.
        if (context is ActivityHandler) setListener(context)
    }
    fun setListener(handler: ActivityHandler) {
        mHandler = handler
    }

    /**
     * This broadcast notifies the fragment that the session has been manually started.
     * For the Broadcast Control type, it starts the countdown,
     * marks the session video as started and then saves it in DB.
     */
    private fun subForSessionManuallyStartedReceiver() {
        // The receiver is registered on the LocalBroadcastManager for this context and is
        // unregistered in onDestroy with the same instance.
        if (context == null) return
        val intentFilter = IntentFilter()
        intentFilter.addAction("broadcast_session_started")
        LocalBroadcastManager.getInstance(context as Context).registerReceiver(onSessionManuallyStartedReceiver, intentFilter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_session_not_started_yet, container, false)
        // initData must run before initUI and setupCountDownHandler, because both read mSession,
        // mType and mShowInFullScreen.
        subForSessionManuallyStartedReceiver()
        initData()
        initUI(view)

        // Only broadcast-control sessions get a timed start; simulive waits on its own screen with
        // no countdown scheduled.
        if (mType != Type.Simulive) {
            setupCountDownHandler()
        }

        return view
    }

    //region Initialization
    private fun initData() {
        val bundle = arguments ?: return
        mEventID = bundle.getString(EVENT_ID, "")
        val sessionID = bundle.getString(SESSION_ID, "")
        mShowInFullScreen = bundle.getBoolean(SHOW_IN_FULL_SCREEN, false)
        // enumValueOf throws IllegalArgumentException if the stored string matches no Type
        // constant.
        mType = enumValueOf(bundle.getString(TYPE, Type.BroadcastControl.name))
        // The session is looked up by ID in the DAO, and a missing ID falls back to a blank
        // Session.
        mSession = SessionsDAO.getInstance().get(sessionID) ?: Session()
    }

    @SuppressLint("SetTextI18n")
    private fun initUI(view: View?) {
        // Returns before any field is assigned, so every view-backed field stays null and later
        // visibility changes do nothing.
        if (view == null || context == null) return

        mComponentSessionInfo = view.findViewById(R.id.rl_session_info_component)
        val tvSessionName = view.findViewById<TextView>(R.id.tv_session_title)
        val tvDateTime = view.findViewById<TextView>(R.id.tv_date_time)
        mTvPleaseWait = view.findViewById(R.id.tv_please_wait)
        mComponentCountDown = view.findViewById(R.id.rl_countdown_animation_component)
        mTvCountDown = view.findViewById(R.id.tv_count_down)
        val root: RelativeLayout = view.findViewById(R.id.root)
        mComponentSponsorBanner = view.findViewById(R.id.banner_layout_view)
        mComponentWelcomeVideo = view.findViewById(R.id.welcome_video_container)
        mComponentWelcomeVideoBanner = view.findViewById(R.id.component_organizer_will_start_banner)
        val tvWelcomeBanner = view.findViewById<TextView>(R.id.tv_welcome_banner)
        mBtnWatchWelcomeVideo = view.findViewById(R.id.btn_watch_welcome_video)

        // Scrolling text
        tvWelcomeBanner.isSelected = true

        // Adjust height of layout
        run {
            val layoutParams = root.layoutParams
            if (mShowInFullScreen) layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            else {
                // The 230 dp height becomes pixels at the screen density, for example 460 px at a
                // density of 2.0.
                layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230f, resources.displayMetrics).toInt()
            }
            root.layoutParams = layoutParams
        }

        // Set text fields
        tvSessionName.text = mSession.getTitle()
        if (context != null) {
            if (mType == Type.Simulive) {
                // A simulive session whose status is PAST shows the ended message instead of a
                // start date.
                if (mSession.getSimuliveOnlyStatus() == Session.Status.PAST) {
                    tvDateTime.text = getString(R.string.agenda_liveStream_ended)
                } else {
                    val startDateTimeString = DateTimeFormatUtil()
                        .withDate(mSession.getStartDateTimeCorrectTimezone())
                        .withShortMonths()
                        .withTime()
                        .withYear()
                        .build()
                    tvDateTime.text = getString(R.string.generic_startsOn) + " " + startDateTimeString
                }
            } else {
                tvDateTime.text = mSession.getFullPrintableDateTime()
            }
        }

        // Set up session status
        val utcNow = System.currentTimeMillis() / 1000
        // Start timestamps and utcNow are both in seconds; a session whose start is 0 or more
        // seconds in the past counts as started.
        val started = (ParsingUtil.stringToLong(mSession.getStartUnixTs()) - utcNow) <= 0

        togglePleaseWaitTextField()
        mBtnWatchWelcomeVideo?.visibility = View.GONE

        // Each branch sets which blocks are visible at first. Simulive shows only session info, a
        // started manual session keeps the layout defaults plus the optional welcome button, and
        // every other case shows info while hiding the countdown and video.
        if (mType == Type.Simulive) {
            // For Simulive, show session info first
            mComponentSessionInfo?.visibility = View.VISIBLE
            mTvPleaseWait?.visibility = View.GONE
            mBtnWatchWelcomeVideo?.visibility = View.GONE
            mComponentCountDown?.visibility = View.GONE
            mComponentWelcomeVideo?.visibility = View.GONE
            mComponentWelcomeVideoBanner?.visibility = View.GONE
        } else if (mSession.getAvailabilityType() == "manual" && started) {
            // Manual session whose start time has passed, waiting for the organizer.

            togglePleaseWaitTextField()

            // Show the button "Watch welcome video" if there's a video
            val welcomeVideoURL = mSession.getWelcomeVideo()
            // An empty welcome-video string means there is no video, so the button stays hidden.
            if (welcomeVideoURL.isNotEmpty()) {
                mBtnWatchWelcomeVideo?.visibility = View.VISIBLE
            }

        } else {
            // show session info
            mComponentSessionInfo?.visibility = View.VISIBLE
            // hide countdown and welcome video for now
            mComponentCountDown?.visibility = View.GONE
            mComponentWelcomeVideo?.visibility = View.GONE
            mComponentWelcomeVideoBanner?.visibility = View.GONE
        }

        // Clicking listeners for buttons
        mBtnWatchWelcomeVideo?.setOnClickListener {
            showWelcomeVideo()
        }

    }

    /**
     * Manual sessions post a callback at the start time that updates the wait text, the welcome
     * button and the banner. Other sessions post startToCountDown earlier, by the session's
     * seconds-before-start value.
     */
    private fun setupCountDownHandler() {
        // Set timer
        val utcNow = System.currentTimeMillis() / 1000

        if (mSession.getAvailabilityType() == "manual") {
            // For example, a manual session starting in 100 s posts after 100 000 ms; a negative
            // delay means the start has passed, and Handler runs the post as soon as it can.
            val runDelay = ParsingUtil.stringToLong(mSession.getStartUnixTs()) - utcNow
            mCountDownHandler.postDelayed({
                // Update the Please wait text field
                togglePleaseWaitTextField()

                // Show the button "Watch welcome video" if there's a video
                val welcomeVideoURL = mSession.getWelcomeVideo()
                if (welcomeVideoURL.isNotEmpty()) {
                    mBtnWatchWelcomeVideo?.visibility = View.VISIBLE
                }
                toggleSponsorBanner()
            }, runDelay * 1000)
        } else {
            // For example, a start 300 s ahead with 60 seconds-before-start gives 240 s, so the
            // countdown is posted after 240 000 ms.
            val runDelay = ParsingUtil.stringToLong(mSession.getStartUnixTs())  - utcNow - ParsingUtil.stringToLong(mSession.getSecondsBeforeSessionStarts())
            mCountDownHandler.postDelayed({ startToCountDown() }, runDelay * 1000)
        }
    }
    //endregion

    private fun showWelcomeVideo() {
        var welcomeVideoURL = mSession.getWelcomeVideo()
        // The special value "ixsaren" is swapped for a fixed embed URL, while any other value is
        // loaded as given.
        if (mSession.getWelcomeVideo() == "ixsaren"){
            welcomeVideoURL = "https://www.youtube.com/embed/9clWbhWJd48"
        }

        // The welcome video takes the place of the session info and countdown, and the scrolling
        // banner above it is shown.
        mComponentSessionInfo?.visibility = View.GONE
        mComponentCountDown?.visibility = View.GONE
        mComponentWelcomeVideo?.visibility = View.VISIBLE
        mComponentWelcomeVideoBanner?.visibility = View.VISIBLE

        // The web view gets the URL with its share and open-in-browser buttons turned off and a
        // fixed title.
        mWebViewFragment = WebViewFragment().apply {
            val bundle = Bundle().apply {
                putString("extras_url_string", welcomeVideoURL)
                putBoolean("should_show_share_btn", false)
                putBoolean("should_show_open_browser_btn", false)
                putString("fixed_title", "")
            }
            arguments = bundle
        }
        // commitAllowingStateLoss lets the swap happen even after the host has saved its state,
        // where commit would throw; the transaction can then be lost on restore.
        childFragmentManager.beginTransaction()
                .replace(R.id.welcome_video_container, mWebViewFragment!!)
                .commitAllowingStateLoss()
    }

    //region Load video
    private fun startToCountDown() {
        // Display the count down
        mComponentSessionInfo?.visibility = View.GONE
        mComponentCountDown?.visibility = View.VISIBLE
        mComponentWelcomeVideo?.visibility = View.GONE
        mComponentWelcomeVideoBanner?.visibility = View.GONE

        // The countdown runs for 5000 ms and ticks every 1000 ms; onFinish hands control to the
        // host through mHandler.
        mCountDownTimer = object : CountDownTimer(5000L, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Dividing the remaining time down and adding one gives 5 down to 1, for example
                // 4998 ms shows "05" and 998 ms shows "01".
                val second = millisUntilFinished / 1000 + 1
                mTvCountDown?.text = "0$second"
            }

            override fun onFinish() {
                mHandler?.startVideo()
            }
        }
        mCountDownTimer?.start()
    }
    //endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item finishes the host activity unless it is already finishing; other
        // items go to the superclass.
        if (item.itemId == android.R.id.home) {
            if (activity == null) return true
            if (!requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //region Sponsor banner
    override fun onPause() {
        // The banner timer stops while the fragment is paused, and onResume restarts or rebuilds
        // it through toggleSponsorBanner.
        mSponsorBanner?.cancelTimer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        toggleSponsorBanner()
    }

    /**
     * The banner is hidden when the session has no sponsors, and also once a manual session has
     * started and has a welcome video, so the welcome message can take its place.
     */
    private fun toggleSponsorBanner() {
        if (mSession.getSponsorIDsList().isEmpty()) {
            mComponentSponsorBanner?.visibility = View.GONE
        } else {
            // Hide the sponsor banner once a started manual session has a welcome video
            val utcNow = System.currentTimeMillis() / 1000
            val started = (ParsingUtil.stringToLong(mSession.getStartUnixTs()) - utcNow) <= 0
            if (mSession.getAvailabilityType() == "manual" && started && mSession.getWelcomeVideo().isNotEmpty()) {
                mComponentSponsorBanner?.visibility = View.GONE
                return
            }

            startOrResumeSponsorBanner()
            mComponentSponsorBanner?.visibility = View.VISIBLE
        }
    }

    private fun startOrResumeSponsorBanner() {
        // A banner is kept while hasUpdate reports false. Otherwise the old timer is cancelled and
        // a new banner is built, starting at the session's current sponsor index.
        if (activity == null || mComponentSponsorBanner == null) return
        if (mSponsorBanner != null && !mSponsorBanner!!.hasUpdate()) {
            // SponsorBanner exists and has no update.
            // Ignore the case.
        } else {
            mSponsorBanner?.cancelTimer()
            mSponsorBanner = SponsorBanner(
                requireActivity(),
                mEventID,
                SponsorBanner.BannerType.Session,
                EventUtil.getCurrentSponsorBannerIndexForSession(mEventID, mSession.getID()),
                mSession.getSponsorIDsList(),
                mSession.getID())
        }

        // Resume the timer of SponsorBanner if it isn't running
        if (mSponsorBanner!!.bannerTimer == null) {
            // A null bannerTimer means the timer is stopped, for example after onPause, so it is
            // resumed on the banner view.
            mSponsorBanner!!.resumeTimer(mComponentSponsorBanner!!)
        }
    }

    private fun togglePleaseWaitTextField() {
        // Without a context nothing is changed, because every message comes from string resources.
        val context = context ?: return

        val utcNow = System.currentTimeMillis() / 1000
        // Manual sessions show one of four messages: please-wait before the start, then one chosen
        // by welcome video, which may be none, "ixsaren" or any other value. Other sessions always
        // show please-wait.
        if (mSession.getAvailabilityType() == "manual") {
            if(utcNow < ParsingUtil.stringToLong(mSession.getStartUnixTs())) {
                mTvPleaseWait?.text = context.getString(R.string.agenda_waitingView_pleaseWait)
            } else {
                val welcomeVideoURL = mSession.getWelcomeVideo()
                if (welcomeVideoURL.isEmpty()) {
                    mTvPleaseWait?.text = context.getString(R.string.agenda_waitingView_eventOrganizerSessionSoon)
                } else if(mSession.getWelcomeVideo() == "ixsaren"){
                    mTvPleaseWait?.text = context.getString(R.string.agenda_waitingView_ixsarenVideo)
                }else {
                    mTvPleaseWait?.text = context.getString(R.string.agenda_waitingView_introVideo)
                }
            }
        } else {
            mTvPleaseWait?.text = context.getString(R.string.agenda_waitingView_pleaseWait)
        }
    }
    //endregion

    override fun onDestroy() {
        // The receiver, pending Handler posts and running countdown are released here, so no late
        // callback can touch the fragment or call startVideo after it is destroyed.
        unsubForSessionManuallyStartedReceiver()
        mCountDownHandler.removeCallbacksAndMessages(null)
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
        }
        super.onDestroy()
    }
    private fun unsubForSessionManuallyStartedReceiver() {
        // A fragment with no context skips unregistering; otherwise the receiver is removed from
        // the same LocalBroadcastManager it was registered with.
        if (context == null) return
        LocalBroadcastManager.getInstance(context as Context).unregisterReceiver(onSessionManuallyStartedReceiver)
    }

    //region onActivityResult helps
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes every result through to the superclass with no handling of its own.
        super.onActivityResult(requestCode, resultCode, data)
    }
    //endregion
}
