/*
 * Models one row of the trivia rankings list: the secondary constructor used picks the row's Type,
 * and only the fields that constructor sets mean anything for that row. isSameItem decides whether
 * two rows are the same entry, and hasSameContents whether its shown data is unchanged. Both first
 * treat any two image rows as one family, then require equal types, then compare fields per type.
 * imageIndex is set only through setImageIndex and is read only by isSameItem for image rows.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask
import com.ixsaren.event.expo.view_models.ExhibitorTriviaRankingsViewModel
import com.ixsaren.event.trivia.models.TriviaRankingItem
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class ExhibitorTriviaRankingsAdapterItem(): IxsarenRecyclerViewAdapterItem {

    /**
     * Each row kind has a stable integer code, and fromValue maps a code back to its kind.
     */
    enum class Type(val value: Int) {
        HEADER(0),
        BANNER_SHARE(1),
        BANNER_SELECT_WINNERS(2),
        BANNER_LEADS(3),
        SECTION_HEADER(4),
        RANKING_ITEM(5),
        IMAGE_WITH_BUTTON(6),
        EMPTY_IMAGE_WITH_BUTTON(7),
        EMPTY_STATE(8),
        ;

        companion object {
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> HEADER
                    1 -> BANNER_SHARE
                    2 -> BANNER_SELECT_WINNERS
                    3 -> BANNER_LEADS
                    4 -> SECTION_HEADER
                    5 -> RANKING_ITEM
                    6 -> IMAGE_WITH_BUTTON
                    7 -> EMPTY_IMAGE_WITH_BUTTON
                    8 -> EMPTY_STATE
                    else -> {
                        HEADER
                    }
                }
            }
        }
    }

    /**
     * The primary constructor leaves the row as HEADER with empty strings, zero counts and default
     * models, and each secondary constructor then overrides type.
     */
    var type: Type = Type.HEADER
    var exhibitorTriviaGame: ExhibitorTriviaGame = ExhibitorTriviaGame()
    var highScore: String = ""
    var winnerType: ExhibitorTriviaTask.WinnerType = ExhibitorTriviaTask.WinnerType.MANUAL
    var rankingType: ExhibitorTriviaRankingsViewModel.RankingType = ExhibitorTriviaRankingsViewModel.RankingType.RANKINGS
    var rankingItem: TriviaRankingItem = TriviaRankingItem()
    var imageTitle: String = ""
    var imageDescription: String = ""
    var imageUrl: String = ""
    /**
     * No constructor sets this, so two image rows left at the default index 0 count as the same
     * item.
     */
    private var imageIndex = 0
    var playersCount: Int = 0
    var startTs: Long = 0

    /**
     * Used for rows that carry no data, such as the banners and the empty state, which compare
     * only by type.
     */
    constructor(type: Type): this() {
        this.type = type
    }

    /**
     * Builds a SECTION_HEADER row; winnerType is stored here but neither comparison reads it.
     */
    constructor(
        exhibitorTriviaGame: ExhibitorTriviaGame,
        playersCount: Int,
        winnerType: ExhibitorTriviaTask.WinnerType,
        rankingType: ExhibitorTriviaRankingsViewModel.RankingType
    ): this() {
        this.type = Type.SECTION_HEADER
        this.exhibitorTriviaGame = exhibitorTriviaGame
        this.playersCount = playersCount
        this.winnerType = winnerType
        this.rankingType = rankingType
    }

    /**
     * Builds a HEADER row; startTs is stored but not compared, so a change in it alone does not
     * make the contents differ.
     */
    constructor(exhibitorTriviaGame: ExhibitorTriviaGame, startTs: Long, playersCount: Int, highScore: String): this() {
        this.type = Type.HEADER
        this.exhibitorTriviaGame = exhibitorTriviaGame
        this.startTs = startTs
        this.playersCount = playersCount
        this.highScore = highScore
    }

    constructor(rankingType: ExhibitorTriviaRankingsViewModel.RankingType, rankingItem: TriviaRankingItem): this() {
        this.type = Type.RANKING_ITEM
        this.rankingType = rankingType
        this.rankingItem = rankingItem
    }

    /**
     * With two strings the row is EMPTY_IMAGE_WITH_BUTTON and imageUrl stays empty; adding a URL
     * selects IMAGE_WITH_BUTTON instead.
     */
    constructor(imageTitle: String, imageDescription: String): this() {
        this.type = Type.EMPTY_IMAGE_WITH_BUTTON
        this.imageTitle = imageTitle
        this.imageDescription = imageDescription
    }

    constructor(imageTitle: String, imageDescription: String, imageUrl: String): this() {
        this.type = Type.IMAGE_WITH_BUTTON
        this.imageTitle = imageTitle
        this.imageDescription = imageDescription
        this.imageUrl = imageUrl
    }

    fun getImageIndex(): Int {
        return imageIndex
    }

    fun setImageIndex(imageIndex: Int) {
        this.imageIndex = imageIndex
    }

    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        // Rows of any other adapter item class are never the same item.
        if (otherItem !is ExhibitorTriviaRankingsAdapterItem) return false

        // Image type
        if (setOf(
                Type.IMAGE_WITH_BUTTON,
                Type.EMPTY_IMAGE_WITH_BUTTON,
            ).contains(this.type) &&
            setOf(
                Type.IMAGE_WITH_BUTTON,
                Type.EMPTY_IMAGE_WITH_BUTTON,
            ).contains(otherItem.type)
        ) {
            // The two image kinds match each other by index alone, so an IMAGE_WITH_BUTTON and an
            // EMPTY_IMAGE_WITH_BUTTON both at index 2 are the same item.
            return this.imageIndex == otherItem.imageIndex
        }

        // Past the image check, rows of different kinds are never the same item.
        if (this.type != otherItem.type) {
            return false // Mismatch
        }
        when (this.type) {
            Type.HEADER -> {
                // The header is always treated as the same item
                return true
            }
            // Each banner kind holds no key, so equal type is enough.
            Type.BANNER_SHARE,
            Type.BANNER_SELECT_WINNERS,
            Type.BANNER_LEADS -> {
                return true
            }
            Type.SECTION_HEADER -> {
                return this.rankingType == otherItem.rankingType
            }
            Type.RANKING_ITEM -> {
                // A row is keyed by ranking type plus pid, so the same player under two ranking
                // types gives two separate items.
                return this.rankingType == otherItem.rankingType &&
                        this.rankingItem.pid == otherItem.rankingItem.pid
            }
            // Image rows have always returned above, so this branch only completes the exhaustive
            // when.
            Type.IMAGE_WITH_BUTTON,
            Type.EMPTY_IMAGE_WITH_BUTTON -> {
                return false
            }
            Type.EMPTY_STATE -> {
                return true
            }
        }
    }

    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is ExhibitorTriviaRankingsAdapterItem) return false

        // Image type
        if (setOf(
                Type.IMAGE_WITH_BUTTON,
                Type.EMPTY_IMAGE_WITH_BUTTON,
            ).contains(this.type) &&
            setOf(
                Type.IMAGE_WITH_BUTTON,
                Type.EMPTY_IMAGE_WITH_BUTTON,
            ).contains(otherItem.type)
        ) {
            // All three strings must match; an empty image row has an empty imageUrl, so it
            // differs from an image row that has a URL.
            return this.imageTitle == otherItem.imageTitle &&
                    this.imageDescription == otherItem.imageDescription &&
                    this.imageUrl == otherItem.imageUrl
        }

        if (this.type != otherItem.type) {
            return false // Mismatch
        }
        when (this.type) {
            Type.HEADER -> {
                // Relies on the equals of ExhibitorTriviaGame for the game comparison.
                return this.exhibitorTriviaGame == otherItem.exhibitorTriviaGame &&
                        this.playersCount == otherItem.playersCount &&
                        this.highScore == otherItem.highScore
            }
            Type.BANNER_SHARE,
            Type.BANNER_SELECT_WINNERS,
            Type.BANNER_LEADS -> {
                return true
            }
            Type.SECTION_HEADER -> {
                return this.exhibitorTriviaGame == otherItem.exhibitorTriviaGame &&
                        this.playersCount == otherItem.playersCount &&
                        this.rankingType == otherItem.rankingType
            }
            Type.RANKING_ITEM -> {
                // Compares the whole TriviaRankingItem, so a change in any of its fields, not only
                // pid, counts as changed contents.
                return this.rankingType == otherItem.rankingType &&
                        this.rankingItem == otherItem.rankingItem
            }
            Type.IMAGE_WITH_BUTTON,
            Type.EMPTY_IMAGE_WITH_BUTTON -> {
                return false
            }
            // The empty state shows no per-row data, so its contents always match.
            Type.EMPTY_STATE -> {
                return true
            }
        }
    }
}
