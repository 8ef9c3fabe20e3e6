/*
 * Tracks the user's good-fit answer for a related conference and submits it. selectedGoodFitOption
 * is set first. submitGoodFitResponse turns it into a boolean, raises isSyncing and calls
 * RelatedConferencesTask, then posts a result map to goodFitResponseCallback before clearing
 * isSyncing.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.bulletin_board.network.RelatedConferencesTask

class RelConfOrganizerPromptViewModel(
    // Everything here is from the receiving conference's perspective
    val eventId: String,
    val isEdit: Boolean,
    val relConfID: String,
): ViewModel() {
    enum class BottomSheetType {
        ORGANIZER_GOOD_FIT, NOT_ORGANIZER_GOOD_FIT, FEEDBACK
    }

    // 0 - good fit, 1 - not good fit
    var selectedGoodFitOption = 0

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _goodFitResponseCallback = MutableLiveData<Map<String, Any>>()
    val goodFitResponseCallback: LiveData<Map<String, Any>> = _goodFitResponseCallback

    // Not the curator
    var isOrganizer = ""

    fun submitGoodFitResponse() {
        val callbackMap = java.util.HashMap<String, Any>()
        _isSyncing.value = true
        // Only 0 counts as good fit; any other value, such as 1 or an unexpected 2, is sent as
        // false.
        val isGoodFit = (selectedGoodFitOption == 0)
        RelatedConferencesTask.submitGoodFitResponse(
            eventId, isGoodFit, relConfID, object : RelatedConferencesTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    callbackMap["succeed"] = true
                    _goodFitResponseCallback.value = callbackMap
                    _isSyncing.value = false
                }

                override fun onFailure(
                    errorMsg: String?,
                    errorType: String?,
                    errorCode: String?,
                    errorData: Map<String, Any>?
                ) {
                    // Unlike the success map, this one also carries errorMsg and errorType, with
                    // nulls turned into empty strings; no error code or data is included.
                    callbackMap["succeed"] = false
                    callbackMap["errorMsg"] = errorMsg ?: ""
                    callbackMap["errorType"] = errorType ?: ""
                    _goodFitResponseCallback.value = callbackMap
                    _isSyncing.value = false
                }
            }
        )
    }

}
