/*
 * Holds a generated binding for one list row; the root goes to RecyclerView as itemView, and
 * adapter code fills the views through binding.
 */
package com.ixsaren.bulletin_board.lists

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.ItemAttendeeActivityCardUseIxsarenButtonBinding

@StabilityInferred(parameters = 0)
class ViewHolderAttendeeActivityCardUseIxsarenButton constructor(val binding: ItemAttendeeActivityCardUseIxsarenButtonBinding)
    : RecyclerView.ViewHolder(binding.root)
