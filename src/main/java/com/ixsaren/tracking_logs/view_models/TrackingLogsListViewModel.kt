/*
 * Reads raw tracking records from EventUtil, turns them into TrackingLog objects and then into
 * list adapter items, and publishes the items through LiveData for the screen to observe.
 * loadLocalData runs the two steps in this order because buildAdapterItems reads allTrackingLogs,
 * which only buildTrackingLogsList fills.
 */
package com.ixsaren.tracking_logs.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.tracking_logs.TrackingLog
import com.ixsaren.tracking_logs.lists.TrackingLogsListAdapterItem
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class TrackingLogsListViewModel: ViewModel() {

    private val _adapterItemsList = MutableLiveData<List<TrackingLogsListAdapterItem>>()
    val adapterItemsList = _adapterItemsList

    private val _isSearching = MutableLiveData(false)
    val isSearching: LiveData<Boolean> = _isSearching

    var allTrackingLogs: MutableList<TrackingLog> = ArrayList()
    val mItems = ArrayList<TrackingLogsListAdapterItem>()

    fun initialize() {
        loadLocalData()
    }

    fun loadLocalData() {
        buildTrackingLogsList()
        buildAdapterItems(allTrackingLogs)
    }

    /**
     * Rebuilds mItems from whatever logs it is given, such as all logs or a subset. The LiveData
     * value is the mItems instance itself, so the next call clears the list that was already
     * published.
     */
    fun buildAdapterItems(logs: List<TrackingLog>) {
        mItems.clear()
        for (log in logs) {
            mItems.add(TrackingLogsListAdapterItem(
                trackingLog = log)
            )
        }

        _adapterItemsList.value = mItems
    }

    private fun buildTrackingLogsList() {
        // Clearing first keeps repeated loads from duplicating entries: two loads of 3 records
        // leave 3 logs, not 6.
        allTrackingLogs.clear()
        val allTrackingData = EventUtil.getTrackingLogs()
        for (data in allTrackingData) {
            val category = ParsingUtil.safeGetStr(data, "category", "")
            val action = ParsingUtil.safeGetStr(data, "action", "")
            val label = ParsingUtil.safeGetStr(data, "label", "")
            val timestamp = ParsingUtil.safeGetStr(data, "timestamp", "")
            allTrackingLogs.add(TrackingLog(
                category = category,
                action = action,
                label = label,
                timestamp = timestamp))
        }
    }

    fun setIsSearching(isSearching: Boolean) {
       _isSearching.value = isSearching
    }

}
