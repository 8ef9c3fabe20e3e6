/*
 * Holds the state behind a screen for inviting event attendees to a meeting-space reservation and
 * turns it into adapter items that observers receive through LiveData. On construction it seeds
 * the invited and newly invited counts, starts a local database read of all event attendees, may
 * start a server attendee-list task, and builds the first item list. The add and remove methods
 * update the newly added list and the counts, then rebuild the items. The capacity check uses the
 * reservation's capacity, and drafted reservations count all their existing invitees as newly
 * added.
 */
package com.ixsaren.event.meeting_spaces.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.attendees.tasks.GetAttendeeListTask
import com.ixsaren.event.meeting_spaces.activities.CreateViewReservationActivity
import com.ixsaren.event.meeting_spaces.lists.MeetingSpacesInviteAttendeesAdapterItem
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesInvitedAttendee
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor
import com.ixsaren.util.EventUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InviteAttendeesViewModel(
    val eventID: String,
    var invitedAttendees: List<MeetingSpacesInvitedAttendee>,
    val reservation: MeetingSpacesReservation,
    val type: CreateViewReservationActivity.ReservationStatusType
): ViewModel() {
    /**
     * After every build this holds the same shared items instance, so observers get one list
     * object that later builds clear and refill.
     */
    private val _adapterItemsList: MutableLiveData<List<MeetingSpacesInviteAttendeesAdapterItem>> = MutableLiveData<List<MeetingSpacesInviteAttendeesAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<MeetingSpacesInviteAttendeesAdapterItem>> = _adapterItemsList
    private val _isSearching: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSearching: LiveData<Boolean> = _isSearching
    private val _showMaxCapError: MutableLiveData<Boolean> = MutableLiveData(false)
    val showMaxCapError: LiveData<Boolean> = _showMaxCapError
    /**
     * Starts at the raw invitee count and is then recounted in processInvitedAttendees without
     * declined invitees.
     */
    private val _numInvited: MutableLiveData<Int> = MutableLiveData<Int>(invitedAttendees.size)
    val numInvited: LiveData<Int> = _numInvited
    private val _numNewlyInvited: MutableLiveData<Int> = MutableLiveData<Int>(0)
    val numNewlyInvited: LiveData<Int> = _numNewlyInvited
    private val _isSyncing: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isSyncing: LiveData<Boolean> = _isSyncing
    val items = ArrayList<MeetingSpacesInviteAttendeesAdapterItem>()
    val maxCap = reservation.capacity
    /**
     * Looks up the existing invite status by pid; if a pid appears twice, the later entry wins.
     */
    val invitedAttendeePidAndStatus = invitedAttendees.associate { it.pid to it.status }
    val allAttendees = ArrayList<MeetingSpacesInvitedAttendee>()
    var newlyAddedAttendees = ArrayList<MeetingSpacesInvitedAttendee>()
    var newlyAddedAttendeePids = ArrayList<String>()
    /**
     * Null when no invitee has the reserver flag, so then no loaded attendee is marked as
     * reserver.
     */
    val reserverPid = invitedAttendees.find { it.isReserver }?.pid

    /**
     * The order matters: the counts must be set before items are built. syncWithServer reads
     * allAttendees at call time, while loadLocalData fills it only later, on the main dispatcher.
     */
    init {
        processInvitedAttendees()
        loadLocalData()
        syncWithServer()
        buildAdapterItems(invitedAttendees, newlyAddedAttendees)
    }

    private fun processInvitedAttendees() {
        // Invitees of a drafted reservation are treated as newly added
        if (type == CreateViewReservationActivity.ReservationStatusType.DRAFTED){
            newlyAddedAttendees.addAll(invitedAttendees)
            newlyAddedAttendeePids.addAll(invitedAttendees.map { it.pid })
            _numNewlyInvited.value = newlyAddedAttendees.size
        }

        // Declined invitees take no place in the count, so five invitees with one declined give 4.
        _numInvited.value = invitedAttendees.count { it.status != MeetingSpacesInvitedAttendee.InviteeResponseStatus.DECLINED }
    }

    fun loadLocalData() {
        viewModelScope.launch(Dispatchers.IO) {
            val attendees = AttendeeDAO.getInstance().select(eventID)

            withContext(Dispatchers.Main) {
                allAttendees.clear()
                for (a in attendees) {
                    // Attendees missing from the invite map get UNINVITED, so every attendee in
                    // the event can be shown with a status.
                    var inviteeStatus = invitedAttendeePidAndStatus[a.id]
                    if (inviteeStatus == null) inviteeStatus = MeetingSpacesInvitedAttendee.InviteeResponseStatus.UNINVITED

                    // Invitees of a drafted reservation are marked as newly added
                    val isNewlyAddedDraftedInvite = type == CreateViewReservationActivity.ReservationStatusType.DRAFTED &&
                            invitedAttendeePidAndStatus.containsKey(a.id)

                    val invitedAttendee = MeetingSpacesInvitedAttendee(
                        a.id, inviteeStatus, a.pic, a.name, a.summaryTitle, a.summaryAffiliation,
                        a.summaryLocation, a.id == reserverPid, isNewlyAddedDraftedInvite
                    )
                    allAttendees.add(invitedAttendee)
                }
            }
        }
    }

    private fun syncWithServer() {
        // Only sync when no attendees have been loaded yet
        if (allAttendees.isNotEmpty()) return

        setIsSyncing(true)

        // When the event's visible setting is false, the frequency control for the attendees path
        // is reset first, so the task that follows is not held back by it.
        if (!EventUtil.getVisibleSettingForEvent(eventID)) {
            FrequencyControllerInterceptor.reset("/event/attendees/v3/")
        }

        GetAttendeeListTask.executeForEvent(eventID, "meeting_space")
    }

    fun buildAdapterItems(attendees: List<MeetingSpacesInvitedAttendee>, newlyAddedAttendees: ArrayList<MeetingSpacesInvitedAttendee>) {
        items.clear()
        // Boolean descending puts true first, so the reserver leads; the sort is stable, so the
        // rest keep their input order.
        var sorted = attendees.sortedByDescending { it.isReserver }

        // The search view leaves out the reserver. It marks as uninvited only attendees that are
        // UNINVITED and not newly added, so they can be offered for invitation.
        if (_isSearching.value == true) {
            for (a in sorted) {
                if (a.isReserver) continue
                val isNewlyAddedDraftedInvite = a.isNewlyAdded
                val isUninvited = !isNewlyAddedDraftedInvite && a.status == MeetingSpacesInvitedAttendee.InviteeResponseStatus.UNINVITED && !a.isReserver
                val item = MeetingSpacesInviteAttendeesAdapterItem(a, isUninvited, isNewlyAddedDraftedInvite)
                items.add(item)
            }
        } else {
            // Newly added attendees are appended after the given list, and distinctBy keeps the
            // first occurrence of each pid. An attendee in both lists therefore keeps the object
            // from the given list.
            sorted = sorted + newlyAddedAttendees
            val uniqueList = sorted.distinctBy { it.pid }
            sorted = uniqueList.sortedByDescending { it.isReserver }
            for (a in sorted) {
                // For a drafted reservation, every listed item is flagged as newly added, whatever
                // its own flag says.
                val isNewlyAddedDraftedInvite = a.isNewlyAdded || type == CreateViewReservationActivity.ReservationStatusType.DRAFTED
                val item = MeetingSpacesInviteAttendeesAdapterItem(a, false, isNewlyAddedDraftedInvite)
                items.add(item)
            }
        }

        _adapterItemsList.value = items
    }

    /**
     * Only the flag changes here; the items follow the new mode on the next buildAdapterItems
     * call.
     */
    fun setIsSearching(isSearching: Boolean) {
        _isSearching.value = isSearching
    }

    fun addAttendee(attendee: MeetingSpacesInvitedAttendee) {
        val newNumInvited = (_numInvited.value ?: 0) + 1
        // The capacity is checked before anything changes. With a capacity of 5 and 5 counted
        // invitees, the new count of 6 is over it, so the error is shown and the attendee is not
        // added.
        if (newNumInvited > maxCap.toInt()) {
            _showMaxCapError.value = true
            return
        } else _showMaxCapError.value = false

        attendee.isNewlyAdded = true
        attendee.status = MeetingSpacesInvitedAttendee.InviteeResponseStatus.INVITED
        newlyAddedAttendees.add(attendee)
        newlyAddedAttendeePids.add(attendee.pid)
        _numNewlyInvited.value = newlyAddedAttendees.size
        _numInvited.value = newNumInvited

        // Drafted reservations list only the newly added attendees
        if (type == CreateViewReservationActivity.ReservationStatusType.DRAFTED) {
            buildAdapterItems(ArrayList(), newlyAddedAttendees)
        } else buildAdapterItems(invitedAttendees, newlyAddedAttendees)
    }

    fun removeAttendee(attendee: MeetingSpacesInvitedAttendee) {
        // The matching entry in allAttendees is reset as well, so search results built from that
        // list show the attendee as uninvited again.
        allAttendees.find { it.pid == attendee.pid }?.run {
            isNewlyAdded = false
            status = MeetingSpacesInvitedAttendee.InviteeResponseStatus.UNINVITED
        }
        attendee.isNewlyAdded = false
        attendee.status = MeetingSpacesInvitedAttendee.InviteeResponseStatus.UNINVITED
        removeAttendeeFromNewlyAddedList(attendee)
        newlyAddedAttendeePids.remove(attendee.pid)
        _numNewlyInvited.value = newlyAddedAttendees.size
        // A missing count is taken as 1, so the result becomes 0 and not a negative number.
        _numInvited.value = (_numInvited.value ?: 1) - 1

        // Drafted reservations list only the newly added attendees
        if (type == CreateViewReservationActivity.ReservationStatusType.DRAFTED) {
            buildAdapterItems(ArrayList(), newlyAddedAttendees)
        } else buildAdapterItems(invitedAttendees, newlyAddedAttendees)
    }

    fun setIsSyncing(isSyncing: Boolean) {
        _isSyncing.value = isSyncing
    }

    /**
     * Only the first entry with a matching pid is removed, found by pid and not by object
     * identity.
     */
    private fun removeAttendeeFromNewlyAddedList(attendeeToRemove: MeetingSpacesInvitedAttendee) {
        val iterator = newlyAddedAttendees.iterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            if (current.pid == attendeeToRemove.pid) {
                iterator.remove()
                break
            }
        }
    }
}
