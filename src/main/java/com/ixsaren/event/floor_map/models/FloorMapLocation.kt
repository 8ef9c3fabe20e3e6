/*
 * Holds one floor-map location, keyed for Room by locationId, and converts it to and from a
 * string-keyed map. In that map, lat and lng sit in a nested map under "coordination". Missing
 * keys are read with an empty-string default. Search matches only on locationName.
 */
package com.ixsaren.event.floor_map.models

import androidx.room.PrimaryKey

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

import java.util.HashMap

data class FloorMapLocation(
    @PrimaryKey var locationId: String = "",
    var locationName: String = "",
    var mapId: String = "",
    var lat: String = "",
    var lng: String = "",

) : JSONSerializable, Searchable{

    override fun serialize(): Map<String, Any> {
        val j = HashMap<String, Any>()
        j["id"] = locationId
        j["name"] = locationName
        j["map_id"] = mapId
        val coordinate = hashMapOf("lat" to lat, "lng" to lng)
        // The coordinates are nested one level down, so deserialize must fetch this inner map
        // before it can read lat and lng.
        j["coordination"] = coordinate
        return j
    }

    override fun deserialize(obj: Map<String, Any>?) {
        // A null map leaves every field as it was.
        if (obj == null) return
        locationId = ParsingUtil.safeGetStr(obj, "id", "")
        locationName = ParsingUtil.safeGetStr(obj, "name", "")
        mapId = ParsingUtil.safeGetStr(obj, "map_id", "")
        val coordinate = ParsingUtil.safeGetMap(obj, "coordination", HashMap<String, Any>())
        lat = ParsingUtil.safeGetStr(coordinate, "lat", "")
        lng = ParsingUtil.safeGetStr(coordinate, "lng", "")
    }

    override fun toSearchableString(): String {
        return locationName
    }
}
