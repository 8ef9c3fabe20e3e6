/*
 * Shows one agenda session's comment thread, lets the user post comments, and keeps the locally
 * stored session interactions in step with the server. On view creation it reads the arguments,
 * loads cached interactions from the DAO and builds the adapter items, then fetches the server's
 * comment list and saves and redisplays it. A sent comment appears at once with a sending flag;
 * the server's reply either merges it into the stored interactions or marks it failed so it can be
 * resent or deleted. A local broadcast for the same session reloads from the database, and a
 * global layout listener restores a remembered scroll anchor when the visible window frame
 * changes. mItems, mInteractions and mMessageCount are shared state; each change rebuilds them
 * through reloadMessages and is usually followed by toggleEmptyMsgListView.
 */
package com.ixsaren.agenda.fragments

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
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.agenda.activities.AgendaChatThreadActivity
import com.ixsaren.agenda.models.database.SessionInteractionsDAO
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.misc.Comment
import com.ixsaren.agenda.models.sessions.SessionInteractions
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.lists.MessageListAdapter
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem
import com.ixsaren.bulletin_board.models.interaction.EmojiType
import com.ixsaren.event.R
import com.ixsaren.event.SponsorBanner
import com.ixsaren.event.speaker_hub.models.database.SpeakerSessionsDAO
import com.ixsaren.event.sponsor.activities.SponsorDetailsActivity
import com.ixsaren.message.util.LibUtil
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import java.security.AccessController
import org.joda.time.LocalDateTime

/**
 * Serves as the handler for both adapter interfaces; only the profile, resend, delete and sponsor
 * callbacks do anything, and the other basic interaction callbacks are empty.
 */
class AgendaChatThreadFragment : Fragment(), MessageListAdapter.BasicMessageInteractionHandler, MessageListAdapter.SponsorMessageHandler {
    /**
     * Stays SessionDetails unless the arguments carry a TYPE name; build never puts one.
     */
    private var mType = AgendaChatThreadActivity.Type.SessionDetails
    private var mEventID = ""
    private var mSessionID = ""
    /**
     * loadSessionInteractionsFromDB replaces this object rather than mutating it, and sendMsg
     * relies on that by keeping the old comment list across the swap.
     */
    internal var mInteractions = SessionInteractions()
    /**
     * The same list is handed to the adapter's constructor, so every change here has to be
     * followed by notifyDataSetChanged (reloadAdapter) before the list shows it.
     */
    private val mItems = ArrayList<MessageListAdapterItem>()
    private var mAdapter: MessageListAdapter? = null
    private var mMyself: Attendee? = null
    private var mRoot: View? = null
    private var mInput: EditText? = null
    private var mSendBtn: View? = null
    private var mMessageListPlaceHolder: ShimmerRecyclerView? = null
    private var mMessageList: RecyclerView? = null
    private var mEmptyView: View? = null
    private var mEmptyViewImage: ImageView? = null
    private var mEmptyMsgTxt: TextView? = null
    private var mEmptyMsgTxtTitle: TextView? = null
    private var mProgressBar: View? = null
    private var mIsSyncing = false
    /**
     * Comments whose author PID is in this set are skipped when items are built, so they never
     * show up or count toward the title.
     */
    private var mBlockedPids: Set<String> = emptySet()
    private var mHandler: Handler? = null
    /**
     * Counts only message rows added since the last reloadMessages, not time labels or the sponsor
     * row; refreshTitle shows it.
     */
    private var mMessageCount = 0

    // View tree observer stuff
    private var mScreenHeight = 0
    private var mInputBox: View? = null
    private var mRlSendMessage: View? = null
    private var mSvEmptyState: ScrollView? = null
    /**
     * The last seen bottom edge of the visible window frame; only a change in it makes the layout
     * listener scroll.
     */
    private var mBottomPos = 0
    /**
     * The scroll anchor position: recorded when the input is touched and reset to zero by
     * scrollToBottom.
     */
    private var mBottomItemPos = 0
    /**
     * A negative pixel offset equal to how much of the anchored child was hidden when the anchor
     * was recorded.
     */
    private var mBottomItemOffset = 0

