package com.ixsaren.event.expo.lists

import androidx.annotation.NonNull
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

/**
 * Class that represents an adapter item of exhibitor trivia list. A cell in the list can either be:
 * - Trivia game tally
 * - Trivia game
 */
class ExhibitorTriviaListAdapterItem(): IxsarenRecyclerViewAdapterItem {
    /**
     * These values are used as RecyclerView view types, so they must stay distinct and match
     * fromValue.
     */
    enum class Type(val value: Int) {
        PLAY_COUNT(0),
        TRIVIA_GAME(1);

        companion object {
            /**
             * Any value other than 0 maps to TRIVIA_GAME. It is never rejected.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> PLAY_COUNT
                    1 -> TRIVIA_GAME
                    else -> TRIVIA_GAME
                }
            }
        }
    }

    // Cell type
    var type = Type.TRIVIA_GAME

    // Parameters that are used to represent a trivia game tally
    var numGamesPlayed = 0
    var numGamesTotal = 0

    // Parameter that is used to represent a trivia game card
    var game = ExhibitorTriviaGame()

    /**
     * Constructor for a trivia game tally
     */
    constructor(totalPlayed: Int, total: Int): this() {
        // numGamesPlayed is expected not to exceed numGamesTotal, since the adapter shows total
        // minus played as the remaining count.
        type = Type.PLAY_COUNT
        numGamesPlayed = totalPlayed
        numGamesTotal = total
    }

    /**
     * Constructor for a trivia game card
     */
    constructor(@NonNull game: ExhibitorTriviaGame): this() {
        this.type = Type.TRIVIA_GAME
        this.game = game
    }

    // Override methods for checking two items are the same or having the same contents
    @Override
    override fun isSameItem(@NonNull otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        // Items of different types are never treated as the same, even though both can carry
        // default fields.
        if (otherItem is ExhibitorTriviaListAdapterItem &&
            type == otherItem.type) {
            return when(type) {
                Type.PLAY_COUNT -> {
                    // All play-count items count as the same cell, so count changes are handled as
                    // content updates instead of insert and remove.
                    true
                }
                Type.TRIVIA_GAME -> {
                    // Game cards are matched by exhibitorId only, so two cards with the same
                    // exhibitorId count as the same item.
                    game.exhibitorId == otherItem.game.exhibitorId
                }
            }
        }

        return false
    }

    @Override
    override fun hasSameContents(@NonNull otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem is ExhibitorTriviaListAdapterItem &&
            type == otherItem.type) {
            return when(type) {
                Type.PLAY_COUNT -> {
                    numGamesPlayed == otherItem.numGamesPlayed &&
                            numGamesTotal == otherItem.numGamesTotal
                }
                Type.TRIVIA_GAME -> {
                    // Content equality depends on ExhibitorTriviaGame.equals. If it compares by
                    // reference, every new instance counts as changed.
                    game.equals(otherItem.game)
                }
            }
        }

        return false
    }
}
