package com.ixsaren.util

import android.content.Context
import com.ixsaren.event.models.MarketingBanner
import com.ixsaren.ixsaren_ui.atoms.IxsarenMarketingBannerGroup

object MarketingBannerUtil {

    enum class BannerGroupType {
        MARKETING,
        EXHIBITOR;

        override fun toString(): String {
            return when (this) {
                MARKETING -> "marketing_banners"
                EXHIBITOR -> "exhibitor_banners"
            }
        }
    }

    /**
     * Populate banners for the given bannerGroup type.
     * Also sets the animation delay time
     *
     * When there is no event ID, banners that are meant for inside an event only are filtered out.
     */
    fun populateIxsarenBannerGroup(context: Context?,
                                 eventID: String,
                                 groupType: BannerGroupType,
                                 source: MarketingBanner.Source,
                                 group: IxsarenMarketingBannerGroup,
    ): IxsarenMarketingBannerGroup {
        // With no context the group is returned unchanged, keeping any banners and delay it
        // already had.
        context ?: return group

        val marketingBanners = EventUtil.getMarketingBannersForGroup(groupType)
        val animationDelay = EventUtil.getMarketingBannersAnimationDelayForGroup(groupType)
        // An empty eventID means the banners are shown outside any event, so in-event-only banners
        // are dropped.
        val filteredBanners = if (eventID.isEmpty()) {
            marketingBanners.filter { !it.isInEventOnly }
        } else {
            marketingBanners
        }
        val bannerDataList = filteredBanners.map { it.toMarketingBannerData(context, source, eventID) }

        group.accessor.marketingBannerDataList = bannerDataList
        // The delay is taken as seconds and converted to milliseconds: 2.5 becomes 2500; fractions
        // below a millisecond are truncated.
        group.accessor.animationDelay = (animationDelay * 1000f).toLong()
        return group
    }
}
