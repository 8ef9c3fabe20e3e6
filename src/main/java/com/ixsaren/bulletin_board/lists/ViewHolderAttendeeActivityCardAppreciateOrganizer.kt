/*
 * Holds the generated binding for one list row and passes the binding's root to RecyclerView as
 * the recycled item view, adding no behaviour of its own.
 */
package com.ixsaren.bulletin_board.lists

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.ItemAttendeeActivityCardAppreciateOrganizerBinding

@StabilityInferred(parameters = 0)
class ViewHolderAttendeeActivityCardAppreciateOrganizer constructor(
    val binding: ItemAttendeeActivityCardAppreciateOrganizerBinding
): RecyclerView.ViewHolder(binding.root)
