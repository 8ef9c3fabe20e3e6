/*
 * Shows the comment thread of one booth (an exhibitor, artifact, sponsor or employer) as chat
 * bubbles grouped under time labels. The arguments from build select the booth. initData reads
 * them and loads the stored record and its comments into mCommentsList, and reloadMessages turns
 * that list into adapter rows in mItems. Sending, resending and deleting go through Retrofit calls
 * chosen by booth type; resend and delete write the changed list back with saveCommentsListInDB
 * before the rows are rebuilt. Local broadcasts deliver new artifact, sponsor and employer
 * comments, which are de-duplicated by id, persisted and merged into the same list, and pausing
 * the fragment marks the thread read.
 */
package com.ixsaren.event.expo

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.lists.MessageListAdapter
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.bulletin_board.models.interaction.EmojiType
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.models.ArtifactComment
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase
import com.ixsaren.event.artifacts_center.models.ArtifactWithInteractions
import com.ixsaren.event.artifacts_center.models.BoothComment
import com.ixsaren.event.artifacts_center.network.ArtifactDetailsTask
import com.ixsaren.event.artifacts_center.network.MyArtifactsTask
import com.ixsaren.event.career_fair.models.EmployerComment
import com.ixsaren.event.career_fair.models.EmployerInteractions
import com.ixsaren.event.career_fair.models.EmployerWithInteractions
import com.ixsaren.event.career_fair.network.EmployerTask
import com.ixsaren.event.expo.models.ExhibitorComment
import com.ixsaren.event.expo.models.ExhibitorWithInteractions
import com.ixsaren.event.sponsor.models.SponsorComment
import com.ixsaren.event.sponsor.models.SponsorInteractions
import com.ixsaren.event.sponsor.models.SponsorWithInteractions
import com.ixsaren.event.sponsor.network.SponsorTask
import com.ixsaren.message.util.LibUtil
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil

import kotlinx.coroutines.launch

import org.joda.time.LocalDateTime

/**
 * Fragment that hosts the booth chat. It is also the adapter's view-holder and message-interaction
 * callback, so avatar taps and resend and delete buttons in list rows arrive in the override
 * methods below. Members marked internal can be reached from elsewhere in the same module.
 */