    /**
     * Chooses the speaker or the audience wording of the empty state.
     */
    private var mAmSpeakerOfSession = false

    // --------------------------------------------------------------------------------
    //                                   Life Cycle
    // --------------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that implements Handler gets title updates automatically; any other host has to
        // call setListener, or refreshTitle will update nothing.
        if (context is Handler) {
            setListener(context)
        }
    }

    fun setListener(handler: Handler) {
        mHandler = handler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering here and unregistering in onDestroy ties the receiver to the fragment's
        // whole life, so it can fire while no view exists; toggleEmptyMsgListView returns early on
        // null views, and reloadAdapter does nothing while mAdapter is null.
        super.onCreate(savedInstanceState)
        // events receive
        subForNewSessionCommentReceiver()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.activity_chat_thread, container, false)

        // Extract passed in arguments
        initData()
        // Order matters: initData fills mItems before initUI builds the adapter around that list,
        // and the views must exist before fetchCommentsList toggles the progress bar and the empty
        // state.
        initUI(view)
        refreshTitle()
        fetchCommentsList()
        return view
    }

    override fun onDestroyView() {
        // Removes the listener that initUI added, so a destroyed view is not measured against.
        mRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(viewTreeObserver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the unread state both locally and on the server when the fragment is destroyed,
        // whether or not any comments were read.
        markAsRead()
        unSubForNewSessionCommentReceiver()
        super.onDestroy()
    }

    // --------------------------------------------------------------------------------
    //                                    Events
    // --------------------------------------------------------------------------------

    private val newSessionCommentReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("brodcast_agenda_new_comment" == intent.action) {
                val sessionID = intent.getStringExtra("agenda_comment_session_id") ?: ""
                // A missing extra becomes an empty string, which matches only when mSessionID is
                // also empty.
                if (sessionID == mSessionID) {
                    // The broadcast carries only the session ID, so the comments are reread from
                    // the database before the items are rebuilt.
                    loadSessionInteractionsFromDB(mSessionID)
                    reloadMessages()
                    toggleEmptyMsgListView()
                }
            }
        }
    }

    private fun subForNewSessionCommentReceiver() {
        // Without a context, LocalBroadcastManager cannot be obtained, so registering is skipped.
        if (context == null) {
            return
        }
        val filter = IntentFilter()
        filter.addAction("brodcast_agenda_new_comment")
        LocalBroadcastManager.getInstance(requireContext()). registerReceiver(newSessionCommentReceiver, filter)
    }

    private fun unSubForNewSessionCommentReceiver() {
        if (context == null) {
            return
        }
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(newSessionCommentReceiver)
    }

    // --------------------------------------------------------------------------------
    //                                 Initializations
    // --------------------------------------------------------------------------------

    internal fun loadSessionInteractionsFromDB(sessionID: String) {
        // If the ID is empty, the DAO is absent or it has no entry, a fresh SessionInteractions
        // carrying the ID is used, so later API calls that read getSessionID still send the right
        // session.
        val interactions = if (SessionInteractionsDAO.instance != null && sessionID.isNotEmpty()) SessionInteractionsDAO.instance!![sessionID] else null
        if (interactions != null) {
            mInteractions = interactions
        } else {
            mInteractions = SessionInteractions()
            mInteractions.sessionID = sessionID
        }
    }

    private fun initData() {
        if (arguments == null) {
            return
        }
        // valueOf throws IllegalArgumentException if the stored name matches no Type constant.
        mType = AgendaChatThreadActivity.Type.valueOf(arguments!!.getString(TYPE, AgendaChatThreadActivity.Type.SessionDetails.name))
        mEventID = arguments!!.getString(EVENT_ID, "")
        mSessionID = arguments!!.getString(SESSION_ID, "")
        mBlockedPids = EventUtil.getBlockedPids(mEventID).toSet()
        // A non-empty session ID from the speaker-sessions DAO marks the current user as a speaker
        // of this session.
        mAmSpeakerOfSession = SpeakerSessionsDAO.getInstance()[mSessionID].getSessionID().isNotEmpty()
        loadSessionInteractionsFromDB(mSessionID)
        // Sponsors are loaded before reloadMessages so that the sponsor row goes in first.
        getSponsors()
        mMyself = AttendeeDAO.getInstance().getMyself(mEventID)
        reloadMessages()
    }

    private fun getSponsors() {
        val session = SessionsDAO.getInstance()[mSessionID]
        // With no session or no sponsor IDs, it returns before clearing, so mSponsorsList keeps
        // its earlier contents.
        if (session == null || session.getSponsorIDsList().isEmpty()) {
            return
        }
        val allSponsors = SponsorBanner.getAllSponsorsOfEvent(mEventID)
        mSponsorsList.clear()
        // Keeps, in the event's order, every event sponsor whose ID is listed on the session.
        for (sponsor in allSponsors) {
            if (session.getSponsorIDsList().contains(sponsor.sponsorID)) {
                mSponsorsList.add(sponsor)
            }
        }
    }

    private fun fetchCommentsList() {
        // Prevents overlapping requests; mIsSyncing also tells toggleEmptyMsgListView to show the
        // shimmer placeholder instead of the empty state.
        if (mIsSyncing) {
            return
        }
        mProgressBar?.setVisibility(View.VISIBLE)
        mIsSyncing = true
        toggleEmptyMsgListView()
        val params = RetrofitService.composeRequestParams()
        RetrofitService.getInterface().getSessionDetailCommentList(mEventID, mInteractions.getSessionID(), params).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                mIsSyncing = false
                mProgressBar?.setVisibility(View.GONE)

                // Deserialize list
                val commentMapList = ParsingUtil.safeGetArrayMap(response, "list", ArrayList())
                val commentList = ArrayList<Comment>()
                for (commentMap in commentMapList) {
                    val comment = Comment()
                    comment.deserializeRequest(commentMap)
                    commentList.add(comment)
                }
                // The server list replaces the cached comments wholesale, including any failed
                // local comments that were kept there.
                mInteractions.comments = commentList
                mInteractions.countComment = commentList.size
                mInteractions.save(true)
                reloadMessages()
                toggleEmptyMsgListView()
                // The reload leaves the view where the layout manager anchors it, so the list is
                // brought back to the newest comment.
                scrollToBottom()
            }

            override fun onFailure() {
                // serverErrorMsg and serverErrorType are supplied by the response handler's base
                // class; unlike sendMsg, this broadcasts even when the message is empty.
                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                mProgressBar?.setVisibility(View.GONE)
                mIsSyncing = false
                toggleEmptyMsgListView()
            }
        })
    }

    internal fun toggleEmptyMsgListView() {
        if (mMessageList == null || mEmptyView == null || mEmptyViewImage == null
                || mEmptyMsgTxt == null || mEmptyMsgTxtTitle == null || mMessageListPlaceHolder == null
                || mSvEmptyState == null) {
            return
        }

        // Everything is hidden first, then exactly one branch below makes its own view visible.
        mMessageList!!.setVisibility(View.GONE)
        mMessageListPlaceHolder!!.setVisibility(View.GONE)
        mEmptyView!!.setVisibility(View.GONE)
        mSvEmptyState?.setVisibility(View.GONE)

        // Has	comments
        if (mItems.isNotEmpty()) {
            mMessageList!!.setVisibility(View.VISIBLE)
            return
        }
        // No	comments,	sync	in	progress
        if (mIsSyncing) {
            mMessageListPlaceHolder!!.setVisibility(View.VISIBLE)
            return
        }
        // No	comments,	sync	done
        mSvEmptyState?.setVisibility(View.VISIBLE)
        mEmptyView!!.setVisibility(View.VISIBLE)
        mEmptyMsgTxtTitle?.setVisibility(View.VISIBLE)

        mEmptyViewImage!!.setImageResource(R.drawable.comments_empty_speaker_session_detail)
        val layoutParams = mEmptyViewImage!!.layoutParams
        // Layout params are in pixels, so the image is fixed at 700 by 700 px whatever the screen
        // density.
        layoutParams.width = 700
        layoutParams.height = 700
        mEmptyViewImage!!.layoutParams = layoutParams

        // The texts are only filled in while attached to an activity, because they are read from
        // that activity's resources.
        if (!isAdded) {
            return
        }

        if (activity == null) {
            return
        } else {
            val context = activity
            if (mAmSpeakerOfSession) {
                mEmptyMsgTxtTitle!!.setText(context!!.getString(R.string.home_speakerHub_yourSessionsAndAudience_details_comments_emptyScreen_title))
                mEmptyMsgTxt!!.setText(context.getString(R.string.home_speakerHub_yourSessionsAndAudience_details_comments_emptyScreen_content))
            } else {
                mEmptyMsgTxtTitle!!.setText(context!!.getString(R.string.agenda_sessionVideoChat_empty_title))
                mEmptyMsgTxt!!.setText(context.getString(R.string.agenda_sessionVideoChat_empty_description))
            }
        }
    }

    private fun markAsRead() {

        // remove unread new count
        SpeakerSessionsDAO.getInstance().clearCommentsNewCount(mInteractions.getSessionID())
        mInteractions.setHasUnreadComment(false)
        mInteractions.save(true)

        RetrofitService.getInterface().speakerSessionCommentsRead(mEventID, mInteractions.getSessionID(),
                RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {}
            override fun onFailure() {}
        })
    }

    /** View setup **/
    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(view: View) {
        // Without a context, no view references are kept, and every later method returns early on
        // the null views.
        if (context == null) {
            return
        }
        mInputBox = view.findViewById(R.id.llSendMessage)
        mRlSendMessage = view.findViewById(R.id.rlSendMessage)
        mInput = view.findViewById(R.id.etMessageToSend)
        mSendBtn = view.findViewById(R.id.tvSendMessage)
        mEmptyView = view.findViewById(R.id.ll_empty_page)
        mEmptyViewImage = view.findViewById(R.id.empty_page_image)
        mEmptyMsgTxtTitle = view.findViewById(R.id.empty_page_text_title)
        mMessageList = view.findViewById(R.id.lv_items)
        mMessageListPlaceHolder = view.findViewById(R.id.lv_items_placeholder)
        mEmptyMsgTxt = view.findViewById(R.id.empty_page_text)
        mProgressBar = view.findViewById(R.id.progress_bar)
        mRoot = view.findViewById(R.id.root)
        mSvEmptyState = view.findViewById(R.id.sv_empty_state)

        val interactionBtn = view.findViewById<View>(R.id.interaction_btn_component)
        val newMessages = view.findViewById<View>(R.id.llNewMessages)
        val selectImage = view.findViewById<View>(R.id.llSelectImage)
        val unread = view.findViewById<View>(R.id.ll_unread)
        val toPerson = view.findViewById<View>(R.id.llToPerson)

        // These parts of the shared chat layout have no role in a session thread and stay hidden.
        newMessages.visibility = View.GONE
        interactionBtn.visibility = View.GONE
        selectImage.visibility = View.GONE
        unread.visibility = View.GONE
        toPerson.visibility = View.GONE

        // EditTextListener to enable/disable the send btn
        mInput?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Re-evaluates the send button on every text change.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = validateSendBtn()
            override fun afterTextChanged(s: Editable) {}
        })
        mRoot?.viewTreeObserver?.addOnGlobalLayoutListener(viewTreeObserver)

        // Records the scroll anchor just before the keyboard opens: the layout manager's first
        // visible position, plus an offset equal to the negated hidden part of the first child,
        // e.g. a child 120 px high with 80 px visible gives -40; the listener returns false so the
        // touch still reaches the EditText.
        mInput?.setOnTouchListener(View.OnTouchListener {_, _ ->
            val lm = mMessageList?.layoutManager as LinearLayoutManager? ?: return@OnTouchListener false
            val visibleView = if (mMessageList != null) mMessageList!!.getChildAt(0) else null
            // get the exact location and binding field
            if (visibleView != null && lm != null) {
                val visRect = Rect()
                visibleView.getGlobalVisibleRect(visRect)
                mBottomItemPos = lm.findFirstVisibleItemPosition()
                mBottomItemOffset = (visibleView.height - (visRect.bottom - visRect.top)) * -1
            }
            return@OnTouchListener false
        })
        if (activity != null && mInput != null) {
            // Make sure keyboard is hidden initially
            mInput!!.post { KeyboardUtil.hideKeyboard(activity) }
        }
        validateSendBtn()
        // Setup list view
        if (AccessController.getContext() != null && context != null) {
            val holders = MessageListAdapter.HandlersHolder()
            holders.basicMessageInteractionHandler = this
            holders.sponsorMessageHandler = this
            // The adapter is given mItems itself, which initData has already filled.
            mAdapter = MessageListAdapter(requireContext(), layoutInflater, holders, mItems, mEventID)
        }
        val layoutManager = LinearLayoutManager(context)
        // reverseLayout draws adapter position 0 at the bottom edge; stackFromEnd makes a short
        // list hug that bottom edge as well.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        mMessageList?.setLayoutManager(layoutManager)
        mMessageList?.setAdapter(mAdapter)
        // The shimmer only becomes visible when toggleEmptyMsgListView picks the syncing branch.
        mMessageListPlaceHolder?.showShimmerAdapter()

        toggleEmptyMsgListView()
        mMessageList?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any real scroll, with a non-zero dx or dy, hides the keyboard.
                if ((dx != 0 || dy != 0) && activity != null) {
                    KeyboardUtil.hideKeyboard(activity)
                }
            }
        })
    }

    private fun reloadAdapter() {
        mAdapter?.notifyDataSetChanged()
    }

    private fun validateSendBtn() {
        if (mInput == null) {
            return
        }
        // Trimming every char up to ' ' drops spaces and control characters, so input made only of
        // whitespace leaves sending disabled.
        val inputStr = mInput!!.text.toString().trim { it <= ' ' }
        if (inputStr.isEmpty()) {
            mSendBtn!!.isEnabled = false
            mSendBtn!!.isClickable = false
            // The click listener is removed as well as disabled, so an empty message cannot be
            // sent.
            mSendBtn!!.setOnClickListener(null)
        } else {
            mSendBtn!!.isEnabled = true
            mSendBtn!!.isClickable = true
            mSendBtn!!.setOnClickListener { onSendBtnClicked() }
        }
    }

    private fun onSendBtnClicked() {
        if (mInput == null) {
            return
        }
        // Checks the trimmed text again, because the field may have changed after the button was
        // enabled.
        val inputStr = mInput!!.text.toString().trim { it <= ' ' }
        if (inputStr.isEmpty()) {
            return
        }
        mInput!!.setText("")
        val comment = Comment.create(mEventID, inputStr, "", mMyself)
        comment.setIsSending(true)
        // The comment goes into mItems only; it joins mInteractions inside the sendMsg callbacks.
        appendMessage(comment)
        reloadAdapter()
        sendMsg(comment, false)
        // Called after the request is queued; the actual scroll is posted to the next frame.
        scrollToBottom()
    }

    /**
     * Lets the host receive the thread title, which includes the message count.
     */
    interface Handler {
        fun updatePageTitle(title: String)
    }

    // Keeps the list anchored at the same item when the soft keyboard changes the visible frame
    private val viewTreeObserver = ViewTreeObserver.OnGlobalLayoutListener {
        // The listener may still run before initUI has set these views, so it does nothing until
        // they exist.
        if (mMessageList == null || mRoot == null) {
            return@OnGlobalLayoutListener
        }

        val screenHeight = mRoot!!.rootView.height
        if (mScreenHeight == 0) {
            mScreenHeight = screenHeight
        }
        val r = Rect()
        mRoot?.getWindowVisibleDisplayFrame(r)
        val heightWithSoftKeyboard = r.bottom
        // Only a change in the frame's bottom edge, typically the keyboard opening or closing,
        // re-scrolls to the recorded anchor; on the first pass mBottomPos is 0, so it scrolls to
        // the stored position and offset.
        if (heightWithSoftKeyboard != mBottomPos) {
            mBottomPos = heightWithSoftKeyboard
            val layoutManager = mMessageList?.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(mBottomItemPos, mBottomItemOffset)
            }
        }
    }

    // --------------------------------------------------------------------------------
    //                                 Message Logic
    // --------------------------------------------------------------------------------

    internal fun refreshTitle() {
        val context = context ?: return
        // SessionDetails shows the title with the count in brackets, e.g. 3 messages gives "…
        // (3)"; other types use the plural resource with the count.
        if (mType === AgendaChatThreadActivity.Type.SessionDetails) {
            mHandler?.updatePageTitle(context.getString(R.string.session_detail_chat_title) + " (" + mMessageCount + ")")
        } else {
            mHandler?.updatePageTitle(context.resources.getQuantityString(R.plurals.home_speakerHub_yourSessionsAndAudience_details_numberOfComments_plural1, mMessageCount, mMessageCount))
        }
    }

    private fun appendWrappedTimeLabel(timeLabel: String) {
        mItems.add(MessageListAdapterItem(timeLabel, MessageListAdapterItem.Type.MSG_TITLE))
    }

    private fun appendWrappedMsg(comment: Comment, timeLabel: String) {
        // Items default to the left side; comments by the current user go on the right.
        val item = MessageListAdapterItem(comment, timeLabel, MessageListAdapterItem.Type.MSG_TEXT_LEFT)
        if (comment.getIsMySelf()) {
            item.setType(MessageListAdapterItem.Type.MSG_TEXT_RIGHT)
        }
        mMessageCount++
        mItems.add(item)
    }

    internal fun reloadMessages() {
        // Rebuilds from scratch: the sponsor row first, then time labels and messages, then the
        // adapter refresh and the title.
        mItems.clear()
        mMessageCount = 0
        if (mSponsorsList.isNotEmpty()) {
            addSponsorMessage()
        }
        val commentsList: List<Comment> = mInteractions.getComments()
        wrapMessages(commentsList)
        reloadAdapter()
        refreshTitle()
    }
    
    private fun addSponsorMessage() {
        mItems.add(MessageListAdapterItem(mSponsorsList))
    }

    private fun wrapMessages(commentsList: List<Comment>) {
        var lastTSLabel = ""
        // Walks the comments from the last index to the first and adds a time label whenever a
        // kept comment's label differs from the previous kept one; labels A, A, B give label A,
        // msg, msg, label B, msg, and skipped blocked comments do not break a run.
        for (i in commentsList.indices.reversed()) {
            val comment = commentsList[i]
            if (mBlockedPids.contains(comment.getAuthor().getPID())) {
                continue
            }
            // Check if append	time	label
            val currTSLabel: String = LibUtil.getTimeDifferenceV2(comment.getTS().toDate(), true)
            if (lastTSLabel != currTSLabel) {
                lastTSLabel = currTSLabel
                appendWrappedTimeLabel(currTSLabel)
            }
            appendWrappedMsg(comment, currTSLabel)
        }
    }

    private fun appendMessage(comment: Comment) {
        // Check if date label needs to be appended
        var needToAppendTimeLabel = false
        // Compared against the last item; a time label or the sponsor row has no comment, so a new
        // label is always added after one.
        val currLabel: String = LibUtil.getTimeDifferenceV2(comment.getTS().toDate(), true)

        if (mItems.isEmpty()) {
            needToAppendTimeLabel = true
        } else {
            val lastItem = mItems[mItems.size - 1]
            val lastComment = lastItem.getSessionComment()
            if (lastComment == null || lastComment.getTS() == null) {
                needToAppendTimeLabel = true
            } else {
                val lastComTSLabel: String = LibUtil.getTimeDifferenceV2(lastComment.getTS().toDate(), true)
                if (lastComTSLabel != currLabel) {
                    needToAppendTimeLabel = true
                }
            }
        }
        if (needToAppendTimeLabel) {
            appendWrappedTimeLabel(currLabel)
        }
        appendWrappedMsg(comment, currLabel)
    }

    private fun scrollToBottom() {
        // Posted so it runs after the adapter change is laid out; zeroing the anchor keeps the
        // next keyboard change at the bottom.
        mMessageList?.post {
            try {
                mMessageList?.scrollToPosition(0)
                mBottomItemPos = 0
                mBottomItemOffset = 0
            } catch (e: Exception) {}
        }
    }

    /**
     * For a new comment (isResend false) the callbacks put it at the head of the stored comments;
     * a resend has already been placed there by resendMsg.
     */
    private fun sendMsg(comment: Comment, isResend: Boolean) {
        RetrofitService.getInterface().commentSession(
                mEventID, mInteractions.getSessionID(),
                comment.getComment(), RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                comment.setIsFailedSending(false)
                comment.setIsSending(false)
                comment.setUid(ParsingUtil.safeGetStr(response, "uid", ""))
                if (!isResend) {
                    // Prepend this message into mInteractions
                    mInteractions.getComments().add(0, comment)
                }
                // we handle the interactions manually
                // cached comments, will be override by db
                val comments: List<Comment> = mInteractions.getComments()
                val interactionsMapList = ParsingUtil.safeGetArrayMap(response, "interactions", ArrayList())
                // Process the interactions return value from comment API
                GetSessionsInteractionsTask.processSessionsInteractions(interactionsMapList, true)

                val sessionID = mInteractions.getSessionID()
                // get the db version
                loadSessionInteractionsFromDB(sessionID)
                // pass the manually cached comment
                mInteractions.setComments(comments)
                mInteractions.save(true)

                refreshTitle()
                reloadMessages()
                toggleEmptyMsgListView()
            }

            override fun onFailure() {
                // The failure is broadcast only when the server sent a message.
                if (!serverErrorMsg.isNullOrEmpty()) {
                    BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                }
                comment.setIsFailedSending(true)
                comment.setIsSending(false)
                // Counts go up only on the first failure, so a failed resend does not count the
                // same comment twice.
                if (!isResend) {
                    mInteractions.getComments().add(0, comment)
                    mInteractions.setCountComment(mInteractions.getCountComment() + 1)
                    mInteractions.setTotalCountComment(mInteractions.getTotalCountComment() + 1)
                    mInteractions.save(true)
                }
                refreshTitle()
                reloadMessages()
                toggleEmptyMsgListView()
            }
        })
    }

    private fun resendMsg(comment: Comment) {
        // Move this message from its origin location to the top of the list
        reAppendMessage(comment)
        for (i in 0 until mInteractions.getComments().size) {
            // Uses Comment equality (==), and only the first match is removed.
            if (mInteractions.getComments()[i] == comment) {
                mInteractions.getComments().removeAt(i)
                break
            }
        }
        // Gets a fresh timestamp, so it gets its own time label.
        comment.setTS(LocalDateTime())
        comment.setIsSending(true)
        comment.setIsFailedSending(false)
        mInteractions.getComments().add(0, comment)
        // The comment count is set to the list size here, whereas the other paths add or subtract
        // one.
        mInteractions.setCountComment(mInteractions.getComments().size)
        mInteractions.save(true)
        reloadMessages()
        toggleEmptyMsgListView()
        sendMsg(comment, true)
    }

    private fun reAppendMessage(comment: Comment) {
        removeMessage(comment)
        appendMessage(comment)
    }

    /**
     * Removes the first item whose comment equals the given one and lowers mMessageCount; if that
     * leaves a time label with no message before the next label or the end, the label goes too,
     * e.g. [label, msg] becomes []; it stops after one removal, so iLen going stale does not
     * matter.
     */
    private fun removeMessage(comment: Comment) {
        var i = 0
        val iLen = mItems.size
        while (i < iLen) {
            if (mItems[i].getSessionComment() == null || mItems[i].getSessionComment() != comment) {
                i++
                continue
            }
            mItems.removeAt(i)
            mMessageCount--
            if (i > 0 && mItems[i - 1].getType() === MessageListAdapterItem.Type.MSG_TITLE && (i == mItems.size || mItems[i].getType() === MessageListAdapterItem.Type.MSG_TITLE)) {
                mItems.removeAt(i - 1)
            }
            break
        }
    }

    override fun onProfilePicClicked(item: MessageListAdapterItem) {
        openProfileDetail(item.getAuthorPid())
    }

    private fun openProfileDetail(pid: String?) {
        // A null or empty PID opens nothing.
        if (pid == null || "" == pid) {
            return
        }
        if (context == null) {
            return
        }
        val intent = Intent(context, DetailActivity::class.java)
        val attendee = Attendee()
        attendee.setID(pid)
        attendee.setEventID(mEventID)
        // Only the ID and event ID are set, so DetailActivity gets a minimal attendee and the
        // "chat" source.
        intent.putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize())
        intent.putExtra("com.ixsaren.activity.DetailActivity.extra_profile_detail_src", "chat")
        startActivity(intent)
    }

    override fun onResendBtnClicked(item: MessageListAdapterItem) {
        // Only comments marked as failed can be resent.
        if (item.getSessionComment() == null || !item.getSessionComment()!!.getIsFailedSending()) {
            return
        }
        resendMsg(item.getSessionComment()!!)
    }

    override fun onDeleteMessageBtnClicked(item: MessageListAdapterItem) {
        if (item.getSessionComment() == null) {
            return
        }
        removeMessage(item.getSessionComment()!!)
        var indexToRemove = -1
        for (i in mInteractions.getComments().indices) {
            val savedComment = mInteractions.getComments()[i]
            // Matches a stored failed comment by timestamp, not by identity, and removes only the
            // first such match.
            if (savedComment.getIsFailedSending() && savedComment.getTS().isEqual(item.getSessionComment()!!.getTS())) {
                indexToRemove = i
                break
            }
        }
        if (indexToRemove > -1) {
            mInteractions.getComments().removeAt(indexToRemove)
            mInteractions.setCountComment(mInteractions.getCountComment() - 1)
            mInteractions.setTotalCountComment(mInteractions.getTotalCountComment() - 1)
            mInteractions.save(true)
        }
        refreshTitle()
        reloadMessages()
        toggleEmptyMsgListView()
    }

    // For adapter
    override fun getLabelForMessage(item: MessageListAdapterItem): String = ""
    /**
     * These adapter callbacks do nothing in this thread.
     */
    override fun showSeeWhoReactedPopup(msg: MessageListAdapterItem, emojiType: EmojiType?) {
    }
    override fun onMessageInteracted(msg: MessageListAdapterItem, anchorView: View) {
    }
    override fun onShareBtnClicked(item: MessageListAdapterItem) {
    }
    override fun onEbbEmojiBtnClicked(msg: MessageListAdapterItem, previousStatus: Boolean, emojiType: EmojiType) {
    }
    override fun onImageClicked(item: MessageListAdapterItem) {
    }

    //--------------------------------------------------------------------------------

    var mSponsorsList: MutableList<SponsorBanner.Banner> = mutableListOf()
    /**
     * Without a context no activity is started.
     */
    override fun onSponsorClicked(sponsorID: String) {
        val context = context ?: return
        startActivity(SponsorDetailsActivity.build(context, mEventID, sponsorID, SponsorDetailsActivity.DisplayType.Single))
    }
    
    companion object {
        const val EVENT_ID = "event_id"
        const val SESSION_ID = "session_id"
        const val TYPE = "type"

        /**
         * No TYPE is put in the bundle, so fragments built here use the SessionDetails type.
         */
        fun build(eventID: String, sessionID: String): Fragment {
            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventID)
            bundle.putString(SESSION_ID, sessionID)

            val fragment: Fragment = AgendaChatThreadFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
