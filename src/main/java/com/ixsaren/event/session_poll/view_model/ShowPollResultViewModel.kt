/*
 * Turns a stored poll and its response tallies into an ordered list of result rows, then refreshes
 * them after a server fetch. loadLocalData reads the poll from sessionPollDAO and the response map
 * from EventUtil into mPoll, mOptionType and mPollResponse, and rebuilds mItems from them.
 * syncWithServer repeats that load once the network call succeeds and records a poll interaction.
 * Callers observe the LiveData outputs: the row list, a syncing flag, a status map for each fetch,
 * and which footer button to show.
 */
package com.ixsaren.event.session_poll.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.fragments.AnswerPollAndShowResultFragment.DisplayType
import com.ixsaren.event.session_poll.lists.ShowPollResultAdapterItem
import com.ixsaren.event.session_poll.models.PollResponse
import com.ixsaren.event.session_poll.models.PollResponse.VisibilityStatus
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.event.session_poll.models.SessionPoll.PollStatus
import com.ixsaren.event.session_poll.models.SessionPoll.PollType
import com.ixsaren.event.session_poll.models.SessionPollDAO
import com.ixsaren.event.session_poll.models.SessionPollInteraction
import com.ixsaren.event.session_poll.models.SessionPollInteractionDAO
import com.ixsaren.event.session_poll.network.SessionPoll as Network
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * eventID and pollID are vars, and loadLocalData reads them on every call, so a change before a
 * reload points it at another poll.
 */
