/*
 * Keeps the attendee map item binding and hands its root view to RecyclerView.ViewHolder, so child
 * views stay reachable through binding.
 */
package com.ixsaren.event.floor_map.lists

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.FloorMapListAttendeeMapItemBinding

class FloorMapListAttendeeFloorMapViewHolder: RecyclerView.ViewHolder {
    val binding: FloorMapListAttendeeMapItemBinding

    constructor(binding: FloorMapListAttendeeMapItemBinding): super(binding.root) { this.binding = binding }
}
