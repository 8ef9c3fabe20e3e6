/*
 * Holds the state of one event's winners screen. `initialize` calls `syncWithServer`, which sets
 * `isSyncing`, asks `IcebreakerContestTask` for the winners of `eventID` and, on success, stores
 * the parsed maps in `winners` and rebuilds the rows through `buildAdapterItems`. Screens observe
 * `adapterItems` and `isSyncing` as read-only LiveData while the mutable backing fields stay
 * private. A failure is handed to `BoostActivity.broadcastBackendFailure` and only clears the
 * syncing flag, so the rows already shown stay as they were.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.lists.IcebreakerContestWinnersAdapterItem
import com.ixsaren.bulletin_board.tasks.IcebreakerContestTask
import com.ixsaren.util.ParsingUtil

/** Loads the icebreaker contest winners from the server and lists them, a space before each. */
class IcebreakerContestWinnersViewModel(val eventID: String) : ViewModel() {
    private val _adapterItems = MutableLiveData<List<IcebreakerContestWinnersAdapterItem>>()
    val adapterItems: LiveData<List<IcebreakerContestWinnersAdapterItem>> = _adapterItems
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing
    /**
     * Raw winner maps from the response's "winners" array, replaced as a whole on each successful
     * sync.
     */
    var winners: List<Map<String, Any>> = listOf()
    /**
     * The same list object is cleared and refilled on every build and then posted, so observers
     * get the same instance each time.
     */
    val items = java.util.ArrayList<IcebreakerContestWinnersAdapterItem>()

    fun initialize() {
        syncWithServer()
    }

    fun buildAdapterItems() {
        items.clear()
        winners.forEach { data ->
            items.add(IcebreakerContestWinnersAdapterItem(IcebreakerContestWinnersAdapterItem.Type.Space))
            items.add(IcebreakerContestWinnersAdapterItem(
                ParsingUtil.safeGetStr(data, "pic", ""),
                ParsingUtil.safeGetStr(data, "name", ""),
                ParsingUtil.stringToInt(ParsingUtil.safeGetStr(data, "num_reactions", "0")),
                ParsingUtil.safeGetStr(data, "question", ""),
                ParsingUtil.safeGetStr(data, "question_answer", ""),
                ParsingUtil.safeGetStr(data, "subquestion", ""),
                ParsingUtil.safeGetStr(data, "subquestion_answer", ""),
                ParsingUtil.stringToInt(ParsingUtil.safeGetStr(data, "rank", "0"))))
        }
        _adapterItems.value = items
    }

    fun syncWithServer() {
        // `setValue` is used here and in the callbacks, and LiveData requires it to be called on
        // the main thread.
        _isSyncing.value = true
        IcebreakerContestTask.getIcebreakerContestWinners(eventID, object : IcebreakerContestTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // A response without "winners" gives an empty list, which empties the rows.
                winners = ParsingUtil.safeGetArrayMap(response, "winners", listOf())
                buildAdapterItems()
                // The flag is cleared after the rows are posted, so observers see the new rows
                // before the spinner goes away.
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                _isSyncing.value = false
            }
        })
    }
}
