package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarkSlotAvailableHandler(
    private val callback: MeetingSchedulerHostTask.Callback?,
    private val hostBlockInfo: MeetingHostBlockInfo,
) : IxsarenApiResponseHandler() {

    override fun onFailure() {
        callback?.onFailure(serverErrorMsg, serverErrorType)
    }

    override fun onSuccess(response: Map<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Update the host_block_info object with the returned slot.
            val slot = ParsingUtil.safeGetMap(response, "slot", mapOf())
            // A missing slot or id yields an empty string, which matches only a slot whose id is
            // also empty; then nothing is updated but the block is still saved.
            val id = ParsingUtil.safeGetStr(slot, "id", "")
            // Find the slot info to override in the object.
            hostBlockInfo.slots.forEach {
                // Every slot sharing the id is updated in place, mutating the caller's
                // hostBlockInfo.
                if (id == it.id) {
                    // This is the target slot to update.
                    it.deserialize(slot)
                }
            }

            // Save the block info object with the newly updated slot to the
            // local database
            val dao = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
            dao.insertOrReplaceHostBlockInfo(hostBlockInfo)
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onSuccess(response)
            }
        }
    }

}
