/*
 * Holds the state of one trivia game for an event: it fetches the questions, tracks progress,
 * submits the chosen options and exposes the results and share rows through LiveData. initialize
 * starts the first fetch. A successful fetch parses the questions and signals the UI to set up its
 * fragment. submitQuestionAnswers posts selectedOptionMap, then publishes the summary and requests
 * the post-submit images. Both requests toggle isSyncing while pending and send failures to the
 * error map.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.trivia.lists.TriviaGameShareAdapterItem
import com.ixsaren.event.trivia.models.TriviaQuestion
import com.ixsaren.event.trivia.network.TriviaTask
import com.ixsaren.util.ParsingUtil

class TriviaGameViewModel(val eventID:String): ViewModel() {

    /**
     * Error map
     */
    private val _triviaGameErrorMap: MutableLiveData<Map<String, Any>> = MutableLiveData()
    /**
     * Filled on either request's failure with the server's error entries plus "error_msg" and
     * "error_type" keys, each an empty string when the callback passed null.
     */
    val triviaGameErrorMap: LiveData<Map<String, Any>> = _triviaGameErrorMap

    /**
     * Whether currently syncing
     */
    private val _isSyncing: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True from the moment a fetch or submit starts until its callback runs, whether it succeeds
     * or fails.
     */
    val isSyncing: LiveData<Boolean> = _isSyncing

    /**
     * Whether or not to load fragment
     */
    private val _shouldInitFragment: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set to true only after a successful fetch has parsed the questions, and never set back to
     * false in this class.
     */
    val shouldInitFragment: LiveData<Boolean> = _shouldInitFragment

    /**
     * Summary after finished
     */
    private val _summary: MutableLiveData<Map<String?, Any?>?> = MutableLiveData()
    val summary: LiveData<Map<String?, Any?>?> = _summary

    /**
     * For reload share items
     */
    private val _adapterItems: MutableLiveData<List<TriviaGameShareAdapterItem>> = MutableLiveData()
    val adapterItems: LiveData<List<TriviaGameShareAdapterItem>> = _adapterItems


    /**
     * Each entry is a TriviaQuestion deserialized from one element of the response's "questions"
     * array.
     */
    var triviaQuestions: MutableList<TriviaQuestion> = mutableListOf()
    /**
     * Sent unchanged to postTriviaGame as the answers when submitting.
     */
    var selectedOptionMap: Map<String, String> = mutableMapOf()
    var initialized = false
    /**
     * Set for the duration of a submit so extra calls return early, and cleared in both the
     * success and failure callbacks.
     */
    var amCurrentlySubmitting = false

    var curPageIdx = 0
    var isInProgress = false   // In progress of taking a game
    var finishedGame = false   // Finished game
    var receivedSharingImages = false

    /**
     * Cleared and refilled by buildShareAdapterItems, and this same list instance is what gets
     * posted to adapterItems.
     */
    val mShareItems: ArrayList<TriviaGameShareAdapterItem> = ArrayList()
    var shareTitle: String = ""
    var shareBody: String = ""
    var sharedImageFileName: String? = null
    var shareText: String = ""
    var urlToShare: String = ""

    /**
     * Initialize
     */
    fun initialize() {
        // The flag is set before the request, so only the first call ever syncs, even if that
        // fetch later fails.
        if (initialized) { return }
        initialized = true
        syncWithServer()
    }

    /**
     * Fetch game info
     */
    fun syncWithServer() {
        _isSyncing.value = true
        TriviaTask.getTriviaGame(eventID, object : TriviaTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
                // An empty list is passed as the fallback, so a response without "questions" adds
                // no questions.
                val questionMaps = ParsingUtil.safeGetArrayMap(response, "questions",
                    arrayListOf())
                for (questionMap in questionMaps) {
                    val data = TriviaQuestion()
                    data.deserialize(questionMap)
                    triviaQuestions.add(data)
                }
                isInProgress = true
                _shouldInitFragment.value = true
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                _isSyncing.value = false
                // Copies the server's map so the two extra keys can be added, and starts from an
                // empty map when none was given.
                val map = errorMap?.toMutableMap() ?: mutableMapOf()
                map["error_msg"] = errorMsg?:""
                map["error_type"] = errorType?:""
                _triviaGameErrorMap.value = map
            }
        })
    }

    /**
     * Build share adapter items
     */
    fun buildShareAdapterItems(shareUrlsList: List<String>, placeholder: Boolean) {
        // Rows are built in a fixed order: header, then the images or two placeholders, then one
        // padding row. For example, urls ["a", "", "b"] with placeholder false give header, a, b,
        // padding, which is four rows.
        mShareItems.clear()
        mShareItems.add(TriviaGameShareAdapterItem(shareTitle, shareBody))
        if (placeholder) {
            mShareItems.add(TriviaGameShareAdapterItem())
            mShareItems.add(TriviaGameShareAdapterItem())
        }
        else {
            for (url in shareUrlsList) {
                // Empty URLs are skipped, so they get no image row.
                if (url.isNotEmpty()) {
                    mShareItems.add(TriviaGameShareAdapterItem(url))
                }
            }
        }
        mShareItems.add(TriviaGameShareAdapterItem(TriviaGameShareAdapterItem.Type.IMAGE_PADDING))
        _adapterItems.value = mShareItems
    }

    /**
     * Submit answer
     */
    fun submitQuestionAnswers() {
        // Ignores calls while a submit is already pending.
        if (amCurrentlySubmitting) {
            return
        }
        amCurrentlySubmitting = true
        _isSyncing.value = true
        TriviaTask.postTriviaGame(eventID , selectedOptionMap, object : TriviaTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
                // On success the game moves from in progress to finished before the summary is
                // published.
                isInProgress = false
                finishedGame = true
                amCurrentlySubmitting = false
                // An empty map is the fallback when the response has no "summary".
                _summary.value = ParsingUtil.safeGetMap(response, "summary", mapOf())
                TriviaTask.getTriviaImagesAfterSubmit(eventID, null)
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                _isSyncing.value = false
                // Clearing the guard on failure lets a later call submit again.
                amCurrentlySubmitting = false
                val map = errorMap?.toMutableMap() ?: mutableMapOf()
                map["error_msg"] = errorMsg?:""
                map["error_type"] = errorType?:""
                _triviaGameErrorMap.value = map
            }
        })
    }

}
