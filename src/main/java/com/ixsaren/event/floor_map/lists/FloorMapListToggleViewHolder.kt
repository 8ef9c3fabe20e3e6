/*
 * Holds the attendee toggle header binding and passes its root view to RecyclerView.ViewHolder, so
 * callers reach child views through binding.
 */
package com.ixsaren.event.floor_map.lists

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.FloorMapListAttendeeToggleHeaderBinding

class FloorMapListToggleViewHolder: RecyclerView.ViewHolder {
    val binding: FloorMapListAttendeeToggleHeaderBinding

    constructor(binding: FloorMapListAttendeeToggleHeaderBinding): super(binding.root) {
        this.binding = binding
    }
}
