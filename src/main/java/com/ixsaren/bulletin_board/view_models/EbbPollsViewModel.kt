/*
 * Holds the state behind the bulletin-board poll screens: it fetches a topic's or thread's polls
 * from the server, orders them, and builds the row lists the UI shows for answering a poll,
 * viewing its results, or posting a new one. initialize() clears all state, starts a background
 * lookup of the user's PID and requests the polls. On success, parsePolls fills pollsList and
 * three per-page lists, then sets shouldInitFragment so the UI can call buildAdapterItems for each
 * page. Position i in pollsList, answerPollAdapterItemsList, showResultAdapterItemsList and
 * answerPollCommentList all belong to the same page.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.lists.EbbAnswerPollAdapterItem
import com.ixsaren.bulletin_board.lists.EbbPostPollAdapterItem
import com.ixsaren.bulletin_board.lists.EbbShowPollResultAdapterItem
import com.ixsaren.bulletin_board.models.ebb_poll.EbbPoll
import com.ixsaren.bulletin_board.tasks.EbbPollsTask
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EbbPollsViewModel(val eventID: String,
                        val topicID: String,
                        val threadID: String,
                        private val topicName: String,
                        val shouldShowPollResultsShare: Boolean,
                        val shouldEarnLeaderboardPoints: Boolean): ViewModel() {
    companion object {
        /**
         * With the four default options, one more can be added; at five entries the AddOption row
         * is no longer built.
         */
        const val MAX_POLL_OPTIONS_ALLOWED = 5
    }
    enum class Type{
        AnswerPoll,
        ShowResult,
        PostPoll
    }
    /**
     * Set true when a request starts and false again on both success and failure.
     */
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> get() = _isSyncing
    /**
     * Becomes true only after parsePolls has filled the lists, including when the server returns
     * no polls; clearCurrentData sets it back to false.
     */
    private val _shouldInitFragment = MutableLiveData(false)
    val shouldInitFragment: LiveData<Boolean> get() = _shouldInitFragment
    /**
     * An empty string means no error; on failure it takes the server's message as given.
     */
    private val _showErrorToast = MutableLiveData("")
    val showErrorToast: LiveData<String> get() = _showErrorToast

    val pollsList = ArrayList<EbbPoll>()  // All polls
    var currentPageIdx = 0
    /**
     * The outer index is the page index; each inner list is emptied and refilled by
     * buildAdapterItems.
     */
    var answerPollAdapterItemsList = ArrayList<ArrayList<EbbAnswerPollAdapterItem>>()
    var showResultAdapterItemsList = ArrayList<ArrayList<EbbShowPollResultAdapterItem>>()
    val postPollAdapterItems = ArrayList<EbbPostPollAdapterItem>()  // Post a polls
    var postPollQuestion = ""
    var postPollOptions = arrayListOf("", "", "", "")  // Default 4 options: initially has 4 empty options
    var postPollHelpText = ""
    val pollIDToOptionSelectedMap = mutableMapOf<String, String>()  // Map from pollID (String) to options selected
    var answerPollCommentList = ArrayList<String>()  // Mapping: position -> comment
    private var curUserPID = ""
    var eventPollCount = 0
    var userPollCount = 0
    /**
     * The poll whose ID matches is sorted to the front by sortPolls.
     */
    var focusedPollID = ""
    /**
     * Only matters for thread polls: false adds RSVP banners to the answer and post lists.
     */
    var hasRSVPd = true
    /**
     * Replaced in initialize by a random pick from four question strings, then handed to each
     * page's comment row.
     */
    private var commentHeaderQuestionStrID = R.string.ebb_poll_comment_questionBank_1

    /**
     * Clearing runs first, so parsePolls appends to empty lists and page indices start at 0; the
     * PID lookup and the poll request then run independently of each other.
     */
    fun initialize() {
        clearCurrentData()
        loadCurrentUserPID()
        loadPollsFromServer()
        commentHeaderQuestionStrID = getRandomQuestionStringID()
    }

    /**
     * focusedPollID, hasRSVPd and the poll counts are not reset here. postPollOptions gets a fresh
     * list of four empty entries.
     */
    private fun clearCurrentData() {
        _shouldInitFragment.value = false
        _showErrorToast.value = ""
        currentPageIdx = 0
        pollsList.clear()
        postPollAdapterItems.clear()
        answerPollAdapterItemsList.clear()
        showResultAdapterItemsList.clear()
        pollIDToOptionSelectedMap.clear()
        answerPollCommentList.clear()
        postPollQuestion = ""
        postPollOptions = arrayListOf("", "", "", "")
        postPollHelpText = ""
    }

    /**
     * Loads the pid of the current user in the background; it is passed to the header items
     * of each poll
     */
    private fun loadCurrentUserPID() {
        // The scope is created here rather than taken from the ViewModel. Rows built before this
        // assignment finishes receive the initial empty PID.
        CoroutineScope(Dispatchers.IO).launch {
            curUserPID = AttendeeDAO.getInstance().getMyPid(eventID)
        }
    }

    private fun loadPollsFromServer() {
        // With no event ID, no request is made, so shouldInitFragment stays false.
        if (eventID.length == 0) return
        // A topic ID takes precedence over a thread ID; if both are empty, nothing is loaded.
        when {
            topicID.isNotEmpty() -> {
                _isSyncing.value = true
                EbbPollsTask.getEbbPolls(eventID, topicID, object :EbbPollsTask.Callback {
                    override fun onSuccess(response: Map<String, Any>) {
                        _isSyncing.value = false
                        // A response without a "polls" list yields an empty list, which still
                        // leads to shouldInitFragment being set.
                        val obj = ParsingUtil.safeGetArrayMap(response, "polls", ArrayList())
                        parsePolls(obj)
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        _isSyncing.value = false
                        _showErrorToast.value = errorMsg
                    }
                })
            }
            threadID.isNotEmpty() -> {
                _isSyncing.value = true
                EbbPollsTask.getEbbPollsForThread(eventID, threadID, object: EbbPollsTask.Callback {
                    override fun onSuccess(response: Map<String, Any>) {
                        _isSyncing.value = false
                        val obj = ParsingUtil.safeGetArrayMap(response, "polls", ArrayList())
                        parsePolls(obj)
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        _isSyncing.value = false
                        _showErrorToast.value = errorMsg
                    }
                })
            }
        }
    }

    /**
     * Each poll adds one entry to each of the four page-indexed lists, so their sizes stay equal.
     */
    private fun parsePolls(obj: List<Map<String, Any>>) {
        obj.forEach { rawMap ->
            val ebbPoll = EbbPoll()
            ebbPoll.deserializeRequest(rawMap)
            pollsList.add(ebbPoll)
            answerPollAdapterItemsList.add(ArrayList<EbbAnswerPollAdapterItem>())
            showResultAdapterItemsList.add(ArrayList<EbbShowPollResultAdapterItem>())
            answerPollCommentList.add("")   // Mapping: position -> comment. Just use an empty string to represent.
        }
        // Only pollsList is reordered. The placeholders added just above are all identical empty
        // values, so the sort leaves every page's entries aligned.
        sortPolls()
        _shouldInitFragment.value = true
    }

    private fun sortPolls() {
        // The focused poll comes first, then polls that do not show results yet, then the newest
        // createTs. For example, with createTs "200" and "100", compareTo gives 1, and negating it
        // puts "200" first.
        pollsList.sortWith { poll1, poll2 ->
            when {
                poll1.pollID == focusedPollID -> -1
                poll2.pollID == focusedPollID -> 1
                poll1.shouldShowResult && !poll2.shouldShowResult -> 1
                !poll1.shouldShowResult && poll2.shouldShowResult -> -1
                else -> -ParsingUtil.stringToLong(poll1.createTs).compareTo(ParsingUtil.stringToLong(poll2.createTs))
            }
        }
    }

    /**
     * Returns null for any index outside 0 until pollsList.size.
     */
    fun getPoll(pageNumber: Int): EbbPoll? {
        return if (pageNumber >= 0 && pageNumber < pollsList.size) {
            pollsList[pageNumber]
        } else null
    }

    /**
     * Rebuilds one page's list in place. shouldValidate is passed to the editable rows.
     */
    fun buildAdapterItems(pageNumber: Int, type: Type, shouldValidate: Boolean = false){
        if(pageNumber < 0) return
        when(type){
            Type.AnswerPoll -> {
                // Pages beyond the page-indexed lists are ignored, so rows can't be built before
                // the polls are parsed.
                if(pageNumber >= answerPollAdapterItemsList.size ||  pageNumber >= answerPollCommentList.size) return
                answerPollAdapterItemsList[pageNumber].clear()
                getPoll(pageNumber)?.let { poll ->
                    val shouldShowRSVPBanner = threadID.isNotEmpty() && !hasRSVPd
                    if (shouldShowRSVPBanner) {
                        answerPollAdapterItemsList[pageNumber].add(EbbAnswerPollAdapterItem(EbbAnswerPollAdapterItem.Type.Banner))  // Add a banner at first if user isn't RSVP'd
                    }
                    // Row order is the optional banner, header, options, then comment, so the
                    // header is at index 1 when the banner is present.
                    answerPollAdapterItemsList[pageNumber].add(EbbAnswerPollAdapterItem(poll, EbbAnswerPollAdapterItem.Type.Header, curUserPID))
                    answerPollAdapterItemsList[pageNumber].add(EbbAnswerPollAdapterItem(poll, EbbAnswerPollAdapterItem.Type.Option, shouldValidate, shouldShowRSVPBanner))
                    answerPollAdapterItemsList[pageNumber].add(EbbAnswerPollAdapterItem(answerPollCommentList[pageNumber], shouldValidate, shouldShowRSVPBanner, commentHeaderQuestionStrID))
                }
            }
            Type.ShowResult -> {
                if(pageNumber >= showResultAdapterItemsList.size) return
                showResultAdapterItemsList[pageNumber].clear()
                getPoll(pageNumber)?.let { poll ->
                    showResultAdapterItemsList[pageNumber].add(EbbShowPollResultAdapterItem(poll, EbbShowPollResultAdapterItem.Type.Header, curUserPID))
                    // Adds one Result row per option entry, with the count taken from answers
                    // under the same key, or "0" if that key has no answer.
                    poll.options.forEach{
                        showResultAdapterItemsList[pageNumber].add(EbbShowPollResultAdapterItem(poll, EbbShowPollResultAdapterItem.Type.Result, it.value, poll.answers[it.key]?: "0"))
                    }
                    if (shouldShowPollResultsShare) {
                        // Shows a share button ONLY IF shareable
                        showResultAdapterItemsList[pageNumber].add(EbbShowPollResultAdapterItem(poll, EbbShowPollResultAdapterItem.Type.Share))
                    }
                    // Shows a separate delete button if the user is poll poster or EBB admin
                    if (poll.isPosterOrAdmin) {
                        showResultAdapterItemsList[pageNumber].add(EbbShowPollResultAdapterItem(poll, EbbShowPollResultAdapterItem.Type.Delete))
                    }
                }
            }
            // There is one shared post list, so pageNumber only has to be non-negative here.
            Type.PostPoll -> {
                postPollAdapterItems.clear()
                if(threadID.isNotEmpty() && !hasRSVPd)
                    postPollAdapterItems.add(EbbPostPollAdapterItem(EbbPostPollAdapterItem.Type.RSVPBanner))
                else
                    postPollAdapterItems.add(EbbPostPollAdapterItem(EbbPostPollAdapterItem.Type.Banner))
                postPollAdapterItems.add(EbbPostPollAdapterItem(postPollQuestion, EbbPostPollAdapterItem.Type.Question, shouldValidate))
                // The index lets each Option row refer to its entry in postPollOptions; four
                // options give indices 0 to 3.
                postPollOptions.forEachIndexed { index, optionText ->
                    postPollAdapterItems.add(EbbPostPollAdapterItem(optionText, EbbPostPollAdapterItem.Type.Option, index, shouldValidate))
                }
                if(postPollOptions.size < MAX_POLL_OPTIONS_ALLOWED) {
                    postPollAdapterItems.add(EbbPostPollAdapterItem(EbbPostPollAdapterItem.Type.AddOption, shouldValidate))
                }
                // The HelpText row, with the topic name, appears only when posting to a topic,
                // that is, when there is no thread ID.
                if (threadID.isEmpty()) {
                    postPollAdapterItems.add(EbbPostPollAdapterItem(topicName, postPollHelpText, EbbPostPollAdapterItem.Type.HelpText, shouldValidate))
                }
            }
        }
    }

    /**
     * random() picks uniformly from the four resource IDs on each initialize call.
     */
    private fun getRandomQuestionStringID(): Int {
        val questionList = listOf(R.string.ebb_poll_comment_questionBank_1,
                                  R.string.ebb_poll_comment_questionBank_2,
                                  R.string.ebb_poll_comment_questionBank_3,
                                  R.string.ebb_poll_comment_questionBank_4)
        return questionList.random()
    }
}
