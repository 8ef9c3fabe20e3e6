/*
 * Shows one exhibitor trivia game's results as a list of adapter items. It reads the stored game,
 * score, total and winner status, then turns them into a banner, a score row and share rows.
 * Construction starts a local load and a server sync at the same time. A successful sync runs the
 * local load again, so the list is rebuilt. Loading runs on the IO dispatcher, while fields are
 * written and items are built on the main thread. The share rows depend on shareUrlsList, which
 * callers set from outside; the list is only rebuilt when buildAdapterItems runs.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ExhibitorTriviaResultsAdapterItem
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExhibitorTriviaResultsViewModel(
    private val applicationContext: Application,
    val eventId: String,
    val exhibitorId: String
) : AndroidViewModel(applicationContext) {

    companion object {
        private const val NUM_IMAGE_PLACEHOLDERS = 1
    }

    // Rendering
    private var exhibitorTriviaGame: ExhibitorTriviaGame? = null
    /**
     * Score and total stay 0 until loadLocalData finishes; buildAdapterItems reads a total of 0 as
     * "no score row".
     */
    private var score = 0
    private var total = 0
    var sharedImageFileName: String? = null
    private var winnerStatus: ExhibitorTriviaTask.WinnerStatus? = null
    /**
     * Replaced as a whole list on each build, never changed in place, so observers always get a
     * complete snapshot.
     */
    private val _adapterItems = MutableLiveData<List<ExhibitorTriviaResultsAdapterItem>>()
    val adapterItems: LiveData<List<ExhibitorTriviaResultsAdapterItem>> = _adapterItems
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing
    /**
     * Holds "succeed", and on failure also "errorMsg" and "errorType" (empty strings when they are
     * null), so observers can tell the two outcomes apart.
     */
    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>()
    val syncWithServerCallback: LiveData<Map<String, Any>> = _syncWithServerCallback

    // Calculation
    var shareUrlsList = listOf<String>()
    var shareText = ""
    var urlToShare = ""

    /**
     * Both start at once: the first build uses only local data and does not wait for the sync.
     */
    init {
        reloadDataAndAdapterItems()
        syncWithServer()
    }

    fun reloadDataAndAdapterItems() {
        // The database and EventUtil reads run off the main thread, and the build step waits for
        // the load to finish, so it never sees half-loaded fields.
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
            withContext(Dispatchers.Main) {
                buildAdapterItems()
            }
        }
    }

    private suspend fun loadLocalData() {
        val tempExhibitorTriviaGame = ExhibitorDatabase.getInstance()
            .exhibitorTriviaGameDAO()
            .get(exhibitorId)
        val tempScore = EventUtil.getExhibitorTriviaGameScore(exhibitorId)
        val tempTotal = EventUtil.getExhibitorTriviaGameTotal(exhibitorId)
        val tempWinnerStatus = EventUtil.getExhibitorTriviaGameWinnerStatus(exhibitorId)

        // All four fields are assigned together on the main thread, where buildAdapterItems reads
        // them. A build therefore sees either all old values or all new values.
        withContext(Dispatchers.Main) {
            exhibitorTriviaGame = tempExhibitorTriviaGame
            score = tempScore
            total = tempTotal
            winnerStatus = tempWinnerStatus
        }
    }

    /**
     * _isSyncing is set with setValue, so this must be called on the main thread; it goes back to
     * false in both callbacks.
     */
    fun syncWithServer() {
        _isSyncing.value = true
        // A new map is made for each sync call, so results from earlier syncs do not leak into
        // this one.
        val value = HashMap<String, Any>()
        ExhibitorTriviaTask.getExhibitorTriviaResults(
            eventId,
            exhibitorId,
            object : ExhibitorTriviaTask.Callback {
                override fun onSuccess(response: Map<String, Any?>) {
                    _isSyncing.value = false
                    value["succeed"] = true
                    _syncWithServerCallback.value = value
                    // Builds the list again from local storage after success; nothing from the
                    // response map is used directly.
                    reloadDataAndAdapterItems()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    _isSyncing.value = false
                    value["succeed"] = false
                    value["errorMsg"] = errorMsg ?: ""
                    value["errorType"] = errorType ?: ""
                    _syncWithServerCallback.value = value
                }
            }
        )
    }

    /**
     * Builds items in this order: banner (only when both the game and the winner status are
     * loaded), score row, then share rows.
     */
    internal fun buildAdapterItems() {
        val newAdapterItems = arrayListOf<ExhibitorTriviaResultsAdapterItem>()
        val game = exhibitorTriviaGame
        val curWinnerStatus = winnerStatus

        if (game != null && curWinnerStatus != null) {
            // The branding colour is parsed only when a banner is added, and the same colour is
            // used for all three banner types.
            val brandingColor = ParsingUtil.stringToColorInt(game.brandingColor)
            when (curWinnerStatus) {
                ExhibitorTriviaTask.WinnerStatus.WON -> {
                    newAdapterItems.add(ExhibitorTriviaResultsAdapterItem(
                        ExhibitorTriviaResultsAdapterItem.Type.BANNER_WON,
                        brandingColor
                    ))
                }
                ExhibitorTriviaTask.WinnerStatus.LOST -> {
                    newAdapterItems.add(ExhibitorTriviaResultsAdapterItem(
                        ExhibitorTriviaResultsAdapterItem.Type.BANNER_LOST,
                        brandingColor
                    ))
                }
                ExhibitorTriviaTask.WinnerStatus.NOT_SELECTED -> {
                    newAdapterItems.add(ExhibitorTriviaResultsAdapterItem(
                        ExhibitorTriviaResultsAdapterItem.Type.BANNER_NOT_SELECTED,
                        brandingColor
                    ))
                }
            }
        }

        // Example: score 3, total 5 adds a "3/5" score item; with total 0 the row is left out,
        // even if score is greater than 0.
        if (total != 0) {
            newAdapterItems.add(ExhibitorTriviaResultsAdapterItem(score, total))
        }

        // With no winner status the share text is empty. It can still appear in a text-only row
        // when score > 0.
        val finalShareText = if (curWinnerStatus != null) {
            when (curWinnerStatus) {
                ExhibitorTriviaTask.WinnerStatus.WON -> applicationContext.getString(R.string.exhibitorTrivia_celebrateWin)
                ExhibitorTriviaTask.WinnerStatus.LOST -> applicationContext.getString(R.string.exhibitorTrivia_lost_shareText)
                ExhibitorTriviaTask.WinnerStatus.NOT_SELECTED -> applicationContext.getString(R.string.exhibitorTrivia_shareHowYouDid)
            }
        } else {
            ""
        }

        // Example: with two URLs, the first row gets the share text and the second gets "". With
        // no URLs and score 0, no share row is added at all.
        if (shareUrlsList.isNotEmpty()) {
            shareUrlsList.forEachIndexed { index, shareUrl ->
                if (index == 0) {
                    // The first image comes with the share text
                    newAdapterItems.add(ExhibitorTriviaResultsAdapterItem(finalShareText, shareUrl))
                } else {
                    // The following images use an empty string for the text
                    newAdapterItems.add(ExhibitorTriviaResultsAdapterItem("", shareUrl))
                }
            }
        } else if (score > 0) {
            // No shared images available, add a text-only item
            newAdapterItems.add(ExhibitorTriviaResultsAdapterItem(finalShareText))
        }

        // Uses setValue, so this must run on the main thread. reloadDataAndAdapterItems makes sure
        // of this.
        _adapterItems.value = newAdapterItems
    }
}
