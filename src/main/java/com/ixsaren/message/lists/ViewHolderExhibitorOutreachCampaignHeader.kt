/*
 * Keeps a generated header binding for the adapter, handing its root to RecyclerView.
 */
package com.ixsaren.message.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.OutreachCampaignHeaderItemBinding

class ViewHolderExhibitorOutreachCampaignHeader(val binding: OutreachCampaignHeaderItemBinding) : RecyclerView.ViewHolder(binding.root)
