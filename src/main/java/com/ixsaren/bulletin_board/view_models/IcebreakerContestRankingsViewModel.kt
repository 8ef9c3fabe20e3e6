/*
 * Keeps the icebreaker contest rankings for one event and turns them into adapter items exposed
 * through LiveData. initialize first reads the stored rankings and builds items, so the list can
 * show before the network call; then syncWithServer requests fresh rankings and, on success,
 * rereads the stored data and rebuilds. isSyncing is true while that request is pending, and
 * shouldShowEmptyState follows whether any rankings were found. buildAdapterItems reads the
 * rankings field, so it must run after loadLocalData to reflect new data.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.lists.IcebreakerContestRankingsAdapterItem
import com.ixsaren.bulletin_board.tasks.IcebreakerContestTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class IcebreakerContestRankingsViewModel(val eventID: String) : ViewModel() {
    private var _adapterItems: MutableLiveData<List<IcebreakerContestRankingsAdapterItem>> = MutableLiveData<List<IcebreakerContestRankingsAdapterItem>>()
    val adapterItems: LiveData<List<IcebreakerContestRankingsAdapterItem>> = _adapterItems
    private var _isSyncing: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isSyncing: LiveData<Boolean> = _isSyncing
    private var _shouldShowEmptyState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val shouldShowEmptyState: LiveData<Boolean> = _shouldShowEmptyState
    var rankings: List<Map<String, Any>> = listOf<Map<String, Any>>()
    /**
     * The same ArrayList is cleared and refilled on each build and then set as the LiveData value,
     * so observers always receive this one instance.
     */
    val items: java.util.ArrayList<IcebreakerContestRankingsAdapterItem> = java.util.ArrayList<IcebreakerContestRankingsAdapterItem>()

    fun initialize() {
        loadLocalData()
        buildAdapterItems()
        syncWithServer()
    }

    fun loadLocalData() {
        rankings = EventUtil.getIcebreakerContestRankings(eventID)
    }

    fun buildAdapterItems() {
        items.clear()
        // A banner is added only when there are rankings; which one depends on whether the event's
        // contest winners have been selected.
        if (rankings.isNotEmpty()) {
            if (EventUtil.getIsIcebreakerContestWinnersSelected(eventID)) {
                items.add(IcebreakerContestRankingsAdapterItem(IcebreakerContestRankingsAdapterItem.Type.WinnersSelectedBanner))
            } else {
                items.add(IcebreakerContestRankingsAdapterItem(IcebreakerContestRankingsAdapterItem.Type.WantToWinBanner))
            }
        }

        // Each ranking adds a Space item before its entry, so 3 rankings produce 1 banner plus 6
        // items, 7 in all.
        rankings.forEach { data ->
            items.add(IcebreakerContestRankingsAdapterItem(IcebreakerContestRankingsAdapterItem.Type.Space))

            val profilePicURL = ParsingUtil.safeGetStr(data, "pic", "")
            val name = ParsingUtil.safeGetStr(data, "name", "")
            val icebreakerID = ParsingUtil.safeGetStr(data, "msg_id", "")
            // Missing reaction count or rank keys fall back to the string "0" before conversion.
            val reactionCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(data, "num_reactions", "0"))
            val isMe = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(data, "myself", ""))
            val rank = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(data, "rank", "0"))

            items.add(IcebreakerContestRankingsAdapterItem(
                profilePicURL!!,
                name!!,
                icebreakerID!!,
                reactionCount,
                isMe,
                rank))
        }

        _adapterItems.value = items

        // When rankings is empty, no banner or entries are added, so the posted list is empty too.
        _shouldShowEmptyState.value = rankings.isEmpty()
    }

    fun syncWithServer() {
        _isSyncing.value = true
        IcebreakerContestTask.getIcebreakerContestRankings(
            eventID,
            object: IcebreakerContestTask.Callback {
                // The response map is not read; the list is rebuilt from whatever EventUtil
                // returns afterwards.
                override fun onSuccess(response: Map<String, Any>) {
                    loadLocalData()
                    buildAdapterItems()
                    _isSyncing.value = false
                }

                // On failure the current items stay as they are; only the syncing flag is cleared.
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                    _isSyncing.value = false
                }
            })
    }
}
