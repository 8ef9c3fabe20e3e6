/*
 * Loads two summaries of a topic's messages in the background and publishes them as LiveData for
 * the participation screen. The two coroutines run independently, so either result may arrive
 * first. Both are cancelled with viewModelScope when the ViewModel is cleared.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.topic.Topic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicParticipationViewModel(val eventId: String,
                                  val topic: Topic): ViewModel() {

    companion object {
        const val MIN_WORD_COUNT_FOR_RESPONSE_INPUT = 5
        /**
         * Caps how many authors the preview query returns.
         */
        const val NUM_PROFILE_PICS_IN_PREVIEW = 5
        const val MIN_NUM_AUTHORS_TO_SHOW_PICS_PREVIEW = 10
    }

    /**
     * These start at 0 and an empty list, and observers see those values until the queries finish.
     */
    private val _numAuthorsInTopic = MutableLiveData<Long>(0)
    private val _profilePicsPreviewList = MutableLiveData<List<String>>(ArrayList())

    val numAuthorsInTopic: LiveData<Long> = _numAuthorsInTopic
    val profilePicsPreviewList: LiveData<List<String>> = _profilePicsPreviewList

    /** States for view */
    var response: String = ""

    init {
        // Query the database off the main thread, then publish the results on the main thread
        viewModelScope.launch(Dispatchers.IO) {
            // The count is the size of the list the DAO returns for this topic id.
            val numAuthors = TopicMessageDAO.getInstance().whoHasPostedInThisTopic(topic.id).size.toLong()
            // The result is switched to the main thread because LiveData.value must be set there.
            withContext(Dispatchers.Main) {
                _numAuthorsInTopic.value = numAuthors
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            val authors = TopicMessageDAO.getInstance().selectWithUniqueAuthors(topic.id, NUM_PROFILE_PICS_IN_PREVIEW)
            withContext(Dispatchers.Main) {
                // Only each message's authorPic is kept, in the order the DAO returned them.
                _profilePicsPreviewList.value = authors.map { message -> message.authorPic }
            }
        }
    }

}
