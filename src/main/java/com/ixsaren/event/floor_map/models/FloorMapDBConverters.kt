/*
 * Room converters that store a FloorMapLocation list as one JSON text column and read it back. The
 * two functions must use matching formats, or stored rows will not parse.
 */
package com.ixsaren.event.floor_map.models

import androidx.room.TypeConverter

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class FloorMapDBConverters {
    @TypeConverter
    fun fromFloorMapLocationList(list: MutableList<FloorMapLocation>): String {
        return JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(list))
    }

    @TypeConverter
    fun toFloorMapLocationList(json: String): MutableList<FloorMapLocation> {
        return ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(json), FloorMapLocation::class.java)
    }
}
