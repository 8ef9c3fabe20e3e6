/*
 * Tracks an organizer-email submission for a related conference. submitOrganizerEmail raises
 * isSyncing and sends eventId, organizerEmail and relConfID through RelatedConferencesTask. On
 * either callback it posts a result map to referOrganizerCallback before clearing isSyncing, so
 * organizerEmail must be set before calling.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.bulletin_board.network.RelatedConferencesTask

class RelConfGoodFitViewModel(
    // Everything here is from the receiving conference's perspective
    val eventId: String,
    val relConfID: String,
    val isOrganizer: Boolean, // true if the user is an admin, the one prompted to enter the organizer
): ViewModel() {

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    /**
     * Receives a map whose "succeed" key is true or false; on failure it also carries errorMsg,
     * errorType, errorCode and errorData, with nulls replaced by empty values.
     */
    private val _referOrganizerCallback = MutableLiveData<Map<String, Any>>()
    val referOrganizerCallback: LiveData<Map<String, Any>> = _referOrganizerCallback

    // The prompt for the organizer behavior, where the button takes the user to a specific url
    var buttonUrl = ""
    var organizerEmail = ""

    fun submitOrganizerEmail() {
        // A fresh map per call, so each posted result is a distinct object.
        val callbackMap = java.util.HashMap<String, Any>()
        _isSyncing.value = true
        RelatedConferencesTask.submitOrganizerEmail(
            eventId, organizerEmail, relConfID, object : RelatedConferencesTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    callbackMap["succeed"] = true
                    _referOrganizerCallback.value = callbackMap
                    // Cleared after the result is posted, so observers see the outcome before
                    // syncing ends.
                    _isSyncing.value = false
                }

                override fun onFailure(
                    errorMsg: String?,
                    errorType: String?,
                    errorCode: String?,
                    errorData: Map<String, Any>?
                ) {
                    callbackMap["succeed"] = false
                    callbackMap["errorMsg"] = errorMsg ?: ""
                    callbackMap["errorType"] = errorType ?: ""
                    callbackMap["errorCode"] = errorCode ?: ""
                    callbackMap["errorData"] = errorData ?: HashMap<String, Any>()
                    _referOrganizerCallback.value = callbackMap
                    _isSyncing.value = false
                }
            }
        )

    }
}
