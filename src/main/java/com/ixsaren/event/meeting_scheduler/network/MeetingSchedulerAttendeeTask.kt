/*
 * Attendee-side meeting-scheduler requests: each method enqueues a Retrofit call and, on success,
 * parses the response and stores it in the meeting-scheduler database and in EventUtil settings.
 * The parsing and writing happen in a coroutine on Dispatchers.IO. Once that job completes,
 * invokeOnCompletion launches the callback's onSuccess on Dispatchers.Main, so callers are
 * notified after the write has run. Responses flagged with "cache" skip the write and call back at
 * once. Failures skip all storage and pass the handler's error fields to onFailure, and bookSlot
 * also sends a local broadcast so other screens can refresh.
 */
package com.ixsaren.event.meeting_scheduler.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.meeting_scheduler.models.MeetingBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingHost
import com.ixsaren.event.meeting_scheduler.models.MeetingHostBlockInfo
import com.ixsaren.event.meeting_scheduler.models.MeetingHostToBlock
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no per-call state of its own, so concurrent requests share only the database and EventUtil
 * settings they write to.
 */
object MeetingSchedulerAttendeeTask {

    /**
     * Full refresh of the attendee's scheduler data: stores the feature status, my meetings, host
     * meetings and busy flag, then stores every host, block and host-to-block mapping from this
     * one response.
     */
    fun getHosts(eventID: String, callback: Callback?) {
        val request = RetrofitService.getInterface()
            .getMeetingSchedulerHostList(eventID, RetrofitService.composeRequestParams())
        request.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val saveToDb = CoroutineScope(Dispatchers.IO).launch {
                    val status = ParsingUtil.safeGetStr(response, "status", "")
                    val myMeetings = ParsingUtil.safeGetMap(response, "meetings", emptyMap())
                    val hostsMap = ParsingUtil.safeGetMap(response, "host_meetings", emptyMap())
                    // When the response has no "i_marked_all_as_busy" key, the string "no" is
                    // passed to stringToBool instead.
                    val markedAllMySlotsBusy = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "i_marked_all_as_busy", "no"))
                    EventUtil.setMeetingSchedulerFeatureStatus(eventID, status)
                    EventUtil.setMeetingSchedulerMyMeetings(eventID, myMeetings)
                    EventUtil.setMeetingSchedulerHostMeetings(eventID, hostsMap)
                    EventUtil.setMeetingSchedulerMarkedAllMySlotsAsBusy(eventID, markedAllMySlotsBusy)
                    val hosts = ParsingUtil.safeGetArrayMap(response, "hosts", emptyList())
                    val blocks = ParsingUtil.safeGetArrayMap(response, "blocks", emptyList())
                    val hostList = arrayListOf<MeetingHost>()
                    val blockList = arrayListOf<MeetingBlock>()
                    val hostToBlockMappingList = arrayListOf<MeetingHostToBlock>()
                    // Each host is deserialized before its mappings are built, so the mappings use
                    // the pid read from the response.
                    for(hostMap in hosts){
                        val host = MeetingHost()
                        host.deserializeResponse(eventID, hostMap)
                        hostList.add(host)

                        // Each block ID gives one mapping row; for example, a host with pid "h1"
                        // and block_ids ["b1", "b2"] adds (h1, b1) and (h1, b2).
                        val blockIds = ParsingUtil.safeGetArray(hostMap, "block_ids", emptyList())
                        for(blockId in blockIds){
                            hostToBlockMappingList.add(MeetingHostToBlock(host.pid, blockId))
                        }
                        // If more than one host entry had myself set, the block IDs of the last
                        // such entry would be the ones stored.
                        if(host.myself){
                            EventUtil.setMeetingSchedulerAllMyHostedBlockIds(eventID, blockIds)
                            EventUtil.setAmMeetingSchedulerHost(eventID, true)
                        }
                    }

