/*
 * Fetches a trivia event's landing data from the server and exposes it to a screen. initialize
 * runs syncWithServer only on the first call, or again when forced. syncWithServer sets isSyncing
 * to true around TriviaTask.getTriviaInfo. On success it reloads triviaInfo from EventUtil's map,
 * copies the response fields into plain properties and then sets shouldInitFragment to true. On
 * failure it merges the message and error type into one map published through triviaInfoErrorMap.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.trivia.models.TriviaInfo
import com.ixsaren.event.trivia.network.TriviaTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class TriviaLandingViewModel(val eventID: String) : ViewModel() {

    /**
     * These are plain fields, not LiveData: onSuccess fills them before shouldInitFragment turns
     * true, so observers should read them after that signal.
     */
    var triviaTitle = ""
    var status = ""
    var attendeeCount = ""
    var participated = false
    var triviaInfo = TriviaInfo()
    var shouldShowPrizeBtn = false

    private val _triviaInfoErrorMap = MutableLiveData<Map<String, Any>>()
    val triviaInfoErrorMap: LiveData<Map<String, Any>> = _triviaInfoErrorMap
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing
    private val _shouldInitFragment = MutableLiveData(false)
    val shouldInitFragment: LiveData<Boolean> = _shouldInitFragment

    /**
     * Set by the first initialize call and never reset, so later unforced calls skip the network.
     */
    private var hasInitialized = false

    /**
     * Initialize
     *
     * @param forceInitialize Boolean to tell the ViewModel to call getTriviaInfo API or not.
     */
    fun initialize(forceInitialize: Boolean) {
        // For example, a second initialize(false) returns at once, while initialize(true) always
        // resyncs.
        if (hasInitialized && !forceInitialize) {
            return
        }
        hasInitialized = true
        syncWithServer()
    }

    /**
     * Sync Trivia Info from server using `getTriviaInfo` API.
     */
    fun syncWithServer() {
        // LiveData.setValue throws off the main thread, so this method and both callbacks must run
        // on the main thread.
        _isSyncing.setValue(true)
        TriviaTask.getTriviaInfo(eventID, object : TriviaTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.setValue(false)

                // Update TriviaInfo object
                triviaInfo.deserialize(EventUtil.getTriviaInfoMap(eventID))

                // Assign values to member variables
                triviaTitle = ParsingUtil.safeGetStr(response, "title", "")
                status = ParsingUtil.safeGetStr(response, "status", "")
                attendeeCount = ParsingUtil.safeGetStr(response, "count_attendees", "")
                // When the key is missing, the string "no" is passed to stringToBool.
                participated = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "participated", "no"))

                // Trigger LiveData
                _shouldInitFragment.setValue(true)
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                _isSyncing.setValue(false)
                // The map is copied so the two keys can be added without changing the caller's
                // map; a null map yields one holding only these two keys.
                val resultingErrorMap = errorMap?.toMutableMap() ?: mutableMapOf()
                resultingErrorMap["error_msg"] = errorMsg ?: ""
                resultingErrorMap["error_type"] = errorType ?: ""
                _triviaInfoErrorMap.setValue(resultingErrorMap)
            }
        })
    }

    /**
     * Set `shouldInitFragment` manually.
     */
    fun setShouldInitFragment(shouldInitFragment: Boolean) {
        // Lets the screen reset the signal, so a later observer sees false until the next
        // successful sync.
        _shouldInitFragment.setValue(shouldInitFragment)
    }
}
