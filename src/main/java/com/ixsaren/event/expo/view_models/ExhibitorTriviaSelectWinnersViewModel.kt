/*
 * Backs a screen where an exhibitor picks trivia winners from the game's rankings. The game and
 * the sorted rankings are read off the main thread and assigned on Main, then a flag asks the view
 * to filter the rankings and rebuild the adapter items through buildAdapterItems.
 * selectedRankingPids is the shared selection: toggleSelection edits it, buildAdapterItems reads
 * it to mark rows, and postWinners sends it. Server sync and posting report back through a result
 * map, and on success they reload local data.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ExhibitorTriviaSelectWinnersAdapterItem
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask
import com.ixsaren.event.trivia.models.TriviaRankingItem
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExhibitorTriviaSelectWinnersViewModel(
    private val applicationContext: Application,
    val eventId: String
): AndroidViewModel(applicationContext) {

    /**
     * Holds a header item carrying the match count, followed by one row per ranking, or an empty
     * list when nothing matches.
     */
    private val _adapterItems = MutableLiveData<List<ExhibitorTriviaSelectWinnersAdapterItem>>()
    val adapterItems: LiveData<List<ExhibitorTriviaSelectWinnersAdapterItem>>
        get() = _adapterItems

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    /**
     * Each call builds a new map: "succeed" is true or false, and on failure "errorMsg" and
     * "errorType" are added, set to empty strings when null.
     */
    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>()
    val syncWithServerCallback: LiveData<Map<String, Any>> = _syncWithServerCallback

    private val _isSearching = MutableLiveData(false)
    val isSearching: LiveData<Boolean> = _isSearching

    /**
     * Only ever set to true here, so each assignment acts as a fresh signal to rerun the keyword
     * filter.
     */
    private val _shouldSearchByKeyword = MutableLiveData(false)
    val shouldSearchByKeyword: LiveData<Boolean> = _shouldSearchByKeyword

    private val _shouldShowEmptyState = MutableLiveData(false)
    val shouldShowEmptyState: LiveData<Boolean> = _shouldShowEmptyState

    private val _shouldEnableFinalizeWinnersButton = MutableLiveData(false)
    val shouldEnableFinalizeWinnersButton: LiveData<Boolean> = _shouldEnableFinalizeWinnersButton

    private val _finalizeWinnersButtonLabel = MutableLiveData("")
    val finalizeWinnersButtonLabel: LiveData<String> = _finalizeWinnersButtonLabel

    private val _isPosting = MutableLiveData(false)
    val isPosting: LiveData<Boolean> = _isPosting

    private val _postWinnersCallback = MutableLiveData<Map<String, Any>>()
    val postWinnersCallback: LiveData<Map<String, Any>> = _postWinnersCallback

    /**
     * Replaced on Main by loadLocalData and left at its default until the first load finishes.
     */
    var exhibitorTriviaGame = ExhibitorTriviaGame()
    var rankings: List<TriviaRankingItem> = listOf()
    /**
     * loadLocalData never touches this set, so selections survive reloads after a sync or a post.
     */
    var selectedRankingPids: HashSet<String> = hashSetOf()

    /**
     * Loading and sync run asynchronously, while the two button updates run at once against the
     * empty selection, so the button starts disabled with a count of 0.
     */
    init {
        reloadDataAndAdapterItems()
        syncWithServer()
        updateShouldEnableFinalizeWinnersButton()
        updateFinalizeWinnersButtonLabel()
    }

    fun reloadDataAndAdapterItems() {
        // Reads go to IO, and the flag is set on Main because LiveData.value must be set on the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()

            // Triggers the view to re-filter and rebuild the adapter items
            withContext(Dispatchers.Main) {
                _shouldSearchByKeyword.value = true
            }
        }
    }

    private suspend fun loadLocalData() {
        // Falls back to an empty game when none is stored for this event.
        val game = ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().getMyTriviaGame(eventId)
            ?: ExhibitorTriviaGame()

        // Sorted ascending by rank, so rank 1 comes first.
        val rankings = EventUtil.getMyExhibitorTriviaGameRankings(eventId).sortedBy { it.rank }

        // Assigned before the caller raises the flag, so the observer sees the new data.
        withContext(Dispatchers.Main) {
            exhibitorTriviaGame = game
            this@ExhibitorTriviaSelectWinnersViewModel.rankings = rankings
        }
    }

    fun syncWithServer() {
        _isSyncing.value = true

        val callbackMap = hashMapOf<String, Any>()
        ExhibitorTriviaTask.getMyExhibitorTriviaRankings(eventId, object: ExhibitorTriviaTask.Callback{
            override fun onSuccess(response: Map<String, Any?>) {
                _isSyncing.value = false

                callbackMap["succeed"] = true
                _syncWithServerCallback.value = callbackMap

                // Reloads only on success, so a failed sync leaves the current list in place.
                reloadDataAndAdapterItems()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false

                callbackMap["succeed"] = false
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                _syncWithServerCallback.value = callbackMap
            }
        })
    }

    /**
     * For example, three matches give four items: the header with 3, then three rows, each marked
     * selected if its pid is in selectedRankingPids. An empty input gives an empty list and shows
     * the empty state.
     */
    fun buildAdapterItems(filteredRankings: List<TriviaRankingItem>) {
        val adapterItems = arrayListOf<ExhibitorTriviaSelectWinnersAdapterItem>()

        if (filteredRankings.isNotEmpty()) {
            adapterItems.add(ExhibitorTriviaSelectWinnersAdapterItem(filteredRankings.size))

            filteredRankings.forEach { rankingItem ->
                adapterItems.add(
                    ExhibitorTriviaSelectWinnersAdapterItem(
                        rankingItem = rankingItem,
                        isSelected = selectedRankingPids.contains(rankingItem.pid)
                    )
                )
            }
        }

        _adapterItems.value = adapterItems
        _shouldShowEmptyState.value = filteredRankings.isEmpty()
    }

    fun postWinners() {
        _isPosting.value = true

        val callbackMap = hashMapOf<String, Any>()
        ExhibitorTriviaTask.postExhibitorTriviaGameFinalizedWinners(
            eventId,
            selectedRankingPids.toList(),
            object : ExhibitorTriviaTask.Callback {
                override fun onSuccess(response: Map<String, Any?>) {
                    _isPosting.value = false

                    callbackMap["succeed"] = true
                    _postWinnersCallback.value = callbackMap

                    // The selection is not cleared after a successful post.
                    reloadDataAndAdapterItems()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    _isPosting.value = false

                    callbackMap["succeed"] = false
                    callbackMap["errorMsg"] = errorMsg ?: ""
                    callbackMap["errorType"] = errorType ?: ""
                    _postWinnersCallback.value = callbackMap
                }
            })
    }

    private fun updateShouldEnableFinalizeWinnersButton() {
        // The button is enabled only when at least one pid is selected.
        _shouldEnableFinalizeWinnersButton.value = selectedRankingPids.isNotEmpty()
    }

    private fun updateFinalizeWinnersButtonLabel() {
        // The format string gets the selection count, so two picks put 2 into the label.
        _finalizeWinnersButtonLabel.value = applicationContext.getString(
            R.string.exhibitorTrivia_selectWinners_button_finalize,
            selectedRankingPids.size)
    }

    /*
        Event Handler
     */
    fun setIsSearching(isSearching: Boolean) {
        _isSearching.value = isSearching
    }

    /**
     * Selection is keyed by pid, so any ranking items that share a pid toggle together.
     */
    fun toggleSelection(rankingItem: TriviaRankingItem) {
        if (selectedRankingPids.contains(rankingItem.pid)) {
            selectedRankingPids.remove(rankingItem.pid)
        } else {
            selectedRankingPids.add(rankingItem.pid)
        }

        // Raising the flag makes the view rebuild the rows so their checked state matches the new
        // selection.
        _shouldSearchByKeyword.value = true
        updateShouldEnableFinalizeWinnersButton()
        updateFinalizeWinnersButtonLabel()
    }
}
