/*
 * Drives the answer form for one session poll. loadLocalData reads the poll from the local DAO and
 * starts a server fetch if the local copy has no title. buildAdapterItems then turns the poll into
 * a header, an optional edit button, answer inputs, a submit row and an optional skip row, which
 * are published through adapterItemsList. The update methods record the user's choices in
 * answersList, which both marks options as checked on rebuilds and is the payload of
 * sendPollResponse. The send result is reported through sendResponseAPICallback, and the row's
 * submitting state is shown by republishing the item list.
 */
package com.ixsaren.event.session_poll.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.event.session_poll.fragments.AnswerPollAndShowResultFragment
import com.ixsaren.event.session_poll.lists.AnswerPollAdapterItem
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.event.session_poll.models.SessionPollDAO

class AnswerPollViewModel(
    var eventID: String,
    var sessionID: String,
    var pollID: String,
    val displayType: AnswerPollAndShowResultFragment.DisplayType,
    val sessionPollDAO: SessionPollDAO,
    val sessionsDAO: SessionsDAO
): ViewModel() {

    // LiveData
    private val _adapterItemsList = MutableLiveData<List<AnswerPollAdapterItem>>()
    val adapterItemsList: LiveData<List<AnswerPollAdapterItem>> = _adapterItemsList
    private val _sendResponseAPICallback = MutableLiveData<Map<String, Any>>()
    val sendResponseAPICallback: LiveData<Map<String, Any>> = _sendResponseAPICallback

    // Member variables
    private var mPoll = SessionPoll()
    private var mOptionType = SessionPoll.PollType.MultipleChoice
    /**
     * This shared list is cleared and refilled on every rebuild and is published as the LiveData
     * value itself, so observers receive the same instance each time.
     */
    val mItems = arrayListOf<AnswerPollAdapterItem>()
    /**
     * Holds the chosen option texts, the typed answer or the rating string; rebuilds read it to
     * restore checked states.
     */
    var answersList = mutableListOf<String>()

    fun initialize() {
        loadLocalData()
    }

    /**
     * Functions
     */
    fun loadLocalData() {
        mPoll = sessionPollDAO.get(pollID)
        // A poll with an empty title is treated as not yet stored locally; items are still built
        // from it right away and are rebuilt if the fetch succeeds.
        if (mPoll.title.isEmpty()) {
            syncWithServer()
        }
        // The option type is copied from the poll so that buildAdapterItems picks the matching
        // input rows.
        mOptionType = mPoll.pollType
        buildAdapterItems()
    }

    private fun syncWithServer() {
        // On success the poll is reloaded from local data and the items are rebuilt. No further
        // sync is started from here. Failures are silently ignored.
        com.ixsaren.event.session_poll.network.SessionPoll.getPolls(
            eventID, sessionID, object: com.ixsaren.event.session_poll.network.SessionPoll.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    mPoll = sessionPollDAO.get(pollID)
                    mOptionType = mPoll.pollType
                    buildAdapterItems()
                }
                override fun onFailure(errorMsg: String?, errorType: String?) {}
            })
    }

    /**
     * Rebuild poll option list from local data
     */
    fun reload() {
        // Rebuilds from the poll already in memory without reading the DAO again, so selections in
        // answersList carry over.
        buildAdapterItems()
    }

    private fun buildAdapterItems() {
        // Reset member variable list
        mItems.clear()
        // Add header item
        if (displayType == AnswerPollAndShowResultFragment.DisplayType.Prompt) {
            // Prompt display uses the normal header, while Normal and Embedding both use the
            // embedded header.
            mItems.add(AnswerPollAdapterItem(mPoll, AnswerPollAdapterItem.Type.HeaderNormal))
        } else {
            mItems.add(AnswerPollAdapterItem(mPoll, AnswerPollAdapterItem.Type.HeaderEmbedded))
        }
        // Add edit item
        if (mPoll.amEditor() && mPoll.pollCategory != SessionPoll.PollCategory.General) {
            mItems.add(AnswerPollAdapterItem(mPoll, AnswerPollAdapterItem.Type.EditPollBtn))
        }
        // Add options
        when (mOptionType) {
            // Choice polls get one row per answer option, checked if its text is already in
            // answersList; ShortAnswer, StarRating and WordCloud each get a single input row.
            SessionPoll.PollType.MultipleChoice -> {
                for (option in mPoll.answerOptions) {
                    mItems.add(AnswerPollAdapterItem(
                        poll = mPoll,
                        type = AnswerPollAdapterItem.Type.MultipleChoiceOption,
                        optionText = option,
                        isChecked = answersList.contains(option)
                    ))
                }
            }
            SessionPoll.PollType.Checkbox -> {
                for (option in mPoll.answerOptions) {
                    mItems.add(AnswerPollAdapterItem(
                        poll = mPoll,
                        type = AnswerPollAdapterItem.Type.CheckBoxOption,
                        optionText = option,
                        isChecked = answersList.contains(option)
                    ))
                }
            }
            SessionPoll.PollType.ShortAnswer -> {
                mItems.add(AnswerPollAdapterItem(
                    poll = mPoll,
                    type = AnswerPollAdapterItem.Type.ShortAnswerOption
                ))
            }
            SessionPoll.PollType.StarRating -> {
                mItems.add(AnswerPollAdapterItem(
                    poll = mPoll,
                    type = AnswerPollAdapterItem.Type.StarOption
                ))
            }
            SessionPoll.PollType.WordCloud -> {
                mItems.add(AnswerPollAdapterItem(
                    poll = mPoll,
                    type = AnswerPollAdapterItem.Type.WordCloud
                ))
            }
        }
        // Add submit item
        mItems.add(AnswerPollAdapterItem(mPoll, AnswerPollAdapterItem.Type.SubmitBtn))
        // Add skip button
        if (displayType == AnswerPollAndShowResultFragment.DisplayType.Prompt) {
            mItems.add(AnswerPollAdapterItem(mPoll, AnswerPollAdapterItem.Type.SkipBtn))
        }
        // Apply live data
        _adapterItemsList.value = mItems
    }

    fun updateMultipleChoiceAnswer(item: AnswerPollAdapterItem) {
        // Single choice: selecting an option replaces any earlier one.
        answersList.clear()
        answersList.add(item.optionText)
    }

    fun updateCheckBoxAnswer(item: AnswerPollAdapterItem) {
        // Adds the option when it is checked, skipping duplicates, and removes it when it is
        // unchecked, so answersList mirrors the checked boxes.
        if (item.isChecked) {
            if (!answersList.contains(item.optionText)) {
                answersList.add(item.optionText)
            }
        } else {
            answersList.remove(item.optionText)
        }
    }

    fun updateShortAnswerString(answerStr: String) {
        answersList.clear()
        answersList.add(answerStr)
    }

    fun updateRating(ratingFloat: Float) {
        answersList.clear()
        // The rating is sent as text; for example, 3.5f becomes "3.5".
        answersList.add(ratingFloat.toString())
    }

    fun sendPollResponse(item: AnswerPollAdapterItem, isAnonymous: Boolean) {
        // Nothing to send if no answer was given
        if (answersList.isEmpty()) { return }
        // Show submitting status to current list
        item.isSubmitting = true
        // Republishing the same list lets the adapter redraw the row with its submitting flag.
        _adapterItemsList.value = mItems
        // Send response to server
        val callbackMap = mutableMapOf<String, Any>()
        com.ixsaren.event.session_poll.network.SessionPoll.sendPollResponse(
            eventID,
            pollID,
            answersList,
            isAnonymous,
            object: com.ixsaren.event.session_poll.network.SessionPoll.Callback {

                override fun onSuccess(response: Map<String, Any>) {
                    // Update responses information to local database
                    mPoll.responsesCount++
                    mPoll.answered = true
                    // Persists the incremented count and the answered flag so that later local
                    // reads, such as the prompt filter that skips answered polls, see this poll as
                    // answered.
                    SessionPollDAO.getInstance().insertOrReplace(listOf(mPoll))
                    // Notify response action finished to UI
                    item.isSubmitting = false
                    _adapterItemsList.value = mItems
                    callbackMap["succeed"] = true
                    // On success the observer gets succeed set to true and no error keys.
                    _sendResponseAPICallback.value = callbackMap
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    // Notify response action finished to UI
                    item.isSubmitting = false
                    _adapterItemsList.value = mItems
                    callbackMap["succeed"] = false
                    // Null error details are stored as empty strings because the map holds only
                    // non-null values.
                    callbackMap["errorMsg"] = errorMsg ?: ""
                    callbackMap["errorType"] = errorType ?: ""
                    _sendResponseAPICallback.value = callbackMap
                }
            })
    }
}
