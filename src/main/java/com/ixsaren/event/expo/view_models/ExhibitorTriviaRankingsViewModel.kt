/*
 * Holds the state behind an exhibitor's trivia rankings screen: it reads the game, player count,
 * high score, winner type, rankings and winners from local storage on the IO dispatcher, then
 * copies them into its fields on the main thread. syncWithServer asks ExhibitorTriviaTask for
 * fresh data and publishes the outcome through syncWithServerCallback; on success it reloads local
 * data. After a reload it sets shouldSearchByKeyword, and rows are produced only when
 * buildAdapterItems is called with a filtered ranking list. Assigning exhibitorTriviaGame
 * recomputes the two button-visibility flags, and construction starts both a local load and a
 * server sync.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ExhibitorTriviaRankingsAdapterItem
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask
import com.ixsaren.event.trivia.models.TriviaRankingItem
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil
import com.ixsaren.util.TimezoneConversionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * eventId keys every local lookup in loadLocalData and the server request in syncWithServer.
 */
class ExhibitorTriviaRankingsViewModel(
    applicationContext: Application,
    val eventId: String
) : AndroidViewModel(applicationContext) {

    companion object {
        private const val NUM_IMAGE_PLACEHOLDERS_WHEN_WINNER_SELECTED: Int = 1
        private const val NUM_IMAGE_PLACEHOLDERS_WHEN_EMPTY: Int = 2
    }

    /**
     * Every assignment, including the one in loadLocalData, refreshes both button flags. The
     * select-winners flag also reads playersCount, so it uses whatever count is stored at the
     * moment the game is assigned. Assign it on the main thread, since the flags are set through
     * LiveData.value.
     */
    var exhibitorTriviaGame: ExhibitorTriviaGame = ExhibitorTriviaGame()
        set(game) {
            field = game
            updateShouldShowViewAsAttendeeButton()
            updateShouldShowSelectWinnersButton()
        }

    /**
     * loadLocalData fills this sorted by rank, ascending; setRankings stores any list exactly as
     * given, without sorting.
     */
    private var rankings: List<TriviaRankingItem> = emptyList()

    fun getRankings(): List<TriviaRankingItem> {
        return rankings
    }

    fun setRankings(rankings: List<TriviaRankingItem>) {
        this.rankings = rankings
    }

    /**
     * Event start in epoch seconds, or 0 when the start date could not be parsed; it is passed to
     * the header row.
     */
    private var startTs: Long = 0L
    /**
     * Each URL yields one share-image row in buildAdapterItems; an empty list switches to
     * placeholder rows or a text-only share row.
     */
    private var shareUrlsList: List<String> = emptyList()

    fun getShareUrlsList(): List<String> {
        return shareUrlsList
    }

    fun setShareUrlsList(shareUrlsList: List<String>) {
        this.shareUrlsList = shareUrlsList
    }

    /**
     * Player count from local storage; zero or less selects the no-players layout in
     * buildAdapterItems and hides the select-winners button.
     */
    private var playersCount = 0

    fun getShareText(): String {
        return shareText
    }

    fun setShareText(shareText: String) {
        this.shareText = shareText
    }

    private var shareText: String = ""
    private var linkedinAccessToken: String = ""

    fun getLinkedinAccessToken(): String {
        return linkedinAccessToken
    }

    fun setLinkedinAccessToken(linkedinAccessToken: String) {
        this.linkedinAccessToken = linkedinAccessToken
    }

    private var urlToShare: String = ""

    fun getUrlToShare(): String {
        return urlToShare
    }

    fun setUrlToShare(urlToShare: String) {
        this.urlToShare = urlToShare
    }

    private var highScore: String = ""
    /**
     * Stays MANUAL until the first local load; it is passed into each section header row.
     */
    private var winnerType: ExhibitorTriviaTask.WinnerType = ExhibitorTriviaTask.WinnerType.MANUAL
    /**
     * Sorted by rank when loaded; a non-empty list adds a winners section ahead of the rankings.
     */
    private var winners: List<TriviaRankingItem> = emptyList()

    private val _adapterItems = MutableLiveData<List<ExhibitorTriviaRankingsAdapterItem>>()
    val adapterItems: LiveData<List<ExhibitorTriviaRankingsAdapterItem>>
        get() = _adapterItems

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean>
        get() = _isSyncing
    // Callback when syncing with server is finished.
    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>()
    /**
     * Each result is a map with a "succeed" Boolean; failures also carry "errorMsg" and
     * "errorType", which are empty strings when the task passed null.
     */
    val syncWithServerCallback: LiveData<Map<String, Any>>
        get() = _syncWithServerCallback

    private val _isSearching = MutableLiveData(false)
    val isSearching: LiveData<Boolean>
        get() = _isSearching
    /**
     * Set to true after every local reload; being internal, it can also be written by other code
     * in the same module.
     */
    internal val _shouldSearchByKeyword = MutableLiveData<Boolean>(false)
    val shouldSearchByKeyword: LiveData<Boolean>
        get() = _shouldSearchByKeyword

    private val _shouldShowEmptyState = MutableLiveData<Boolean>(false)
    /**
     * True only while searching with an empty filtered result; recomputed at the end of each
     * buildAdapterItems call.
     */
    val shouldShowEmptyState: LiveData<Boolean>
        get() = _shouldShowEmptyState

    var linkedInBtnDisabled: Boolean = false

    private val _shouldShowViewAsAttendeeButton = MutableLiveData(false)
    val shouldShowViewAsAttendeeButton: LiveData<Boolean>
        get() = _shouldShowViewAsAttendeeButton

    private val _shouldShowSelectWinnersButton = MutableLiveData(false)
    val shouldShowSelectWinnersButton: LiveData<Boolean>
        get() = _shouldShowSelectWinnersButton

    var sharedImageFileName: String? = null
    /**
     * Kept so buildAdapterItems can resolve string resources for the share rows.
     */
    private val applicationContext = applicationContext

    /**
     * Runs the local load on the IO dispatcher, then switches to the main thread to flag
     * observers; it does not build adapter items itself. Because it runs in viewModelScope, the
     * work is cancelled when the view model is cleared.
     */
    fun reloadDataAndAdapterItems() {
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
            withContext(Dispatchers.Main) {
                _shouldSearchByKeyword.value = (true)
            }
        }
    }

    /**
     * Reads the database and EventUtil, so it runs from the IO dispatcher. All field writes then
     * happen together on the main thread, where the game setter can safely update LiveData.
     */
    private suspend fun loadLocalData() {
        // Load local data.
        var game: ExhibitorTriviaGame? = ExhibitorDatabase.getInstance()
            .exhibitorTriviaGameDAO()
            .getMyTriviaGame(eventId)
        // A missing saved game falls back to a default instance, so later code never holds a null
        // game.
        if (game == null) {
            game = ExhibitorTriviaGame()
        }
        val playersCount: Int =
            EventUtil.getMyExhibitorTriviaGamePlayersCount(eventId)
        val highScore: String =
            EventUtil.getMyExhibitorTriviaGameHighScore(eventId)
        val winnerType: ExhibitorTriviaTask.WinnerType =
            EventUtil.getMyExhibitorTriviaGameWinnerType(eventId)
        var rankings: List<TriviaRankingItem> =
            EventUtil.getMyExhibitorTriviaGameRankings(eventId)
        // Sorting here lets buildAdapterItems emit rows in rank order without sorting again.
        rankings = rankings.sortedBy { it.rank }
        var winners: List<TriviaRankingItem> =
            EventUtil.getMyExhibitorTriviaGameWinners(eventId)
        winners = winners.sortedBy { it.rank }

        var startTs = 0L
        try {
            // The stored start date is a wall-clock string resolved in the event's timezone, then
            // cut to whole seconds by integer division: 90,500 ms becomes 90.
            val eventStartDate = LocalDateTime.parse(
                EventUtil.getEventStartDate(eventId),
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            )
            startTs = eventStartDate.toDateTime(
                TimezoneConversionUtil.getDateTimeZone(
                    EventUtil.getTimezone(
                        eventId
                    )
                )
            ).millis / 1000
        } catch (e: Exception) {
            // Any parse or timezone failure leaves the start time at 0 and is reported to
            // Crashlytics instead of aborting the load.
            startTs = 0L
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Copies the locals into vals so the main-thread block captures fixed values.
        val finalGame = game
        val finalPlayersCount = playersCount
        val finalStartTs = startTs
        val finalHighScore = highScore
        val finalWinnerType = winnerType
        val finalRankings = rankings
        val finalWinners = winners
        withContext(Dispatchers.Main) {
            // Assigning the game first runs the button-flag updates before playersCount below is
            // replaced.
            exhibitorTriviaGame = finalGame
            this@ExhibitorTriviaRankingsViewModel.startTs = finalStartTs
            this@ExhibitorTriviaRankingsViewModel.playersCount = finalPlayersCount
            this@ExhibitorTriviaRankingsViewModel.highScore = finalHighScore
            this@ExhibitorTriviaRankingsViewModel.winnerType = finalWinnerType
            setRankings(finalRankings)
            this@ExhibitorTriviaRankingsViewModel.winners = finalWinners
        }
    }

    /**
     * Marks syncing and requests this event's info. Both outcomes clear isSyncing and publish a
     * result map, and only success reloads local data. LiveData.value may only be set on the main
     * thread, so the callbacks must arrive there.
     */
    fun syncWithServer() {
        _isSyncing.value = (true)

        // A new map per call, filled in whichever callback fires before it is published.
        val callbackMap = HashMap<String, Any>()
        ExhibitorTriviaTask.getMyExhibitorTriviaInfo(eventId,
            object : ExhibitorTriviaTask.Callback {
                override fun onSuccess(response: Map<String, Any?>) {
                    _isSyncing.value = (false)
                    callbackMap["succeed"] = (true)
                    _syncWithServerCallback.value = (callbackMap)

                    // Reloads from local storage after success; the response map itself is not
                    // read here.
                    reloadDataAndAdapterItems()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    _isSyncing.value = (false)
                    callbackMap["succeed"] = (false)
                    callbackMap["errorMsg"] = (errorMsg ?: "")
                    callbackMap["errorType"] = (errorType ?: "")
                    _syncWithServerCallback.value = (callbackMap)
                }
            })
    }

    /**
     * In search mode the rows are just the given filtered rankings. Otherwise filteredRankings is
     * ignored and the full layout is built from the stored fields. Call it on the main thread,
     * since it sets LiveData.value.
     */
    fun buildAdapterItems(filteredRankings: List<TriviaRankingItem>) {
        val adapterItems = ArrayList<ExhibitorTriviaRankingsAdapterItem>()

        if (_isSearching.value == true) {
            for (ranking in filteredRankings) {
                adapterItems.add(
                    ExhibitorTriviaRankingsAdapterItem(
                        RankingType.RANKINGS, ranking
                    )
                )
            }
        } else {
            // Outside search, the header with game, start time, player count and high score always
            // comes first.
            adapterItems.add(
                ExhibitorTriviaRankingsAdapterItem(
                    exhibitorTriviaGame,
                    startTs, playersCount, highScore
                )
            )

            // With no players, an ended game gets a single empty-state row; otherwise share rows
            // follow. status must be non-null here, or the !! throws.
            if (playersCount <= 0) {
                if (exhibitorTriviaGame.status!!.isEnded) {
                    adapterItems.add(
                        ExhibitorTriviaRankingsAdapterItem(
                            ExhibitorTriviaRankingsAdapterItem.Type.EMPTY_STATE
                        )
                    )
                } else {
                    // Example: three URLs give three rows, and only the first carries the
                    // no-players share text.
                    if (!shareUrlsList.isEmpty()) {
                        for (i in shareUrlsList.indices) {
                            if (i == 0) {
                                adapterItems.add(
                                    ExhibitorTriviaRankingsAdapterItem(
                                        applicationContext.getString(R.string.exhibitorTrivia_noPlayers_shareText),
                                        "",
                                        shareUrlsList[i]
                                    )
                                )
                            } else {
                                adapterItems.add(
                                    ExhibitorTriviaRankingsAdapterItem(
                                        "",
                                        "",
                                        shareUrlsList[i]
                                    )
                                )
                            }
                        }
                    } else {
                        // Without URLs, NUM_IMAGE_PLACEHOLDERS_WHEN_EMPTY rows (2) are added, with
                        // text only on the first.
                        for (i in 0..<NUM_IMAGE_PLACEHOLDERS_WHEN_EMPTY) {
                            if (i == 0) {
                                adapterItems.add(
                                    ExhibitorTriviaRankingsAdapterItem(
                                        applicationContext.getString(R.string.exhibitorTrivia_noPlayers_shareText),
                                        ""
                                    )
                                )
                            } else {
                                adapterItems.add(
                                    ExhibitorTriviaRankingsAdapterItem(
                                        "",
                                        ""
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                // With players, the status picks at most one banner or share block; any other
                // status adds nothing here.
                if (exhibitorTriviaGame.status == ExhibitorTriviaGame.Status.OPEN) {
                    adapterItems.add(
                        ExhibitorTriviaRankingsAdapterItem(
                            ExhibitorTriviaRankingsAdapterItem.Type.BANNER_SHARE
                        )
                    )
                } else if (exhibitorTriviaGame.status == ExhibitorTriviaGame.Status.PICK_WINNERS) {
                    adapterItems.add(
                        ExhibitorTriviaRankingsAdapterItem(
                            ExhibitorTriviaRankingsAdapterItem.Type.BANNER_SELECT_WINNERS
                        )
                    )
                } else if (exhibitorTriviaGame.status == ExhibitorTriviaGame.Status.WINNERS_SELECTED ||
                    exhibitorTriviaGame.status == ExhibitorTriviaGame.Status.CLOSED
                ) {
                    if (!shareUrlsList.isEmpty()) {
                        for (i in shareUrlsList.indices) {
                            if (i == 0) {
                                // The sub-message appears only from 10 players up: 9 players gives
                                // an empty string, 10 gives the sub-message.
                                adapterItems.add(
                                    ExhibitorTriviaRankingsAdapterItem(
                                        applicationContext.getString(R.string.exhibitorTrivia_gameEndedShareMessage),
                                        if (playersCount < 10) "" else applicationContext.getString(
                                            R.string.exhibitorTrivia_gameEndedShareSubMessage
                                        ),
                                        shareUrlsList[i]
                                    )
                                )
                            } else {
                                adapterItems.add(
                                    ExhibitorTriviaRankingsAdapterItem(
                                        "",
                                        "",
                                        shareUrlsList[i]
                                    )
                                )
                            }
                        }
                    } else {
                        // Without URLs, one text-only share row is added, using the same 10-player
                        // rule for the sub-message.
                        if (playersCount > 0) {
                            adapterItems.add(
                                ExhibitorTriviaRankingsAdapterItem(
                                    applicationContext.getString(R.string.exhibitorTrivia_gameEndedShareMessage),
                                    if (playersCount < 10) "" else applicationContext.getString(
                                        R.string.exhibitorTrivia_gameEndedShareSubMessage
                                    )
                                )
                            )
                        }
                    }
                }

                // A leads banner is added while the game is open or picking winners, provided
                // rankings exist.
                if ((exhibitorTriviaGame.status == ExhibitorTriviaGame.Status.OPEN ||
                            exhibitorTriviaGame.status == ExhibitorTriviaGame.Status.PICK_WINNERS) &&
                    !rankings.isEmpty()
                ) {
                    adapterItems.add(
                        ExhibitorTriviaRankingsAdapterItem(
                            ExhibitorTriviaRankingsAdapterItem.Type.BANNER_LEADS
                        )
                    )
                }

                // Each section is a header carrying its entry count and winner type, followed by
                // one row per entry, with winners before rankings. Example: 2 winners and 5
                // rankings add 1+2 and then 1+5 rows.
                if (!winners.isEmpty()) {
                    adapterItems.add(
                        ExhibitorTriviaRankingsAdapterItem(
                            exhibitorTriviaGame, winners.size, winnerType, RankingType.WINNERS
                        )
                    )
                    for (ranking in winners) {
                        adapterItems.add(
                            ExhibitorTriviaRankingsAdapterItem(
                                RankingType.WINNERS, ranking
                            )
                        )
                    }
                }

                if (!rankings.isEmpty()) {
                    adapterItems.add(
                        ExhibitorTriviaRankingsAdapterItem(
                            exhibitorTriviaGame, rankings.size, winnerType, RankingType.RANKINGS
                        )
                    )
                    for (ranking in rankings) {
                        adapterItems.add(
                            ExhibitorTriviaRankingsAdapterItem(
                                RankingType.RANKINGS, ranking
                            )
                        )
                    }
                }
            }
        }
        _adapterItems.value = (adapterItems)

        _shouldShowEmptyState.value =
            (_isSearching.value == true && filteredRankings.isEmpty())
    }

    /**
     * Tags which section a header or row belongs to.
     */
    enum class RankingType {
        RANKINGS,
        WINNERS,
    }

    /**
     * Only changes the mode flag; the rows follow on the next buildAdapterItems call.
     */
    fun setIsSearching(isSearching: Boolean) {
        _isSearching.value = (isSearching)
    }

    /**
     * True for OPEN or NOT_STARTED; any other status, including null, hides the button.
     */
    private fun updateShouldShowViewAsAttendeeButton() {
        _shouldShowViewAsAttendeeButton.value =
            (setOf(
                ExhibitorTriviaGame.Status.OPEN,
                ExhibitorTriviaGame.Status.NOT_STARTED
            ).contains(
                exhibitorTriviaGame.status
            ))
    }

    /**
     * Needs both PICK_WINNERS and at least one player. It is recomputed only when
     * exhibitorTriviaGame is assigned, not when playersCount changes.
     */
    private fun updateShouldShowSelectWinnersButton() {
        _shouldShowSelectWinnersButton.value =
            (exhibitorTriviaGame.status == ExhibitorTriviaGame.Status.PICK_WINNERS &&
                    playersCount > 0)
    }

    /**
     * Starts the local load and the server sync together. A successful sync triggers a second
     * local load, so the data may be refreshed twice.
     */
    init {
        reloadDataAndAdapterItems()
        syncWithServer()
    }
}
