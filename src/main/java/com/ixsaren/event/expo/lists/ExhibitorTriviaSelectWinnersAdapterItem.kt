/*
 * Models one row of the select-winners list, either a header with a player count or a ranking row
 * with a player's entry and a selected flag. The type field decides which other fields matter, and
 * both comparisons check type first, then look only at that type's fields.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.event.trivia.models.TriviaRankingItem
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class ExhibitorTriviaSelectWinnersAdapterItem: IxsarenRecyclerViewAdapterItem {
    var type = Type.HEADER
    var rankingItem: TriviaRankingItem = TriviaRankingItem()
    var playersCount = 0
    var isSelected = false

    constructor()

    // Header
    constructor(playersCount: Int) {
        this.playersCount = playersCount
    }

    // RankingItem
    constructor(rankingItem: TriviaRankingItem, isSelected: Boolean) {
        this.type = Type.HEADER
        this.rankingItem = TriviaRankingItem()

        this.type = Type.RANKING_ITEM
        this.rankingItem = rankingItem
        this.isSelected = isSelected
    }

    /**
     * Two headers always count as the same item, and two ranking rows match on pid alone, whatever
     * their score or selection.
     */
    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if ((otherItem !is ExhibitorTriviaSelectWinnersAdapterItem) || (type != otherItem.type)) {
            return false
        }
        return when(type) {
            Type.HEADER -> true
            Type.RANKING_ITEM -> rankingItem.pid == otherItem.rankingItem.pid
        }
    }

    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if ((otherItem !is ExhibitorTriviaSelectWinnersAdapterItem) || (type != otherItem.type)) {
            return false
        }
        return when(type) {
            Type.HEADER -> playersCount == otherItem.playersCount
            // Selection is part of the contents, so toggling it alone makes two rows differ.
            Type.RANKING_ITEM -> rankingItem == otherItem.rankingItem && isSelected == otherItem.isSelected
        }
    }

    enum class Type(val value: Int) {
        HEADER(0),
        RANKING_ITEM(1);

        companion object {
            fun fromValue(value: Int): Type {
                // Only 1 maps to RANKING_ITEM; every other value maps to HEADER.
                return when(value) {
                    1 -> RANKING_ITEM
                    else -> HEADER
                }
            }
        }
    }
}
