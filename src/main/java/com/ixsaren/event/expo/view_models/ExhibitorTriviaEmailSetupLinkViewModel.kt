package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.R
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil
import com.ixsaren.util.TextUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A part of Exhibitor Trivia Game. A VM for the page that sets up the email link for the
 * exhibitor's trivia game.
 *
 * @constructor Create [ViewModel] scoped to [eventId].
 */
class ExhibitorTriviaEmailSetupLinkViewModel(
    // Don't hold an Activity/Fragment instance, or it will introduce memory leak
    applicationContext: Application,

    /**
     * Which screen opened this page. Used to determine whether we should show/hide certain UIs.
     */
    private val source: Source,

    /** The event to setup [ExhibitorTriviaGame]. */
    val eventId: String,
) : AndroidViewModel(applicationContext) {
    // The fields (prefix with underscore) NOT exposed to outside observers; the getter is.
    // We should modify the title only within the VM.

    companion object {
        /** The min num of games required for the page to show "xxx games" portion. */
        private const val MIN_NUM_GAMES_TO_SHOW_COUNT = 2

        /** The min num of game players required for the page to show "xxx players" portion. */
        private const val MIN_NUM_ATTENDEES_TO_SHOW_COUNT = 5
    }

    //region DATA HOLDER
    /** @see exhibitorTriviaGame */
    private var _exhibitorTriviaGame: ExhibitorTriviaGame? = null
    /**
     * The current Exhibitor Trivia Game representation. Setting it updates the texts on the page.
     */
    var exhibitorTriviaGame: ExhibitorTriviaGame?
        get() = _exhibitorTriviaGame
        set(value) {
            // The backing field is written before the updaters run because they read
            // _exhibitorTriviaGame directly.
            _exhibitorTriviaGame = value
            // The button does not depend on the game, so it is not refreshed here;
            // setCountOtherTriviaGames covers it.
            updateTitle()
            updateDesc()
            updateDescBelowImage()
        }
    //endregion DATA HOLDER

    private val applicationContext = applicationContext

    //region SYNC WITH SERVER

    /** Tracks if we're syncing with the server. */
    private val _isSyncing = MutableLiveData(false)
    /** @see _isSyncing */
    val isSyncing: LiveData<Boolean> = _isSyncing

    /** Result of the last sync with the server. */
    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>()
    /** @see _syncWithServerCallback */
    val syncWithServerCallback: LiveData<Map<String, Any>> = _syncWithServerCallback
    //endregion SYNC WITH SERVER

    //region COUNT OTHERS
    /** [Int] representation of "xxx games". Not exposed to outside observers. */
    private var countOtherTriviaGames: Int = 0

    /** [Int] representation of "xxx players". Not exposed to outside observers. */
    private var countOtherTriviaGamesAttendees: Int = 0
    //endregion COUNT OTHERS

    //region TITLE
    /** Container of the dynamic String, used for the main content title in the middle of the page. */
    private val _title = MutableLiveData<CharSequence>("")
    /** @see _title */
    val title: LiveData<CharSequence> = _title
    //endregion TITLE

    //region DESC
    /** Container of the dynamic String, used for the half-description for the 1st half of the page. */
    private val _desc = MutableLiveData<CharSequence>("")
    /** @see _desc */
    val desc: LiveData<CharSequence> = _desc

    /** Container of the dynamic String, used in the 2nd half of the page, below the image. */
    private val _descBelowImage = MutableLiveData<CharSequence>("")
    /** @see _descBelowImage */
    val descBelowImage: LiveData<CharSequence> = _descBelowImage
    //endregion DESC

    //region CHECK OTHER GAMES BUTTON
    /** Tracks if we should show the "check other games" button. */
    private val _shouldShowCheckOtherGamesButton = MutableLiveData<Boolean>(false)
    /** @see _shouldShowCheckOtherGamesButton */
    val shouldShowCheckOtherGamesButton: LiveData<Boolean> = _shouldShowCheckOtherGamesButton
    //endregion CHECK OTHER GAMES BUTTON

    //region REQUEST CODE LINK
    /** Tracks if we're requesting the link from the server. */
    private val _isRequestingLink = MutableLiveData(false)
    /** @see _isRequestingLink */
    val isRequestingLink: LiveData<Boolean> = _isRequestingLink

    /** Result of the last link request. */
    private val _requestLinkCallback = MutableLiveData<Map<String, Any>>()
    /** @see _requestLinkCallback */
    val requestLinkCallback: LiveData<Map<String, Any>> = _requestLinkCallback
    //endregion REQUEST CODE LINK

    //region INNER CLASSES
    /**
     * Which screen opened this page. Used to determine whether we should show/hide certain UIs.
     */
    enum class Source {
        /** Opened from the trivia list. */
        TRIVIA_LIST,

        /** Opened from the booth profile. */
        BOOTH_PROFILE,

        /** Opened from the exhibitor hub. */
        EXHIBITOR_HUB,
    }
    //endregion INNER CLASSES

    init {
        // Local load runs on IO and posts back later, so the updates below first render with a
        // null game and zero counts; loadLocalData refreshes them once its results land.
        loadLocalData()
        // Sync is started once per VM, not per screen rotation, because the VM outlives
        // configuration changes.
        syncWithServer()
        updateTitle()
        updateDesc()
        updateDescBelowImage()
        updateShouldShowCheckOtherGamesButton()
    }

    //region COUNT SETTERS
    /**
     * Sets the new [countOtherTriviaGames] and updates the 3 texts and the button on the page.
     *
     * @param newCount the new [countOtherTriviaGames].
     */
    private fun setCountOtherTriviaGames(newCount: Int) {
        countOtherTriviaGames = newCount
        updateTitle()
        updateDesc()
        updateDescBelowImage()
        updateShouldShowCheckOtherGamesButton()
    }

    /**
     * Sets the new [countOtherTriviaGamesAttendees] and update the different parts of [title].
     *
     * @param newCount the new [countOtherTriviaGamesAttendees].
     */
    private fun setCountOtherTriviaGamesAttendees(newCount: Int) {
        // Only the title uses the player count, so desc, descBelowImage and the button are left
        // alone.
        countOtherTriviaGamesAttendees = newCount
        updateTitle()
    }
    //endregion COUNT SETTERS

    //region PRIVATE HELPERS
    //region LOAD LOCAL DATA
    /**
     * Loads latest (synced) data from the local & updates [exhibitorTriviaGame].
     */
    private fun loadLocalData() {
        // The database and EventUtil reads stay off the main thread; every LiveData write is moved
        // back to Main because setValue must be called there.
        viewModelScope.launch(Dispatchers.IO) {
            // Get the latest data synced from the server
            @Suppress("RedundantExplicitType")
            val triviaGame: ExhibitorTriviaGame? =
                ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().getMyTriviaGame(eventId)

            // These counts are read from local storage filled by the last successful sync, so
            // before any sync they reflect older or default data.
            @Suppress("RedundantExplicitType")
            val countTriviaGames: Int =
                EventUtil.getMyExhibitorTriviaPreviewEventGamesCount(eventId)
            @Suppress("RedundantExplicitType")
            val countTriviaPlayers: Int =
                EventUtil.getMyExhibitorTriviaPreviewEventPlayersCount(eventId)

            // Update UI should happen on the main thread
            withContext(Dispatchers.Main) {
                // Order matters little for correctness, but each step republishes texts: the game
                // setter, then the games count, then the players count each push new title values,
                // so observers may see up to three title emissions.
                exhibitorTriviaGame = triviaGame
                setCountOtherTriviaGames(countTriviaGames)
                setCountOtherTriviaGamesAttendees(countTriviaPlayers)
            }
        }
    }
    //endregion LOAD LOCAL DATA

    //region SYNC WITH SERVER
    /**
     * Sync latest data with the server. Called once on creation.
     */
    private fun syncWithServer() {
        // setValue, not postValue: this runs from init, which is expected on the main thread.
        _isSyncing.value = true

        // A single map is built per call and shared by both callbacks; only one of them is
        // expected to fire, so it never mixes success and failure keys.
        val callbackMap = HashMap<String, Any>()
        ExhibitorTriviaTask.getMyExhibitorTriviaPreview(
            eventId,
            object : ExhibitorTriviaTask.Callback {
                override fun onSuccess(response: Map<String, Any?>) {
                    _isSyncing.value = false

                    // Observers read "succeed" first; "errorMsg" and "errorType" are only present
                    // when it is false.
                    callbackMap["succeed"] = true
                    _syncWithServerCallback.value = callbackMap

                    // Update necessary UI
                    loadLocalData()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    _isSyncing.value = false

                    callbackMap["succeed"] = false
                    // Null error details become empty strings so the map's non-null Any values
                    // stay valid.
                    callbackMap["errorMsg"] = errorMsg ?: ""
                    callbackMap["errorType"] = errorType ?: ""
                    _syncWithServerCallback.value = callbackMap
                }
            }
        )
    }
    //endregion SYNC WITH SERVER

    //region REQUEST CODE LINK
    /**
     * Asks the server for the trivia form link.
     */
    fun requestLink() {
        // No guard against a second call while one is in flight; each call flips the flag and
        // publishes its own result map.
        _isRequestingLink.value = true

        val callbackMap = HashMap<String, Any>()
        ExhibitorTriviaTask.getMyExhibitorTriviaFormUrl(
            eventId,
            object : ExhibitorTriviaTask.Callback {
                override fun onSuccess(response: Map<String, Any?>) {
                    // Server handled the request successfully
                    _isRequestingLink.value = false

                    // The link itself is not placed in the map; only success or failure is
                    // reported to observers.
                    callbackMap["succeed"] = true
                    _requestLinkCallback.value = callbackMap
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    // Server failed to handle the request
                    _isRequestingLink.value = false

                    callbackMap["succeed"] = false
                    // Empty strings stand in for missing error details, matching syncWithServer's
                    // map shape.
                    callbackMap["errorMsg"] = errorMsg ?: ""
                    callbackMap["errorType"] = errorType ?: ""
                    _requestLinkCallback.value = callbackMap
                }
            }
        )
    }
    //endregion REQUEST CODE LINK

    //region UI UPDATERS
    /**
     * Updates [title] based on current [exhibitorTriviaGame] status, [countOtherTriviaGames], and
     * [countOtherTriviaGamesAttendees].
     */
    private fun updateTitle() {
        // Branch order sets precedence: DRAFT wins over counts, and the players count is only
        // shown once at least 2 games exist. Example: 3 games, 4 players gives the "someGames"
        // title; 3 games, 5 players adds the player count.
        _title.value =
            if (_exhibitorTriviaGame != null) {
                // We have a trivia game
                if (_exhibitorTriviaGame?.status == ExhibitorTriviaGame.Status.DRAFT) {
                    // DRAFT game
                    applicationContext.getString(R.string.exhibitorTrivia_email_sheet_title_draft)
                } else if (countOtherTriviaGames < MIN_NUM_GAMES_TO_SHOW_COUNT) {
                    // Non-draft game, but <2 games
                    applicationContext.getString(R.string.exhibitorTrivia_email_sheet_title_noGames)
                } else if (countOtherTriviaGamesAttendees < MIN_NUM_ATTENDEES_TO_SHOW_COUNT) {
                    // Non-draft game, >=2 games, but <5 players
                    // xxx games
                    TextUtil.getText(
                        applicationContext,
                        R.string.exhibitorTrivia_email_sheet_title_someGames,
                        countOtherTriviaGames
                    )
                } else {
                    // Non-draft game, >=2 games, and >=5 players
                    // xxx games, xxx players
                    TextUtil.getText(
                        applicationContext,
                        R.string.exhibitorTrivia_email_sheet_title_someGames_somePlayers,
                        countOtherTriviaGames,
                        countOtherTriviaGamesAttendees
                    )
                }
            } else {
                // We don't have a trivia game
                ""
            }
    }

    /**
     * Updates [desc] based on current [exhibitorTriviaGame] status and [countOtherTriviaGames].
     */
    private fun updateDesc() {
        // Only draft games get this text; non-draft games and a missing game both yield an empty
        // string.
        _desc.value =
            if (_exhibitorTriviaGame != null) {
                // We have a trivia game
                if (_exhibitorTriviaGame?.status == ExhibitorTriviaGame.Status.DRAFT) {
                    // DRAFT game
                    if (countOtherTriviaGames < MIN_NUM_GAMES_TO_SHOW_COUNT) {
                        // <2 games
                        applicationContext.getString(
                            R.string.exhibitorTrivia_email_sheet_desc_noGames
                        )
                    } else {
                        // >=2 games
                        TextUtil.getText(
                            applicationContext,
                            R.string.exhibitorTrivia_email_sheet_desc_draft_someGames,
                            countOtherTriviaGames
                        )
                    }
                } else {
                    // Non-draft game
                    ""  // Not shown for non-draft games
                }
            } else {
                // We don't have a trivia game
                ""
            }
    }

    /**
     * Updates [descBelowImage] based on current [exhibitorTriviaGame] status and
     * [countOtherTriviaGames].
     */
    private fun updateDescBelowImage() {
        // The inverse of desc: draft games show nothing here, non-draft games pick text by whether
        // at least 2 other games exist.
        _descBelowImage.value =
            if (_exhibitorTriviaGame != null) {
                // We have a trivia game
                if (_exhibitorTriviaGame?.status == ExhibitorTriviaGame.Status.DRAFT) {
                    // DRAFT game ==> Nothing to show
                    ""
                } else {
                    // Non-draft game
                    if (countOtherTriviaGames < MIN_NUM_GAMES_TO_SHOW_COUNT) {
                        // <2 games
                        applicationContext.getString(
                            R.string.exhibitorTrivia_email_sheet_desc_noGames
                        )
                    } else {
                        // >=2 games
                        applicationContext.getString(
                            R.string.exhibitorTrivia_email_sheet_desc_someGames
                        )
                    }
                }
            } else {
                // We don't have a trivia game
                ""
            }
    }

    /**
     * Updates [shouldShowCheckOtherGamesButton] to be TRUE if [countOtherTriviaGames] is no less
     * than 2, and [source] is not [Source.TRIVIA_LIST].
     */
    private fun updateShouldShowCheckOtherGamesButton() {
        // Independent of the game and its status, so it can be true while every text is empty.
        // Example: 2 games from BOOTH_PROFILE shows it; the same count from TRIVIA_LIST hides it.
        _shouldShowCheckOtherGamesButton.value =
            countOtherTriviaGames >= MIN_NUM_GAMES_TO_SHOW_COUNT &&
                    source != Source.TRIVIA_LIST
    }
    //endregion UI UPDATERS
    //endregion PRIVATE HELPERS
}
