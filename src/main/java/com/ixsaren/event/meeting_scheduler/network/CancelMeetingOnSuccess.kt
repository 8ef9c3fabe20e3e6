/*
 * Applies a cancel-meeting reply to a host block info. The returned slot is deserialized into the
 * slot with the same ID, and the whole block info is then saved back to the database.
 */
package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.util.ParsingUtil

suspend fun cancelMeetingOnSuccess(response: MutableMap<String, Any>, hostBlockInfo: MeetingHostBlockInfo) {
    val resSlot = ParsingUtil.safeGetMap(response, "slot", mapOf())
    val slotID = ParsingUtil.safeGetStr(resSlot, "id", "")

    for (slot in hostBlockInfo.slots) {
        // Slots with other IDs are left untouched.
        if (slotID != slot.id) continue
        slot.deserialize(resSlot)
    }

    val dao = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
    dao.insertOrReplaceHostBlockInfo(hostBlockInfo)
}
