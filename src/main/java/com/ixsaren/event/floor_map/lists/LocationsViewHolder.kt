/*
 * Wraps a location row binding so the adapter can reach its name view.
 */
package com.ixsaren.event.floor_map.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.LocationsListLocationItemBinding

class LocationsViewHolder(val binding: LocationsListLocationItemBinding): RecyclerView.ViewHolder(binding.root) {
}
