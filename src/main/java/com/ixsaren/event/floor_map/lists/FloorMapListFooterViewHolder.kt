/*
 * Keeps the attendee footer binding and passes its root view to RecyclerView.ViewHolder, so child
 * views stay reachable through binding.
 */
package com.ixsaren.event.floor_map.lists

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.FloorMapListAttendeeFooterItemBinding

class FloorMapListFooterViewHolder: RecyclerView.ViewHolder {
    val binding: FloorMapListAttendeeFooterItemBinding

    constructor(binding: FloorMapListAttendeeFooterItemBinding): super(binding.root) { this.binding = binding }
}
