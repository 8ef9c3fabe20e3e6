/*
 * Describes one cell of the exhibitor gallery: an exhibitor card, a tier header, or one of two
 * empty placeholders, chosen by Type. Each constructor fills the non-null fields with a blank
 * ExhibitorWithInteractions and an empty tier, then sets the real values and the final type. The
 * choice of constructor therefore decides the cell kind: the no-argument one means an empty
 * search, a String means a tier header, and an exhibitor means a card.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.models.ExhibitorWithInteractions

class ExhibitorGalleryAdapterItem {
    // Define adapter item types
    enum class Type(val value: Int) {
        EXHIBITOR(0),
        TIER_HEADER(1),
        EMPTY_SEARCH(2),
        EMPTY_STATE(3);

        companion object {
            /**
             * Any int outside 0 to 3 maps to EXHIBITOR.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> EXHIBITOR
                    1 -> TIER_HEADER
                    2 -> EMPTY_SEARCH
                    3 -> EMPTY_STATE
                    else -> EXHIBITOR
                }
            }
        }
    }

    // Required
    var type: Type

    // Optional
    var exhibitorWithInteractions: ExhibitorWithInteractions
    /**
     * Empty except in TIER_HEADER rows, where it holds the tier name.
     */
    var tier: String
    var isRsvpd = false
    var exhibitorTriviaGame: ExhibitorTriviaGame? = null

    // ==============================================================================
    // Constructor
    // ==============================================================================
    constructor() {
        // The EXHIBITOR value is overwritten on the last line, so the no-argument constructor
        // always makes an EMPTY_SEARCH cell.
        this.type = Type.EXHIBITOR
        this.exhibitorWithInteractions = ExhibitorWithInteractions()
        this.tier = ""
        this.type = Type.EMPTY_SEARCH
    }

    /**
     * Builds an EXHIBITOR card; the trivia game may be null, and isRsvpd is copied as given.
     */
    constructor(
        exhibitorWithInteractions: ExhibitorWithInteractions,
        exhibitorTriviaGame: ExhibitorTriviaGame?,
        isRsvpd: Boolean,
    ) {
        this.type = Type.EXHIBITOR
        this.exhibitorWithInteractions = ExhibitorWithInteractions()
        this.tier = ""
        this.isRsvpd = isRsvpd

        this.exhibitorWithInteractions = exhibitorWithInteractions
        this.exhibitorTriviaGame = exhibitorTriviaGame
        this.type = Type.EXHIBITOR
    }

    constructor(type: Type) {
        this.type = Type.EXHIBITOR
        this.exhibitorWithInteractions = ExhibitorWithInteractions()
        this.tier = ""

        this.type = type
    }

    /**
     * Always makes a TIER_HEADER cell, with the tier taken from the argument instead of the empty
     * default.
     */
    constructor(tier: String) {
        this.type = Type.EXHIBITOR
        this.exhibitorWithInteractions = ExhibitorWithInteractions()

        this.tier = tier
        this.type = Type.TIER_HEADER
    }
}
