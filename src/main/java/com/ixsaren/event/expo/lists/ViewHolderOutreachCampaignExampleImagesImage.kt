/*
 * Holds one example image row through its generated view binding, whose root view becomes the
 * holder's item view.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemOutreachCampaignExampleImagesImageBinding

class ViewHolderOutreachCampaignExampleImagesImage(
    val binding: ItemOutreachCampaignExampleImagesImageBinding
) : RecyclerView.ViewHolder(binding.root)