@StabilityInferred(parameters = 0)
class BoothChatThreadFragment:
    Fragment(),
    MessageListAdapter.ViewHolderInterface,
    MessageListAdapter.BasicMessageInteractionHandler
{
    // Implemented by the host that shows the page title. onAttach picks it up when the attaching
    // context implements it, and refreshTitle pushes the comment count through it.
    interface Handler {
        fun updatePageTitle(title: String)
    }

    // Selects which database record, server endpoints and comment wrapper field the fragment uses.
    // Its name is stored in the arguments and read back with valueOf, so renaming a constant makes
    // arguments holding the old name fail to parse.
    enum class BoothType {
        Exhibitor,
        Artifact,
        Sponsor,
        Employer
    }

    companion object {
        // Argument key for the event ID.
        const val EVENT_ID = "event_id"

        // Argument key for the booth ID.
        const val BOOTH_ID = "booth_id"

        // Argument key for the name of a value in the BoothType enum.
        const val BOOTH_TYPE = "booth_type"

        /**
         * Creates the fragment with its three arguments. The booth type is stored as its enum name
         * so initData can rebuild it with BoothType.valueOf.
         */
        fun build(
            eventID: String,
            boothID: String,
            boothType: BoothType
        ): Fragment {
            val fragment = BoothChatThreadFragment()
            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putString(BOOTH_ID, boothID)
            args.putString(BOOTH_TYPE, boothType.name)
            fragment.arguments = args
            return fragment
        }
    }

    private var mHandler: Handler? = null
    // Built in initUI over mItems. It is still null while initData runs, so reloadAdapter calls
    // made there do nothing.
    private var mAdapter: MessageListAdapter? = null
    private var mProgressBar: View? = null
    private var mEmptyViewImage: ImageView? = null
    private var mEmptyMsgTxt: TextView? = null
    private var mEmptyMsgTxtTitle: TextView? = null
    private var mEmptyView: View? = null
    private var mMessageList: RecyclerView? = null
    private var mMessageListPlaceHolder: ShimmerRecyclerView? = null
    private var mInputBox: View? = null
    private var mInput: EditText? = null
    private var mSendBtn: View? = null
    private var mBoothType = BoothType.Exhibitor
    private var mRoot: View? = null
    // Root view height, captured on the first global layout pass while still zero.
    private var mScreenHeight = 0
    // Bottom of the visible window frame seen on the last layout pass. A change, such as the soft
    // keyboard opening or closing, triggers the scroll restore in viewTreeObserver.
    private var mBottomPos = 0
    // Adapter position and pixel offset of the first visible row. They are saved when the input is
    // touched and reapplied by viewTreeObserver, and scrollToBottom resets both to zero.
    private var mBottomItemPos = 0
    private var mBottomItemOffset = 0
    internal var mEventID = ""
    internal var mBoothID = ""  // Could be booth ID, artifact ID, sponsor ID or employer ID

    // A list of booth comments. When entering the chat room, this list always
    // from DB. And when exiting chat room, when syncing with server, we will
    // update this DB.
    internal var mCommentsList: MutableList<BoothComment> = mutableListOf()
    // Rows shown by the adapter, with time labels and messages interleaved. The adapter holds this
    // same list, so it is cleared and refilled in place rather than replaced.
    private val mItems = ArrayList<MessageListAdapterItem>()
    private var mRlSendMessage: View? = null
    // Decides whether rows get a delete menu. It is set by checkIsDeleteCommentEnabled and read
    // each time a message row is wrapped.
    private var mIsDeleteCommentMenuEnabled = false
    private var mSvEmptyState: ScrollView? = null
    // While this is true and there are no rows, toggleEmptyMsgListView shows the shimmer
    // placeholder instead of the empty state.
    private var mIsSyncing = false
    // The current attendee's pid for this event, used to check employer staff rights.
    private var mMyPid = ""
    internal var mIsFirstLoadFromDB = true
    // Comments from these pids are not shown.
    internal var blockedPids: Set<String> = setOf()

    // A reference of ArtifactWithInteractions stored in DB if mBoothType == BoothType.Artifact
    private var mArtifactWithInteractions: ArtifactWithInteractions? = null

    // A reference of ExhibitorWithInteractions stored in DB if mBoothType == BoothType.Exhibitor
    private var mExhibitorWithInteractions: ExhibitorWithInteractions? = null

    // A reference of SponsorWithInteractions stored in DB if mBoothType == BoothType.Sponsor
    internal var mSponsorWithInteractions: SponsorWithInteractions? = null

    // A reference of EmployerWithInteractions stored in DB if mBoothType == BoothType.Employer
    internal var mEmployerWithInteractions: EmployerWithInteractions? = null

    /**
     * A broadcastReceiver that is expected to receive a new artifact comment.
     */
    private val onArtifactCommentReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        // Acts only when this fragment shows the same artifact in the same event and its
        // interactions are loaded. A comment whose id is already stored is dropped with no
        // refresh. A new one goes into the interactions even when its author is blocked, so it is
        // persisted, but only unblocked authors reach mCommentsList and the screen.
        override fun onReceive(context: Context, intent: Intent) {
            if("broadcast_artifact_comment_update" != intent.action) { return }
            if(mArtifactWithInteractions == null) { return }
            // Extra keys must match the sender's. A missing extra becomes an empty string and then
            // fails the id checks below unless the fragment's own id is empty too.
            val eventID = intent.getStringExtra("artifact_event_id") ?: ""
            val artifactID = intent.getStringExtra("artifact_id") ?: ""
            val serialized = intent.getStringExtra("artifact_comment_map") ?: ""
            val map = JSONUtil.mapFromJson(serialized)
            if(mBoothType != BoothType.Artifact ||
                eventID != mEventID ||
                artifactID != mArtifactWithInteractions!!.artifact.id)
            {
                return
            }
            if(mArtifactWithInteractions!!.interactions == null) { return }
            // Parsed only after the checks pass, from the JSON map read above.
            val comment = ArtifactComment().apply { deserialize(map) }
            // Add the new comment to current list
            for(existingComment in mArtifactWithInteractions!!.interactions!!.comments) {
                if(existingComment.id == comment.id) { return }
            }
            mArtifactWithInteractions!!.interactions!!.comments.add(comment)
            if(!blockedPids.contains(comment.pid)) {
                mCommentsList.add(BoothComment(comment))
            }
            // Save updated data
            ArtifactDatabase.getInstance().artifactInteractionsDAO()
                .insertOrReplace(mArtifactWithInteractions!!.interactions!!)
            // The title count and rows are rebuilt from mCommentsList, and then the list or empty
            // state is shown to match the new row count.
            refreshTitle()
            reloadMessages()
            toggleEmptyMsgListView()
        }
    }

    private val onSponsorCommentReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        // Sponsor version of the artifact flow. The event, the sponsor id and a loaded comments
        // list must all match before anything changes, and a comment id that is already present is
        // ignored without a refresh.
        override fun onReceive(context: Context, intent: Intent) {
            if("broadcast_sponsor_comment_update" != intent.action) { return }
            val eventID = intent.getStringExtra("sponsor_event_id") ?: ""
            val sponsorID = intent.getStringExtra("sponsor_id") ?: ""
            val serialized = intent.getStringExtra("sponsor_comment_map") ?: ""
            val map = JSONUtil.mapFromJson(serialized)
            if (mBoothType == BoothType.Sponsor &&
                eventID == mEventID &&
                sponsorID == mSponsorWithInteractions?.sponsor?.id &&
                mSponsorWithInteractions?.interactions?.comments != null
            ){
                FrequencyControllerInterceptor.reset("/event/sponsors/detail/")
                val comment = SponsorComment()
                comment.deserialize(map)
                val interaction = mSponsorWithInteractions?.interactions ?: SponsorInteractions()
                // Add the new comment to current list
                if (interaction.comments.find { it.id == comment.id } == null) {
                    interaction.comments.add(comment)
                    if (!blockedPids.contains(comment.pid)) {
                        mCommentsList.add(BoothComment(comment))
                    }
                    // Puts the interactions back on the record before saveInteractions persists
                    // it.
                    mSponsorWithInteractions?.interactions = interaction
                    // Update Database
                    mSponsorWithInteractions?.saveInteractions()
                    refreshTitle()
                    reloadMessages()
                    toggleEmptyMsgListView()
                }
            }
        }
    }

    private val onEmployerCommentReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        // Employer version of the sponsor receiver, using the employer extras and the employer
        // detail path.
        override fun onReceive(context: Context, intent: Intent) {
            if("broadcast_employer_comment_update" != intent.action) { return }
            val eventID = intent.getStringExtra("employer_event_id") ?: ""
            val employerID = intent.getStringExtra("employer_id") ?: ""
            val serialized = intent.getStringExtra("employer_comment_map") ?: ""
            val map = JSONUtil.mapFromJson(serialized)
            if (mBoothType == BoothType.Employer &&
                eventID == mEventID &&
                employerID == mEmployerWithInteractions?.employer?.id &&
                mEmployerWithInteractions?.interactions?.comments != null
            ){
                FrequencyControllerInterceptor.reset("/event/employers/detail/")
                val comment = EmployerComment()
                comment.deserialize(map)
                val interaction = mEmployerWithInteractions?.interactions ?: EmployerInteractions()
                // Add the new comment to current list
                if (interaction.comments.find { it.id == comment.id } == null) {
                    interaction.comments.add(comment)
                    if (!blockedPids.contains(comment.pid)) {
                        mCommentsList.add(BoothComment(comment))
                    }
                    mEmployerWithInteractions?.interactions = interaction
                    // Update Database
                    mEmployerWithInteractions?.saveInteractions()
                    refreshTitle()
                    reloadMessages()
                    toggleEmptyMsgListView()
                }
            }
        }
    }

    // Uses the host as the title handler only when it implements Handler. Otherwise a handler must
    // be set through setListener, or title updates go nowhere.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Handler) {
            setListener(context)
        }
    }

    fun setListener(handler: Handler) {
        mHandler = handler
    }

    // Registers for the artifact update action with the local broadcast manager. It needs an
    // attached context and does nothing without one; the matching unregister happens in onDestroy.
    private fun subForArtifactCommentReceiver() {
        val context = context ?: return
        val filter = IntentFilter().apply {
            addAction("broadcast_artifact_comment_update")
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(onArtifactCommentReceiver, filter)
    }

    private fun subForSponsorCommentReceiver() {
        val context = context ?: return
        val filter = IntentFilter().apply {
            addAction("broadcast_sponsor_comment_update")
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(onSponsorCommentReceiver, filter)
    }

    private fun subForEmployerCommentReceiver() {
        val context = context ?: return
        val filter = IntentFilter().apply {
            addAction("broadcast_employer_comment_update")
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(onEmployerCommentReceiver, filter)
    }

    // The order matters here. initData fills mCommentsList and mItems while the adapter is still
    // null, and then initUI builds the adapter over that same mItems list, so the stored comments
    // appear on first layout and toggleEmptyMsgListView sees them. refreshTitle runs once the
    // views exist, and syncFromServer starts last, after the local data is in place.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.activity_chat_thread, container, false)
        subForArtifactCommentReceiver()
        subForSponsorCommentReceiver()
        subForEmployerCommentReceiver()
        initData()
        initUI(layout)
        refreshTitle()
        syncFromServer()
        return layout
    }

    // Fetches fresh details for artifact, sponsor and employer booths; exhibitors get no request
    // here. Each branch returns if its record was not loaded from the database. On artifact
    // success the rows come from a fresh database read rather than from the returned map, and
    // failures are broadcast as backend failures.
    private fun syncFromServer() {
        when (mBoothType) {
            BoothType.Artifact -> {
                mArtifactWithInteractions ?: return
                ArtifactDetailsTask.getArtifactDetails(
                    mEventID,
                    mArtifactWithInteractions!!.artifact.id,
                    object : ArtifactDetailsTask.Callback {
                        override fun onSuccess(data: MutableMap<String, Any>) {
                            loadFromDB()
                            reloadMessages()
                        }

                        override fun onFailure(errorMsg: String?, errorType: String?) {
                            BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                        }
                    }
                )
            }

            BoothType.Sponsor -> {
                mSponsorWithInteractions ?: return
                SponsorTask.getSponsorDetails(
                    eventID = mEventID, sponsorID = mSponsorWithInteractions!!.sponsor.id,
                    callback = SponsorDetailsCallback()
                )
            }

            BoothType.Employer -> {
                mEmployerWithInteractions ?: return
                EmployerTask.getEmployerDetails(
                    eventID = mEventID, employerID = mEmployerWithInteractions!!.employer.id,
                    callback = EmployerDetailsCallback()
                )
            }

            else -> return
        }
    }

    // The count is passed twice: once to pick the plural form and once as the format argument, so
    // one comment and three comments get different wordings with the number filled in. Authors
    // blocked at load time are not in mCommentsList, so they are not counted. Nothing happens
    // while detached.
    internal fun refreshTitle() {
        this.context?.let {
            val title = it.resources.getQuantityString(
                R.plurals.home_speakerHub_yourSessionsAndAudience_details_numberOfComments_plural1,
                mCommentsList.size,
                mCommentsList.size
            )
            mHandler?.updatePageTitle(title)
        }
    }

    // Without arguments it returns early and the defaults stay: the Exhibitor type and empty ids.
    // A BOOTH_TYPE string that is not an enum name makes valueOf throw IllegalArgumentException.
    // Sponsor and Employer records load later in a coroutine rather than here, while the other
    // types load synchronously.
    private fun initData() {
        val params = this.arguments ?: return
        this.mBoothType = BoothType.valueOf(params.getString(BOOTH_TYPE) ?: BoothType.Exhibitor.toString())
        this.mEventID = params.getString(EVENT_ID, "")
        this.mBoothID = params.getString(BOOTH_ID, "")
        this.mMyPid = AttendeeDAO.getInstance().getMyPid(this.mEventID)
        this.blockedPids = EventUtil.getBlockedPids(mEventID).toSet()
        when (this.mBoothType) {
            BoothType.Sponsor -> {
                loadSponsorWithInteractionsFromDB()
            }

            BoothType.Employer -> {
                loadEmployerWithInteractionsFromDB()
            }

            else -> {
                loadFromDB()
                // Runs before reloadMessages because appendWrappedMsg reads the flag when it picks
                // each row type.
                checkIsDeleteCommentEnabled()
                reloadMessages()
            }
        }
    }

    // Needs both ids and the Sponsor type. repeatOnLifecycle runs the block each time the fragment
    // reaches STARTED and cancels it when the fragment drops below that state, and the launched
    // coroutine ends with the lifecycle scope.
    private fun loadSponsorWithInteractionsFromDB() {
        if (mBoothID.isEmpty() || mEventID.isEmpty() || mBoothType != BoothType.Sponsor) {
            return
        }

        // Start observing with lifecycle awareness
        lifecycleScope.launch {
            // Use repeatOnLifecycle to automatically handle start/stop observation
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadSponsorInteractionsOnStart(this@BoothChatThreadFragment)
            }
        }
    }

    // Employer version of the same lifecycle-bound load, with the same id and type guard.
    private fun loadEmployerWithInteractionsFromDB() {
        if (mBoothID.isEmpty() || mEventID.isEmpty() || mBoothType != BoothType.Employer) {
            return
        }

        // Start observing with lifecycle awareness
        lifecycleScope.launch {
            // Use repeatOnLifecycle to automatically handle start/stop observation
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadEmployerInteractionsOnStart(this@BoothChatThreadFragment)
            }
        }
    }

    // Admins always get the delete menu. Otherwise the owner test depends on the type: the user's
    // artifact ids, the sponsor's main contact flag, the user's own exhibitor booth id, or staff
    // membership of the employer. For Sponsor and Employer, the elvis return leaves the flag
    // unchanged while the record is not loaded.
    internal fun checkIsDeleteCommentEnabled(){
        // If user is admin, enable delete functionality.
        if(EventUtil.getIsAdmin(mEventID)) {
            mIsDeleteCommentMenuEnabled = true
            return
        }
        // Otherwise, enable it for the owner of this booth.
        when (mBoothType) {
            BoothType.Artifact -> {
                // If user is artifact owner, enable delete functionality.
                val userArtifacts = ArrayList<String>()
                // Ids missing from a preview entry become empty strings, which match only an empty
                // mBoothID.
                val artifactPreviewList = EventUtil.getMyArtifactsPreview(mEventID)
                for (item in artifactPreviewList) {
                    val artifactID = ParsingUtil.safeGetStr(item, "id", "")
                    userArtifacts.add(artifactID)
                }
                mIsDeleteCommentMenuEnabled = userArtifacts.contains(mBoothID)
            }
            BoothType.Sponsor -> {
                mIsDeleteCommentMenuEnabled = mSponsorWithInteractions?.sponsor?.isMainContact ?: return
            }
            BoothType.Exhibitor -> {
                // If user is booth owner, enable delete functionality.
                val ownerBoothID = EventUtil.getMyExhibitorBoothID(mEventID)
                mIsDeleteCommentMenuEnabled = (ownerBoothID == mBoothID)
            }
            BoothType.Employer -> {
                // If user is staff, enable delete functionality.
                mIsDeleteCommentMenuEnabled = mEmployerWithInteractions?.employer?.isUserStaff(mMyPid) ?: return
            }
        }
    }

    // Only Exhibitor and Artifact are read here; other types, and an empty booth id, return
    // without change. Blocked authors are skipped while each stored comment is wrapped. For
    // exhibitors the list is kept as it was when no record is found, while for artifacts it is
    // always cleared, so a missing artifact leaves an empty thread.
    private fun loadFromDB() {
        if(mBoothID.isEmpty()) { return }
        if(mBoothType == BoothType.Exhibitor) {
            mExhibitorWithInteractions =
                ExhibitorDatabase.getInstance().exhibitorDAO()
                    .getExhibitorWithInteractions(mBoothID, mEventID)
            if (mExhibitorWithInteractions != null) {
                mCommentsList.clear()
                val comments = mExhibitorWithInteractions?.interactions?.comments ?: mutableListOf()
                for (comment in comments) {
                    if(blockedPids.contains(comment.pid)) { continue }
                    mCommentsList.add(BoothComment(comment))
                }
            }
        } else if(mBoothType == BoothType.Artifact) {
            mArtifactWithInteractions =
                ArtifactDatabase.getInstance().artifactDAO()
                    .getArtifactWithInteractions(
                        mBoothID,
                        mEventID
                    )
            mCommentsList.clear()
            val comments = mArtifactWithInteractions?.interactions?.comments ?: mutableListOf()
            for (comment in comments) {
                if(blockedPids.contains(comment.pid)) { continue }
                mCommentsList.add(BoothComment(comment))
            }
        }
    }

    // Runs on every pause. Each comment is marked read on a copy of the list, and then the whole
    // list is saved. Only exhibitor and artifact booths reset their local unread counter and
    // notify the server, and the artifact server call also needs the loaded artifact record.
    // Sponsor and employer threads only get the database save.
    private fun markAsRead() {
        val commentsCopy = mCommentsList.toMutableList()
        for(comment in commentsCopy) {
            comment.markAsRead()
        }
        // Open this page so mark all items as read
        saveCommentsListInDB()
        // Clear the unread count
        if(mBoothType == BoothType.Exhibitor) {
            EventUtil.setMyBoothProfileUnReadCommentsNum(mEventID, 0)
        } else if (mBoothType == BoothType.Artifact) {
            EventUtil.setArtfactNewCommentsToZero(mEventID, mBoothID)
        }
        if(mBoothType == BoothType.Exhibitor) {
            // Make this call to tell backend that I've read the messages.
            RetrofitService.getInterface()
                .myBoothCommentsRead(mEventID, mBoothID, RetrofitService.composeRequestParams())
                .enqueue(MarkAsReadCallback())
        } else if(mArtifactWithInteractions != null) {
            // Make this call to tell backend that I've read the messages.
            MyArtifactsTask.readArtifactComments(mEventID, mArtifactWithInteractions!!.artifact.id)
        }
    }

    // Finds the views, hides the controls this chat does not use, and wires up the input, keyboard
    // and list behavior. When detached it returns before any setup and leaves every view field
    // null, which makes the later view helpers return early.
    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(layout: View) {
        val context = context ?: return
        mInputBox = layout.findViewById(R.id.llSendMessage)
        mRlSendMessage = layout.findViewById(R.id.rlSendMessage)
        mInput = layout.findViewById(R.id.etMessageToSend)
        mSendBtn = layout.findViewById(R.id.tvSendMessage)
        mEmptyView = layout.findViewById(R.id.ll_empty_page)
        mEmptyViewImage = layout.findViewById(R.id.empty_page_image)
        mEmptyMsgTxtTitle = layout.findViewById(R.id.empty_page_text_title)
        mMessageList = layout.findViewById(R.id.lv_items)
        mMessageListPlaceHolder = layout.findViewById(R.id.lv_items_placeholder)
        mEmptyMsgTxt = layout.findViewById(R.id.empty_page_text)
        mProgressBar = layout.findViewById(R.id.progress_bar)
        mRoot = layout.findViewById(R.id.root)
        mSvEmptyState = layout.findViewById(R.id.sv_empty_state)

        // Hide everything not used
        val llNewMsgBar = layout.findViewById<View>(R.id.llNewMessages)
        val llSendHighlightedMsgBtn = layout.findViewById<View>(R.id.interaction_btn_component)
        val llSelectImage = layout.findViewById<View>(R.id.llSelectImage)
        val llUnread = layout.findViewById<View>(R.id.ll_unread)
        val llToPerson = layout.findViewById<View>(R.id.llToPerson)
        llNewMsgBar.visibility = View.GONE
        llSendHighlightedMsgBtn.visibility = View.GONE
        llSelectImage.visibility = View.GONE
        llUnread.visibility = View.GONE
        llToPerson.visibility = View.GONE

        // Re-evaluates the send button on every edit, so it is enabled only while the text has
        // non-blank content.
        mInput?.addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    validateSendBtn()
                }

                override fun afterTextChanged(s: Editable) {
                }
            }
        )
        mRoot?.viewTreeObserver?.addOnGlobalLayoutListener(viewTreeObserver)

        // Before the keyboard opens, records the first visible position and how far the first
        // child row is clipped. For example, a 200px row with 150px visible gives an offset of
        // -50, which viewTreeObserver later passes to scrollToPositionWithOffset. Returning false
        // lets the EditText still handle the touch.
        mInput?.setOnTouchListener { _, _ ->// Calculate current visible item
            val layoutManager =
                mMessageList?.layoutManager as LinearLayoutManager? ?: return@setOnTouchListener false
            val itemView = mMessageList?.getChildAt(0)
            if (itemView != null) {
                val rect = Rect()
                itemView.getGlobalVisibleRect(rect)
                mBottomItemPos = layoutManager.findFirstVisibleItemPosition()
                val visibleHeight = rect.bottom - rect.top
                mBottomItemOffset = (itemView.height - visibleHeight) * -1
            }
            false
        }
        // Posted so the keyboard is hidden once the view is attached, which keeps it closed when
        // the thread opens.
        mInput?.post {
            activity?.let {
                KeyboardUtil.hideKeyboard(activity)
            }
        }
        validateSendBtn()
        val handlers = MessageListAdapter.HandlersHolder()
        handlers.basicMessageInteractionHandler = this
        mAdapter = MessageListAdapter(
            context,
            layoutInflater,
            handlers,
            mItems as MutableList<MessageListAdapterItem>,
            this
        )
        // reverseLayout draws adapter position 0 at the bottom edge, and stackFromEnd pins the
        // content there. scrollToBottom and the saved scroll position rely on this.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        mMessageList?.layoutManager = layoutManager
        mMessageList?.adapter = mAdapter
        // The shimmer starts now, but toggleEmptyMsgListView only makes it visible for an empty
        // thread while syncing.
        mMessageListPlaceHolder?.showShimmerAdapter()
        // Employer threads skip the first visibility pass here.
        if(mBoothType != BoothType.Employer) {
            toggleEmptyMsgListView()
        }
        // Any real scroll movement hides the keyboard. Zero-delta callbacks, which RecyclerView
        // sends after layout, are ignored.
        mMessageList?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dx != 0 || dy != 0) {
                    if(activity != null) {
                        KeyboardUtil.hideKeyboard(requireActivity())
                    }
                }
            }
        })
    }

    // Runs on every layout of the window. When the bottom of the visible frame moves, for instance
    // as the keyboard opens or closes, it reapplies the position and offset saved by the input's
    // touch listener so the same message stays in view. An unchanged bottom does nothing, so
    // ordinary layout passes do not scroll.
    private val viewTreeObserver: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (mMessageList == null || mRoot == null) {
            return@OnGlobalLayoutListener
        }
        if (mScreenHeight == 0) {
            mScreenHeight = mRoot!!.rootView.height
        }
        val r = Rect()
        mRoot!!.getWindowVisibleDisplayFrame(r)
        val pos = r.bottom
        if (pos != mBottomPos) {
            mBottomPos = pos
            val manager = mMessageList!!.layoutManager as LinearLayoutManager?
            manager?.scrollToPositionWithOffset(mBottomItemPos, mBottomItemOffset)
        }
    }

    // The trim drops every character up to and including space, so input made only of spaces or
    // control characters counts as empty. For empty input the click listener is removed as well as
    // the button being disabled.
    private fun validateSendBtn() {
        mInput ?: return
        if(mInput!!.text.toString().trim { it <= ' ' }.isEmpty()) {
            mSendBtn!!.isEnabled = false
            mSendBtn!!.isClickable = false
            mSendBtn!!.setOnClickListener(null)
        } else {
            mSendBtn!!.isEnabled = true
            mSendBtn!!.isClickable = true
            mSendBtn!!.setOnClickListener { onSendBtnClicked() }
        }
    }

    private fun reloadAdapter() {
        mAdapter?.notifyDataSetChanged()
    }

    // Time labels are MSG_TITLE rows holding only the label text. They carry no booth comment,
    // which removeMessage and appendMessage use to tell them apart from messages.
    private fun appendWrappedTimeLabel(timeLabel: String) {
        val item = MessageListAdapterItem(timeLabel, MessageListAdapterItem.Type.MSG_TITLE)
        mItems.add(item)
    }

    // Picks one of four row types: the side comes from myself, and the menu comes from
    // mIsDeleteCommentMenuEnabled. For example, an own message with delete rights gives
    // MSG_TEXT_RIGHT_WITH_MENU.
    private fun appendWrappedMsg(info: BoothComment, timeLabel: String) {
        // Set the message type according to the flag.
        var item = if (mIsDeleteCommentMenuEnabled) {
            MessageListAdapterItem(info, timeLabel, MessageListAdapterItem.Type.MSG_TEXT_LEFT_WITH_MENU)
        } else {
            MessageListAdapterItem(info, timeLabel, MessageListAdapterItem.Type.MSG_TEXT_LEFT)
        }
        // If the message is sent by the current attendee, set the item
        // type to a MSG_TEXT_RIGHT.
        // This is used to indicated the message is sent by the user himself.
        if (info.myself) {
            if (mIsDeleteCommentMenuEnabled) {
                item.type = MessageListAdapterItem.Type.MSG_TEXT_RIGHT_WITH_MENU
            } else {
                item.type = MessageListAdapterItem.Type.MSG_TEXT_RIGHT
            }
        }
        mItems.add(item)
    }

    // Needs every view and a context, and otherwise does nothing. All four containers are hidden
    // first so only one state shows: the list when there are rows, the shimmer when the list is
    // empty and syncing, and otherwise the empty state with its image and texts.
    internal fun toggleEmptyMsgListView() {
        if (mMessageList == null || mEmptyView == null || mEmptyViewImage == null || mEmptyMsgTxt == null
            || mEmptyMsgTxtTitle == null || mMessageListPlaceHolder == null || mSvEmptyState == null || context == null
        ) {
            return
        }
        mMessageList!!.visibility = View.GONE
        mMessageListPlaceHolder!!.visibility = View.GONE
        mEmptyView!!.visibility = View.GONE
        mSvEmptyState!!.visibility = View.GONE
        if (mItems.isNotEmpty()) {
            mMessageList!!.visibility = View.VISIBLE
        } else {
            if (mIsSyncing) {
                mMessageListPlaceHolder!!.visibility = View.VISIBLE
            } else {
                mSvEmptyState!!.visibility = View.VISIBLE
                mEmptyView!!.visibility = View.VISIBLE
                mEmptyMsgTxtTitle!!.visibility = View.VISIBLE
                mEmptyViewImage!!.setImageResource(R.drawable.comments_empty_speaker_session_detail)
                val layoutParams = mEmptyViewImage!!.layoutParams
                layoutParams.width = 700
                layoutParams.height = 700
                mEmptyViewImage!!.layoutParams = layoutParams
                mEmptyMsgTxtTitle!!.text = getString(R.string.agenda_sessionVideoChat_empty_title)
                mEmptyMsgTxt!!.text = getString(R.string.boothChat_emptyScreen_beTheFirst)
            }
        }
    }

    // Rebuilds all rows from a snapshot of mCommentsList, so it must run after any change to that
    // list for the screen to follow. It also refreshes the title.
    internal fun reloadMessages() {
        mItems.clear()
        wrapMessages(mCommentsList.toList())
        reloadAdapter()
        refreshTitle()
    }

    // Adds a time label only when it differs from the previous message's label, so consecutive
    // messages under the same label share one. For example, labels X, X, Y give the rows [X, msg,
    // msg, Y, msg]. Timestamps are in seconds, so ts 120 becomes 120000 ms. A ts that does not
    // parse as a number drops that message from the rows, though it stays in mCommentsList and in
    // the title count.
    private fun wrapMessages(messages: List<BoothComment>) {
        var lastTimeLabel = ""
        for (msg in messages) {
            val timestamp = msg.ts.toLongOrNull() ?: continue
            val date = LocalDateTime(timestamp * 1000).toDate()
            val timeLabel = LibUtil.getTimeDifferenceV2(date, true)
            if (lastTimeLabel != timeLabel) {
                appendWrappedTimeLabel(timeLabel)
                lastTimeLabel = timeLabel
            }
            appendWrappedMsg(msg, timeLabel)
        }
    }

    // Adds one message at the end without rebuilding the rows. A label row is added first when
    // mItems is empty, or when the last row's comment falls under a different label. If the last
    // row has no comment, as with a label row, or its ts does not parse, no label is added. A
    // message whose own ts does not parse is not appended.
    private fun appendMessage(message: BoothComment) {
        val timestamp = message.ts.toLongOrNull() ?: return
        val date = LocalDateTime(timestamp * 1000).toDate()
        val timeLabel = LibUtil.getTimeDifferenceV2(date, true)
        if (mItems.isEmpty()) {
            appendWrappedTimeLabel(timeLabel)
        } else {
            val prevItem = mItems[mItems.size - 1].boothComment
            val prevMsgTimestamp = prevItem?.ts?.toLongOrNull()
            if (prevMsgTimestamp != null) {
                val prevMsgTime = LocalDateTime(prevMsgTimestamp * 1000).toDate()
                if (prevMsgTime == null || LibUtil.getTimeDifferenceV2(prevMsgTime, true) != timeLabel) {
                    appendWrappedTimeLabel(timeLabel)
                }
            }
        }
        appendWrappedMsg(message, timeLabel)
    }
    
    // Marks the thread read whenever the fragment leaves the foreground, which also saves the
    // comment list to the database.
    override fun onPause() {
        super.onPause()
        markAsRead()
    }

    // Clears the input first, then shows the new comment as sending at the end of the rows and
    // enqueues the request. The keyboard is hidden only while an activity is attached.
    private fun onSendBtnClicked() {
        mInput ?: return
        val str = mInput!!.text.toString().trim()
        if(str.isEmpty()) { return }
        mInput!!.setText("")
        // We haven't got the response for this item.
        // i.e. The item is SENDING...
        val item = BoothComment.create(str, mBoothType)
        item.setIsSending(true)
        appendMessage(item)
        reloadAdapter()
        sendMsg(item, false)
        scrollToBottom()
        if (activity != null) {
            KeyboardUtil.hideKeyboard(requireActivity())
        }
    }

    // Posted so it runs after pending layout; with the reversed layout, position 0 is the bottom
    // row. The saved restore position is reset so the keyboard listener does not jump back to an
    // old row. Exceptions from the scroll are swallowed.
    internal fun scrollToBottom() {
        if (mMessageList == null) {
            return
        }
        // Always scroll to the bottom after an interaction.
        mMessageList?.post {
            try {
                mMessageList!!.scrollToPosition(0)
                mBottomItemPos = 0
                mBottomItemOffset = 0
            } catch (ignored: Exception) {
            }
        }
    }

    // Post the comment to the endpoint for this booth type.
    private fun sendMsg(msg: BoothComment, isResend: Boolean) {
        // The when is an expression over every BoothType, so a new enum constant will not compile
        // until it gets an endpoint here. The artifact endpoint takes the booth id before the
        // event id, unlike the other three.
        val call = when(mBoothType) {
            BoothType.Artifact -> RetrofitService.getInterface().makeArtifactComment(mBoothID, mEventID, msg.comment, RetrofitService.composeRequestParams())
            BoothType.Sponsor -> RetrofitService.getInterface().postSponsorComment(mEventID, mBoothID, msg.comment, RetrofitService.composeRequestParams())
            BoothType.Exhibitor -> RetrofitService.getInterface().commentExhibitor(mEventID, mBoothID, msg.comment, RetrofitService.composeRequestParams())
            BoothType.Employer -> RetrofitService.getInterface().postEmployerComment(mEventID, mBoothID, msg.comment, RetrofitService.composeRequestParams())
        }
        call.enqueue(SendMsgCallback(msg, isResend, this))
    }

    // Writes mCommentsList back into the loaded record for the current type, keeping only wrappers
    // that hold a comment of that type. Nothing happens when the record is not loaded. Exhibitor,
    // sponsor and employer records are still saved when their interactions are null, while the
    // artifact branch returns instead.
    internal fun saveCommentsListInDB(){
        if(mBoothType == BoothType.Exhibitor) {
            mExhibitorWithInteractions ?: return
            val comments = ArrayList<ExhibitorComment>()
            for(c in mCommentsList) {
                if(c.exhibitorComment == null) { continue }
                comments.add(c.exhibitorComment!!)
            }
            if(mExhibitorWithInteractions?.interactions != null) {
                mExhibitorWithInteractions?.interactions?.comments = comments
            }
            mExhibitorWithInteractions?.save()
        } else if(mBoothType == BoothType.Artifact) {
            mArtifactWithInteractions ?: return
            mArtifactWithInteractions?.interactions ?: return
            val comments = ArrayList<ArtifactComment>()
            for(c in mCommentsList) {
                if(c.artifactComment == null) { continue }
                comments.add(c.artifactComment!!)
            }
            mArtifactWithInteractions?.interactions!!.comments = comments
            mArtifactWithInteractions?.saveArtifactAndInteractions()
        } else if(mBoothType == BoothType.Sponsor) {
            mSponsorWithInteractions ?: return
            val comments = ArrayList<SponsorComment>()
            for(c in mCommentsList) {
                if(c.sponsorComment == null) { continue }
                comments.add(c.sponsorComment!!)
            }
            if(mSponsorWithInteractions?.interactions != null) {
                mSponsorWithInteractions?.interactions?.comments = comments
            }
            mSponsorWithInteractions?.saveInteractions()
        } else {
            mEmployerWithInteractions ?: return
            val comments = ArrayList<EmployerComment>()
            for(c in mCommentsList.toMutableList()) {
                if(c.employerComment == null) { continue }
                comments.add(c.employerComment!!)
            }
            if(mEmployerWithInteractions?.interactions != null) {
                mEmployerWithInteractions?.interactions?.comments = comments
            }
            mEmployerWithInteractions?.saveInteractions()
        }
    }

    // Moves the failed comment to the end of the thread. It is removed from mCommentsList when a
    // failed own comment with the same ts exists, then given a fresh ts in seconds, flagged as
    // sending and appended. The list is saved and the rows rebuilt before the request goes out
    // with isResend set to true.
    private fun resendMsg(item: BoothComment) {
        reAppendMessage(item)
        // Remove the failed item from list
        val commentsCopy = mCommentsList.toMutableList()
        for(c in commentsCopy) {
            if (c.ts == item.ts && c.myself && c.getIsFailedSending()) {
                mCommentsList.remove(item)
                break
            }
        }
        // Begin sending
        item.ts = (System.currentTimeMillis() / 1000).toString()
        item.setIsSending(true)
        item.setIsFailedSending(false)
        mCommentsList.add(item)
        saveCommentsListInDB()
        reloadMessages()
        toggleEmptyMsgListView()
        sendMsg(item, true)
    }

    // Moves an existing row to the end of mItems and adds a label if one is needed.
    private fun reAppendMessage(item: BoothComment) {
        removeMessage(item)
        appendMessage(item)
    }

    // Removes the first row whose comment equals info, then drops a label left with no messages
    // under it. For example, removing m2 from [T1, m1, T2, m2] leaves T2 last, so it is removed
    // too, giving [T1, m1]. Rows without a comment are skipped.
    private fun removeMessage(info: BoothComment) {
        var i = 0
        while (i < mItems.size) {
            val item = mItems[i]
            if(item.boothComment == null || item.boothComment!! != info) {
                i++
                continue
            }
            mItems.removeAt(i)
            if (i > 0) {
                val prevItem = mItems[i - 1]
                // Drop the time label left without messages
                if (prevItem.type == MessageListAdapterItem.Type.MSG_TITLE
                    && (i == mItems.size || mItems[i].type == MessageListAdapterItem.Type.MSG_TITLE)
                ) {
                    mItems.removeAt(i - 1)
                }
            }
            return
        }
    }

    // Avatar taps open the author's profile, and a null or empty author pid does nothing.
    override fun onProfilePicClicked(item: MessageListAdapterItem) {
        openProfileDetail(item.authorPid)
    }

    // Builds an attendee carrying only the pid and event id. The extra keys must match the ones
    // DetailActivity reads, and the source extra is set to chat.
    private fun openProfileDetail(pid: String?) {
        val context = context ?: return
        if(pid == null || pid.isEmpty()) { return }
        val intent = Intent(context, DetailActivity::class.java)
        val attendee = Attendee()
        attendee.setID(pid)
        attendee.setEventID(mEventID)
        intent.putExtra(
            "com.ixsaren.activity.DetailActivity.serialized_attendee",
            attendee.serialize()
        )
        intent.putExtra("com.ixsaren.activity.DetailActivity.extra_profile_detail_src", "chat")
        startActivity(intent)
    }

    override fun onImageClicked(item: MessageListAdapterItem) {
    }

    // Only comments flagged as failed can be resent; any other tap is ignored.
    override fun onResendBtnClicked(item: MessageListAdapterItem) {
        val message = item.boothComment
        if(message == null || !message.getIsFailedSending()) { return }
        resendMsg(message)
    }

    // Removes a comment locally, without a server call. Its row is removed first, then the first
    // failed own comment with the same ts is removed from mCommentsList, and the list is saved and
    // rebuilt.
    override fun onDeleteMessageBtnClicked(item: MessageListAdapterItem) {
        val info = item.boothComment ?: return
        removeMessage(info)
        val commentsCopy = mCommentsList.toList()
        var i = 0
        for(c in commentsCopy) {
            if (c.ts == info.ts && c.myself && c.getIsFailedSending()) {
                break
            }
            i++
        }
        mCommentsList.removeAt(i)
        saveCommentsListInDB()
        refreshTitle()
        reloadMessages()
        toggleEmptyMsgListView()
    }

    override fun getLabelForMessage(item: MessageListAdapterItem): String {
        return ""
    }

    override fun onMessageInteracted(msg: MessageListAdapterItem, anchorView: View) {
    }

    override fun showSeeWhoReactedPopup(msg: MessageListAdapterItem, emojiType: EmojiType?) {
    }

    override fun onEbbEmojiBtnClicked(
        msg: MessageListAdapterItem,
        previousLikeStatus: Boolean,
        emojiType: EmojiType
    ) {
    }

    // Unlike onDeleteMessageBtnClicked, this goes through deleteComment and the server.
    override fun onDeleteCommentBtnClicked(id: String) {
        deleteComment(id)
    }

    override fun onShareBtnClicked(item: MessageListAdapterItem) {
    }

    // Shows the progress bar until the request ends. On success, the first comment with that id is
    // removed, the list is saved and the screen rebuilt. On failure the list is left unchanged and
    // the server's error message and type are broadcast. As in sendMsg, the artifact endpoint
    // takes the booth and comment ids before the event id.
    private fun deleteComment(commentID: String) {
        mProgressBar?.visibility = View.VISIBLE
        val call = when (mBoothType) {
            BoothType.Artifact -> RetrofitService.getInterface().removeArtifactComment(mBoothID, commentID, mEventID, RetrofitService.composeRequestParams())
            BoothType.Sponsor -> RetrofitService.getInterface().deleteSponsorComment(mEventID, mBoothID, commentID, RetrofitService.composeRequestParams())
            BoothType.Exhibitor -> RetrofitService.getInterface().deleteExhibitorComment(mEventID, mBoothID, commentID, RetrofitService.composeRequestParams())
            BoothType.Employer -> RetrofitService.getInterface().deleteEmployerComment(mEventID, mBoothID, commentID, RetrofitService.composeRequestParams())
        }
        call.enqueue(object : IxsarenApiResponseHandler(null) {
            override fun onSuccess(data: Map<String, Any>) {
                if (mProgressBar != null) {
                    mProgressBar!!.visibility = View.GONE
                }

                val commentsCopy = mCommentsList.toMutableList()
                for (c in commentsCopy) {
                    if (c.getID() == commentID) {
                        mCommentsList.remove(c)
                        break
                    }
                }

                saveCommentsListInDB()
                refreshTitle()
                reloadMessages()
                toggleEmptyMsgListView()
            }

            override fun onFailure() {
                if (mProgressBar != null) {
                    mProgressBar!!.visibility = View.GONE
                }
                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    // Removes the global layout listener added in initUI. The root view is discarded with the
    // fragment's view, while the fragment instance itself may live on.
    override fun onDestroyView() {
        mRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(viewTreeObserver)
        super.onDestroyView()
    }

    // Unregisters the three receivers that onCreateView registered.
    override fun onDestroy() {
        unSubForArtifactCommentReceiver()
        unSubForSponsorCommentReceiver()
        unSubForEmployerCommentReceiver()
        super.onDestroy()
    }

    private fun unSubForArtifactCommentReceiver(){
        val context = context ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(onArtifactCommentReceiver)
    }

    private fun unSubForSponsorCommentReceiver(){
        val context = context ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(onSponsorCommentReceiver)
    }

    private fun unSubForEmployerCommentReceiver(){
        val context = context ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(onEmployerCommentReceiver)
    }
}
