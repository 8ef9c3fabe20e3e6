/*
 * Holder for the load-state row, which exposes the generated view binding for the adapter to fill.
 */
package com.ixsaren.group.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExploreEventsListLoadStateBinding

class ExploreEventsListLoadStateViewHolder(val binding: ItemExploreEventsListLoadStateBinding)
    : RecyclerView.ViewHolder(binding.root)
