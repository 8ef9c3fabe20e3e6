/*
 * Wraps a map row binding so the adapter can reach its name view.
 */
package com.ixsaren.event.floor_map.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.LocationsListMapItemBinding

class MapViewHolder(val binding: LocationsListMapItemBinding): RecyclerView.ViewHolder(binding.root) {
}
