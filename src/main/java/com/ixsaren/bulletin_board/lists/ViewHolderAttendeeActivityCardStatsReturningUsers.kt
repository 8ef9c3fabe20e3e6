/*
 * Pairs one generated view binding with a RecyclerView row: the binding's root becomes itemView,
 * and the public binding lets the adapter set each child.
 */
package com.ixsaren.bulletin_board.lists

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.ItemAttendeeActivityCardStatsReturningUsersBinding

@StabilityInferred(parameters = 0)
class ViewHolderAttendeeActivityCardStatsReturningUsers constructor(val binding: ItemAttendeeActivityCardStatsReturningUsersBinding)
    : RecyclerView.ViewHolder(binding.root) {
}
