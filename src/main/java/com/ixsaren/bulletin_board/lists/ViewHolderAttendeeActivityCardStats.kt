/*
 * Carries the generated binding of one list row and gives its root to RecyclerView; all filling of
 * the row happens in adapter code.
 */
package com.ixsaren.bulletin_board.lists

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.ItemAttendeeActivityCardStatsBinding

@StabilityInferred(parameters = 0)
class ViewHolderAttendeeActivityCardStats constructor(val binding: ItemAttendeeActivityCardStatsBinding)
    : RecyclerView.ViewHolder(binding.root){
}
