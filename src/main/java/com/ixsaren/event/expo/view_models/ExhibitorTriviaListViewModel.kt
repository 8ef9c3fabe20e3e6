/*
 * Shows the trivia games that exhibitors of one expo host, as a list of adapter items plus two
 * banner flags. Creating it loads cached games, starts a server sync and marks a bulletin-board
 * topic as read. Local loading runs on the IO dispatcher, and the results are applied on Main. The
 * setters of amExhibitor and myExhibitorTriviaGame then recompute the banner LiveData. After the
 * first successful sync the list is reloaded, and the game whose exhibitorId matches
 * deeplinkGameExhibitorId is published through deeplinkGame until resetDeeplinkGame clears it.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.bulletin_board.models.database.TopicDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.tasks.ReadEbbTask
import com.ixsaren.event.expo.lists.ExhibitorTriviaListAdapterItem
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil
import com.ixsaren.util.TimezoneConversionUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExhibitorTriviaListViewModel(
    val eventId: String,
    private val deeplinkGameExhibitorId: String
) : ViewModel() {
    companion object {
        const val MIN_COUNT_ATTENDEES_TO_SHOW_COUNT = 5
        const val MAX_COUNT_ATTENDEES_TO_SHOW = 10
    }

    /**
     * The setter recomputes both banners. It is assigned only on Main inside loadLocalData,
     * because LiveData.value may only be set on the main thread.
     */
    private var amExhibitor = false // If the current user am an exhibitor of this expo
        set(value) {
            field = value
            updateShouldShowExhibitorBanner()
            updateShouldShowAttendeeBanner()
        }
    /**
     * Only the exhibitor banner depends on this game, so the attendee banner is not refreshed
     * here.
     */
    private var myExhibitorTriviaGame: ExhibitorTriviaGame? = null // if amExhibitor, this is the trivia game my exhibitor hosts
        set(value) {
            field = value
            updateShouldShowExhibitorBanner()
        }

    private val _adapterItems = MutableLiveData<List<ExhibitorTriviaListAdapterItem>>()
    val adapterItems: LiveData<List<ExhibitorTriviaListAdapterItem>> = _adapterItems

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    /**
     * The map always holds "succeed". Failures also carry "errorMsg" and "errorType".
     */
    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>()
    val syncWithServerCallback: LiveData<Map<String, Any>> = _syncWithServerCallback

    private val _shouldShowExhibitorBanner = MutableLiveData(false)
    val shouldShowExhibitorBanner: LiveData<Boolean> = _shouldShowExhibitorBanner

    private val _shouldShowAttendeeBanner = MutableLiveData(false)
    val shouldShowAttendeeBanner: LiveData<Boolean> = _shouldShowAttendeeBanner

    private val _deeplinkGame = MutableLiveData<ExhibitorTriviaGame?>()
    val deeplinkGame: LiveData<ExhibitorTriviaGame?> = _deeplinkGame

    /**
     * Holds only set-up games, in display order. It is rewritten on Main and read by
     * buildAdapterItems and processDeeplinkGame.
     */
    private var exhibitorTriviaGames = ArrayList<ExhibitorTriviaGame>() // Trivia games of all exhibitors in this expo

    /**
     * Cached data is shown first. Passing init = true makes the deeplink lookup wait for the
     * reload that follows the first successful sync.
     */
    init {
        reloadDataAndAdapterItems()
        syncWithServer(init = true)
        markTopicAsRead()
    }

