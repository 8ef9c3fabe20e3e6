/*
 * Wraps the meeting-spaces REST calls for one event and mirrors their results into local state.
 * Per-event settings and the draft reservation go through EventUtil, reservations and time slots
 * go to MeetingSpacesDatabase, and meeting-space floor maps go to FloorMapDatabase. Each public
 * method enqueues a Retrofit call with an IxsarenApiResponseHandler, updates that local state in
 * onSuccess, then passes the raw response map to the caller's Callback, while failures forward the
 * handler's server error message and type. Only getMeetingSpacesGeneralInfo and
 * getReservationDetails wait for their IO-dispatcher database writes before calling back on
 * Dispatchers.Main; the other methods call back at once, so their launched writes may still be
 * pending.
 */
package com.ixsaren.event.meeting_spaces.tasks

import com.ixsaren.event.floor_map.models.FloorMap
import com.ixsaren.event.floor_map.models.FloorMapDAO
import com.ixsaren.event.floor_map.models.FloorMapDatabase
import com.ixsaren.event.meeting_spaces.database.MeetingSpacesDatabase
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesTimeSlot
import com.ixsaren.event.tasks.FloorMapTask
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.MapUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Keeps no fields of its own; everything it stores is keyed by the eventID passed to each method.
 */
object MeetingSpacesTask {
    fun getMeetingSpacesGeneralInfo(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getMeetingSpacesGeneralInfo(eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Absent keys fall back to "0", "" or "no" before parsing, so a sparse response
                // still writes every one of these settings for the event.
                EventUtil.setMaxMeetingSpacesReservations(eventID, ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "max_reservation", "0")))
                EventUtil.setDraftReservation(eventID, ParsingUtil.safeGetMap(response, "draft_reservation", emptyMap()))
                EventUtil.setMyMeetingSpacesReservationCount(eventID, ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "my_reservations_count", "0")))
                EventUtil.setMeetingSpacesLocationDesc(eventID, ParsingUtil.safeGetStr(response, "location_description", ""))
                EventUtil.setMeetingSpacesFeatureName(eventID, ParsingUtil.safeGetStr(response, "feature_name", ""))
                EventUtil.setShouldShowMeetingSpacesAdminReminderBanner(eventID, ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "show_reminder_banner", "no")))
                // the maps' places, as the meeting spaces' locations list reads them
                MapUtil.saveMeetingSpacesMapInformation(eventID, ParsingUtil.safeGetArrayMap(response, "floor_map", ArrayList()))
                // The three saves run in order inside one coroutine. invokeOnCompletion fires when
                // that job ends, whether it finished or threw, and the callback then hops to Main
                // so the caller can read the freshly stored slots, reservations and maps.
                CoroutineScope(Dispatchers.IO).launch {
                    saveTimeSlotsInDB(eventID, ParsingUtil.safeGetArrayMap(response, "slots", emptyList()))
                    saveMyReservationsInDB(eventID, ParsingUtil.safeGetArrayMap(response, "reservations", emptyList()))
                    // "floor_map" is read a second time here: MapUtil got the same list above,
                    // while this call replaces the stored FloorMap rows and starts image
                    // downloads.
                    saveMeetingSpacesFloorMapInDB(eventID, ParsingUtil.safeGetArrayMap(response, "floor_map", ArrayList()))
                }.invokeOnCompletion { CoroutineScope(Dispatchers.Main).launch { callback?.onSuccess(response) } }
            }
            // A failed call leaves every stored setting and row unchanged.
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /**
     * Unlike the other methods, the callback is non-null here. The stored draft becomes the
     * response's "reservation" object, or an empty HashMap when that key is absent.
     */
    fun createDraftReservation(eventID: String, blockID: String, slotIndex: String, callback: Callback) {
        RetrofitService.getInterface().createDraftReservation(eventID, blockID, slotIndex, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val reservation = ParsingUtil.safeGetMap(response, "reservation", HashMap())
                EventUtil.setDraftReservation(eventID, reservation)
                callback.onSuccess(response)
            }
            override fun onFailure() {
                callback.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun deleteDraftReservation(eventID: String, reservationID: String, callback: Callback?) {
        RetrofitService.getInterface().deleteDraftReservation(eventID, reservationID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Clearing stores an empty map, the same value getMeetingSpacesGeneralInfo stores
                // when "draft_reservation" is missing.
                EventUtil.setDraftReservation(eventID, emptyMap<String, Any>())
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /**
     * invitedPids arrives already as a string, whereas inviteAttendeesToExistingReservation takes
     * a list and serializes it itself.
     */
    fun createReservation(eventID: String, reservationID: String, message: String, invitedPids: String, meetingName: String, callback: Callback?) {
        RetrofitService.getInterface().createReservation(eventID, reservationID, message, invitedPids, meetingName, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // The draft is cleared first, then the reservation and slot inserts are launched,
                // and the callback runs without waiting for either insert.
                EventUtil.setDraftReservation(eventID, emptyMap<String, Any>())
                getAndInsertReturnedReservation(eventID, response)
                getAndInsertReturnedTimeSlot(eventID, response)
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun getReservationDetails(eventID: String, reservationID: String, callback: Callback?) {
        RetrofitService.getInterface().getReservationDetails(eventID, reservationID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                EventUtil.setMeetingSpacesLocationDesc(eventID, ParsingUtil.safeGetStr(response, "location_description", ""))
                getAndInsertReturnedReservation(eventID, response)
                // The callback waits only for this floor-map save, not for the reservation insert
                // launched just above.
                CoroutineScope(Dispatchers.IO).launch { saveMeetingSpacesFloorMapInDB(eventID, ParsingUtil.safeGetArrayMap(response, "floor_map", ArrayList())) }
                    .invokeOnCompletion { CoroutineScope(Dispatchers.Main).launch { callback?.onSuccess(response) } }
            }
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun acceptMeetingSpacesInvitation(eventID: String, reservationID: String, callback: Callback?) {
        RetrofitService.getInterface().acceptInvitation(eventID, reservationID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                getAndInsertReturnedReservation(eventID, response)
                getAndInsertReturnedTimeSlot(eventID, response)
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun declineMeetingSpacesInvitation(eventID: String, reservationID: String, callback: Callback?) {
        RetrofitService.getInterface().declineInvitation(eventID, reservationID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // The local row is removed by reservationID alone, in the background, and the
                // callback does not wait for it.
                CoroutineScope(Dispatchers.IO).launch { MeetingSpacesDatabase.getInstance().meetingSpacesDAO().deleteReservation(reservationID) }
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun deleteConfirmedReservation(eventID: String, reservationID: String, message: String?, callback: Callback?) {
        RetrofitService.getInterface().deleteConfirmedReservation(eventID, reservationID, message, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Same local cleanup as a declined invitation: the confirmed reservation's row is
                // deleted by id while the callback runs immediately.
                CoroutineScope(Dispatchers.IO).launch { MeetingSpacesDatabase.getInstance().meetingSpacesDAO().deleteReservation(reservationID) }
                callback?.onSuccess(response)
            }
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun inviteAttendeesToExistingReservation(eventID: String, reservationID: String, pids: List<String>, callback: Callback?) {
        // The pid list is sent as one JSON string, for example ["a","b"] for two pids.
        RetrofitService.getInterface().inviteAttendeesToExistingReservation(eventID, reservationID, JSONUtil.stringFromObject(pids), RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                getAndInsertReturnedReservation(eventID, response)
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /**
     * Each map is deserialized into a fresh MeetingSpacesReservation. The whole batch reaches the
     * DAO in one call, so an empty response list still makes that call with no rows.
     */
    private suspend fun saveMyReservationsInDB(eventID: String, reservationsList: List<Map<String, Any>>) {
        val reservations = arrayListOf<MeetingSpacesReservation>()
        for (reservationMap in reservationsList) {
            with (MeetingSpacesReservation()) {
                deserializeResponse(eventID, reservationMap)
                reservations.add(this)
            }
        }
        MeetingSpacesDatabase.getInstance().meetingSpacesDAO().insertOrReplaceReservations(reservations)
    }

    /**
     * Slots are built through MeetingSpacesTimeSlot.createSlot and written in one batch, mirroring
     * saveMyReservationsInDB.
     */
    private suspend fun saveTimeSlotsInDB(eventID: String, timeSlots: List<Map<String, Any>>) {
        val slots = arrayListOf<MeetingSpacesTimeSlot>()
        for (timeSlotMap in timeSlots)
            slots.add(MeetingSpacesTimeSlot.createSlot(eventID, timeSlotMap))
        MeetingSpacesDatabase.getInstance().meetingSpacesDAO().insertOrReplaceTimeSlots(slots)
    }

    suspend fun saveMeetingSpacesFloorMapInDB(eventID: String, floorMapsList: List<Map<String, Any>>) {
        val floorMapDAO: FloorMapDAO = FloorMapDatabase.getInstance().floorMapDAO()
        // Deleting every MEETING_SPACE map for the event first makes the incoming list replace
        // them; an empty list leaves the event with no meeting-space maps.
        floorMapDAO.deleteFloorMapsForEvent(eventID, FloorMap.Type.MEETING_SPACE)
        floorMapsList.map { floorMapMap ->
            FloorMap().apply { deserializeResponse(eventID, floorMapMap) }
        }.run {
            floorMapDAO.insertOrReplace(this)
            // this@run is the list of FloorMap objects just inserted. Image downloading is
            // launched on Main and not awaited, so the suspend function returns before the images
            // arrive.
            CoroutineScope(Dispatchers.Main).launch { FloorMapTask.downloadMapImages(this@run) }
        }
    }

    /**
     * runBlocking holds the calling thread until the delete and insert finish, so calling this
     * from the main thread stalls it for the database work.
     */
    fun saveMeetingSpacesFloorMapInDBBlocking(eventID: String, floorMapsList: List<Map<String, Any>>) {
        runBlocking { saveMeetingSpacesFloorMapInDB(eventID, floorMapsList) }
    }

    private fun getAndInsertReturnedReservation(eventID: String, response: Map<String, Any?>) {
        with(MeetingSpacesReservation()) {
            // When the response has no "reservation" key, an empty HashMap is deserialized, and
            // the resulting object is still inserted.
            deserializeResponse(eventID, ParsingUtil.safeGetMap(response, "reservation", HashMap()))
            CoroutineScope(Dispatchers.IO).launch {
                // this@with is the reservation deserialized above. The insert is fire-and-forget,
                // so callers that call back right after this method may run before the row exists.
                MeetingSpacesDatabase.getInstance().meetingSpacesDAO().insertReservation(this@with)
            }
        }
    }

    private fun getAndInsertReturnedTimeSlot(eventID: String, response: Map<String, Any>) {
        // The value under "slot" is cast unchecked to Map<String, Any>; a missing key yields an
        // empty map passed to createSlot.
        with(MeetingSpacesTimeSlot.createSlot(eventID, ParsingUtil.safeGet(response, "slot", HashMap<Any, Any>()) as Map<String, Any>)) {
            CoroutineScope(Dispatchers.IO).launch {
                MeetingSpacesDatabase.getInstance().meetingSpacesDAO().insertOrReplaceTimeSlot(this@with)
            }
        }
    }

    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
