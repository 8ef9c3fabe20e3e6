/*
 * Renders a mixed list of location rows and map rows and forwards taps to an InteractionHandler.
 * Each item's Type value is used as the view type: getItemViewType reads it, onCreateViewHolder
 * turns it back into a Type to inflate the matching binding and holder, and onBindViewHolder
 * repeats that lookup to cast the holder and fill its name text. Every path reads items through
 * getItem, which casts elements of currentList, so the list must hold only
 * LocationsListAdapterItem objects.
 */
package com.ixsaren.event.floor_map.lists

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.LocationsListLocationItemBinding
import com.ixsaren.event.databinding.LocationsListMapItemBinding
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter

/**
 * Adapter for location list
 */
class LocationsListAdapter(
    private val context: Context,
    private val handler: InteractionHandler,
): IxsarenRecyclerViewAdapter(context) {

    // Public callbacks
    interface InteractionHandler {
        /**
         * Receives the whole bound item, so the caller can read its IDs and coordinates as well as
         * the name.
         */
        fun onLocationClicked(location: LocationsListAdapterItem)
        fun onMapClicked(map: LocationsListAdapterItem)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Overriding
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the Int produced by getItemViewType, and fromValue maps any value it does
        // not know to LOCATION.
        val adapterItemType = LocationsListAdapterItem.Type.fromValue(viewType)
        return when (adapterItemType) {
            LocationsListAdapterItem.Type.LOCATION -> {
                val binding = LocationsListLocationItemBinding.inflate(inflater, viewGroup, false)
                LocationsViewHolder(binding)
            }
            LocationsListAdapterItem.Type.MAP -> {
                val binding = LocationsListMapItemBinding.inflate(inflater, viewGroup, false)
                MapViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = LocationsListAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            // The cast holds because holders are created per view type in onCreateViewHolder, and
            // the type is derived here from the same position.
            LocationsListAdapterItem.Type.LOCATION -> { initHolderLocation(holder as LocationsViewHolder, position) }
            LocationsListAdapterItem.Type.MAP -> { initHolderMap(holder as MapViewHolder, position) }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private utils
    ///////////////////////////////////////////////////////////////////////////

    private fun initHolderLocation(holder: LocationsViewHolder, position: Int) {
        // Get data
        val item = getItem(position)
        // Display data
        holder.binding.name.text = item.locName
        // Setup interactions
        holder.itemView.setOnClickListener {
            // The lambda captures the item fetched at bind time, so the tap reports that item
            // rather than looking up the position again.
            handler.onLocationClicked(item)
        }
    }

    private fun initHolderMap(holder: MapViewHolder, position: Int) {
        // Get data
        val item = getItem(position)
        // Display data
        holder.binding.name.text = item.mapName
        // Setup interactions
        holder.itemView.setOnClickListener {
            handler.onMapClicked(item)
        }
    }

    /**
     * Get items given position
     * @param position Position of items
     * @return Items
     */
    private fun getItem(position: Int): LocationsListAdapterItem {
        // Invalid position
        if (position >= itemCount) return LocationsListAdapterItem()

        // Positions at or past itemCount got a blank LOCATION item above; for example, with 3
        // items, position 3 yields an empty row.
        return currentList[position] as LocationsListAdapterItem
    }

    ///////////////////////////////////////////////////////////////////////////
    // Getters
    ///////////////////////////////////////////////////////////////////////////

    override fun getItemViewType(position: Int): Int  = getItem(position).type.value
}
