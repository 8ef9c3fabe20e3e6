/*
 * Holds the attendee empty state binding, giving its root view to RecyclerView.ViewHolder and
 * keeping the binding for access to child views.
 */
package com.ixsaren.event.floor_map.lists

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.FloorMapListAttendeeEmptyStateBinding

class FloorMapListAttendeeEmptyStateViewHolder: RecyclerView.ViewHolder {
    val binding: FloorMapListAttendeeEmptyStateBinding

    constructor(binding: FloorMapListAttendeeEmptyStateBinding): super(binding.root) { this.binding = binding }
}
