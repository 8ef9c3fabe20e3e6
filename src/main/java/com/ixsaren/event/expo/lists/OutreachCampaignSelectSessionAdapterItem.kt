/*
 * Holds one row of the session-selection list: its Type, the sponsored session, and whether the
 * row is selected or flagged as an error. isSameItem and hasSameContents give list diffing its
 * identity and change checks. Both compare the type first, then the session id or the full
 * contents.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.models.ExhibitorSponsoredSession
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class OutreachCampaignSelectSessionAdapterItem: IxsarenRecyclerViewAdapterItem {
    enum class Type(val value: Int) {
        SPONSORED_SESSION(0),
        ERROR(1);
        companion object {
            /**
             * Every value other than 0 or 1 also maps to ERROR.
             */
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> SPONSORED_SESSION
                    1 -> ERROR
                    else -> ERROR
                }
            }
        }
    }

    var type = Type.SPONSORED_SESSION
    var sponsoredSession = ExhibitorSponsoredSession()
    var isSelected = false
    var isError = false

    constructor() {
    }

    constructor(type: Type) {
        this.type = type
    }

    /**
     * Always builds a SPONSORED_SESSION row, whatever the session holds.
     */
    constructor(sponsoredSession: ExhibitorSponsoredSession, isSelected: Boolean, isError: Boolean) {
        this.type = Type.SPONSORED_SESSION
        this.sponsoredSession = sponsoredSession
        this.isSelected = isSelected
        this.isError = isError
    }

    /**
     * Two sponsored rows count as the same item when their session ids match, even if the
     * selection or error flags differ. Any two error rows always match.
     */
    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is OutreachCampaignSelectSessionAdapterItem) return false
        if (type != otherItem.type) return false

        return when (type) {
            Type.SPONSORED_SESSION -> {
                sponsoredSession.id == otherItem.sponsoredSession.id
            }
            Type.ERROR -> {
                true
            }
        }
    }

    /**
     * The session is compared with ==, so its meaning depends on ExhibitorSponsoredSession's
     * equals. A change to isSelected or isError alone counts as a content change, so a selection
     * change triggers a rebind.
     */
    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is OutreachCampaignSelectSessionAdapterItem) return false
        if (type != otherItem.type) return false

        return when (type) {
            Type.SPONSORED_SESSION -> {
                sponsoredSession == otherItem.sponsoredSession &&
                        isSelected == otherItem.isSelected &&
                        isError == otherItem.isError
            }
            Type.ERROR -> {
                true
            }
        }
    }
}
