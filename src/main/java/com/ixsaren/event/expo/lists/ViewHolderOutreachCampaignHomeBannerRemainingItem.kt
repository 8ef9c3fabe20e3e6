/*
 * Keeps the generated binding for a remaining-banner item of the outreach home campaigns list,
 * passing its root to RecyclerView.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.OutreachHomeCampaignsRemainingBannerItemBinding

class ViewHolderOutreachCampaignHomeBannerRemainingItem(
    val binding : OutreachHomeCampaignsRemainingBannerItemBinding
) : RecyclerView.ViewHolder(binding.root)
