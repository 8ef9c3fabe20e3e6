/*
 * Room type converters that store lists, maps, topics and expo records as JSON text columns and
 * rebuild them when reading. Each pair writes through JSONUtil.stringFromObject and reads back
 * through a matching JSONUtil parser. Model types are first turned into maps, through
 * serializeToMap or ParsingUtil.safeSerializeArray, and are rebuilt from those maps when read.
 */
package com.ixsaren.util

import androidx.room.TypeConverter
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.event.expo.models.Attendee
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.util.JSONUtil.mapFromJson
import com.ixsaren.util.JSONUtil.mapListFromJson
import com.ixsaren.util.JSONUtil.stringFromObject
import com.ixsaren.util.JSONUtil.stringListFromJson

/** Common converters used by more than one data type should be put here */
class CommonDBConverters {

    @TypeConverter
    fun fromMapList(mapList: List<Map<String, Any>>): String {
        return stringFromObject(mapList)
    }

    @TypeConverter
    fun toMapList(json: String): List<Map<String, Any>> {
        return mapListFromJson(json)
    }

    @TypeConverter
    fun fromTopic(topic: Topic): String {
        return stringFromObject(topic.serializeToMap())
    }

    @TypeConverter
    fun toTopic(json: String): Topic {
        // Topic is built empty and then filled from the parsed map, so its fields come only from
        // what deserialize reads.
        val topic = Topic()
        topic.deserialize(mapFromJson(json))
        return topic
    }

    @TypeConverter
    fun fromList(list: List<String>): String {
        return stringFromObject(list)
    }

    @TypeConverter
    fun toList(json: String): List<String> {
        return stringListFromJson(json)
    }

    @TypeConverter
    fun fromMap(map: Map<String, Any>): String {
        return stringFromObject(map)
    }

    @TypeConverter
    fun toMap(json: String): Map<String, Any> {
        return mapFromJson(json)
    }

    @TypeConverter
    fun toExpoAttendees(json: String): List<Attendee> {
        // Attendees are stored as a JSON list of maps and rebuilt item by item as Attendee
        // objects.
        return ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(json), Attendee::class.java)
    }

    @TypeConverter
    fun fromExpoAttendees(attendees: List<Attendee>): String {
        return stringFromObject(ParsingUtil.safeSerializeArray(attendees))
    }

    @TypeConverter
    fun toRecordVideos(json: String): List<RecordedVideo> {
        // Same list-of-maps layout as the attendees, rebuilt as RecordedVideo objects.
        return ParsingUtil.safeDeserializeArray(mapListFromJson(json), RecordedVideo::class.java)
    }

    @TypeConverter
    fun fromRecordedVideos(recordedVideos: List<RecordedVideo>): String {
        return stringFromObject(ParsingUtil.safeSerializeArray(recordedVideos))
    }
}
