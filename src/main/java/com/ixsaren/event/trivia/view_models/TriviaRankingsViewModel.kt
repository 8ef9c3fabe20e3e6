/*
 * Turns an event's locally stored trivia info and ranking maps into an ordered list of rows for a
 * rankings screen, published through adapterItems. initialize must run first: it loads the stored
 * maps into triviaRankingItemsList and userRank, then builds the rows. isWinnerSelected picks
 * either the winners layout or the leaderboard layout. Both layouts refill the shared items list
 * and push it to the LiveData.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.trivia.lists.TriviaRankingsAdapterItem
import com.ixsaren.event.trivia.models.TriviaInfo
import com.ixsaren.event.trivia.models.TriviaRankingItem
import com.ixsaren.util.EventUtil
import java.util.TimeZone

class TriviaRankingsViewModel(
    val eventID: String,
    val isWinnerSelected: Boolean,
    val hasUserParticipated: Boolean
) : ViewModel() {

    /**
     * Rank of the entry flagged isMyself; it stays 0 when no entry is flagged, and if several are
     * flagged the last one read wins.
     */
    private var userRank = 0

    private val _adapterItems: MutableLiveData<List<TriviaRankingsAdapterItem>> = MutableLiveData()
    val adapterItems = _adapterItems as LiveData<List<TriviaRankingsAdapterItem>>

    /**
     * The same list instance is cleared and refilled on each build, and that instance is what
     * adapterItems emits.
     */
    var items = mutableListOf<TriviaRankingsAdapterItem>()

    private var triviaRankingItemsList = mutableListOf<TriviaRankingItem>()

    private var triviaInfo = TriviaInfo()

    fun initialize() {
        loadLocalData()
        buildAdapterItems()
    }

    private fun loadLocalData() {
        triviaInfo.deserialize(EventUtil.getTriviaInfoMap(eventID))
        // Cleared so that a repeated load rebuilds the list instead of appending duplicates.
        triviaRankingItemsList.clear()

        val triviaRankingsList = EventUtil.getTriviaRankingsList(eventID)
        for (triviaRankingItemMap in triviaRankingsList) {
            val triviaRankingItem = TriviaRankingItem()
            triviaRankingItem.deserialize(triviaRankingItemMap)
            triviaRankingItemsList.add(triviaRankingItem)

            if (triviaRankingItem.isMyself) {
                userRank = triviaRankingItem.rank
            }
        }
    }

    private fun buildAdapterItems() {
        // Rows show times in the device's zone when the event asks for local time, and otherwise
        // in the event's own zone id.
        val timezoneID = if (EventUtil.shouldUseLocalTime(eventID)) {
            TimeZone.getDefault().id
        } else {
            EventUtil.getTimezone(eventID)
        }

        if (isWinnerSelected) {
            // timezoneID must be non-null here, because a null zone from EventUtil.getTimezone
            // makes the !! throw.
            buildAdapterItemsForWinners(timezoneID!!)
        } else {
            buildAdapterItemsForRankings(timezoneID!!)
        }
    }

    private fun buildAdapterItemsForWinners(timezoneID: String) {
        items.clear()

        val winnersBanner = TriviaRankingsAdapterItem(TriviaRankingsAdapterItem.Type.WinnersBanner)
        items.add(winnersBanner)

        // Winners layout puts a separator before every winner, so two winners give banner,
        // separator, A, separator, B.
        for (triviaRankingItem in triviaRankingItemsList) {
            // Add separator
            val separator = TriviaRankingsAdapterItem(TriviaRankingsAdapterItem.Type.Separator)
            items.add(separator)

            val item = TriviaRankingsAdapterItem(isWinnerSelected,
                triviaRankingItem,
                timezoneID)
            items.add(item)
        }
        // This is setValue, which LiveData allows only on the main thread, so initialize must be
        // called there.
        _adapterItems.value = items
    }

    private fun buildAdapterItemsForRankings(timezoneID: String) {
        items.clear()

        // User banner
        val userBanner = TriviaRankingsAdapterItem(hasUserParticipated, userRank)
        items.add(userBanner)

        // Header for the leaderboard
        val header = TriviaRankingsAdapterItem(TriviaRankingsAdapterItem.Type.Header)
        items.add(header)

        // No rankings yet, display empty leaderboard
        if (triviaRankingItemsList.isEmpty())  {
            val emptyLeaderboard = TriviaRankingsAdapterItem(
                TriviaRankingsAdapterItem.Type.EmptyState)
            items.add(emptyLeaderboard)
        }

        // Display the rankings list
        for (triviaRankingItem in triviaRankingItemsList) {
            val item = TriviaRankingsAdapterItem(isWinnerSelected,
                triviaRankingItem,
                timezoneID)
            items.add(item)
        }
        _adapterItems.value = items
    }
}
