/*
 * Keeps a generated outreach message row binding for the adapter, handing its root to
 * RecyclerView.
 */
package com.ixsaren.message.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.OutreachCampaignMessageItemBinding

class ViewHolderExhibitorOutreachCampaignMessageItem(val binding: OutreachCampaignMessageItemBinding) : RecyclerView.ViewHolder(binding.root)