                    // Blocks are read from the top-level "blocks" list, separately from the
                    // block_ids that link hosts to them.
                    for(blockMap in blocks){
                        val block = MeetingBlock().apply{
                            deserializeResponse(eventID, blockMap)
                        }
                        blockList.add(block)
                    }
                    // The DAO gets all three lists in a single call, and only after every host and
                    // block in the response has been parsed.
                    val dao = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
                    dao.deleteAndInsertBlocksHostsAndMappings(hostList, blockList, hostToBlockMappingList)
                }
                saveToDb.invokeOnCompletion {
                    // This check runs after the IO coroutine finishes, so it reads the host flag
                    // as stored from this response.
                    if(EventUtil.getAmMeetingSchedulerHost(eventID)){
                        // If I am a host, make an api call to update my host data and host block info
                        MeetingSchedulerHostTask.getMyMeetingSchedulerHostBlockInfo(eventID, null)
                    }
                    // invokeOnCompletion can run on the IO worker thread, so the callback is moved
                    // to the main dispatcher for UI callers.
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }
            // serverErrorMsg and serverErrorType come from IxsarenApiResponseHandler and are
            // passed through unchanged.
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Lighter host list that stores only MeetingHost rows, with no blocks, mappings or EventUtil
     * settings.
     */
    fun getHostsPreview(eventID: String, callback: Callback?) {
        val request = RetrofitService.getInterface()
                   .getMeetingSchedulerHostPreviewList(eventID, RetrofitService.composeRequestParams())
        request.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // A cached response skips the database write, and onSuccess is called directly on
                // the response handler's thread rather than through Dispatchers.Main.
                val cache = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "cache", "no"))
                if(cache){
                    callback?.onSuccess(response)
                    return
                }
                val saveToDb = CoroutineScope(Dispatchers.IO).launch {
                    val hosts = ParsingUtil.safeGetArrayMap(response, "hosts", emptyList())
                    val hostList = arrayListOf<MeetingHost>()
                    for(hostMap in hosts){
                        val host = MeetingHost()
                        host.deserializeResponse(eventID, hostMap)
                        hostList.add(host)
                    }
                    val dao = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
                    dao.deleteAndInsertHosts(hostList)
                }
                saveToDb.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Stores one host's block details: its host-to-block mappings, per-block host info and the
     * block records, for the hostID passed in.
     */
    fun getHostDetails(eventID: String, hostID: String, callback: Callback?) {
        val request = RetrofitService.getInterface()
                   .getMeetingSchedulerHostDetails(eventID, hostID, RetrofitService.composeRequestParams())
        request.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // As in getHostsPreview, a cached response returns before any parsing or storage.
                val cache = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "cache", "no"))
                if(cache){
                    callback?.onSuccess(response)
                    return
                }
                val saveToDb = CoroutineScope(Dispatchers.IO).launch {
                    val blocks = ParsingUtil.safeGetArrayMap(response, "blocks", emptyList())
                    val hostBlockInfoMap = ParsingUtil.safeGetMap(response, "host_block_info", emptyMap())
                    val hostBlockObjectList = arrayListOf<MeetingHostBlockInfo>()
                    val blockList = arrayListOf<MeetingBlock>()
                    val hostToBlockMappingList = arrayListOf<MeetingHostToBlock>()

                    // The keys of "host_block_info" are block IDs, and each one gives a mapping
                    // and an info row for this host; for example, {"b1": {...}, "b2": {...}}
                    // yields two of each.
                    for(blockID in hostBlockInfoMap.keys){
                        hostToBlockMappingList.add(MeetingHostToBlock(hostID, blockID))
                        val hostBlockInfoObject = MeetingHostBlockInfo()
                        hostBlockInfoObject.deserializeResponse(eventID, hostID, blockID, ParsingUtil.safeGetMap(hostBlockInfoMap, blockID, emptyMap()))
                        hostBlockObjectList.add(hostBlockInfoObject)
                    }

                    // Mappings come only from the host_block_info keys, so a block listed here
                    // without a matching key is stored with no mapping for this host.
                    for(blockMap in blocks){
                        val block = MeetingBlock().apply {
                            deserializeResponse(eventID, blockMap)
                        }
                        blockList.add(block)
                    }
                    val dao = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
                    // The call is named for inserting, and nothing here deletes rows for blocks
                    // that are missing from this response.
                    dao.insertBlocksMappingsAndHostBlockInfos(blockList, hostToBlockMappingList, hostBlockObjectList)
                }
                saveToDb.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Refreshes one slot together with its host, block, mapping and the host block info that holds
     * the slot list.
     */
    fun getSlotDetails(eventID: String, slotID: String, callback: Callback?) {
        val request = RetrofitService.getInterface()
                   .getMeetingSchedulerSlotDetails(eventID, slotID, RetrofitService.composeRequestParams())
        request.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val cache = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "cache", "no"))
                if(cache){
                    callback?.onSuccess(response)
                    return
                }
                val saveToDb = CoroutineScope(Dispatchers.IO).launch {
                    val dao = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()

                    // Host object
                    val hostMap = ParsingUtil.safeGetMap(response, "host", emptyMap())
                    // Without a "pid" in the host map the lookup uses an empty host ID.
                    val hostID = ParsingUtil.safeGetStr(hostMap, "pid", "")
                    // The slot response's host map is used to rebuild the row, so values from the
                    // stored host are read first and carried over below.
                    val existingHost = dao.getHostByID(eventID, hostID)
                    val hostObject = MeetingHost().apply{
                        deserializeResponse(eventID, hostMap)
                        existingHost?.let{
                            openCount = it.openCount
                            acceptedBlocksIDs = it.acceptedBlocksIDs
                            // ready is set to true only when a stored host row was found.
                            ready = true
                        }
                    }

                    // Block object
                    val blockMap = ParsingUtil.safeGetMap(response, "block", emptyMap())
                    val blockObject = MeetingBlock().apply {
                        deserializeResponse(eventID, blockMap)
                    }

                    // Host to block mapping object
                    val hostToBlockMapping = MeetingHostToBlock(hostObject.pid, blockObject.blockID)

                    // Host block info object
                    val hostBlockInfoMap = ParsingUtil.safeGetMap(response, "host_block_info", emptyMap())
                    val slotMap = ParsingUtil.safeGetMap(response, "slot", emptyMap())
                    // This object contains block's other slots, so we cannot just create a new object. Need to find the object in db
                    var hostBlockInfoObject = dao.getHostBlockInfo(hostObject.pid, blockObject.blockID)
                    // A new info object is created only when none is stored for this host and
                    // block, and then it starts with an empty slot list.
                    if(hostBlockInfoObject == null) hostBlockInfoObject = MeetingHostBlockInfo(eventID, hostObject.pid, blockObject.blockID)
                    // The location is read from the entry in "host_block_info" whose key is this
                    // block's ID, and it defaults to an empty string.
                    val location = ParsingUtil.safeGetStr(ParsingUtil.safeGetMap(hostBlockInfoMap, blockObject.blockID, emptyMap()), "location", "")
                    hostBlockInfoObject.location = location
                    // Edge case: the slot has been open before so there's already a copy of the slot in the database. then we need to replace it with latest information
                    var dbContainsSlot = false
                    // Slots are matched against the slotID argument, not against an ID inside
                    // slotMap, and the first match is updated in place.
                    for(slot in hostBlockInfoObject.slots){
                        if(slot.id == slotID) {
                            slot.deserialize(slotMap)
                            dbContainsSlot = true
                            break
                        }
                    }
                    // Edge case: host has just opened this slot, so it never been in the database before. then we need to add it
                    if(!dbContainsSlot){
                        val slot = MeetingSlot().apply{ deserialize(slotMap) }
                        hostBlockInfoObject.slots.add(slot)
                    }

                    // Block, host, info and mapping are handed to the DAO together in one call.
                    dao.insertBlockHostMappingAndInfo(blockObject, hostObject, hostBlockInfoObject, hostToBlockMapping)
                }
                saveToDb.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                // Only this method passes serverErrorMap, which fills the optional errorMap
                // parameter of Callback.onFailure.
                callback?.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }
        })
    }

    /**
     * When a slot is booked, update the host block info's slot and the host's open count
     */
    fun bookSlot(eventID: String, blockID: String, slotID: String, host: MeetingHost , callback: Callback?) {
        // The server's returned meetings and slot are stored, and the host passed in by the caller
        // is changed and saved.
        val request = RetrofitService.getInterface()
                   .bookMeetingSchedulerSlot(eventID, blockID, slotID, RetrofitService.composeRequestParams())

        request.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val saveToDb = CoroutineScope(Dispatchers.IO).launch {
                    val myMeetings = ParsingUtil.safeGetMap(response, "meetings", emptyMap())
                    EventUtil.setMeetingSchedulerMyMeetings(eventID, myMeetings)
                    val dao = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
                    var hostBlockInfoObject = dao.getHostBlockInfo(host.pid, blockID)
                    // A missing info row is created with the no-argument constructor, and pid and
                    // blockID are set on the next two lines.
                    if(hostBlockInfoObject == null) hostBlockInfoObject = MeetingHostBlockInfo()
                    hostBlockInfoObject.pid = host.pid
                    hostBlockInfoObject.blockID = blockID
                    val slot = ParsingUtil.safeGetMap(response, "slot", emptyMap())
                    // Edge case: we need to replace the old slot data with the server's returned slot data
                    var dbContainsSlot = false
                    // The same match-then-append step as in getSlotDetails keeps at most one copy
                    // of this slot per block info.
                    for(hostBlockSlot in hostBlockInfoObject.slots){
                        if(hostBlockSlot.id == slotID){
                            hostBlockSlot.deserialize(slot)
                            dbContainsSlot = true
                            break
                        }
                    }
                    if(!dbContainsSlot){
                        val newSlot = MeetingSlot().apply {deserialize(slot)}
                        hostBlockInfoObject.slots.add(newSlot)
                    }
                    // The info is written before the host, and both writes finish before the
                    // broadcast and the callback.
                    dao.insertOrReplaceHostBlockInfo(hostBlockInfoObject)

                    // Update the host room count
                    host.openCount = host.openCount - 1
                    // The caller's MeetingHost instance is changed in place, so the caller also
                    // sees the lower count; for example, 3 becomes 2.
                    dao.insertOrReplaceHost(host)
                    // Send Local broadcast
                    broadcastMeetingSlotBooked()
                }
                saveToDb.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Sends an Intent with only the BOOKED_MEETING_BROADCAST action through LocalBroadcastManager,
     * which delivers it to receivers registered in this app for that action.
     */
    internal fun broadcastMeetingSlotBooked() {
        val intent = Intent(BOOKED_MEETING_BROADCAST)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }

    /**
     * Unlike bookSlot, this method does not read the database: the caller supplies hostBlockInfo
     * and host, and both are changed in place and saved.
     */
    fun cancelSlot(eventID: String, blockID: String, slotID: String, message: String, hostBlockInfo: MeetingHostBlockInfo, host: MeetingHost,  callback: Callback?) {
        val request = RetrofitService.getInterface().cancelMeetingSchedulerSlot(eventID, blockID, slotID, message, RetrofitService.composeRequestParams())
        request.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val saveToDb = CoroutineScope(Dispatchers.IO).launch {
                    // Update host room count
                    host.openCount = host.openCount + 1
                    val myMeetings = ParsingUtil.safeGetMap(response, "meetings", emptyMap())
                    EventUtil.setMeetingSchedulerMyMeetings(eventID, myMeetings)
                    val slot = ParsingUtil.safeGetMap(response, "slot", emptyMap())
                    // Edge case: we need to replace the old slot data with the server's returned slot data
                    var dbContainsSlot = false
                    // This updates the caller's hostBlockInfo slot list, so any screen holding
                    // that object sees the new slot data.
                    for(hostBlockSlot in hostBlockInfo.slots){
                        if(hostBlockSlot.id == slotID){
                            hostBlockSlot.deserialize(slot)
                            dbContainsSlot = true
                            break
                        }
                    }
                    if(!dbContainsSlot){
                        val newSlot = MeetingSlot().apply {deserialize(slot)}
                        hostBlockInfo.slots.add(newSlot)
                    }
                    val dao = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
                    // Both objects are written as they stand, so any changes the caller made to
                    // them earlier are saved as well.
                    dao.insertOrReplaceHostBlockInfo(hostBlockInfo)
                    dao.insertOrReplaceHost(host)
                }
                saveToDb.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Receivers must register for this exact action string to hear about bookings.
     */
    const val BOOKED_MEETING_BROADCAST = "booked_meeting_broadcast"
    /**
     * Callers receive the raw response map on success, so any fields not stored in the database
     * can still be read from it.
     */
    interface Callback{
        fun onSuccess(response: Map<String, Any>)
        /**
         * errorMap defaults to null, so only callers that handle getSlotDetails failures need to
         * expect a value.
         */
        fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>? = null)
    }
}
