/*
 * Supplies the contest winners list for one event. On construction it reads the cached winners and
 * end timestamp, builds adapter items so cached data appears at once, then asks the server for
 * fresh data. On success it reloads from the cache that LeaderboardTask has just written and
 * rebuilds the items. On failure it publishes an error map. isSyncing is true from the start of
 * each request until either callback runs.
 */
package com.ixsaren.leaderboard.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.leaderboard.lists.LeaderboardContestWinnersAdapterItem
import com.ixsaren.leaderboard.tasks.LeaderboardTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * EventId needs to be passed in as constructor parameter
 */
class LeaderboardContestWinnersViewModel (val eventId: String): ViewModel() {


    //region live data variables
    private val _adapterItems = MutableLiveData<List<LeaderboardContestWinnersAdapterItem>>()
    val adapterItems: LiveData<List<LeaderboardContestWinnersAdapterItem>> = _adapterItems

    private val _getWinnersErrorMap = MutableLiveData<Map<String, Any>>()
    val getWinnersErrorMap: LiveData<Map<String, Any>> = _getWinnersErrorMap

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing
    //endregion

    //region local variables
    private var endTs = 0L
    /**
     * Each entry is a map whose pid, name, pic, rank and points values are read as strings.
     */
    private var winners = emptyList<Map<String, Any>>()
    /**
     * This same list instance is cleared, refilled and posted to _adapterItems on every rebuild,
     * so observers receive the same object each time.
     */
    val items = ArrayList<LeaderboardContestWinnersAdapterItem>()
    //endregion

    //region view model core functionalities
    init {
        // Cached data is loaded before items are built, and both happen before the sync so the
        // list is never blank while the request runs.
        loadLocalData()
        buildAdapterItems()
        syncWithServer()
    }

    private fun loadLocalData() {
        winners = EventUtil.getLeaderboardContestWinners(eventId)
        endTs = EventUtil.getLeaderboardContestWinnersEndTs(eventId)
    }

    private fun buildAdapterItems() {

        // Clearing first prevents duplicate rows when the list is rebuilt after a sync.
        items.clear()

        // The header item built from endTs always comes first, so the list holds at least one
        // item. For example, 3 winners give 4 items.
        items.add(
            LeaderboardContestWinnersAdapterItem(
                endTs
            )
        )

        for (winner in winners) {
            val pid = ParsingUtil.safeGetStr(winner, "pid", "")
            val name = ParsingUtil.safeGetStr(winner, "name", "")
            val pic = ParsingUtil.safeGetStr(winner, "pic", "")
            // Missing rank or points default to "0" before conversion.
            val rank = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(winner, "rank", "0"))
            val points = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(winner, "points", "0"))
            items.add(
                LeaderboardContestWinnersAdapterItem(
                    pid,
                    name,
                    pic,
                    rank,
                    points
                )
            )
        }

        _adapterItems.value = items
    }

    /**
     * Public so the UI can trigger a refresh. Each call starts a new request and sets isSyncing
     * again.
     */
    fun syncWithServer() {

        _isSyncing.value = true

        LeaderboardTask.getLeaderboardContestWinners(eventId, object : LeaderboardTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncing.value = false
                // Reloading is enough because the task stored the response in EventUtil before
                // this callback ran.
                loadLocalData()
                buildAdapterItems()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                // Null error fields become empty strings under the keys "error_msg" and
                // "error_type".
                _getWinnersErrorMap.value = mutableMapOf(
                    Pair("error_msg", errorMsg ?: ""),
                    Pair("error_type", errorType ?: "")
                )
            }
        })
    }
    //endregion
}
