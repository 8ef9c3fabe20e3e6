/*
 * Holds the data for one row of the locations list, either a location or a map, with type
 * selecting which. The no-argument constructor gives an empty LOCATION item, the two-argument
 * constructor builds a MAP and the five-argument constructor a LOCATION. isSameItem compares IDs
 * and hasSameContents compares displayed names, and each picks its fields from this item's own
 * type.
 */
package com.ixsaren.event.floor_map.lists

import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapterItem

/** List item for either a location or a map **/
class LocationsListAdapterItem(): IxsarenRecyclerViewAdapterItem {

    ///////////////////////////////////////////////////////////////////////////
    // Variables
    ///////////////////////////////////////////////////////////////////////////

    /** Location data **/
    var locName = ""
    var locID = ""
    var lat = ""
    var lng = ""
    var mapID = ""

    /** Map data **/
    var mapName = ""

    /**
     * Only the two-argument constructor changes this, so the other constructors leave items as
     * LOCATION.
     */
    var type = Type.LOCATION

    ///////////////////////////////////////////////////////////////////////////
    // Init
    ///////////////////////////////////////////////////////////////////////////

    constructor(mapID: String, mapName: String): this() {
        type = Type.MAP
        this.mapID = mapID
        this.mapName = mapName
    }

    constructor(name: String, locationID: String, latitude: String, longitude: String, mapID: String): this() {
        this.locName = name
        this.locID = locationID
        this.lat = latitude
        this.lng = longitude
        this.mapID = mapID
    }

    ///////////////////////////////////////////////////////////////////////////
    // Overriding
    ///////////////////////////////////////////////////////////////////////////

    override fun isSameItem(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is LocationsListAdapterItem) return false
        // Only the receiver's type chooses the field; for example, a MAP receiver compares mapID
        // even when the other item is a LOCATION.
        return when(type) {
            Type.LOCATION -> { this.locID == otherItem.locID }
            Type.MAP -> { this.mapID == otherItem.mapID }
        }
    }

    override fun hasSameContents(otherItem: IxsarenRecyclerViewAdapterItem): Boolean {
        if (otherItem !is LocationsListAdapterItem) return false
        return when(type) {
            // Only the shown name is compared, so a change in lat, lng or mapID alone still counts
            // as the same contents.
            Type.LOCATION -> { this.locName == otherItem.locName }
            Type.MAP -> { this.mapName == otherItem.mapName }
        }
    }

    enum class Type(val value: Int) {
        LOCATION(0),
        MAP(1);

        companion object {
            /**
             * Inverse of value; any Int other than 0 or 1 maps to LOCATION, so fromValue(7)
             * returns LOCATION.
             */
            fun fromValue(value: Int): Type {
                return when(value) {
                    0 -> LOCATION
                    1 -> MAP
                    else -> { LOCATION }
                }
            }
        }
    }
}
