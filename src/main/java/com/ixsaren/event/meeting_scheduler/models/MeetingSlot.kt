/*
 * Models one meeting slot and converts it to and from a map with snake_case keys, storing open as
 * a string; it also checks whether the slot has ended and reads the attendee's name.
 */
package com.ixsaren.event.meeting_scheduler.models

import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

data class MeetingSlot(
	var id: String = "",
	var blockID: String = "",
	var startTs: String = "", // timestamp in seconds
	var endTs: String = "",   // timestamp in seconds
	var open: Boolean = false,
	var attendee: Map<String, Any> = mapOf()
) : JSONSerializable {
	override fun serialize(): Map<String, Any> {
		return LinkedHashMap<String, Any>().apply {
			put("id", id)
			put("block_id", blockID)
			put("start_ts", startTs)
			put("end_ts", endTs)
			put("open", ParsingUtil.boolToString(open))
			put("attendee", attendee)
		}
	}

	/**
	 * A null map leaves every field unchanged; missing keys fall back to empty values, and a
	 * missing open key is parsed from "no".
	 */
	override fun deserialize(obj: Map<String, Any>?) {
		if (obj == null) { return }
		id = ParsingUtil.safeGetStr(obj, "id", "")
		blockID = ParsingUtil.safeGetStr(obj, "block_id", "")
		startTs = ParsingUtil.safeGetStr(obj, "start_ts", "")
		endTs = ParsingUtil.safeGetStr(obj, "end_ts", "")
		open = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "open", "no"))
		attendee = ParsingUtil.safeGetMap(obj, "attendee", mapOf())
	}

	fun isInPast() : Boolean {
		val curTs: Long = System.currentTimeMillis()
		val endTsLong = ParsingUtil.stringToLong(endTs)
		// endTs is in seconds but the clock is in milliseconds, so endTs is scaled first: an endTs
		// of "1700" becomes 1,700,000 ms.
		return curTs > endTsLong * 1000
	}

	fun getAttendeeName() : String {
		return ParsingUtil.safeGetStr(attendee, "name", "")
	}
}
