/*
 * Holds the state for showing one session poll or a queue of prompt polls. initialize reads only
 * local data: Normal and Embedding load the single poll by pollID, while Prompt gathers the
 * session's unanswered prompt polls into mPollsList, which is stepped through with
 * mPollsListIndex. The getters read that state, so they return defaults until initialize runs.
 */
package com.ixsaren.event.session_poll.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.event.session_poll.fragments.AnswerPollAndShowResultFragment
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.event.session_poll.models.SessionPollDAO

class AnswerPollAndShowResultViewModel(
    var eventID: String,
    var sessionID: String,
    var pollID: String,
    val displayType: AnswerPollAndShowResultFragment.DisplayType,
    val sessionPollDAO: SessionPollDAO,
    val sessionsDAO: SessionsDAO
): ViewModel() {

    // LiveData
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    // Member variables
    private var mPoll = SessionPoll()
    var mPollsList = mutableListOf<SessionPoll>()
    var mPollsListIndex = 0

    fun initialize() {
        loadLocalData()
    }

    /**
     * Functions
     */
    fun loadLocalData() {
        when (displayType) {
            AnswerPollAndShowResultFragment.DisplayType.Normal,
            AnswerPollAndShowResultFragment.DisplayType.Embedding -> {
                mPoll = sessionPollDAO.get(pollID)
            }
            AnswerPollAndShowResultFragment.DisplayType.Prompt -> {
                // Get prompt poll list
                val polls = sessionPollDAO.selectFromSession(eventID, sessionID)
                val prompts = mutableListOf<SessionPoll>()
                for (poll in polls) {
                    // Keeps only polls that are flagged to prompt and not yet answered, in the
                    // order the DAO returns them.
                    if (poll.shouldPrompt && !poll.answered) {
                        prompts.add(poll)
                    }
                }
                mPollsList.clear()
                mPollsList.addAll(prompts)
            }
        }
    }

    /**
     * Getters
     */
    fun getIsAnswered() = mPoll.answered

    fun getIsPollOpenedOrScheduled(): Boolean {
        return mPoll.status == SessionPoll.PollStatus.Open || mPoll.status == SessionPoll.PollStatus.Scheduled
    }

    /**
     * Getters
     */
    fun getPollId(): String {
        // Falls back from the loaded poll's id to the current prompt entry when the index is in
        // range, then to the constructor pollID, and otherwise returns an empty string.
        if (mPoll.pollID.isNotEmpty()) {
            return mPoll.pollID
        }
        if (mPollsListIndex < mPollsList.size) {
            return mPollsList[mPollsListIndex].pollID
        }
        if (pollID.isNotEmpty()) {
            return pollID
        }
        return ""
    }

    fun getIsLastPollOfPrompt(): Boolean {
        // With 3 polls, index 1 gives 2 >= 3, which is false, and index 2 gives true; an empty
        // list also gives true.
        return mPollsListIndex + 1 >= mPollsList.size
    }
}
