/*
 * Shows one artifact of an event as a scrolling detail page built from a locally stored
 * ArtifactWithInteractions, and handles the judge's vote or rate button, in-app livestream joining
 * and every action the list items report back. onCreateView loads the artifact, sessions, judging
 * state and list items before the views exist, then wires the views and fetches from the server.
 * Server callbacks, a local broadcast about streams going live, a start-time timer and activity
 * results all end by reloading state and calling buildAdapterItems, which refills mItems in place.
 * Joining an in-app stream runs a server join, then the Agora channel join, then
 * onJoinChannelSuccess opening the call screen.
 */
package com.ixsaren.event.artifacts_center.attendee_view.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.activity.ShowSingleTextViewActivity
import com.ixsaren.agenda.activities.CalendarChoiceActivity
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.models.sessions.SessionInteractions
import com.ixsaren.agenda.services.AddToMyAgendaService
import com.ixsaren.agora.activities.IxsarenLivestreamCallActivity
import com.ixsaren.agora.models.DuringCallEventHandler
import com.ixsaren.agora.service.AgoraService
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.activities.VirtualAccessActivity
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.attendee_view.activities.ArtifactLivestreamWaitingActivity
import com.ixsaren.event.artifacts_center.attendee_view.activities.ArtifactsListActivity
import com.ixsaren.event.artifacts_center.attendee_view.activities.JudgeArtifactPopupActivity
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactDetailAdapter
import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactDetailAdapterItem
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase
import com.ixsaren.event.artifacts_center.models.ArtifactInteractions
import com.ixsaren.event.artifacts_center.models.ArtifactLiveStream
import com.ixsaren.event.artifacts_center.models.ArtifactWithInteractions
import com.ixsaren.event.artifacts_center.network.AgoraLivestreamTask
import com.ixsaren.event.artifacts_center.network.ArtifactActionsTask
import com.ixsaren.event.artifacts_center.network.ArtifactDetailsTask
import com.ixsaren.event.artifacts_center.network.ArtifactResultsTask
import com.ixsaren.event.document.activities.DocumentPreviewActivity
import com.ixsaren.event.document.models.Document
import com.ixsaren.event.expo.BoothChatThreadActivity
import com.ixsaren.event.expo.BoothChatThreadFragment
import com.ixsaren.event.expo.models.Attendee
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.event.network.FileGetter
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.event.tasks.BackendTrackingTask
import com.ixsaren.event.web.EmbeddedVideoHelpers
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.fragment.TableFeedbackBottomSheet
import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.ui.SCLinearLayoutManager
import com.ixsaren.util.EventUtil
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.LinksUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhoneCalendarManager
import com.ixsaren.util.PopupUtil
import com.ixsaren.util.Tracking
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.internal.EncryptionConfig
import service.ImageSharingCoachmarkService
import java.util.HashMap

/**
 * Serves as the adapter's InteractionHandler, the call event handler, the add-to-agenda callback
 * target and the say-hi sheet handler. Most public overrides below are therefore entry points
 * called by those collaborators, not by the fragment itself.
 */
