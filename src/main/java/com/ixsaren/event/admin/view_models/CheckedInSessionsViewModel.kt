/*
 * Shows the sessions the user has checked in to for one event. initialize first shows the locally
 * stored sessions, then starts a server sync. On success the local data is reread and the list
 * rebuilt; on failure the error message and type are posted to errorMessages. isSyncing is true
 * while a request is running.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.admin.lists.CheckedInSessionsAdapterItem
import com.ixsaren.event.admin.tasks.SelfCheckinTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import java.util.TimeZone

class CheckedInSessionsViewModel(val eventID: String) : ViewModel() {
    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _errorMessages = MutableLiveData<Map<String,Any>>()
    /**
     * This is exposed as MutableLiveData and is the same object as the private one, so outside
     * code can also set it.
     */
    val errorMessages: MutableLiveData<Map<String,Any>> = _errorMessages

    private val _adapterItems = MutableLiveData<List<CheckedInSessionsAdapterItem>>()
    val adapterItems: LiveData<List<CheckedInSessionsAdapterItem>> = _adapterItems

    var sessionMaps:List<Map<String,Any?>> = listOf()
    var timezone = ""
    var items:MutableList<CheckedInSessionsAdapterItem> = ArrayList()

    fun initialize() {
        loadLocalData()
        syncWithServer()
    }

    private fun loadLocalData() {
        // The device zone is used when the event is set to local time, otherwise the event's zone
        // ID; the chosen value is passed into each adapter item.
        timezone = if (EventUtil.shouldUseLocalTime(eventID)) {
            TimeZone.getDefault().getID()
        } else {
            EventUtil.getTimezone(eventID)
        }
        val sessionMaps: List<Map<String, Any?>> = EventUtil.getCheckedInSessions(eventID)
        // most recent check-in first
        this.sessionMaps = sessionMaps.sortedWith { map1, map2 ->
            -ParsingUtil.stringToLong(ParsingUtil.safeGetStr(map1, "check_in_time", "0"))
                .compareTo(ParsingUtil.stringToLong(ParsingUtil.safeGetStr(map2, "check_in_time", "0")))
        }
        buildAdapterItems()
    }

    private fun buildAdapterItems() {
        items.clear()
        // With no sessions the list holds one default-constructed item instead of being empty, so
        // observers always get at least one entry.
        if (sessionMaps.isEmpty()) {
            items.add(CheckedInSessionsAdapterItem())
            _adapterItems.value = items
            return
        }
        for (map in sessionMaps) {
            val sessionName = ParsingUtil.safeGetStr(map, "name", "")
            val checkedInTime = ParsingUtil.safeGetStr(map, "check_in_time", "0")
            // The check-in time is passed as the raw string, along with the zone chosen in
            // loadLocalData.
            items.add(CheckedInSessionsAdapterItem(sessionName, checkedInTime, timezone))
        }
        _adapterItems.value = items
    }

    fun syncWithServer() {
        // setValue is used here and in both callbacks, so syncWithServer and the callbacks must
        // run on the main thread.
        _isSyncing.value = true
        SelfCheckinTask.getCheckedInSessions(eventID, object : SelfCheckinTask.Callback {
            // The response is not read; the list is rebuilt from EventUtil's stored data.
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
                loadLocalData()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                // Null arguments become empty strings, so the map's values are never null.
                _errorMessages.value = hashMapOf(
                    "errorMsg" to errorMsg.orEmpty(),
                    "errorType" to errorType.orEmpty(),
                )
            }
        })
    }
}
