/*
 * Shows one exhibitor's trivia game, read from the local database, and asks the server for that
 * exhibitor's trivia info when created. The game reaches observers through exhibitorTriviaGame,
 * the sync state through isSyncing, and the sync outcome as a small map through
 * syncWithServerCallback. After a successful sync the local read runs again.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExhibitorTriviaIntroViewModel(
    val eventId: String,
    val exhibitorId: String
): ViewModel() {

    companion object {
        const val MIN_COUNT_ATTENDEES_TO_SHOW_COUNT = 5
        const val MAX_COUNT_ATTENDEES_TO_SHOW = 10
    }

    /**
     * True from the start of syncWithServer until either callback runs.
     */
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    /**
     * Holds "succeed" and, only on failure, "errorMsg" and "errorType".
     */
    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>()
    val syncWithServerCallback: LiveData<Map<String, Any>> = _syncWithServerCallback

    private val _exhibitorTriviaGame = MutableLiveData<ExhibitorTriviaGame?>(null)
    val exhibitorTriviaGame: LiveData<ExhibitorTriviaGame?> = _exhibitorTriviaGame

    /**
     * The local read starts before the sync, so a stored game can appear while the server request
     * is still pending.
     */
    init {
        loadLocalData()
        syncWithServer()
    }

    private fun loadLocalData() {
        // The DAO read runs on the IO dispatcher, and the result is switched to Main because
        // LiveData.value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val exhibitorTriviaGameDAO = ExhibitorDatabase
                .getInstance()
                .exhibitorTriviaGameDAO()

            // If nothing is stored for this exhibitor, the LiveData keeps holding null.
            val exhibitorTriviaGame = exhibitorTriviaGameDAO.get(exhibitorId)

            withContext(Dispatchers.Main) {
                _exhibitorTriviaGame.value = exhibitorTriviaGame
            }
        }
    }

    private fun syncWithServer() {
        // Sets the value directly, so construction must happen on the main thread.
        _isSyncing.value = true

        // Both callbacks write into this same map; a success fills only "succeed".
        val callbackResult = HashMap<String, Any>()
        val callback = object : ExhibitorTriviaTask.Callback {
            override fun onSuccess(response: Map<String, Any?>) {
                _isSyncing.value = false

                callbackResult["succeed"] = true
                _syncWithServerCallback.value = callbackResult

                // The local read runs again so observers see what the database holds after the
                // sync.
                loadLocalData()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false

                callbackResult["succeed"] = false
                // Null error values become empty strings, because the map's values are non-null
                // Any.
                callbackResult["errorMsg"] = errorMsg ?: ""
                callbackResult["errorType"] = errorType ?: ""
                _syncWithServerCallback.value = callbackResult
            }
        }

        ExhibitorTriviaTask.getExhibitorTriviaInfo(
            eventId = eventId,
            callback = callback,
            exhibitorId = exhibitorId
        )
    }

}
