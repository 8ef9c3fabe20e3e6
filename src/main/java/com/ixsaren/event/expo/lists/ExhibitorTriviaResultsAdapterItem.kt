/*
 * Holds one row of the trivia results list: a Type tag and the fields that the type uses, which
 * are the score and total, the image title, URL and index, or the branding colour. Each
 * constructor sets the type along with the fields that type needs. The two diff methods treat
 * loaded and placeholder image rows as one row that is keyed by imageIndex, so when an image
 * finishes loading, the row updates in place and is not removed and inserted again.
 */
package com.ixsaren.event.expo.lists

import androidx.annotation.ColorInt
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class ExhibitorTriviaResultsAdapterItem : IxsarenRecyclerViewAdapterItem {
    enum class Type(val value: Int) {
        BANNER_WON(0), BANNER_LOST(1), BANNER_NOT_SELECTED(2), SCORE(3), IMAGE_WITH_BUTTON(4), EMPTY_IMAGE_WITH_BUTTON(5);
        companion object {
            /**
             * Unknown values fall back to SCORE, e.g. 7 gives SCORE; this keeps the adapter's when
             * exhaustive.
             */
            fun fromValue(value: Int) = when (value) {
                0 -> BANNER_WON
                1 -> BANNER_LOST
                2 -> BANNER_NOT_SELECTED
                3 -> SCORE
                4 -> IMAGE_WITH_BUTTON
                5 -> EMPTY_IMAGE_WITH_BUTTON
                else -> SCORE
            }
        }
    }

    /**
     * These defaults are what the no-argument constructor and the adapter's past-end fallback
     * produce.
     */
    var type = Type.SCORE
    var score = 0
    var total = 0
    /**
     * No constructor sets this, so callers assign it after building an image row; it is the only
     * thing that identifies an image row in isSameItem.
     */
    var imageIndex = 0 // current image
    var imageTitle = ""
    var imageUrl = ""
    @ColorInt
    var brandingColor = 0

    // =============================================================================================
    // Initializers
    // =============================================================================================

    constructor()

    constructor(score: Int, total: Int) {
        type = Type.SCORE
        this.score = score
        this.total = total
    }

    constructor(type: Type, @ColorInt brandingColor: Int) {
        this.type = type
        this.brandingColor = brandingColor
    }

    /**
     * A title with no URL makes a loading placeholder; its imageUrl stays empty.
     */
    constructor(imageTitle: String) {
        type = Type.EMPTY_IMAGE_WITH_BUTTON
        this.imageTitle = imageTitle
    }

    constructor(imageTitle: String, imageUrl: String) {
        type = Type.IMAGE_WITH_BUTTON
        this.imageTitle = imageTitle
        this.imageUrl = imageUrl
    }

    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        // IMAGE_WITH_BUTTON to EMPTY_IMAGE_WITH_BUTTON is still same
        if (otherItem !is ExhibitorTriviaResultsAdapterItem) return false
        val imageTypes = setOf(Type.IMAGE_WITH_BUTTON, Type.EMPTY_IMAGE_WITH_BUTTON)
        // A placeholder and its loaded image count as the same row when their imageIndex matches,
        // even though their types differ.
        if (imageTypes.contains(type) && imageTypes.contains(otherItem.type)) {
            return imageIndex == otherItem.imageIndex
        }

        if (type != otherItem.type) return false
        // There is at most one row of each banner or score type, so a type match is enough; the
        // image cases were handled above and only complete the exhaustive when.
        return when(type) {
            Type.BANNER_WON -> true
            Type.BANNER_LOST -> true
            Type.BANNER_NOT_SELECTED -> true
            Type.SCORE -> true
            Type.IMAGE_WITH_BUTTON -> false
            Type.EMPTY_IMAGE_WITH_BUTTON -> false
        }
    }

    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        // IMAGE_WITH_BUTTON to EMPTY_IMAGE_WITH_BUTTON is still same
        if (otherItem !is ExhibitorTriviaResultsAdapterItem) return false
        val imageTypes = setOf(Type.IMAGE_WITH_BUTTON, Type.EMPTY_IMAGE_WITH_BUTTON)
        if (imageTypes.contains(type) && imageTypes.contains(otherItem.type)) {
            // A placeholder's empty URL differs from a loaded URL, so the swap counts as a content
            // change and the row is bound again as a loaded image.
            return imageTitle == otherItem.imageTitle && imageUrl == otherItem.imageUrl
        }

        if (type != otherItem.type) return false
        return when(type) {
            // Banners only display their colour, so the colour is the only content that is
            // compared.
            Type.BANNER_WON -> brandingColor == otherItem.brandingColor
            Type.BANNER_LOST -> brandingColor == otherItem.brandingColor
            Type.BANNER_NOT_SELECTED -> brandingColor == otherItem.brandingColor
            Type.SCORE -> score == otherItem.score && total == otherItem.total
            Type.IMAGE_WITH_BUTTON -> false
            Type.EMPTY_IMAGE_WITH_BUTTON -> false
        }
    }
}
