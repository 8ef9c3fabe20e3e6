package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.models.OutreachCampaignSummary
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

class OutreachCampaignHomeAdapterItem: IxsarenRecyclerViewAdapterItem {
    // type indicates what kind of data item belongs to
    var type: Type = Type.Motivation

    // Title
    var campaignNum = -1

    // Summary
    var summary = OutreachCampaignSummary()
    /**
     * Shared by Summary and Motivation items; each of them compares it in hasSameContents.
     */
    var sentToCount = 0 // Also for Motivation type
    var canShowSeeMoreLess = false
    var isExpanded = false
    var shouldShowDivider = false

    // Campaign insights
    var totalViews = 0
    var numClicks = 0
    var leadsCollected = 0
    var numLikes = 0

    // Remaining Campaigns
    var numCampaignsRemaining = 0
    var maxNumCampaigns = 0

    /**
     * Each value is the adapter view type and also the key used for matching items; keep them
     * unique.
     */
    enum class Type(val value: Int) {
        Motivation(0),
        Summary(1),
        Title(2),
        Stats(3),
        RemainingBanner(4);

        companion object {
            /**
             * Unknown values fall back to Motivation.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Motivation
                    1 -> Summary
                    2 -> Title
                    3 -> Stats
                    4 -> RemainingBanner
                    else -> Motivation
                }
            }
        }
    }

    constructor() {}

    /**
     * Initializes this item for type "Title".
     */
    constructor(campaignNum: Int) {
        type = Type.Title
        this.campaignNum = campaignNum
    }

    /**
     * Initializes this item for type "Summary".
     */
    constructor(summary: OutreachCampaignSummary,
                sentToCount: Int,
                canShowSeeMoreLess: Boolean,
                isExpanded: Boolean,
                shouldShowDivider: Boolean) {
        type = Type.Summary
        this.summary = summary
        this.sentToCount = sentToCount
        this.canShowSeeMoreLess = canShowSeeMoreLess
        this.isExpanded = isExpanded
        this.shouldShowDivider = shouldShowDivider
    }

    /**
     * Initializes this item for type "Overall Insights".
     */
    constructor(totalViews: Int, leadsCollected: Int, numClicks: Int, numLikes: Int) {
        type = Type.Stats
        this.totalViews = totalViews
        this.numClicks = numClicks
        this.leadsCollected = leadsCollected
        this.numLikes = numLikes
    }

    /**
     * Initializes this item for type "Motivation".
     */
    constructor(type: Type, sentToCount: Int) {
        this.type = type
        this.sentToCount = sentToCount
    }

    /**
     * Initializes this item for type "Remaining Campaigns".
     */
    constructor(numCampaignsRemaining: Int, maxNumCampaigns: Int) {
        type = Type.RemainingBanner
        this.numCampaignsRemaining = numCampaignsRemaining
        this.maxNumCampaigns = maxNumCampaigns
    }

    /**
     * Checks if another adapter item represents the same data item as this one.
     */
    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        // The other item's class is different or type is different
        if (otherItem !is OutreachCampaignHomeAdapterItem || type != otherItem.type)
            return false

        val item = otherItem as OutreachCampaignHomeAdapterItem

        // Motivation, Stats and RemainingBanner are treated as single instances in the list, so
        // any two of the same type are the same item.
        return when(type) {
            Type.Motivation -> true
            // Matching by hash code means two different summaries with colliding hashes would be
            // treated as the same item, and any field that feeds the hash changing makes it a new
            // item.
            Type.Summary -> summary.hashCode() == item.summary.hashCode()
            Type.Title -> campaignNum == item.campaignNum
            Type.Stats -> true
            Type.RemainingBanner -> true
        }
    }

    /**
     * Checks if another adapter item represents the same data item as this one. This method should
     * only be invoked on items that are the same item (i.e. isSameItem() == true).
     *
     * This method only need to check data that will actually be displayed.
     */
    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        // The other item's class is different or type is different
        if (otherItem !is OutreachCampaignHomeAdapterItem || type != otherItem.type)
            return false

        val item = otherItem as OutreachCampaignHomeAdapterItem

        return when(type) {
            Type.Motivation -> sentToCount == item.sentToCount
            // Besides the summary, this compares the display flags, so toggling expand or the
            // divider rebinds the row without replacing it.
            Type.Summary -> summary == item.summary &&
                    sentToCount == item.sentToCount &&
                    canShowSeeMoreLess == item.canShowSeeMoreLess &&
                    isExpanded == item.isExpanded &&
                    shouldShowDivider == item.shouldShowDivider
            Type.Title -> campaignNum == item.campaignNum
            Type.Stats -> totalViews == item.totalViews &&
                    numClicks == item.numClicks &&
                    leadsCollected == item.leadsCollected &&
                    numLikes == item.numLikes
            Type.RemainingBanner -> numCampaignsRemaining == item.numCampaignsRemaining &&
                    maxNumCampaigns == item.maxNumCampaigns
        }
    }
}
