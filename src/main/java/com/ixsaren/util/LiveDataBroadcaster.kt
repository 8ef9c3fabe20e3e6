package com.ixsaren.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object LiveDataBroadcaster {

    /**
     * Controls the flow of broadcasting
     * Incoming broadcast type and data class
     */
    enum class BroadcastType {
        ShouldDisplayJobPostMeetupSheet
    }

    data class BroadcastData(
            var type: BroadcastType? = null,
            var eventID: String = "",
            var topicID: String = "",
    )

    private val _broadcastLiveData: MutableLiveData<BroadcastData> = MutableLiveData()
    /**
     * Callers get the read-only view so only updateBroadcastLiveData can emit.
     */
    private val broadcastLiveData: LiveData<BroadcastData> = _broadcastLiveData

    /**
     * Call this to broadcast LiveData emission
     */
    fun updateBroadcastLiveData(broadcastData: BroadcastData) {
        // Setting value directly must happen on the main thread, and observers see only the latest
        // data, so rapid updates may collapse into one.
        _broadcastLiveData.value = broadcastData
    }

    /**
     * Call this to retrieve broadcast LiveData emission
     */
    fun getBroadcastLiveDataLiveData() = broadcastLiveData
}
