/*
 * Holds the generated binding for one sponsored-session row of the outreach campaign session
 * picker; its root is the item view.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemOutreachCampaignSelectSessionSponsoredSessionBinding

class ViewHolderOutreachCampaignSelectSessionSponsoredSession(
    val binding: ItemOutreachCampaignSelectSessionSponsoredSessionBinding
) : RecyclerView.ViewHolder(binding.root)
