/*
 * Holds the admin empty state binding and passes its root view to RecyclerView.ViewHolder, so
 * callers reach child views through binding.
 */
package com.ixsaren.event.floor_map.lists

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.FloorMapListAdminEmptyStateBinding

class FloorMapListAdminEmptyStateViewHolder: RecyclerView.ViewHolder {
    val binding: FloorMapListAdminEmptyStateBinding

    constructor(binding: FloorMapListAdminEmptyStateBinding): super(binding.root) {
        this.binding = binding
    }
}
