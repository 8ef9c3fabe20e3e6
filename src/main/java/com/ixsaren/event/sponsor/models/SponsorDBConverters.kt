/*
 * Room type converters that store lists of SponsorLiveStream and SponsorComment as one JSON text
 * column. Writing turns each list into maps with safeSerializeArray and then into JSON text;
 * reading parses the text into a list of maps and rebuilds objects of the named class with
 * safeDeserializeArray, so each pair must stay inverse.
 */
package com.ixsaren.event.sponsor.models

import androidx.room.TypeConverter

import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/*****************************************************************
 * Sponsor DB Converters
 *****************************************************************/
class SponsorDBConverters {

    @TypeConverter
    fun fromSponsorLiveStreamList(value: List<SponsorLiveStream>): String {
        return JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(value))
    }

    @TypeConverter
    fun toSponsorLiveStreamList(value: String): List<SponsorLiveStream> {
        return ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(value), SponsorLiveStream::class.java)
    }

    @TypeConverter
    fun fromSponsorCommentList(value: List<SponsorComment>): String {
        return JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(value))
    }

    @TypeConverter
    fun toSponsorCommentList(value: String): List<SponsorComment> {
        return ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(value), SponsorComment::class.java)
    }
}
