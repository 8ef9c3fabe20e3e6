/*
 * Runs a workshop sign-up for one event and reports it through two LiveData streams. isSyncing is
 * true while the request is pending. confirmRsvpCallback then carries a result map, whose
 * "succeed" flag decides which other keys are present.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.expo.models.IxsarenAcademyWorkshop
import com.ixsaren.event.expo.tasks.IxsarenAcademyTask

class IxsarenAcademyConfirmRsvpViewModel (
    val eventId: String,
    val workshop: IxsarenAcademyWorkshop
) : ViewModel() {
    private val _isSyncing = MutableLiveData<Boolean>(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _confirmRsvpCallback = MutableLiveData<Map<String, Any>>()
    val confirmRsvpCallback: LiveData<Map<String, Any>> = _confirmRsvpCallback

    /**
     * Confirm workshop RSVP
     */
    fun confirmWorkshopRsvp(){
        // A new map is made on each call, so a result posted earlier is not changed by a later
        // attempt.
        val callbackData = hashMapOf<String, Any>()
        _isSyncing.value = true
        IxsarenAcademyTask.signUpForIxsarenAcademyWorkshop(
            eventId,
            workshop.id,
            object : IxsarenAcademyTask.CallbackForSigningUp {
                override fun onSuccess(response: Map<String, Any>, calendarInfo: Map<String, Any>) {
                    callbackData["succeed"] = true
                    callbackData["calendar_info"] = calendarInfo
                    // The result is posted before isSyncing turns false. Because LiveData.value is
                    // set directly, both callbacks must run on the main thread.
                    _confirmRsvpCallback.value = callbackData
                    _isSyncing.value = false
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    callbackData["succeed"] = false
                    // Null error fields become empty strings, since the map holds only non-null
                    // values.
                    callbackData["errorMsg"] = errorMsg ?: ""
                    callbackData["errorType"] = errorType ?: ""
                    _confirmRsvpCallback.value = callbackData
                    _isSyncing.value =  false
                }
            }
        )
    }
}
