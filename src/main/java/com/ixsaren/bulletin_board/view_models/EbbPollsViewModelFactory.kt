/*
 * Builds an EbbPollsViewModel for a ViewModelProvider from the event, topic and thread IDs, the
 * topic name and two display flags captured at construction.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EbbPollsViewModelFactory(
    private val eventID: String,
    private val topicID: String,
    private val threadID: String,
    private val topicName: String,
    private val shouldShowPollResultsShare: Boolean,
    private val shouldEarnLeaderboardPoints: Boolean) : ViewModelProvider.Factory {

    /**
     * Whatever class is requested, an EbbPollsViewModel is built and cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return EbbPollsViewModel(
            eventID,
            topicID,
            threadID,
            topicName,
            shouldShowPollResultsShare,
            shouldEarnLeaderboardPoints
        ) as T

    }
}
