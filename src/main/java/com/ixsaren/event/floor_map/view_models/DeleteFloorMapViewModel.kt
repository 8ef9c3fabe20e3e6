/*
 * Runs the deletion of one floor map for the UI. deleteFloorMap sets isDeleting to true and passes
 * eventId, floorMapId and the current message to FloorMapTask. On either callback it posts a
 * result map to deleteMapCallback and then clears isDeleting. message starts as a localized
 * placeholder, and the view may overwrite it before the call.
 */
package com.ixsaren.event.floor_map.view_models

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.R
import com.ixsaren.event.tasks.FloorMapTask

import java.util.HashMap

class DeleteFloorMapViewModel(applicationContext: Application,
                              private val eventId: String,
                              private val floorMapId: String,
                              private val uploaderName: String) : ViewModel() {

    private val applicationContext = applicationContext
    public var message: String = ""

    private val _isDeleting = MutableLiveData(false)
    public val isDeleting: LiveData<Boolean> get() = _isDeleting

    private val _deleteMapCallback = MutableLiveData<Map<String, Any>>()
    public val deleteMapCallback: LiveData<Map<String, Any>> get() = _deleteMapCallback

    init {
        message =  applicationContext.getString(R.string.floormap_admin_deleteMap_placeholder)
    }

    public fun getEventId():String { return eventId }
    public fun getFloorMapId():String { return floorMapId }
    public fun getUploaderName():String {return uploaderName}

    public fun deleteFloorMap() {
        // A new map is built for each call, so every result posted to observers is a separate
        // object that always contains "succeed".
        val dict = HashMap<String, Any>()

        _isDeleting.value = true
        FloorMapTask.deleteFloorMap(eventId, floorMapId, message, object : FloorMapTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                dict["succeed"] = true
                _deleteMapCallback.value = dict
                _isDeleting.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                dict["succeed"] = false
                // Null error values become empty strings, so observers can cast both entries to
                // non-null String.
                dict["errorMsg"] = errorMsg ?: ""
                dict["errorType"] = errorType ?: ""
                _deleteMapCallback.value = dict
                _isDeleting.value = false
            }
        })
    }
}
