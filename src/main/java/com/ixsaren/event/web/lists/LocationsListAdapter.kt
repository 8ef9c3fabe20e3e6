/*
 * Backs a RecyclerView that mixes location rows and map rows from one fixed list of
 * LocationsListAdapterItem. Each item's type value is reported as the view type.
 * onCreateViewHolder turns that value back into a Type to pick a layout and holder class, and
 * onBindViewHolder repeats the same lookup to cast the holder and fill in its name and click
 * listener. Clicks are passed to the InteractionHandler given at construction.
 */
package com.ixsaren.event.web.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class LocationsListAdapter(
    private val context: Context,
    private val handler: InteractionHandler,
    private val items: List<LocationsListAdapterItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once from the context and reused to inflate every row.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps any value other than 0 or 1 to LOCATION, so an unknown view type still
        // gets a location row.
        val type = LocationsListAdapterItem.Type.fromValue(viewType)
        val itemView: View
        when (type) {
            LocationsListAdapterItem.Type.LOCATION -> {
                itemView = inflater.inflate(
                    R.layout.locations_list_location_item, viewGroup, false)
                return LocationsViewHolder(itemView)
            }

            LocationsListAdapterItem.Type.MAP -> {
                itemView = inflater.inflate(
                    R.layout.locations_list_map_item, viewGroup, false)
                return MapViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds only while a position reports the same type here as it did when its
        // holder was created.
        val type = LocationsListAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            LocationsListAdapterItem.Type.LOCATION -> initHolderLocation(
                (holder as LocationsViewHolder), position)
            LocationsListAdapterItem.Type.MAP -> initHolderMap((holder as MapViewHolder), position)
        }
    }

    /**
     * Dig out item data from position.
     * Then set down the UI data of view to off-screen view holder.
     * And set down click handler
     */
    private fun initHolderLocation(holder: LocationsViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.locName
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        holder.itemView.setOnClickListener { handler.onLocationClicked(item) }
    }

    /**
     * Dig out item data from position.
     * Then set down the UI data of view to off-screen view holder.
     * And set down click handler
     */
    private fun initHolderMap(holder: MapViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.mapName
        holder.itemView.setOnClickListener { handler.onMapClicked(item) }
    }

    /**
     * A position at or past items.size gives a blank default item (type LOCATION, empty strings)
     * instead of throwing. A negative position still reaches items[position].
     */
    private fun getItem(position: Int): LocationsListAdapterItem {
        return if (position >= items.size) {
            LocationsListAdapterItem()
        } else {
            items[position]
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /**
     * The count is the list size, so RecyclerView only asks for positions inside the list.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    interface InteractionHandler {
        /**
         * Handles Location item clicking event.
         */
        fun onLocationClicked(location: LocationsListAdapterItem)

        /**
         * Handles Map item clicking event.
         */
        fun onMapClicked(map: LocationsListAdapterItem)
    }

}
