/*
 * A row holder without logic: the adapter sets views through binding, and the binding's root is
 * the view that RecyclerView creates and recycles.
 */
package com.ixsaren.bulletin_board.lists

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.ItemAttendeeActivityCardEmptyBinding

@StabilityInferred(parameters = 0)
class ViewHolderAttendeeActivityCardEmpty constructor( val binding: ItemAttendeeActivityCardEmptyBinding)
    : RecyclerView.ViewHolder(binding.root) {
}