class ArtifactDetailsFragment : Fragment(), ArtifactDetailAdapter.InteractionHandler,
    DuringCallEventHandler, AddToMyAgendaService.AddToMyAgendaInterface,
    SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    private var mIndex = 0
    private var mLastIndex = 0
    /**
     * Both IDs come from the arguments and key every database lookup, server call and stored
     * setting on this page.
     */
    private var mEventID = ""
    private var mArtifactID = ""
    /**
     * The single source for the page. It is null until loadArtifactFromDB finds a row, and most
     * methods return early while it is null. Every loadArtifactFromDB call reassigns it; the
     * broadcast receiver and the like handler change it in place and then persist it.
     */
    private var mArtifactWithInteractions: ArtifactWithInteractions? = null
    /**
     * Maps session ID to Session for the artifact's livestreams and supplies the Session attached
     * to each livestream item. It keeps its previous value when the artifact has no livestreams.
     */
    private var mSessionIDAndSessionMap: Map<String, Session> = hashMapOf()
    /**
     * Set once in initData from isUserAPresenter. It gates the three sharing popups and is passed
     * into every livestream item.
     */
    private var mIsUserAPresenter = false
    /**
     * True when the stored judging details map is not empty. Each loadJudgingInfo call recomputes
     * it, together with all judge fields below.
     */
    private var mIsUserAJudge = false

    // Judge related info
    private var mIsJudgingCommentRequired = true
    /**
     * Taken from the competition details "type". The bottom button and onVoteRateBtnClicked treat
     * every value other than vote as rating.
     */
    private var mJudgingType = JudgeArtifactPopupActivity.JudgingType.vote
    private var mMaxRatingAllowed = 0
    private var mMinRatingAllowed = 0
    private var mVoteLimit = 0
    /**
     * Vote limit minus the judgements already given. It can drop below zero, and the button treats
     * any value up to zero as no votes left.
     */
    private var mNumOfVotesRemaining = 0
    /**
     * True when the given-judgements map has a key equal to this artifact's ID.
     */
    private var mHasVotedForCurrentArtifact = false
    private var mIsCompetitionStarted = false
    private var mIsCompetitionEnded = false
    private var mVotingRules = ""

    // UI
    private var recyclerView : RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var mAdapter: ArtifactDetailAdapter? = null
    /**
     * Backing list for the adapter. buildAdapterItems clears and refills it in place and never
     * reassigns it, so the list object passed to the adapter in initUI is the one that gets
     * updated.
     */
    private var mItems: MutableList<ArtifactDetailAdapterItem> = mutableListOf()
    private var progressBar : View? = null
    private var componentButton : View? = null
    private var button : IxsarenButton? = null
    private var tvButtonDesc: TextView? = null
    /**
     * Built once in initUI and shown across the two-step livestream join. It stays null if initUI
     * returned early, and every show or dismiss through ?. is then a no-op.
     */
    private var mProgressDialog: androidx.appcompat.app.AlertDialog? = null

    // Livestream related
    var livestreamWaitingActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds at most one pending list rebuild, timed for the first livestream's start. onDestroy
     * clears it.
     */
    private var mLivestreamStartsHandler = Handler()
    /**
     * Session the user last tried to join. The waiting launcher callback, onJoinChannelSuccess and
     * the stream-ended popup all read it.
     */
    private var mSessionIDToOpenLivestream = ""

    /**
     * One add-to-agenda service per session ID, created when the button is tapped. A
     * calendar-choice result is applied only to a session that has an entry here.
     */
    private val addToMyAgendaServiceMap : MutableMap<String, AddToMyAgendaService> = mutableMapOf()
    private val calendarChoiceActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * Interactions of the message linked to the first livestream. getRSVPInfo assigns it only from
     * initData, before initUI passes it to the adapter, and onRSVPClicked later updates this same
     * object in place.
     */
    private var mEbbInters = TopicMessageInteractions()

    /**
     * Applies stream start and end notices to this page. A notice counts only when its event and
     * artifact IDs equal this page's IDs and the loaded artifact has livestreams; every other
     * notice is ignored.
     */
    private val onAgoraLivestreamXMPPMessageReceived: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if ("broadcast_agora_live_stream_updates".equals(intent.action, ignoreCase = true)
                ) {
                    // A missing extra becomes an empty string instead of null, so the comparisons
                    // below never see null.
                    val eventID = ParsingUtil.safeGet(
                        intent.getStringExtra("agora_live_stream_event_id"),
                        ""
                    )
                    val artifactID = ParsingUtil.safeGet(
                        intent.getStringExtra("agora_live_stream_artifact_id"),
                        ""
                    )
                    val messageType = ParsingUtil.safeGet(
                        intent.getStringExtra("agora_live_stream_message_type"),
                        ""
                    )
                    val sessionID = ParsingUtil.safeGet(
                        intent.getStringExtra("agora_live_stream_session_id"),
                        ""
                    )
                    if (eventID == mEventID
                        && artifactID == mArtifactID
                        && mArtifactWithInteractions != null
                        && mArtifactWithInteractions!!.artifact.liveStreams.isNotEmpty()
                    ) {
                        // start_stream marks the first livestream whose session ID matches as
                        // live. When no stream matches, no flag changes, but the artifact is still
                        // saved and the list rebuilt. Message types other than the two handled
                        // here are dropped.
                        if (messageType == "start_stream") {
                            for (liveStream in mArtifactWithInteractions!!.artifact.liveStreams) {
                                if (liveStream.sessionID == sessionID) {
                                    liveStream.setIsLive(true)
                                    break
                                }
                            }
                            // Saving before the rebuild means a later loadArtifactFromDB reads the
                            // new live flag and not the old one.
                            mArtifactWithInteractions!!.saveArtifact()
                            buildAdapterItems()
                        } else if (messageType == "end_stream") {
                            for (liveStream in mArtifactWithInteractions!!.artifact.liveStreams) {
                                if (liveStream.sessionID == sessionID) {
                                    liveStream.setIsLive(false)
                                    break
                                }
                            }
                            mArtifactWithInteractions!!.saveArtifact()
                            buildAdapterItems()
                        }
                    }
                }
            }
        }

    /**
     * Both launchers are registered in the initializer because registerForActivityResult must be
     * called before the fragment is created. Registering later throws an exception.
     */
    init {

        livestreamWaitingActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode != Activity.RESULT_OK) {
                    return@registerForActivityResult
                }

                openIxsarenLiveStream(mSessionIDToOpenLivestream)
            }

        // Adds the session's phone calendar event to the calendar the user picked. The result must
        // carry data, the session must have a service in addToMyAgendaServiceMap, and the calendar
        // ID must not be empty. If any check fails, the callback ends without a message.
        calendarChoiceActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.data == null) {
                return@registerForActivityResult
            }
            val context = context ?: return@registerForActivityResult
            val data = result.data
            val calendarListID = ParsingUtil.safeGet(
                data!!.getStringExtra("calendar"),
                ""
            )
            val sessionID = ParsingUtil.safeGet(
                data.getStringExtra("session_id"),
                ""
            )
            if (!addToMyAgendaServiceMap.containsKey(sessionID)) {
                return@registerForActivityResult
            }
            if (sessionID.isEmpty()) {
                return@registerForActivityResult
            }
            val service = addToMyAgendaServiceMap[sessionID] ?: return@registerForActivityResult
            if (calendarListID.isEmpty()) {
                return@registerForActivityResult
            }
            // If the service returns no event, nothing is written to the phone calendar and
            // nothing is recorded.
            val phoneCalendarEvent = service.getPhoneCalendarEvent()
            if (phoneCalendarEvent != null) {
                // Writes the event to the chosen calendar, parsed from the result as an int. It
                // then records the phone event's ID under "session_" plus the session ID, so
                // session "42" is stored under "session_42".
                PhoneCalendarManager.addToPhoneCalendar(
                    phoneCalendarEvent,
                    context,
                    ParsingUtil.stringToInt(calendarListID)
                )
                // Save that this event is added to phone calendar
                EventUtil.setPhoneCalendarEventID(
                    "session_$sessionID",
                    phoneCalendarEvent.id
                )
            }
        }
    }

    /**
     * Listens only on the app-local broadcast channel. onCreateView registers the receiver and
     * onDestroy removes it; without a context nothing is registered.
     */
    private fun subForAgoraLivestreamXMPPReceiver(){
        val context: Context = context ?: return
        val filter = IntentFilter()
        filter.addAction("broadcast_agora_live_stream_updates")
        LocalBroadcastManager.getInstance(context).registerReceiver(
            onAgoraLivestreamXMPPMessageReceived,
            filter
        )
    }

    /**
     * The order matters. initData loads the artifact and fills mItems before initUI hands mItems
     * to the adapter. setupLiveStreamStartsTimer runs last because it reads the loaded
     * livestreams.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View? = inflater.inflate(R.layout.fragment_artifact_detail_page, container, false)
        subForAgoraLivestreamXMPPReceiver()
        initData()
        initUI(rootView)
        // Not forced: it calls the server only when no local copy was found. A cached artifact is
        // shown without a network call until the user pulls to refresh.
        fetchFromServer(false)
        // Fetch from server as soon as possible
        if (mIsUserAJudge && EventUtil.getArtifactGivenJudgements(mEventID).isEmpty())
            // A judge with no stored judgements fetches them at once, so the vote count behind the
            // button is right; otherwise the stored ones are used until a refresh.
            fetchMyJudgementsFromServer()

        setupLiveStreamStartsTimer()
        return rootView
    }

    /**
     * Shows at most one popup, checked in a fixed priority: top visits, then top likes, then
     * promote. A presenter whose artifact has 40 views and 15 likes gets only the top-visits
     * popup, even though the likes threshold is met too. It is public and is not called within
     * this class.
     */
    fun showViralSharingPopups() {
        if (shouldShowArtifactTopVisitsPopup()) {
            showArtifactViralSharingPopup(ImageSharingCoachmarkViewModel.Type.ArtifactTopVisits, false)
            return
        }

        if (shouldShowArtifactTopLikesPopup()) {
            showArtifactViralSharingPopup(ImageSharingCoachmarkViewModel.Type.ArtifactTopLikes, false)
            return
        }

        if (shouldShowArtifactPromotePopup()) {
            showArtifactViralSharingPopup(ImageSharingCoachmarkViewModel.Type.ArtifactPromote, false)
            return
        }
    }

    /**
     * Needs the popup's shown flag for this event to be unset, the user to be a presenter, and at
     * least 30 views. A missing interactions record counts as 0 views, so 29 views fails and 30
     * passes.
     */
    private fun shouldShowArtifactTopVisitsPopup(): Boolean {
        if (EventUtil.getHasShownArtifactTopVisitsPopup(mEventID)) {
            return false
        }

        if (!mIsUserAPresenter) {
            return false
        }

        val interactions = mArtifactWithInteractions?.interactions
        val viewCount = interactions?.viewCount ?: 0
        if (viewCount < 30) {
            return false
        }

        return true
    }

    /**
     * Needs the shown flag unset, a presenter, and at least 10 likes. It also needs no competition
     * details for the event, so this popup is never offered while a competition is configured.
     */
    private fun shouldShowArtifactTopLikesPopup(): Boolean {
        if (EventUtil.getHasShownArtifactTopLikesPopup(mEventID)) {
            return false
        }

        if (!mIsUserAPresenter) {
            return false
        }

        val likeCount = mArtifactWithInteractions?.interactions?.likes?.size ?: 0
        if (likeCount < 10) {
            return false
        }

        val competitionDetailsMap = EventUtil.getArtifactCompetitionDetails(mEventID)
        if (competitionDetailsMap.isNotEmpty()) {
            return false
        }

        return true
    }

    /**
     * Requires only a presenter and an unset flag. A presenter who fails both threshold checks
     * therefore gets this popup as long as its flag reads false.
     */
    private fun shouldShowArtifactPromotePopup(): Boolean {
        if (EventUtil.getHasShownArtifactPromotePopup(mEventID)) {
            return false
        }

        if (!mIsUserAPresenter) {
            return false
        }

        return true
    }

    /**
     * Does nothing when the fragment is detached or its activity is finishing. Only the promote
     * type passes "my_artifact" as the last argument; the other types pass an empty string.
     */
    private fun showArtifactViralSharingPopup(viralSharingType: ImageSharingCoachmarkViewModel.Type, isFromBtnClick: Boolean) {
        if (activity != null && !requireActivity().isFinishing) {
            when (viralSharingType) {
                ImageSharingCoachmarkViewModel.Type.ArtifactPromote -> {
                    ImageSharingCoachmarkService.showPopupPage(requireActivity(), isFromBtnClick, mEventID, mArtifactID, viralSharingType, "my_artifact")
                }
                else -> {
                    ImageSharingCoachmarkService.showPopupPage(requireActivity(), isFromBtnClick, mEventID, mArtifactID, viralSharingType, "")
                }
            }

        }
    }

    /**
     * Schedules one list rebuild at the first livestream's start time, so its item is redrawn once
     * the stream is due. Times are in seconds: a start of 1060 with now at 1000 gives a delay of
     * 60 000 ms. Nothing is scheduled once the start has passed. Only liveStreams[0] is checked,
     * even if a later entry starts sooner.
     */
    private fun setupLiveStreamStartsTimer() {
        if (mArtifactWithInteractions != null) {
            if (mArtifactWithInteractions!!.artifact.liveStreams.size > 0) {
                val liveStream = mArtifactWithInteractions!!.artifact.liveStreams[0] as ArtifactLiveStream
                val currentTimestamp = System.currentTimeMillis() / 1000
                val startTimestamp = ParsingUtil.stringToLong(liveStream.unixStartTs)
                if (currentTimestamp < startTimestamp) {
                    // Clears any earlier pending rebuild, so repeated calls leave one callback.
                    mLivestreamStartsHandler.removeCallbacksAndMessages(null)
                    mLivestreamStartsHandler.postDelayed({ buildAdapterItems() }, (startTimestamp - currentTimestamp) * 1000)
                }
            }
        }
    }

    /**
     * Missing arguments leave every field at its default. The artifact is loaded first because the
     * session lookup, the presenter check and getRSVPInfo all read it.
     */
    private fun initData() {
        val arguments = arguments ?: return
        mIndex = arguments.getInt(KEY_INDEX, 0)
        mLastIndex = arguments.getInt(KEY_LAST_INDEX, 0)

        mEventID = arguments.getString(KEY_EVENT_ID, "")
        mArtifactID = arguments.getString(KEY_ARTIFACT_ID, "")
        loadArtifactFromDB()
        loadSessionsFromDB()
        mIsUserAPresenter = isUserAPresenter
        getRSVPInfo()

        loadJudgingInfo()
        buildAdapterItems()
    }

    /**
     * With no artifact or no livestreams, mEbbInters keeps its empty default instance.
     */
    private fun getRSVPInfo() {
        if(mArtifactWithInteractions != null && mArtifactWithInteractions!!.artifact.liveStreams.size > 0) {
            val ebbMsgId = (mArtifactWithInteractions!!.artifact.liveStreams[0] as ArtifactLiveStream).ebbMsgId
            mEbbInters = TopicMessageInteractionsDAO.getInstance().get(ebbMsgId)
        }
    }

    /**
     * True when the current user's attendee ID equals the pid of any presenter of the loaded
     * artifact. It is false while the artifact is not loaded.
     */
    private val isUserAPresenter: Boolean
        private get() {
            if (mArtifactWithInteractions == null) {
                return false
            }
            val myself = AttendeeDAO.getInstance().getMyself(mEventID)
            val myselfPid = myself?.id ?: ""
            for (presenter in mArtifactWithInteractions!!.artifact.presenters) {
                if (myselfPid == presenter.pid) {
                    return true
                }
            }
            return false
        }

    /**
     * Replaces the page's artifact with the stored row for this artifact and event, which may be
     * null. The !! throws if the database instance is not available.
     */
    private fun loadArtifactFromDB() {
        val artifactDAO = ArtifactDatabase.getInstance()!!.artifactDAO()
        mArtifactWithInteractions = artifactDAO.getArtifactWithInteractions(mArtifactID, mEventID)
    }

    /**
     * Collects the session ID of every livestream and resolves them in one DAO call.
     */
    private fun loadSessionsFromDB() {
        if (mArtifactWithInteractions != null && mArtifactWithInteractions!!.artifact.liveStreams.isNotEmpty()) {
            val sessionIDs: MutableList<String> = mutableListOf()
            for (liveStream in mArtifactWithInteractions!!.artifact.liveStreams) {
                sessionIDs.add(liveStream.sessionID)
            }
            mSessionIDAndSessionMap = SessionsDAO.getInstance().getIDandSessionMapping(sessionIDs)
        }
    }

    /**
     * Recomputes every judging field from the stored competition map, judging map and given
     * judgements, so it has to run again after those are refreshed from the server. Missing keys
     * fall back to: comments required, a vote limit of 0, type vote, and a rating range of 0 to 0.
     */
    private fun loadJudgingInfo(){
        val competitionDetailsMap = EventUtil.getArtifactCompetitionDetails(mEventID)
        val judgingDetailsMap = EventUtil.getArtifactJudgingDetails(mEventID)
        mIsUserAJudge = judgingDetailsMap.isNotEmpty()

        // Setup judging related info by info fetched & current time
        mIsJudgingCommentRequired = ParsingUtil.stringToBoolTrueByDefault(
            ParsingUtil.safeGetStr(judgingDetailsMap, "comments_required", "yes"))
        mVoteLimit = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(judgingDetailsMap, "vote_limit", "0"))
        // valueOf throws IllegalArgumentException when the stored type names no JudgingType
        // constant.
        mJudgingType = JudgeArtifactPopupActivity.JudgingType.valueOf(
            ParsingUtil.safeGetStr(competitionDetailsMap, "type", "vote"))

        val ratingMap = ParsingUtil.safeGetMap(judgingDetailsMap, "rating", hashMapOf())
        mMinRatingAllowed = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(ratingMap, "min", "0"))
        mMaxRatingAllowed = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(ratingMap, "max", "0"))

        mVotingRules = ParsingUtil.safeGetStr(judgingDetailsMap, "voting_rules", "")

        val myGivenJudgements = EventUtil.getArtifactGivenJudgements(mEventID)
        val numOfGivenJudgements = myGivenJudgements.size
        // A vote limit of 5 with 3 judgements already given leaves 2. Judgements on every artifact
        // of the event count toward the limit.
        mNumOfVotesRemaining = mVoteLimit - numOfGivenJudgements
        mHasVotedForCurrentArtifact = myGivenJudgements.keys.contains(mArtifactID)

        mIsCompetitionStarted = EventUtil.isArtifactCompetitionStarted(mEventID)
        mIsCompetitionEnded = EventUtil.isArtifactCompetitionOver(mEventID)
    }

    /**
     * Returns before touching any view when the view or host is missing. The adapter, buttons and
     * progress dialog then stay null, and the ?. calls elsewhere do nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(rootView: View?) {
        if (rootView == null || context == null || activity == null) return

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout)
        recyclerView = rootView.findViewById(R.id.lv_items)
        componentButton = rootView.findViewById(R.id.component_button)
        button = rootView.findViewById(R.id.btn_vote_rate)
        tvButtonDesc = rootView.findViewById(R.id.tv_disabled_vote_btn_desc)
        progressBar = rootView.findViewById(R.id.progress_bar)

        // Setup list view
        val llm = SCLinearLayoutManager(activity)
        recyclerView?.layoutManager = llm
        // Returning false hides the keyboard without consuming the touch, so scrolling and item
        // clicks still work.
        recyclerView?.setOnTouchListener { _, _ ->
            KeyboardUtil.hideKeyboard(activity)
            false
        }
        // The adapter gets mItems, which initData has already filled, and this fragment as its
        // InteractionHandler.
        mAdapter = ArtifactDetailAdapter(requireContext(), mItems, this, mEventID, mEbbInters)
        recyclerView?.adapter = mAdapter

        // Setup swipe to refresh effect
        swipeRefreshLayout?.setOnRefreshListener {
            // Pull to refresh always forces a server fetch, and judges also refresh their
            // judgements. The spinner stops at once instead of when the requests finish.
            fetchFromServer(true)
            if (mIsUserAJudge) {
                fetchMyJudgementsFromServer()
            }
            swipeRefreshLayout?.isRefreshing = false
        }

        toggleBottomButtonsUI()
        initProgressDialog()
    }

    /**
     * Sets up the bottom button for judges only. If the judge has already judged this artifact, an
     * outlined My Comments button is shown. Otherwise a competition that has ended or not yet
     * started disables the button with an explanation; the ended check comes first. In a running
     * competition, rating is always enabled. Voting also needs votes left: with a limit of 3 and 3
     * given, the button stays disabled with the used-all-votes text.
     */
    private fun toggleBottomButtonsUI() {
        val context = context ?: return
        if (!mIsUserAJudge) {
            componentButton?.visibility = View.GONE
            return
        }
        componentButton?.visibility = View.VISIBLE
        when (mJudgingType)
        {
            JudgeArtifactPopupActivity.JudgingType.vote -> {
                if (!mHasVotedForCurrentArtifact) {
                    if (mIsCompetitionEnded) { // Competition ended

                        button?.setLabel(getString(R.string.generic_vote))
                        button?.setIsEnabled(false)

                        tvButtonDesc?.visibility = View.VISIBLE
                        tvButtonDesc?.text = getString(R.string.home_artifactCenter_votingDisabledCompetitionEnded)
                    } else if (!mIsCompetitionStarted) { // Competition not started yet
                        button?.setLabel(getString(R.string.generic_vote))
                        button?.setIsEnabled(false)

                        tvButtonDesc?.visibility = View.VISIBLE
                        tvButtonDesc?.text = getString(R.string.home_artifactCenter_votingDisabledCompetitionNotStarted)
                    } else { // Competition started but not ended yet. --> Judge can vote!

                        // The label is formatted with the event's own name for an artifact item.
                        button?.setLabel(context.getString(R.string.home_artifactCenter_artifactDetails_voteButton,
                            EventUtil.getArtifactItemName(mEventID)))
                        button?.setStyle(IxsarenButton.Style.Contained)

                        // But hasn't used up all votes yet?
                        if (mNumOfVotesRemaining > 0) {
                            button?.setIsEnabled(true)
                            button?.setOnClickListener {
                                onVoteRateBtnClicked()
                            }
                            tvButtonDesc?.visibility = View.GONE // Hide it!
                        } else {
                            button?.setIsEnabled(false)
                            tvButtonDesc?.visibility = View.VISIBLE
                            tvButtonDesc?.text =
                                getString(R.string.home_artifactCenter_votingDisabledUsedAllVotes)
                        }
                    }
                } else {
                    // Both judging types show My Comments once this artifact has been judged,
                    // whatever the competition's state.
                    button?.setIsEnabled(true)
                    button?.setLabel(context.getString(R.string.generic_myComments))
                    button?.setOnClickListener {
                        onViewCommentsBtnClicked()
                    }

                    button?.setStyle(IxsarenButton.Style.Outlined)

                    tvButtonDesc?.visibility = View.GONE // Hide it!
                }
            }
            else -> {
                // Rating has no votes-left check; whenever the competition is running and this
                // artifact is unjudged, the button is enabled.
                if (!mHasVotedForCurrentArtifact) {
                    if (mIsCompetitionEnded) { // Competition ended

                        button?.setLabel(getString(R.string.generic_rate))
                        button?.setIsEnabled(false)

                        tvButtonDesc?.visibility = View.VISIBLE
                        tvButtonDesc?.text =
                            getString(R.string.home_artifactCenter_votingDisabledCompetitionEnded)

                    } else if (!mIsCompetitionStarted) { // Competition not started yet
                        button?.setLabel(getString(R.string.generic_rate))
                        button?.setIsEnabled(false)

                        tvButtonDesc?.visibility = View.VISIBLE
                        tvButtonDesc?.text =
                            getString(R.string.home_artifactCenter_votingDisabledCompetitionNotStarted)

                    } else { // Competition started but not ended yet. --> Judge can vote!

                        button?.setLabel(context.getString(
                            R.string.home_artifactCenter_artifactDetails_rateButton,
                            EventUtil.getArtifactItemName(mEventID)
                        ))
                        button?.setStyle(IxsarenButton.Style.Contained)

                        button?.setIsEnabled(true)
                        button?.setOnClickListener {
                            onVoteRateBtnClicked()
                        }

                        tvButtonDesc?.visibility = View.GONE // Hide it!
                    }
                }
                else {
                    button?.setIsEnabled(true)
                    button?.setLabel(context.getString(R.string.generic_myComments))
                    button?.setOnClickListener {
                        onViewCommentsBtnClicked()
                    }
                    button?.setStyle(IxsarenButton.Style.Outlined)

                    tvButtonDesc?.visibility = View.GONE // Hide it!
                }
            }
        }
    }

    /**
     * Voting asks for confirmation first because votes are limited. Any other judging type opens
     * the form directly.
     */
    private fun onVoteRateBtnClicked(){
        when (mJudgingType)
        {
            JudgeArtifactPopupActivity.JudgingType.vote -> {
                showConfirmProceedPopup()
            }
            else -> {
                showSubmitVoteRateFormPopup()
            }
        }
    }

    /**
     * The message is formatted with the votes remaining and the limit, for example 2 and 5.
     * Proceed opens the form; Cancel only closes the dialog.
     */
    private fun showConfirmProceedPopup() {
        val context = context ?: return
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.home_artifactCenter_voteDialogTitle))
            .setMessage(
                getString(
                    R.string.home_artifactCenter_voteDialogDescription,
                    mNumOfVotesRemaining,
                    mVoteLimit
                )
            )
            .setPositiveButton(R.string.generic_proceed) { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
                showSubmitVoteRateFormPopup()
            }
            .setNegativeButton(R.string.generic_cancel) { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
            }
        builder.create().show()
    }

    /**
     * Uses the request-code API. onActivityResult refetches judgements when the form sets
     * result_form_submitted to true.
     */
    private fun showSubmitVoteRateFormPopup() {
        val context = context ?: return
        val intent = JudgeArtifactPopupActivity.build(
            context,
            mEventID,
            mArtifactID,
            mJudgingType
        )
        startActivityForResult(intent, REQUEST_CODE_SUBMIT_VOTE_FORM)
    }

    /**
     * Uses an empty title when the artifact is not loaded.
     */
    private fun onViewCommentsBtnClicked() {
        val context = context ?: return
        val activity = activity ?: return
        ArtifactsListActivity.showViewCommentsPopup(
            context,
            activity,
            mEventID,
            mArtifactID,
            mArtifactWithInteractions?.artifact?.title ?: ""
        )
    }

    /**
     * The response is not read. The judging state is reloaded from EventUtil and the button
     * redrawn, so success depends on those stored values having been updated.
     */
    private fun fetchMyJudgementsFromServer() {
        ArtifactResultsTask.getArtifactGivenJudgements(mEventID, object : ArtifactResultsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                loadJudgingInfo()
                toggleBottomButtonsUI()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    /**
     * Without byForce, the request is skipped while a local copy exists. On success the list is
     * rebuilt from the database, not from the response.
     */
    private fun fetchFromServer(byForce: Boolean) {
        if (mArtifactWithInteractions != null && !byForce) {
            return
        }
        ArtifactDetailsTask.getArtifactDetails(mEventID, mArtifactID, object : ArtifactDetailsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                loadArtifactFromDB()
                loadSessionsFromDB()
                buildAdapterItems()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    /**
     * The Up arrow finishes the host activity. The call then falls through to super, whose result
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (activity == null) {
                return true
            }
            if (!requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds the whole list from the stored artifact in a fixed order: cover photo (photo layout
     * only), header, description, presentations title, livestreams, recorded videos, interactions,
     * PDF title and PDFs, photos, website, presenters title and presenters. Example: a
     * description, two documents and one presenter with another layout give Header, Description,
     * Interaction, title, PDF, PDF, title, Presenter, eight items. It does nothing without an
     * artifact or context.
     */
    private fun buildAdapterItems() {
        if (mArtifactWithInteractions == null || context == null) {
            return
        }

        mItems.clear()

        // The layout type is read from event settings, so the cover photo row depends on the
        // event, not on the artifact.
        if (EventUtil.getAritfactCenterLayoutType(mEventID) == "photo") {
            mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.CoverPhoto, mArtifactWithInteractions!!))
        }

        // Fetch itmes and add to mItems
        mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.Header, mArtifactWithInteractions!!))
        if (mArtifactWithInteractions!!.artifact.desc.isNotEmpty()) {
            mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.Description, mArtifactWithInteractions!!))
        }
        // The presentations title appears when there is any livestream or recorded video, even if
        // every livestream has ended.
        if (shouldShowLivestream() || mArtifactWithInteractions!!.artifact.recordedVideos.isNotEmpty()) {
            val title = requireContext().getString(R.string.generic_presentations)
            mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.SectionTitle, title))
        }
        if (shouldShowLivestream()) {
            addLivestreamItems()
        }
        // All recorded videos share a single item.
        if (mArtifactWithInteractions!!.artifact.recordedVideos.isNotEmpty()) {
            mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.RecordedVideo, mArtifactWithInteractions!!))
        }
        mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.Interaction, mArtifactWithInteractions!!))
        if (mArtifactWithInteractions!!.artifact.documents.isNotEmpty()) {
            val title = requireContext().getString(R.string.generic_pdfs)
            mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.SectionTitle, title))
            for (doc in mArtifactWithInteractions!!.artifact.documents) {
                mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.PDF, doc))
            }
        }
        // One photo item covers both the photo list and the cover photo.
        if (mArtifactWithInteractions!!.artifact.photos.isNotEmpty() || mArtifactWithInteractions!!.artifact.coverPhoto.isNotEmpty()) {
            mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.Photo, mArtifactWithInteractions!!))
        }

        // The website item uses the "url" entry of the contact map and is left out when that entry
        // is empty.
        val url = ParsingUtil.safeGetStr(mArtifactWithInteractions!!.artifact.contact, "url", "")
        if (url.isNotEmpty()) {
            mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.Website, url))
        }
        if (mArtifactWithInteractions!!.artifact.presenters.isNotEmpty()) {
            val title = requireContext().getString(R.string.generic_presenters)
            mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.SectionTitle, title))
            for (presenter in mArtifactWithInteractions!!.artifact.presenters) {
                // The third argument is whether the user has already said hi; onMessageSent
                // rebuilds so this value is refreshed.
                mItems.add(ArtifactDetailAdapterItem(ArtifactDetailAdapterItem.Type.Presenter, presenter, presenter.haveSaidHi()))
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    // True when the artifact has at least one livestream
    private fun shouldShowLivestream(): Boolean {
        return mArtifactWithInteractions != null && mArtifactWithInteractions!!.artifact.liveStreams.isNotEmpty()
    }

    /**
     * Adds one item per livestream that has not ended, sorted by start time. Each item is paired
     * with its Session from mSessionIDAndSessionMap, or null when none is found. When all streams
     * have ended, one item with the fourth argument true and no stream or session is added
     * instead.
     */
    private fun addLivestreamItems() {
        val progresLiveStreamItems: MutableList<ArtifactDetailAdapterItem> = mutableListOf()
        for (liveStream in mArtifactWithInteractions!!.artifact.liveStreams) {
            // Compares in seconds and skips only when now is past the end, so a stream whose end
            // equals now is still listed.
            if (System.currentTimeMillis() / 1000 > ParsingUtil.stringToLong(liveStream.unixEndTs)) {
                continue
            }
            progresLiveStreamItems.add(
                ArtifactDetailAdapterItem(
                    mArtifactWithInteractions!!,
                    EventUtil.shouldUseLocalTime(mEventID),
                    mIsUserAPresenter,
                    false,
                    liveStream,
                    mSessionIDAndSessionMap[liveStream.sessionID]
                )
            )
        }


        // Sort livestream by start time
        if (progresLiveStreamItems.size > 1) {
            progresLiveStreamItems.sortBy { ParsingUtil.stringToLong(it.livestream?.unixStartTs) }
        }

        // If no ongoing livestream is found, we still want to show one (timed out) item
        if (progresLiveStreamItems.isEmpty()) {
            mItems.add(
                ArtifactDetailAdapterItem(
                    mArtifactWithInteractions!!,
                    EventUtil.shouldUseLocalTime(mEventID),
                    mIsUserAPresenter,
                    true,
                    null,
                    null
                )
            )
        } else {
            mItems.addAll(progresLiveStreamItems)
        }
    }

    /**
     * Any result from the video screen reloads the artifact, because the condition lets that
     * request code through even without RESULT_OK. The other codes act only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK || requestCode == REQUEST_CODE_VIRTUAL_ACCESS) {
            when (requestCode) {
                // Returning from the chat thread or a video screen rereads the artifact and
                // sessions from the database and rebuilds the list.
                REQUEST_CODE_COMMENT_THREAD, REQUEST_CODE_VIRTUAL_ACCESS -> {
                    loadArtifactFromDB()
                    loadSessionsFromDB()
                    buildAdapterItems()
                }
                REQUEST_CODE_SUBMIT_VOTE_FORM -> {
                    // Judgements are refetched only when the form says it was submitted;
                    // cancelling the form changes nothing.
                    if (data != null && data.getBooleanExtra("result_form_submitted", false)) {
                        fetchMyJudgementsFromServer()
                    }
                }
                // After an in-app call, the rating sheet is offered first. The ended popup follows
                // only when the call screen sets should_show_session_end_popup.
                REQUEST_CODE_AGORA_VIDEO_CALL_ACTIVITY -> {
                    showRateIxsarenLivestreamPopup()
                    if (data != null && data.getBooleanExtra("should_show_session_end_popup", false)) {
                        showShowCaseEndPopup()
                    }
                }
            }
        }
    }

    /**
     * Shows the rating sheet at most once per event. The flag is set right after showing, so later
     * calls return early.
     */
    private fun showRateIxsarenLivestreamPopup() {
        if (context == null || EventUtil.hasShownIxsarenLivestreamRateExperiencePopup(mEventID) || activity == null) {
            return
        }
        TableFeedbackBottomSheet.build(
            TableFeedbackBottomSheet.RateTablePopupType.IxsarenLivestream,
            mEventID,
            null,
            false
        ).show(requireActivity().supportFragmentManager, "TableFeedbackBottomSheet")
        EventUtil.setHasShownIxsarenLivestreamRateExperiencePopup(mEventID, true)
    }

    /**
     * Finds the livestream the user joined through mSessionIDToOpenLivestream and shows the ended
     * dialog for it. When no livestream matches, it uses a new ArtifactLiveStream.
     */
    private fun showShowCaseEndPopup() {
        val context = context ?: return
        if (mArtifactWithInteractions == null || mArtifactWithInteractions!!.artifact.liveStreams.isEmpty()) {
            return
        }
        var liveStream = ArtifactLiveStream()
        for (stream in mArtifactWithInteractions!!.artifact.liveStreams) {
            if (stream.sessionID == mSessionIDToOpenLivestream) {
                liveStream = stream
                break
            }
        }
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        val popupView = layoutInflater.inflate(R.layout.agora_livestream_ended_popup, null)
        builder.setView(popupView)
        val tvTitle = popupView.findViewById<TextView>(R.id.tv_title)
        val tvContent = popupView.findViewById<TextView>(R.id.tv_content)
        val btnClose = popupView.findViewById<TextView>(R.id.btn_close)
        val dialog = builder.create()
        // The stored end time is in seconds and is converted to ms for the title check below. With
        // an end of 2000 s and now at 1 900 000 ms, the difference is 100 000, which is above 0,
        // so the presenter text is used.
        val artifactCenterName = EventUtil.getArtifactCenterName(mEventID)
        // Ended before its scheduled end time means the presenter ended it
        tvTitle.text = context.getString(
            if (ParsingUtil.stringToLong(liveStream.unixEndTs) * 1000 - System.currentTimeMillis() > 0)
                R.string.home_artifactCenter_presentationHasEndedByPresenter
            else
                R.string.home_artifactCenter_presentationHasEnded
        )
        tvContent.text = context.getString(
            R.string.home_artifactCenter_presentationHasEnded_popupContent,
            artifactCenterName
        )
        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Opens the full description in a single-text screen.
     */
    override fun onSeeMoreBtnClicked(item: ArtifactDetailAdapterItem) {
        if (item.artifactWithInteractions == null || context == null) {
            return
        }
        startActivity(ShowSingleTextViewActivity.build(
            requireContext(),
            getString(R.string.home_artifactCenter_descriptionOrAbstract),
            item.artifactWithInteractions!!.artifact.desc
            ))
    }

    /**
     * An event setting chooses the path: the in-app stream with its waiting screen, or an external
     * player chosen by the stream's service.
     */
    override fun onJoinStreamClicked(item: ArtifactDetailAdapterItem) {
        if (context == null || activity == null || item.livestream == null) {
            return
        }

        if(EventUtil.getIsUsingArtifactStreaming(mEventID)) {
            handleIxsarenLiveStream(item)
        } else {
            openNormalLiveStream(item.livestream!!)
        }
    }

    /**
     * Plays the stream in VirtualAccessActivity; the last argument is true here and false for
     * recorded videos. Its request code makes onActivityResult reload the artifact on return.
     */
    private fun openEmbeddedLivestream(liveStream: ArtifactLiveStream) {
        val context = context ?: return
        val intent = VirtualAccessActivity.buildFromArtifact(context, mEventID,
            liveStream.videoUrlOrID, mArtifactID, BoothChatThreadFragment.BoothType.Artifact,
            EmbeddedVideoHelpers.VideoService.fromString(liveStream.service), true)
        startActivityForResult(intent, REQUEST_CODE_VIRTUAL_ACCESS)
    }

    /**
     * Two service values go to the embedded player. For the third handled value, a popup opens
     * first; only its top button opens the link, in a web view without share or open-in-browser
     * options. Any other value opens the link directly. Only the web view paths record a
     * LiveStream view.
     */
    private fun openNormalLiveStream(livestream: ArtifactLiveStream) {
        val context = context ?: return
        val service = livestream.service
        // Prefers embeddedURL when it is not empty, otherwise url.
        val url = if (livestream.embeddedURL.isNotEmpty()) livestream.embeddedURL else livestream.url
        when (service) {
            "youtube", "vimeo" -> {
                openEmbeddedLivestream(livestream)
            }
            "zoom" -> {
                PopupUtil.showZoomBoothPopup(
                    context,
                    layoutInflater,
                    object : PopupUtil.TwoVerticalButtonDialogCallback {
                        override fun onBackgroundClicked() {}
                        override fun onTopButtonClicked() {
                            openWebView(url, false, false)
                            BackendTrackingTask.trackArtifactAction(
                                mEventID,
                                mArtifactID,
                                BackendTrackingTask.ViewType.LiveStream
                            )
                        }

                        override fun onBottomButtonClicked() {}
                    })
            }
            else -> {
                openWebView(url)
                BackendTrackingTask.trackArtifactAction(
                    mEventID,
                    mArtifactID,
                    BackendTrackingTask.ViewType.LiveStream
                )
            }
        }
    }

    /**
     * The session ID is stored first because the waiting screen's launcher callback reads it to
     * join once the stream goes live. A stream that is already live skips the waiting screen.
     */
    private fun handleIxsarenLiveStream(item: ArtifactDetailAdapterItem){
        val context = context ?: return
        val livestream = item.livestream ?: return
        mSessionIDToOpenLivestream = livestream.sessionID
        if (!livestream.isLive) {
            val intent = ArtifactLivestreamWaitingActivity.build(
                context,
                mEventID,
                livestream.sessionID,
                mArtifactID
            )
            livestreamWaitingActivityLauncher.launch(intent)
            return
        }
        openIxsarenLiveStream(livestream.sessionID)
    }

    /**
     * Built without being shown; openIxsarenLiveStream shows it.
     */
    private fun initProgressDialog() {
        val context = context ?: return
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setView(R.layout.loading_dialog_artifact_livestream)
        mProgressDialog = builder.create()
    }

    /**
     * First step of joining: the server join request, then joinAgoraChannel on success. The
     * progress dialog stays up across both steps and closes on a failure or in
     * onJoinChannelSuccess. An empty session ID does nothing.
     */
    private fun openIxsarenLiveStream(sessionID: String) {
        if (sessionID.isEmpty()) {
            return
        }

        mProgressDialog?.show()
        AgoraLivestreamTask.joinIxsarenLivestream(
            mEventID,
            mArtifactID,
            sessionID,
            object : AgoraLivestreamTask.CallbackWithErrorMap {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    joinAgoraChannel(sessionID)
                }

                override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                    mProgressDialog?.dismiss()
                    val errorCode = ParsingUtil.safeGetStr(errorMap, "code", "")
                    val data = ParsingUtil.safeGetMap(errorMap, "data", HashMap())
                    // A join_failed error shows the warning title and content from the error's
                    // data map, instead of the general failure broadcast.
                    if (errorCode == "join_failed") {
                        val warningTitle = ParsingUtil.safeGetStr(data, "warning_title", "")
                        val warningContent = ParsingUtil.safeGetStr(data, "warning_content", "")
                        context?.let { context ->
                            PopupUtil.showJoinRoundTableFailPopup(
                                context,
                                layoutInflater,
                                warningTitle,
                                warningContent
                            )
                        }
                        return
                    }
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    /**
     * Second step of joining. It reads the channel token, key and ID from the info stored for this
     * artifact, not from the join response. It prepares the shared RTC engine as an audience
     * member in a live-broadcast channel and joins with the user ID as the numeric uid.
     * Registering this fragment as a handler is what lets onJoinChannelSuccess continue the flow.
     */
    private fun joinAgoraChannel(sessionID: String) {
        val context = context ?: return

        // Fetch agora token from saved artifactIxsarenLivestreamInfo Map
        val artifactIxsarenLivestreamInfo = EventUtil.getArtifactIxsarenLivestreamInfoMap(
            mEventID,
            mArtifactID
        )
        val channelToken = ParsingUtil.safeGetStr(artifactIxsarenLivestreamInfo, "channel_token", "")
        val channelKey = ParsingUtil.safeGetStr(artifactIxsarenLivestreamInfo, "channel_key", "")
        val channelName = ParsingUtil.safeGetStr(artifactIxsarenLivestreamInfo, "channel_id", "")

        AgoraService.createRtcEngine(context)
        AgoraService.addHandler(this)

        // Enable Audio Video Encryption
        val encryptionConfig = EncryptionConfig()
        // Media is encrypted with the stored channel_key as the key.
        encryptionConfig.encryptionKey = channelKey
        encryptionConfig.encryptionMode = EncryptionConfig.EncryptionMode.SM4_128_ECB
        AgoraService.getRtcEngine()?.enableEncryption(true, encryptionConfig)

        // Set Client Role
        val options = ChannelMediaOptions()
        // Audience role at low latency: the user watches and does not publish.
        options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
        AgoraService.getRtcEngine()?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        val clientRoleOptions = ClientRoleOptions()
        clientRoleOptions.audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
        AgoraService.getRtcEngine()?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, clientRoleOptions)

        // Join livestream call
        mSessionIDToOpenLivestream = sessionID
        // joinChannel returns 0 when the request is accepted. A null result means no engine was
        // available.
        val resp = AgoraService.getRtcEngine()?.joinChannel(
            channelToken,
            channelName,
            ParsingUtil.stringToInt(EventUtil.getUserID()),
            options
        )

        // On any other result, the server is told the user left that session and the dialog is
        // closed, so the page does not wait forever.
        if (resp == null || resp != 0) {
            AgoraLivestreamTask.leaveArtifactIxsarenLivestream(mEventID, mArtifactID, sessionID)
            mProgressDialog?.dismiss()
        }
    }

    /**
     * Unregisters the receiver and drops a pending start-time rebuild, which would otherwise run
     * after the fragment is gone.
     */
    override fun onDestroy() {
        unsubForAgoraLivestreamXMPPReceiver()
        mLivestreamStartsHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun unsubForAgoraLivestreamXMPPReceiver(){
        val context = context ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(onAgoraLivestreamXMPPMessageReceived)
    }

    /**
     * Continues only when the joined channel equals the stored channel ID. It then opens the call
     * screen for the session in mSessionIDToOpenLivestream, and that screen's result drives the
     * rating and ended popups.
     */
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        val context = context ?: return
        val artifactIxsarenLivestreamInfo = EventUtil.getArtifactIxsarenLivestreamInfoMap(
            mEventID,
            mArtifactID
        )
        val channelID = ParsingUtil.safeGetStr(artifactIxsarenLivestreamInfo, "channel_id", "")
        if (channelID == channel) {
            startActivityForResult(
                IxsarenLivestreamCallActivity.build(
                    context,
                    channelID,
                    mEventID,
                    mArtifactID,
                    mSessionIDToOpenLivestream
                ),
                REQUEST_CODE_AGORA_VIDEO_CALL_ACTIVITY
            )
            mProgressDialog?.dismiss()
        }
    }

    /**
     * The other call events need no action on this page.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {}
    override fun onLeaveChannel() {}
    override fun onUserOffline(uid: Int, reason: Int) {}
    override fun onUserJoined(uid: Int) {}
    override fun onRemoteUserVideoStatusChanged(uid: Int, state: Int) {}
    override fun onRemoteUserAudioStatusChanged(uid: Int, state: Int) {}
    override fun onPeopleSpeaking(speakerInfos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {}
    override fun onUserInfoUpdated(uid: Int) {}

    /**
     * By default the web view allows sharing and opening in a browser; the third service's popup
     * path turns both off.
     */
    private fun openWebView(url: String?, showShare: Boolean = true, showOpenInBrowser: Boolean = true) {
        if (context == null) {
            return
        }
        startActivity(WebViewActivity.build(requireContext(), url, showShare, showOpenInBrowser))
    }

    //region RecordedVideoActionListener

    override fun onWatchVideoClicked(video: RecordedVideo) {
        // Embedded videos play in VirtualAccessActivity and are not tracked here. Other videos
        // open in a web view and record a Video view.
        val context = context ?: return
        if (video.embeddedUrl.isNotEmpty()) {
            val intent = VirtualAccessActivity.buildFromArtifact(context, mEventID,
                video.videoUrlOrID, mArtifactID, BoothChatThreadFragment.BoothType.Artifact,
                EmbeddedVideoHelpers.VideoService.fromString(video.service), false)
            startActivityForResult(intent, REQUEST_CODE_VIRTUAL_ACCESS)
            return
        }

        openWebView(video.url)
        BackendTrackingTask.trackArtifactAction(
            mEventID,
            mArtifactID,
            BackendTrackingTask.ViewType.Video
        )
    }

    //endregion
    //region InteractionActionListener

    override fun onLikeBtnClicked(item: ArtifactDetailAdapterItem, isLike: Boolean) {
        // A visible progress bar marks a like request in flight, so repeated taps are ignored
        // until it finishes. A missing progress bar never blocks a tap.
        if (mArtifactWithInteractions == null || (progressBar != null && progressBar?.visibility == View.VISIBLE)) {
            return
        }
        progressBar?.visibility = View.VISIBLE
        ArtifactActionsTask.toggleLikeArtifact(
            mEventID,
            mArtifactID,
            isLike,
            object : ArtifactActionsTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    progressBar?.visibility = View.GONE
                    // Updates the local copy to match the server: first the liked flag, then the
                    // likes list, using the user's own listing for name, ID and picture.
                    mArtifactWithInteractions!!.artifact.liked = isLike

                    // Handle ArtifactInteractions
                    val attendee = AttendeeDAO.getInstance().getMySelfWithListing(mEventID)
                    val heart = Attendee()
                    heart.name = attendee?.name ?: ""
                    heart.pid = attendee?.id ?: ""
                    heart.pic = attendee?.pic ?: ""
                    // When there is no interactions record, a new one is created for the artifact,
                    // holding this entry.
                    if (mArtifactWithInteractions!!.interactions == null) {
                        mArtifactWithInteractions!!.interactions = ArtifactInteractions().apply {
                            artifactID = mArtifactWithInteractions!!.artifact.id
                            likes.add(heart)
                        }
                    } else if (isLike) {
                        mArtifactWithInteractions!!.interactions!!.likes.add(heart)
                    } else {
                        // Removes the first entry with the user's ID. The break right after
                        // removal stops the loop from walking the list it has just changed.
                        for (like in mArtifactWithInteractions!!.interactions!!.likes) {
                            if (like.pid == attendee?.id) {
                                mArtifactWithInteractions!!.interactions!!.likes.remove(like)
                                break
                            }
                        }
                    }
                    // Saved before the rebuild, so a later database reload keeps the change.
                    mArtifactWithInteractions!!.saveArtifactAndInteractions()

                    // Rebuild adapter
                    buildAdapterItems()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    progressBar?.visibility = View.GONE
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    override fun onChatBtnClicked(item: ArtifactDetailAdapterItem) {
        if (context == null) {
            return
        }
        // The chat thread uses a request code whose OK result reloads the artifact and sessions.
        startActivityForResult(BoothChatThreadActivity.build(
            requireContext(),
            mEventID,
            mArtifactID,
            BoothChatThreadFragment.BoothType.Artifact
        ), REQUEST_CODE_COMMENT_THREAD)

        // Comments are marked read as soon as the thread opens, not when it closes.
        ArtifactActionsTask.markArtifactCommentAsRead(mEventID, mArtifactID)
    }

    //endregion
    //region DocumentActionListener

    override fun onPDFClicked(hash: String, url: String, title: String) {
        // Fetches the event file, then opens DOC files through FilesUtil and every other file in
        // the PDF preview.
        val context = context ?: return
        progressBar?.visibility = View.VISIBLE
        FileGetter.getEventFile(context, mEventID, hash, url, object : FileGetter.Callback {
            override fun onSuccess(localFileUri: Uri?, isDOCFile: Boolean) {
                // This Fragment may be invisible
                if (!isAdded) {
                    return
                }
                progressBar?.visibility = View.GONE
                // A null URI shows a toast and records no view.
                if (localFileUri == null) {
                    ToastUtil.showShortToast(context, R.string.S3_failToOpenDocument)
                    return
                }
                if (isDOCFile) {
                    FilesUtil.viewDOCFileFromUri(context, localFileUri)
                } else {
                    // Launch PDF viewer
                    startActivity(
                        DocumentPreviewActivity.build(
                            context,
                            localFileUri,
                            title,
                            Document.Type.PDF,
                            mEventID
                        )
                    )
                }
                // A Document view is recorded only after a file was opened.
                BackendTrackingTask.trackArtifactAction(
                    mEventID,
                    mArtifactID,
                    BackendTrackingTask.ViewType.Document
                )
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                // This Fragment may be invisible
                if (!isAdded) {
                    return
                }
                progressBar?.visibility = View.GONE
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    //endregion
    //region PhotoActionListener

    override fun onPhotoClicked(url: String) {
        // Uses the activity so the zoom-in enter animation can be applied to the transition.
        if (activity == null) {
            return
        }
        val intent = PhotoUIActivity.buildForBasic(requireActivity(), url, mEventID)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.zoom_enter, 0)
    }

    /**
     * Empty URLs are ignored.
     */
    override fun onCoverPhotoClicked(url: String) {
        val context = context ?: return
        if (url.isEmpty()) {
            return
        }
        val intent = PhotoUIActivity.buildForBasic(context, url, mEventID)
        startActivity(intent)
    }

    //endregion
    //region PresenterActionListener

    override fun onPresenterClicked(pid: String) {
        openProfileDetail(pid)
    }

    /**
     * DetailActivity gets a minimal attendee holding only the ID and event ID, serialized under
     * the extra key. An empty pid does nothing.
     */
    private fun openProfileDetail(pid: String) {
        if (context == null || pid.isEmpty()) {
            return
        }
        val intent = Intent(context, DetailActivity::class.java)
        val attendee = com.ixsaren.attendees.models.Attendee()
        attendee.setID(pid)
        attendee.eventID = mEventID
        intent.putExtra(
            "com.ixsaren.activity.DetailActivity.serialized_attendee",
            attendee.serialize()
        )
        startActivity(intent)
    }

    override fun onSayHiBtnClicked(pid: String) {
        if (context == null || activity == null) {
            return
        }
        // The attendee must already be in the local DAO; otherwise the tap does nothing and is not
        // tracked.
        val attendee = AttendeeDAO.getInstance()[pid] ?: return
        // The tag check stops a second sheet from being added when the button is tapped again
        // while one is open. commitAllowingStateLoss lets the sheet be added even after the state
        // was saved. The tap is tracked in both cases.
        val sayHiPopup = childFragmentManager.findFragmentByTag("SendMessageWithTemplateBottomSheet") as SendMessageWithTemplateBottomSheet?
        if (sayHiPopup == null) {
            val fragment = SendMessageWithTemplateBottomSheet.buildForSayHi(
                mEventID,
                attendee,
                false
            )
            childFragmentManager
                .beginTransaction()
                .add(fragment, "SendMessageWithTemplateBottomSheet")
                .commitAllowingStateLoss()
        }
        Tracking.GATrackAttendee("attendee_list_sayhi_click", pid)
    }

    /**
     * Rebuilds so presenter items pick up the new said-hi state.
     */
    override fun onMessageSent(
        response: Map<String, Any>,
        messageSentPopup: IxsarenBottomSheet?,
        recipientID: String
    ) {
        buildAdapterItems()
    }

    //endregion
    //region WebsiteActionListener

    override fun onEmailWebAppLinkClicked(item: ArtifactDetailAdapterItem) {
        // Asks the server to email a web-app link for the item's session, sending an empty ID when
        // the item has no session.
        progressBar?.visibility = View.VISIBLE
        AgoraLivestreamTask.artifactIxsarenLivestreamSendWebappLink(
            mEventID,
            mArtifactID,
            item.session?.id ?: "",
            object : AgoraLivestreamTask.Callback {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    progressBar?.visibility = View.GONE
                    if (activity == null || requireActivity().isFinishing) {
                        return
                    }
                    // A missing "url" in the response gives an empty link, and the popup then
                    // shows only the success message.
                    val webAppLink = ParsingUtil.safeGetStr(response, "url", "")
                    openSendWebappLinkSucceedPopup(webAppLink)
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    progressBar?.visibility = View.GONE
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            }
        )
    }

    /**
     * Opens the site without share or open-in-browser options.
     */
    override fun onWebsiteClicked(url: String) {
        val context = context ?: return
        startActivity(WebViewActivity.build(context, url, false, false))
    }

    //endregion
    //region AddressActionListener

    override fun onAddressClicked(address: String) {
        // The context is passed to LinksUtil as it is, even when null.
        LinksUtil.openLocationInGoogleMaps(context, address)
    }

    /**
     * Builds the dialog that confirms the link was emailed. An empty link shows only a success
     * message with the user's email. Otherwise the dialog shows the link in a single-line
     * EditText, with a Copy button that puts it on the clipboard as plain text and shows a toast.
     * The EditText is created either way but is attached only in the second case.
     */
    private fun openSendWebappLinkSucceedPopup(webAppLink: String) {
        val context = context ?: return
        // Initializes Alert Dialog
        val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(context)
        val input = EditText(context)
        if (webAppLink.isEmpty()) {
            // Show success message if link is empty
            alertDialogBuilder.setMessage(
                    getString(
                        R.string.agenda_sessionDetails_virtualAccess_desktop_successMessage,
                        EventUtil.getEmail()
                    )
                )
                .setPositiveButton(getString(R.string.generic_close)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
        } else {
            // Show link with copy feature if link is not empty
            alertDialogBuilder.setMessage(
                    resources.getString(R.string.agenda_sessionDetails_virtualAccess_exportLinkAlert_message,
                        EventUtil.getEmail()
                    )
                )
                .setPositiveButton(resources.getString(R.string.copy)) { _: DialogInterface?, _: Int ->
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    val clipData = ClipData.newPlainText("Watch On Desktop Link", webAppLink)
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData)
                        ToastUtil.showShortToast(context, resources.getString(R.string.link_copied))
                    }
                }
                .setNegativeButton(resources.getString(R.string.close)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }

            //creates a new layout param for the input and adds some margin
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // The same margin is used on both sides.
            lp.rightMargin = resources.getDimensionPixelSize(R.dimen.pop_up_margin)
            lp.leftMargin = lp.rightMargin

            //Adds feature to show input view for copying link
            val container = FrameLayout(context)
            input.layoutParams = lp
            container.addView(input)
            alertDialogBuilder.setView(container)
            input.setSingleLine()
            input.setText(webAppLink)
        }
        // Shown only while the host activity is alive.
        if (activity != null && !requireActivity().isFinishing) {
            alertDialogBuilder.create().show()
        }
    }

    override fun onRSVPClicked(ebbMsgId: String) {
        // Only "going" is ever sent. If the user is already going, nothing is sent, so this button
        // cannot undo the choice.
        val goingInter = ParsingUtil.safeGet(mEbbInters.getNamedInteractions()["going"], NamedInteraction())
        if (goingInter.myselfStatus){
            return
        }

        val api = RetrofitService.getInterface()
        api.doThreadInteraction(
            mEventID,
            ebbMsgId,
            "going",
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler(null) {
            public override fun onSuccess(response: Map<String, Any>) {
                if (response.containsKey("messages_interactions")) {
                    val miMap =
                        ParsingUtil.safeGetMap(response, "messages_interactions", HashMap())
                    // Copies the returned interactions for this message into the same mEbbInters
                    // object and saves them. The list is rebuilt even when the response holds no
                    // interactions.
                    mEbbInters.deserializeRequest(
                        ebbMsgId,
                        ParsingUtil.safeGetMap(miMap, ebbMsgId, HashMap())
                    )
                    mEbbInters.save()
                }
                buildAdapterItems()
            }

            public override fun onFailure() {
                BoostActivity.broadcastBackendFailure(
                    serverErrorMsg,
                    serverErrorType
                )
            }
        })
    }
    //endregion

    override fun onAddToAgendaBtnClicked(item: ArtifactDetailAdapterItem) {
        val session = item.session ?: return
        val context = context ?: return
        val activity = activity ?: return

        // Keeps the service under the session ID, replacing any earlier one, so the
        // calendar-choice result can find it. Items without a session do nothing.
        addToMyAgendaServiceMap[session.id] = AddToMyAgendaService(
            context,
            activity,
            this,
            session,
            session.interactionPreview,
            null,
            AddToMyAgendaService.EntryType.Artifact
        )
    }

    /**
     * Both outcomes of adding to the agenda reread the sessions and rebuild, so the item matches
     * what is stored.
     */
    override fun onSuccess(
        session: Session,
        updatedInter: SessionInteractions,
        updatedParentInter: SessionInteractions?
    ) {
        loadSessionsFromDB()
        buildAdapterItems()
    }

    override fun onFailure(session: Session) {
        loadSessionsFromDB()
        buildAdapterItems()
    }

    /**
     * Same reload as the success and failure callbacks.
     */
    override fun onRefresh() {
        loadSessionsFromDB()
        buildAdapterItems()
    }

    override fun openCalendarChoiceActivity(session: Session) {
        val context = context ?: return

        // The launcher callback reads the chosen calendar and the session ID back from the result.
        val intent = CalendarChoiceActivity.build(context, session.id)
        calendarChoiceActivityLauncher.launch(intent)
    }

    /**
     * Not used on this page.
     */
    override fun openSessionQAQuestionsList() {
        return;
    }

    /**
     * The request codes must stay distinct because onActivityResult dispatches on them. build and
     * initData share the argument keys.
     */
    companion object {
        //region Request Codes for startActivityForResult

        const val REQUEST_CODE_COMMENT_THREAD = 21
        const val REQUEST_CODE_SUBMIT_VOTE_FORM = 22
        const val REQUEST_CODE_VIRTUAL_ACCESS = 23
        const val REQUEST_CODE_AGORA_VIDEO_CALL_ACTIVITY = 24

        //endregion
        //----------------------------------------
        //region Data Retrieve Fields
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_ARTIFACT_ID = "artifact_id"
        private const val KEY_INDEX = "index"
        private const val KEY_LAST_INDEX = "last_index"

        //endregion
        //----------------------------------------
        //region Initialization
        fun build(
            indx: Int,
            lastIndx: Int,
            eventID: String,
            artifactID: String
        ): ArtifactDetailsFragment {
            // Stores the index pair and both IDs as arguments; initData reads them back when the
            // view is created.
            val fragment = ArtifactDetailsFragment()
            val args = Bundle()
            args.putInt(KEY_INDEX, indx)
            args.putInt(KEY_LAST_INDEX, lastIndx)
            args.putString(KEY_EVENT_ID, eventID)
            args.putString(KEY_ARTIFACT_ID, artifactID)
            fragment.arguments = args
            return fragment
        }
        //endregion
    }
}
