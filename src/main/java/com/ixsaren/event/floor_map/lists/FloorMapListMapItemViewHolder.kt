/*
 * Keeps the map item binding and passes its root view to RecyclerView.ViewHolder, so child views
 * stay reachable through binding.
 */
package com.ixsaren.event.floor_map.lists

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.FloorMapListMapItemBinding

class FloorMapListMapItemViewHolder: RecyclerView.ViewHolder {
    val binding: FloorMapListMapItemBinding

    constructor(binding: FloorMapListMapItemBinding): super(binding.root) { this.binding = binding }
}
