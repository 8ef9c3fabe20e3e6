/*
 * When the server confirms a slot change, copies the returned slot into the matching entry of the
 * held hostBlockInfo, saves that whole block to the local meeting scheduler database on the IO
 * dispatcher, and then reports success to the callback on the main thread. Failures skip the
 * database and go straight to the callback with the server's error message and type.
 */
package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil.safeGetMap
import com.ixsaren.util.ParsingUtil.safeGetStr
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ==================================================
// Meeting Scheduler - Mark Slot As Busy Network Response Handler
// ==================================================
class MarkSlotAsBusyResponseHandler(private val callback: MeetingSchedulerHostTask.Callback?,
                                    private val hostBlockInfo: MeetingHostBlockInfo): IxsarenApiResponseHandler() {
    override fun onFailure() {
        callback?.onFailure(getServerErrorMsg(), getServerErrorType())
    }

    override fun onSuccess(response: MutableMap<String, Any>) {
        // Parsing and the database write run off the main thread, and the callback waits for this
        // job through invokeOnCompletion below.
        CoroutineScope(Dispatchers.IO).launch {
            val slotResponse = safeGetMap(response, "slot", mapOf())
            val slotId = safeGetStr(slotResponse, "id", "")
            for (slot in hostBlockInfo.slots) {
                // Every slot whose id equals the response id is updated in place, so the block
                // written next carries the server's values.
                if (slotId == slot.id) {
                    slot.deserialize(slotResponse)
                }
            }
            val database = MeetingSchedulerDatabase.getInstance()
            database.meetingSchedulerDAO().insertOrReplaceHostBlockInfo(hostBlockInfo)
        }.invokeOnCompletion {
            //since local database might be updated, we need to refresh UI, jump to main thread
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onSuccess(response)
            }
        }

    }
}