class ShowPollResultViewModel(
    var eventID: String,
    var pollID: String,
    val displayType: DisplayType,
    val isLastPollOfPrompt: Boolean,
    val sessionPollDAO: SessionPollDAO
) : ViewModel() {

    //<editor-fold desc="Output">
    enum class NextCloseBtnType { Next, Close, Gone }

    private val _adapterItemsList = MutableLiveData<List<ShowPollResultAdapterItem>>()
    val adapterItemsList: LiveData<List<ShowPollResultAdapterItem>> = _adapterItemsList

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    /**
     * Each fetch posts one map: succeed true, or succeed false with errorMsg and errorType, each
     * set to an empty string when the network passed null.
     */
    private val _fetchPollResponseAPICallback = MutableLiveData<Map<String, Any>>()
    val fetchPollResponseAPICallback: LiveData<Map<String, Any>> = _fetchPollResponseAPICallback

    private val _showNextCloseBtn = MutableLiveData<NextCloseBtnType>()
    val showNextCloseBtn: LiveData<NextCloseBtnType> = _showNextCloseBtn
    //</editor-fold>

    //<editor-fold desc="Ins and Outs">
    var mPoll = SessionPoll()
    /**
     * Copied from mPoll.pollType on each load; it picks which result rows are built when results
     * are visible.
     */
    private var mOptionType: PollType = PollType.MultipleChoice
    /**
     * Never replaced: each load refills this same object through deserializeRawMap.
     */
    private var mPollResponse: PollResponse = PollResponse()
    //</editor-fold>

    //<editor-fold desc="Data Structures">
    val mItems = ArrayList<ShowPollResultAdapterItem>()
    //</editor-fold>

    //<editor-fold desc="Initialization">
    fun initialize() {
        // Local data goes first, so rows are published before the server request is even started.
        loadLocalData()
        syncWithServer()
    }

    fun loadLocalData() {
        mPoll = sessionPollDAO[pollID]
        mOptionType = mPoll.pollType
        mPollResponse.deserializeRawMap(EventUtil.getPollResponseMap(eventID, pollID))
        buildAdapterItems()
    }

    /**
     * _isSyncing is set true before the request and back to false in both callbacks, so it is true
     * only while a call is outstanding.
     */
    fun syncWithServer() {
        _isSyncing.value = true
        val payloadMap = HashMap<String, Any>()
        Network.getPollResponse(
            eventID,
            pollID,
            object : Network.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // The response argument is not read; rows are rebuilt from stored data first,
                    // so the interaction recorded next uses the reloaded responsesCount.
                    loadLocalData()
                    updatePollInteractions()
                    payloadMap["succeed"] = true
                    _fetchPollResponseAPICallback.value = payloadMap
                    _isSyncing.value = false
                }

                override fun onFailure(errMsg: String?, errCode: String?) {
                    payloadMap["succeed"] = false
                    payloadMap["errorMsg"] = errMsg ?: ""
                    payloadMap["errorType"] = errCode ?: ""
                    _fetchPollResponseAPICallback.value = payloadMap
                    _isSyncing.value = false
                }
            }
        )
    }

    private fun updatePollInteractions() {
        // Only visible results are recorded, as a one-item list holding this poll, event, session
        // and current responsesCount.
        if (mPollResponse.visibilityStatus == VisibilityStatus.visible) {
            val pollInteraction = SessionPollInteraction(
                pollID, eventID, mPoll.sessionID, mPoll.responsesCount
            )
            SessionPollInteractionDAO.getInstance()
                .insertOrReplace(listOf(pollInteraction))
        }
    }
    //</editor-fold>

    //<editor-fold desc="Processing">
    private fun getRatingStarAverageRating(answersMap: Map<String, Any>): Float {
        // Keys are rating values and values are counts as strings; the result is the
        // count-weighted mean at one decimal. Example: {"5":"2","3":"1"} gives 13/3 = 4.333...,
        // formatted "4.3", returned 4.3.
        var weightedSum = 0f
        var totalCount = 0f
        for ((key, rawCount) in answersMap) {
            val rating = ParsingUtil.stringToFloat(key)
            // Counts must be String; any other value type makes this cast throw.
            val value = ParsingUtil.stringToFloat(rawCount as String)
            weightedSum += rating * value
            totalCount += value
        }
        // An empty map or all-zero counts return 0 rather than dividing by zero.
        return if (totalCount == 0f) {
            0f
        } else {
            // Locale.ROOT keeps '.' as the separator so the text parses back; HALF_EVEN makes 4.25
            // into 4.2 and 4.75 into 4.8.
            val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT))
            df.roundingMode = RoundingMode.HALF_EVEN
            ParsingUtil.stringToFloat(df.format((weightedSum / totalCount).toDouble()))
        }
    }

    /**
     * Rows go in a fixed order: header, optional hide row, your answer, result count, then the
     * result rows; the footer button state is set last.
     */
    private fun buildAdapterItems() {
        mItems.clear()
        if (displayType == DisplayType.Prompt) {
            mItems.add(ShowPollResultAdapterItem(mPoll, ShowPollResultAdapterItem.Type.HeaderNormal))
        } else {
            mItems.add(ShowPollResultAdapterItem(mPoll, ShowPollResultAdapterItem.Type.HeaderEmbedded))
        }

        // The hide row appears for an editor once at least one response exists, or for anyone when
        // the poll is already Hidden.
        if ((mPoll.amEditor() && mPoll.responsesCount > 0) || mPoll.status == PollStatus.Hidden) {
            mItems.add(ShowPollResultAdapterItem(mPoll, ShowPollResultAdapterItem.Type.HidePoll))
        }

        // Your Answer
        mItems.add(ShowPollResultAdapterItem(mPollResponse, ShowPollResultAdapterItem.Type.YourAnswer))

        // Result count
        mItems.add(
            ShowPollResultAdapterItem(
                mPollResponse,
                ShowPollResultAdapterItem.Type.PollResultsCount,
                mPollResponse.visibilityStatus == VisibilityStatus.visible
            )
        )

        // Result items, depending on visibility and poll type
        when (mPollResponse.visibilityStatus) {
            VisibilityStatus.visible -> {
                when (mOptionType) {
                    PollType.MultipleChoice,
                    PollType.Checkbox -> {
                        // One bar per option in answerOptions order; an option absent from
                        // answersMap gets count 0, so every option is shown even with no votes.
                        val options = mPoll.answerOptions
                        for (option in options) {
                            var value: Any? = mPollResponse.answersMap[option]
                            if (value == null) {
                                value = "0"
                            }
                            mItems.add(
                                ShowPollResultAdapterItem(
                                    mPollResponse,
                                    option,
                                    ParsingUtil.stringToInt(value as String),
                                    ShowPollResultAdapterItem.Type.OptionBar
                                )
                            )
                        }
                    }
                    PollType.ShortAnswer -> {
                        val answersMap: Map<String, Any?> = mPollResponse.answersMap
                        // One row per distinct answer text; the counts in the map are not passed
                        // on.
                        for ((key, _) in answersMap) {
                            mItems.add(ShowPollResultAdapterItem(mPollResponse, key, ShowPollResultAdapterItem.Type.ShortAnswer))
                        }
                    }
                    PollType.StarRating -> {
                        val score = getRatingStarAverageRating(mPollResponse.answersMap)
                        // A single row carrying the averaged score.
                        mItems.add(ShowPollResultAdapterItem(mPollResponse, score))
                    }
                    PollType.WordCloud -> {
                        mItems.add(
                            ShowPollResultAdapterItem(
                                sessionPoll = mPoll,
                                pollResponse = mPollResponse,
                                type = ShowPollResultAdapterItem.Type.WordCloud,
                                javascriptData = prepareJavascriptDataString()
                            )
                        )
                    }
                }
            }

            // Private results show an explanation row; every other non-visible status shows the
            // "when poll closed" text.
            VisibilityStatus.private_ -> mItems.add(
                ShowPollResultAdapterItem(ShowPollResultAdapterItem.Type.ResultNotVisible, R.string.sessionPoll_showResult_private)
            )

            else -> mItems.add(
                ShowPollResultAdapterItem(ShowPollResultAdapterItem.Type.ResultNotVisible, R.string.sessionPoll_showResult_whenPollClosed)
            )
        }

        // Prompt mode shows Close on the last poll and Next otherwise; embedded display hides the
        // button.
        if (displayType == DisplayType.Prompt) {
            if (isLastPollOfPrompt) {
                _showNextCloseBtn.value = NextCloseBtnType.Close
            } else {
                _showNextCloseBtn.value = NextCloseBtnType.Next
            }
        } else {
            _showNextCloseBtn.value = NextCloseBtnType.Gone
        }

        // The same mItems instance is posted every time; it was cleared and refilled above.
        _adapterItemsList.value = mItems
    }

    /**
     * Builds a JavaScript call from the answer counts. Example: {"hi":"3"} gives wordCloud([{text:
     * 'hi', count: 3.0}]), and an empty map gives wordCloud([]).
     */
    private fun prepareJavascriptDataString(): String {
        val sb = StringBuilder()
        sb.append("wordCloud([")
        val keySet: Set<String> = mPollResponse.answersMap.keys
        for (key in keySet) {
            // Escape for a single-quoted JavaScript string literal
            val escapedKey: String = key.trim()
                .replace("\\", "\\\\")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("'", "\\'")
            val count: Any? = mPollResponse.answersMap[key]
            sb.append("{text: '" + escapedKey + "', count: " + (count as String).toDouble() + "},")
        }
        // Drops the trailing comma, which exists only when at least one entry was appended.
        if (mPollResponse.answersMap.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        sb.append("])")
        return sb.toString()
    }
    //</editor-fold>

    //<editor-fold desc="Misc">
    fun getIsResultVisible() = mPollResponse.visibilityStatus == VisibilityStatus.visible

    /**
     * Read from EventUtil on each call, so it reflects the event's current setting.
     */
    fun isPollResultsSharingEnabled() = EventUtil.getIsPollResultSharingEnabled(eventID)
    //</editor-fold>
}
