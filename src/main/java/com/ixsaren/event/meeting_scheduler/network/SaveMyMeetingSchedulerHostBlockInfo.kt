/*
 * Turns the "host_block_info" map of a response into one MeetingHostBlockInfo per block ID for the
 * current attendee and saves them with one batch insert-or-replace.
 */
package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.util.ParsingUtil

suspend fun saveMyMeetingSchedulerHostBlockInfo(eventID: String, response: Map<String, Any>) {
    val myPID = AttendeeDAO.getInstance().getMyPid(eventID)
    // Without a participant ID for the event nothing is saved.
    if (myPID.isEmpty()) {
        return
    }
    val meetingSchedulerHostBlocks = ParsingUtil.safeGetMap(response, "host_block_info", emptyMap())
    val meetingSchedulerHostBlockInfos = ArrayList<MeetingHostBlockInfo>()
    for (blockID in meetingSchedulerHostBlocks.keys) {
        val meetingSchedulerHostBlockInfo = MeetingHostBlockInfo()
        // Unlike GetMyBlockDetailsResponseHandler, this call passes no fifth argument.
        meetingSchedulerHostBlockInfo.deserializeResponse(eventID, myPID, blockID, ParsingUtil.safeGetMap(meetingSchedulerHostBlocks, blockID, emptyMap()))
        meetingSchedulerHostBlockInfos.add(meetingSchedulerHostBlockInfo)
    }
    // With no block IDs the list is empty, and the batch call still runs.
    MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO().insertOrReplaceHostBlockInfos(meetingSchedulerHostBlockInfos)
}
