/*
 * Wraps a generated sub-section title binding, using its root as the item view.
 */
package com.ixsaren.event.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.HomeAdapterSubSectionTitleBinding

class ViewHolderSubSectionTitle(val binding: HomeAdapterSubSectionTitleBinding): RecyclerView.ViewHolder(binding.root)
