/*
 * Holds the data for one row of TriviaRankingsAdapter: a Type that the adapter uses as its view
 * type, plus fields that only some row kinds read. Banner rows use hasUserParticipated and
 * userRank, while ranking rows use triviaRankingItem, timeZoneId and isWinnerSelected. Each
 * constructor fills one such set and leaves the rest at defaults.
 */
package com.ixsaren.event.trivia.lists

import com.ixsaren.event.trivia.models.TriviaRankingItem

//
// Item of TriviaRankingsAdapter
//

class TriviaRankingsAdapterItem {
    enum class Type(val value: Int) {
        RankingsBanner(0),
        WinnersBanner(1),
        Header(2),
        RankingItem(3),
        Separator(4),
        EmptyState(5);

        companion object {
            /**
             * Returns the type for the value, or RankingsBanner for unknown values.
             */
            fun fromValue(value: Int): Type {
                // Values outside 0 to 5 fall back to RankingsBanner, so an unknown view type still
                // gets a holder.
                return when (value) {
                    0 -> Type.RankingsBanner
                    1 -> Type.WinnersBanner
                    2 -> Type.Header
                    3 -> Type.RankingItem
                    4 -> Type.Separator
                    5 -> Type.EmptyState
                    else -> Type.RankingsBanner
                }
            }
        }
    }

    var type: Type = Type.RankingsBanner
    var triviaRankingItem: TriviaRankingItem = TriviaRankingItem()
    var timeZoneId: String = ""
    var hasUserParticipated: Boolean = false
    var userRank: Int = 0
    var isWinnerSelected: Boolean = false

    constructor()

    /**
     * Initializes an item of the given type.
     */
    constructor(type: Type) {
        this.type = type
    }

    /**
     * Initializes a RankingsBanner.
     */
    constructor(hasUserParticipated: Boolean, userRank: Int) {
        // Leaves type at its RankingsBanner default rather than setting it here.
        this.hasUserParticipated = hasUserParticipated
        this.userRank = userRank
    }

    /**
     * Initializes a RankingItem.
     */
    constructor(isWinnerSelected: Boolean, triviaRankingItem: TriviaRankingItem, timeZoneId: String) {
        type = Type.RankingItem
        this.isWinnerSelected = isWinnerSelected
        this.triviaRankingItem = triviaRankingItem
        this.timeZoneId = timeZoneId
    }
}
