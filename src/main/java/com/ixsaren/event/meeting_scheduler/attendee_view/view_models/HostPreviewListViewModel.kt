/*
 * Backs a host preview list for one event. initialize sets the pair of admin warnings, and a
 * coroutine collecting loadHostsFromDB rebuilds the adapter items on each database emission.
 * syncWithServer requests the host preview but ignores the response body, so the list changes only
 * when the DAO flow emits. All LiveData is set through value, so these calls must run on the main
 * thread.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.meeting_scheduler.attendee_view.lists.HostPreviewListAdapterItem
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDAO
import com.ixsaren.event.meeting_scheduler.models.MeetingHost
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerAttendeeTask
import com.ixsaren.util.EventUtil

class HostPreviewListViewModel(val eventID: String, private val meetingSchedulerDAO: MeetingSchedulerDAO) : ViewModel() {

    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _adapterItems = MutableLiveData<List<HostPreviewListAdapterItem>>()
    val adapterItems: LiveData<List<HostPreviewListAdapterItem>> = _adapterItems

    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: MutableLiveData<Map<String, Any>> = _errorMessages

    /**
     * The first element means the scheduler status is none_published, and the second means the
     * event is unpublished.
     */
    private val _shouldShowAdminWarnings = MutableLiveData<Pair<Boolean, Boolean>>()
    val shouldShowAdminWarning: LiveData<Pair<Boolean, Boolean>> = _shouldShowAdminWarnings

    /**
     * This one list is cleared and refilled on each rebuild, so every value posted to
     * _adapterItems is the same instance.
     */
    val items = mutableListOf<HostPreviewListAdapterItem>()
    var hosts: List<MeetingHost> = listOf()

    fun initialize() {
        loadLocalData()
    }

    private fun loadLocalData() {
        // Show admin warning if there is no published schedule or the event is unpublished
        _shouldShowAdminWarnings.value =
                Pair(EventUtil.getMeetingSchedulerFeatureStatus(eventID) == "none_published",
                        !EventUtil.getIsEventPublished(eventID))

    }

    /**
     * Suspends while the DAO flow keeps emitting. Each emission replaces hosts and rebuilds the
     * items, so call it from a coroutine tied to the screen's lifetime.
     */
    suspend fun loadHostsFromDB() {
        meetingSchedulerDAO.getHostsForEvent(eventID).collect {
            hosts = it
            buildAdapterItems()
        }
    }

    fun syncWithServer() {
        // Set before the request so observers can show progress. Each callback clears it again.
        _isSyncing.value = true
        MeetingSchedulerAttendeeTask.getHostsPreview(eventID, object: MeetingSchedulerAttendeeTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                // Nulls become empty strings, so observers always find both keys. errorMap is not
                // passed on.
                val payload = mapOf(("errorMsg" to (errorMsg ?: "")), ("errorType" to (errorType ?: "")))
                _errorMessages.value = payload
                _isSyncing.value = false
            }
        })
    }

    private fun buildAdapterItems() {
        items.clear()
        hosts.forEach {
            items.add(HostPreviewListAdapterItem(it))
        }
        _adapterItems.value = items
    }
}
