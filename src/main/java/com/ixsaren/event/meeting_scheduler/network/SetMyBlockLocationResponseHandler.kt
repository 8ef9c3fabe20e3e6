/*
 * Rebuilds the user's host block records from a server response. On the IO dispatcher it looks up
 * the user's pid for the event, turns each entry of the response's host_block_info map into a
 * MeetingHostBlockInfo, and writes them all to the local database in one call. It then stores the
 * response's block map through EventUtil. After that job ends, the callback gets the raw response
 * on the main thread.
 */
package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil.safeGetMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ==================================================
// Meeting Scheduler - Set my block Location
// ==================================================
class SetMyBlockLocationResponseHandler(private val callback: MeetingSchedulerHostTask.Callback?,
                                        private val eventID: String): IxsarenApiResponseHandler() {
    override fun onFailure() {
        callback?.onFailure(getServerErrorMsg(), getServerErrorType())
    }

    override fun onSuccess(response: MutableMap<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            val myPid = AttendeeDAO.getInstance().getMyPid(eventID)
            // Without a pid nothing is parsed or stored, yet the completion handler below still
            // runs, so the callback reports success.
            if (myPid.isEmpty()) {
                return@launch
            }
            val hostBlockInfoList = safeGetMap(response, "host_block_info", mapOf())
            val newBlockList = ArrayList<MeetingHostBlockInfo>()
            // Each key names one block and is passed with the event id and pid to
            // deserializeResponse, so an absent or empty host_block_info map writes an empty list.
            for (key in hostBlockInfoList.keys) {
                val blockInfo = safeGetMap(hostBlockInfoList, key, mapOf())
                val hostBlockInfo = MeetingHostBlockInfo()
                hostBlockInfo.deserializeResponse(eventID, myPid, key, blockInfo, true)
                newBlockList.add(hostBlockInfo)
            }
            val database = MeetingSchedulerDatabase.getInstance()
            database.meetingSchedulerDAO().insertOrReplaceHostBlockInfos(newBlockList)
            val blockInfo: MutableMap<String, Any> = safeGetMap(response, "block", mapOf())
            EventUtil.setMeetingSchedulerHostBlock(eventID, blockInfo)
        }.invokeOnCompletion {
            //since local database might be updated, we need to refresh UI, jump to main thread
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onSuccess(response)
            }
        }
    }
}
