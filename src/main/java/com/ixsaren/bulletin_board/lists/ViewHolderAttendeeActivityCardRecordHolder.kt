/*
 * Keeps one generated layout binding per list row; RecyclerView.ViewHolder receives its root, and
 * the adapter fills the row through binding.
 */
package com.ixsaren.bulletin_board.lists

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.ItemAttendeeActivityCardRecordHolderBinding

@StabilityInferred(parameters = 0)
class ViewHolderAttendeeActivityCardRecordHolder constructor(val binding: ItemAttendeeActivityCardRecordHolderBinding)
    : RecyclerView.ViewHolder(binding.root){
}
