/*
 * Stores the reply to a pending invitations request, then reports success on the main thread. On
 * an IO coroutine it saves the invitation list for the event and, when the user's pid for the
 * event is known, turns each entry of the host_block_info map into a MeetingHostBlockInfo and
 * writes them all to the local database in one call.
 */
package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PendingInvitationsHandler(
    private val callback: MeetingSchedulerHostTask.Callback?,
    private val eventID: String,
) : IxsarenApiResponseHandler() {

    override fun onFailure() {
        callback?.onFailure(serverErrorMsg, serverErrorType)
    }

    override fun onSuccess(response: Map<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            // A missing invitations list is saved as an empty one.
            val pendingInvitations = ParsingUtil.safeGetArrayMap(response, "invitations", emptyList())
            EventUtil.setMeetingSchedulerHostPendingInvitations(eventID, pendingInvitations)

            val myPid = AttendeeDAO.getInstance().getMyPid(eventID)
            // Without a pid no block info is stored, but the invitations are already saved and the
            // callback still runs.
            if (myPid.isEmpty()) {
                return@launch
            }
            // Store the meeting host block infos.
            val hostBlockInfoMap = ParsingUtil.safeGetMap(response, "host_block_info", emptyMap())
            val blocks = arrayListOf<MeetingHostBlockInfo>()
            hostBlockInfoMap.keys.forEach {
                val data = ParsingUtil.safeGetMap(hostBlockInfoMap, it, emptyMap())
                val hostBlockInfo = MeetingHostBlockInfo()
                // Each key of host_block_info is passed in along with its own data map.
                hostBlockInfo.deserializeResponse(eventID, myPid, it, data, true)
                blocks += hostBlockInfo
            }
            val dao = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
            dao.insertOrReplaceHostBlockInfos(blocks)
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onSuccess(response)
            }
        }
    }

}
