/*
 * Room entity holding one meeting block of an event, with a map round-trip and time-window checks.
 * serialize and deserialize use the same keys and write timestamps as strings that are parsed back
 * to Long. deserializeResponse runs deserialize and then overrides eventID. startTs and endTs are
 * in seconds, so the past checks scale endTs to milliseconds and the ongoing checks scale the
 * clock down to seconds.
 */
package com.ixsaren.event.meeting_scheduler.models

import android.content.Context
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.event.R
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

@Entity(tableName = "meeting_block")
data class MeetingBlock(
    @PrimaryKey var blockID: String = "",
    var eventID: String = "",
    var title: String = "",
    var desc: String = "",
    var type: Type = Type.InPerson,
    var slotDuration: String = "",
    var startTs: Long = 0,
    var endTs: Long =0,
) : JSONSerializable {
    override fun serialize(): Map<String, Any> {
        return linkedMapOf<String, Any>().apply {
            put("event_id", eventID)
            put("id", blockID)
            put("title", title)
            put("desc", desc)
            put("type", Type.toString(type))
            put("slot_duration", slotDuration)
            // Timestamps go out as strings, which deserialize reads with safeGetStr and converts
            // back with stringToLong.
            put("start_ts", startTs.toString())
            put("end_ts", endTs.toString())
        }
    }

    override fun deserialize(m: Map<String, Any>?) {
        m ?: return
        eventID = ParsingUtil.safeGetStr(m, "event_id", "")
        blockID = ParsingUtil.safeGetStr(m, "id", "")
        title = ParsingUtil.safeGetStr(m, "title", "")
        desc = ParsingUtil.safeGetStr(m, "desc", "")
        type = Type.fromString(ParsingUtil.safeGetStr(m, "type", Type.toString(Type.InPerson)))
        // A missing key gives "0" here, not the empty constructor default.
        slotDuration = ParsingUtil.safeGetStr(m, "slot_duration", "0")
        startTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(m, "start_ts", ""))
        endTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(m, "end_ts", ""))
    }
    
    fun deserializeResponse(eventID: String, m: Map<String, Any>?) {
        m ?: return
        deserialize(m)
        // Assigned after deserialize, so the given eventID wins over any "event_id" in the map.
        this.eventID = eventID
    }
    
    fun isInPast(): Boolean {
        val currentTimeInMilliseconds = System.currentTimeMillis()
        // endTs is in seconds, so it is scaled by 1000; for example, endTs 1000 becomes 1,000,000
        // ms, and the result is true only strictly after that.
        return currentTimeInMilliseconds > (endTs * 1000)
    }

    fun isInPast(currTimeInMilis: Long): Boolean {
        return currTimeInMilis > (endTs * 1000)
    }
    
    fun isOngoingOrStartingWithinNextHour(): Boolean {
        val currTs = System.currentTimeMillis() / 1000
        // Example: startTs 10000 and endTs 13600 give true for currTs from 6401 to 13599.
        return currTs < endTs &&
                currTs > startTs - 3600
    }

    fun isOngoing(): Boolean {
        val currTs = System.currentTimeMillis() / 1000
        // Example: startTs 10000 and endTs 13600 give true for currTs from 10001 to 13599.
        return currTs < endTs &&
               startTs + 1 <= currTs
    }
    
    fun toTypeString(context: Context): String {
        return when (type) {
            Type.Virtual -> context.getString(R.string.generic_virtualMeeting)
            Type.InPerson -> context.getString(R.string.meetingScheduler_inPersonMeeting)
        }
    }
    
    enum class Type {
        Virtual,
        InPerson;
        
        companion object {
            fun fromString(s: String): Type {
                // Unrecognised strings fall back to InPerson, while each string from toString maps
                // back to its own type.
                return when (s) {
                    "virtual" -> Virtual
                    "in_person" -> InPerson
                    else -> InPerson
                }
            }
            
            fun toString(type: Type): String {
                return when (type) {
                    Virtual -> "virtual"
                    InPerson -> "in_person"
                }
            }
        }
    }
}
