/*
 * Lets Room store employer lists and the promotion object as JSON text columns by pairing each
 * from-converter with a to-converter for the same type. Each list converter turns its elements
 * into a list of maps through ParsingUtil and writes that list as a JSON string. Its partner reads
 * the string back as a list of maps and rebuilds typed elements. The promotion pair does the same
 * for a single object through the object's own serialize and deserialize.
 */
package com.ixsaren.event.career_fair.models

import androidx.room.TypeConverter

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * Types converter for employer related data
 */
class EmployerDBConverters {
    @TypeConverter
    fun fromEmployerStaffList(list:MutableList<EmployerStaff>):String{
        return JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(list))
    }
    @TypeConverter
    fun toEmployerStaffList(json:String):MutableList<EmployerStaff>{
        return ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(json), EmployerStaff::class.java)
    }

    @TypeConverter
    fun fromEmployerLiveStreamList(list: MutableList<EmployerLiveStream>): String {
        return JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(list))
    }
    @TypeConverter
    fun toEmployerLiveStreamList(json: String): MutableList<EmployerLiveStream> {
        return ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(json), EmployerLiveStream::class.java)
    }

    @TypeConverter
    fun fromEmployerJobList(list:MutableList<EmployerJob>):String{
        return JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(list))
    }
    @TypeConverter
    fun toEmployerJobList(json:String) : MutableList<EmployerJob>{
        return ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(json), EmployerJob::class.java)
    }

    @TypeConverter
    fun fromEmployerPromotion(item: EmployerPromotion) : String{
        return JSONUtil.stringFromObject(item.serialize())
    }
    @TypeConverter
    fun toEmployerPromotion(json: String): EmployerPromotion {
        // The result starts as a default promotion instance and is then filled from the parsed
        // map, rather than being built directly from the JSON.
        val item = EmployerPromotion()
        item.deserialize(JSONUtil.mapFromJson(json))
        return item
    }

    @TypeConverter
    fun fromEmployerCommentList(list:MutableList<EmployerComment>):String{
        return JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(list))
    }
    @TypeConverter
    fun toEmployerCommentList(json: String):MutableList<EmployerComment>{
        return ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(json), EmployerComment::class.java)
    }
}
