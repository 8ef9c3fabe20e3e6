/*
 * Handles the server reply to accepting all meeting scheduler invitations for one event. On
 * failure it passes the server error straight to the callback. On success it first runs the local
 * storage work in an IO coroutine. That work clears the pending invitations, merges the returned
 * blocks into the stored ones, saves the host pitch and writes host block info rows. Only after
 * that job ends does it post the success callback to the main thread, so the UI is told after the
 * writes.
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

// Accept Meeting Scheduler Invitations API handler. This will handle the API response and store info
// into local DB and callback for the UI.
class AcceptMyInvitationsResponseHandler(private val callback: MeetingSchedulerHostTask.Callback?,
                                         private val eventID: String): IxsarenApiResponseHandler() {

    /**
     * A null callback means a failure is silently dropped.
     */
    override fun onFailure() {
        callback?.onFailure(getServerErrorMsg(), getServerErrorType())
    }

    override fun onSuccess(response: MutableMap<String, Any>) {
        // Save response to local DB in Dispatchers.IO thread.
        val job = CoroutineScope(Dispatchers.IO).launch {
            // Reset pending invitations status and update number of pending invitations
            EventUtil.setMeetingSchedulerHostPendingInvitations(eventID, listOf())
            // Both the list and the count are cleared before the broadcast, so a receiver that
            // reads the stored count sees 0.
            EventUtil.setMeetingSchedulerNumPendingInvitations(eventID, 0)
            MeetingSchedulerHostTask.broadcastNumPendingInvitationsUpdated()

            // Save all blocks
            val blocks = EventUtil.getMeetingSchedulerHostBlocks(eventID)
            // Stored blocks are keyed by block ID, so a returned block replaces any stored block
            // with the same ID. For example, stored {A} and returned [A, B] give {A (new), B}; the
            // accepted IDs gain A and B, and the temp list is [A, B].
            val acceptedBlockIDs = EventUtil.getMeetingSchedulerAcceptedHostBlockIDs(eventID)
            val tempJustAcceptedBlockIds: MutableList<String> = mutableListOf()
            val blockMaps = ParsingUtil.safeGetArrayMap(response, "blocks", listOf())
            for (index in blockMaps.indices) {
                val block = blockMaps[index]
                // A block without an id is stored under the key "".
                val blockID = ParsingUtil.safeGetStr(block, "id", "")
                blocks[blockID] = block
                acceptedBlockIDs.add(blockID) // All blocks in response are already accepted.
                tempJustAcceptedBlockIds.add(blockID)
            }
            EventUtil.setMeetingSchedulerHostBlocks(eventID, blocks)
            EventUtil.setMeetingSchedulerHostAcceptedBlockIDs(eventID, acceptedBlockIDs)
            // The temp list is saved without the event ID and holds only the IDs from this
            // response.
            EventUtil.setMeetingSchedulerTempJustAcceptedBlockIds(tempJustAcceptedBlockIds)

            // pitch
            val pitch = ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(response, "host", mapOf()), "pitch", "")
            // A missing host map or missing field gives "" for the pitch and its timestamp.
            val pitchUpdatedTs = ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(response, "host", mapOf()), "pitch_last_modified_ts", "")
            EventUtil.setMeetingSchedulerHostPitch(eventID, pitch)
            EventUtil.setMeetingSchedulerHostPitchUpdatedTs(eventID, pitchUpdatedTs)

            // host block info
            val pid = AttendeeDAO.getInstance().getMyPid(eventID)
            // Without the user's pid, host block info is skipped. The blocks and pitch already
            // written stay saved, and the callback still fires because the job still completes.
            if (pid.isEmpty()) return@launch
            val resHostBlockInfos = ParsingUtil.safeGetMap(response, "host_block_info", mapOf())

            val newHostBlockInfo = mutableListOf<MeetingHostBlockInfo>()
            // Each key of host_block_info is a block ID whose value is that block's info.
            for (blockID in resHostBlockInfos.keys) {
                val resBlockInfo = ParsingUtil.safeGetMap(resHostBlockInfos, blockID, mapOf())
                val hostBlockInfo = MeetingHostBlockInfo()
                hostBlockInfo.deserializeResponse(eventID, pid, blockID, resBlockInfo, true)
                newHostBlockInfo.add(hostBlockInfo)
            }

            val dao = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
            // Insert-or-replace, so accepting again overwrites existing rows rather than
            // duplicating them.
            dao.insertOrReplaceHostBlockInfos(newHostBlockInfo)
        }
        // invokeOnCompletion runs when the job ends for any reason, on no fixed thread, so the
        // callback is relaunched on Main.
        job.invokeOnCompletion {
            // Update UI eventually
            CoroutineScope(Dispatchers.Main).launch {
                callback?.onSuccess(response)
            }
        }

    }

}
