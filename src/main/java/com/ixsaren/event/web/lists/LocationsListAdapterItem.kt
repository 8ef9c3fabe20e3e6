package com.ixsaren.event.web.lists

/**
 * Corresponding to the list items in the locations list.
 * A list item may be a location or a map or other types if needed
 */
class LocationsListAdapterItem {

    var locName = ""
    var locID = ""
    var lat = ""
    var lng = ""
    var mapID = ""
    var mapName = ""
    var type = Type.LOCATION

    /**
     * A blank item is a LOCATION with every field empty.
     */
    constructor()

    /**
     * Create a LocationsListAdapterItem as a map item.
     */
    constructor(mapID: String, mapName: String) {
        this.type = Type.MAP
        this.mapID = mapID
        this.mapName = mapName
    }


    /**
     * This constructor leaves type at its LOCATION default; the map ID ties the location to a map.
     */
    constructor(name: String, locationID: String, latitude: String
                , longitude: String, mapID: String) {
        this.locName = name
        this.locID = locationID
        this.lat = latitude
        this.lng = longitude
        this.mapID = mapID
    }


    /**
     * For differentiating the row types in the locations list.
     */
    enum class Type(val value: Int) {
        LOCATION(0),
        MAP(1);

        companion object {
            /**
             * Any unknown value falls back to LOCATION rather than failing, so an out-of-range
             * view type is shown as a location row.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> LOCATION
                    1 -> MAP
                    else -> LOCATION
                }
            }
        }
    }


}
