/*
 * Models one row of a sponsor gallery list, which is a sponsor entry, a tier header or an
 * empty-search placeholder; type tells them apart, and only the fields that kind uses are set.
 */
package com.ixsaren.event.sponsor.lists

import com.ixsaren.event.sponsor.models.SponsorWithInteractions

class SponsorGalleryAdapterItem() {
    enum class Type(val value: Int) {
        SPONSOR(0),
        TIER_HEADER(1),
        EMPTY_SEARCH(2);

        companion object {
            /**
             * Maps a stored int back to a Type: 1 and 2 are matched, and any other value, such as
             * 0 or 7, falls back to SPONSOR.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    1 -> TIER_HEADER
                    2 -> EMPTY_SEARCH
                    else -> SPONSOR
                }
            }
        }
    }

    var type: Type = Type.SPONSOR
    var sponsorWithInteractions: SponsorWithInteractions = SponsorWithInteractions()
    var tier: String = ""
    var isRsvpd: Boolean = false

    /**
     * Calls this() first, so the init block's EMPTY_SEARCH is set before this constructor
     * overwrites type.
     */
    constructor(tier: String) : this() {
        this.tier = tier
        this.type = Type.TIER_HEADER
    }

    constructor(sponsorWithInteractions: SponsorWithInteractions, isRsvpd: Boolean) : this() {
        this.isRsvpd = isRsvpd
        this.sponsorWithInteractions = sponsorWithInteractions
        this.type = Type.SPONSOR
    }

    /**
     * Runs after the field initializers above, so an item built with no arguments ends up
     * EMPTY_SEARCH rather than SPONSOR.
     */
    init {
        type = Type.EMPTY_SEARCH
    }
}
