/*
 * Room type converters that store a meeting block's type as a string and a slot list as one JSON
 * array string, and turn both back into models when rows are read.
 */
package com.ixsaren.event.meeting_scheduler.database

import androidx.room.TypeConverter
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class MeetingSchedulerDBConverters {

    @TypeConverter
    fun fromBlockType(type: MeetingBlock.Type): String = MeetingBlock.Type.toString(type)

    @TypeConverter
    fun toBlockType(s: String): MeetingBlock.Type = MeetingBlock.Type.fromString(s)

    /**
     * Each slot goes through ParsingUtil.safeSerializeArray and the result is written as JSON
     * text; toSlotList parses that text back into MeetingSlot objects.
     */
    @TypeConverter
    fun fromSlotList(slots: List<MeetingSlot>): String =
        JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(slots))

    @TypeConverter
    fun toSlotList(json: String): List<MeetingSlot> =
        ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(json), MeetingSlot::class.java)
}
