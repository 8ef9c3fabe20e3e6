/*
 * Keeps the location item binding and gives its root view to RecyclerView.ViewHolder, so child
 * views stay reachable through binding.
 */
package com.ixsaren.event.floor_map.lists

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.FloorMapListLocationItemBinding

class FloorMapListLocationItemViewHolder: RecyclerView.ViewHolder {
    val binding: FloorMapListLocationItemBinding

    constructor(binding: FloorMapListLocationItemBinding): super(binding.root) { this.binding = binding }
}