//    ==============================================================================================
//    RefreshUI
//    ==============================================================================================

    fun reloadDataAndAdapterItems(callback: () -> Unit = {}) {
        // The callback runs on Main after buildAdapterItems, so it sees the freshly loaded list.
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
            withContext(Dispatchers.Main) {
                buildAdapterItems()
                callback()
            }
        }
    }

    private suspend fun loadLocalData() {
        // Get all exhibitor trivia games of this expo
        val games = ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().select(eventId)
        val myTriviaGame = ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().getMyTriviaGame(eventId)
        // A non-empty booth id is what marks the current user as an exhibitor.
        val amExhibitor = EventUtil.getMyExhibitorBoothID(eventId).isNotEmpty() // If the current user am an exhibitor of this expo

        // Sort games
        val gamesToShow = games
            .filter { it.status.isSetUp } // If game is not set up, don't show it
            .sortedWith(compareBy<ExhibitorTriviaGame> { game ->
                when {
                    // The cases are checked top to bottom, so a participated game gets 3 even if
                    // it has ended. For example, games A (ended, not participated), B (open,
                    // participated) and C (open, not old) sort as C, B, A. Games with equal ranks
                    // are ordered by exhibitorName.
                    game.isMyself -> 0 // If game is my own, it should be on top
                    game.status == ExhibitorTriviaGame.Status.OPEN && !game.hasParticipated -> {
                        if (!game.isOld) 1 // If game is open and not participated, it should be ahead of old games
                        else 2
                    }
                    game.hasParticipated -> 3 // If game has been participated, it should be after all unparticipated open games
                    game.status.isEnded -> 4 // If game has ended, it should be after all open games
                    else -> 5
                }
            }.thenBy { game -> game.exhibitorName }) // Then sort game by their exhibitor name

        // Applied on Main because the setters write LiveData. myExhibitorTriviaGame is set before
        // amExhibitor, so the last banner update sees both new values.
        withContext(Dispatchers.Main) {
            exhibitorTriviaGames.clear()
            exhibitorTriviaGames.addAll(gamesToShow)
            this@ExhibitorTriviaListViewModel.myExhibitorTriviaGame = myTriviaGame
            this@ExhibitorTriviaListViewModel.amExhibitor = amExhibitor
        }
    }

    fun syncWithServer(init: Boolean = false) {
        // Writes LiveData.value directly, so this must be called on the main thread.
        _isSyncing.value = true
        // One map per call is filled by whichever callback fires.
        val callbackMap = HashMap<String, Any>()
        ExhibitorTriviaTask.getExhibitorTriviaList(eventId, object: ExhibitorTriviaTask.Callback {
            override fun onSuccess(response: Map<String, Any?>) {
                _isSyncing.value = false
                callbackMap["succeed"] = true
                _syncWithServerCallback.value = callbackMap

                // Only the initial sync triggers deeplink handling. A failed sync does not reload
                // the list, and no deeplink game is published.
                if (init) reloadDataAndAdapterItems { processDeeplinkGame() }
                else reloadDataAndAdapterItems()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                callbackMap["succeed"] = false
                // Null error strings become empty strings, so the map never holds null.
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                _syncWithServerCallback.value = callbackMap
            }
        })
    }

//    ==============================================================================================
//    Adapter items
//    ==============================================================================================

    fun buildAdapterItems() {
        val adapterItems = ArrayList<ExhibitorTriviaListAdapterItem>()

        // Add participation stats banner if the user is an attendee
        if (!amExhibitor && exhibitorTriviaGames.isNotEmpty()) {
            val numGamesParticipated = exhibitorTriviaGames.count { it.hasParticipated }
            val numGamesAvailable = exhibitorTriviaGames.size
            adapterItems.add(ExhibitorTriviaListAdapterItem(numGamesParticipated, numGamesAvailable))
        }

        // Add other trivia games
        for (game in exhibitorTriviaGames) {
            adapterItems.add(ExhibitorTriviaListAdapterItem(game))
        }

        // Replaces the whole list on each build.
        _adapterItems.value = adapterItems
    }

//    ==============================================================================================
//    Banners
//    ==============================================================================================

    private fun updateShouldShowExhibitorBanner() {
        val game = myExhibitorTriviaGame
        // True when the user is an exhibitor whose own game exists but is not set up.
        // loadLocalData also keeps that game out of the list.
        _shouldShowExhibitorBanner.value = amExhibitor &&
                                           game != null &&
                                           !game.status.isSetUp
    }

    private fun updateShouldShowAttendeeBanner() {
        // Depends on amExhibitor alone, so it is true even when no games are listed.
        _shouldShowAttendeeBanner.value = !amExhibitor
    }

//    ==============================================================================================
//    Utils
//    ==============================================================================================

    private fun markTopicAsRead() {
        viewModelScope.launch(Dispatchers.IO) {
            // Looks up the topic by eventId and the "exhibitor_trivia" key. If no topic is found,
            // nothing is marked.
            val topic = TopicDAO.getInstance().select(eventId, null, "exhibitor_trivia")
            if (topic.isEmpty()) return@launch
            val topicRoot = topic[0]

            // Marks the topic read locally, then reports the read to the server, keyed by topic
            // id, with the current trusted Unix timestamp as a string.
            TopicMessageDAO.getInstance().markAsRead(topicRoot, topicRoot.id, false)
            TopicDAO.getInstance().markTopicAsRead(eventId, topicRoot.id)

            val topicsToSync: MutableMap<String, String> = LinkedHashMap()
            topicsToSync[topicRoot.id] = TimezoneConversionUtil.getCurrentTrustedUnixTs().toString()
            ReadEbbTask.readEbbTopic(eventId, topicsToSync, null)
        }
    }

    private fun processDeeplinkGame() {
        // Yields null when no listed game matches, including when the matching game is not set up.
        val game = exhibitorTriviaGames.firstOrNull { it.exhibitorId == deeplinkGameExhibitorId }
        _deeplinkGame.value = game
    }
    /**
     * Observers of LiveData receive its last value again. Clearing it means later observations get
     * null instead of the same game.
     */
    fun resetDeeplinkGame() { _deeplinkGame.value = null }
}
