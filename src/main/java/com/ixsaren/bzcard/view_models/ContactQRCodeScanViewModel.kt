/*
 * Sends a scanned QR code with the event id to the server and publishes the outcome as a one-shot
 * ScanResult, with isLoading true while the request runs. The observer reads scanResult and then
 * calls onScanResultHandled to clear it back to null, so a re-attached observer does not handle
 * the same result again.
 */
package com.ixsaren.bzcard.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.ParsingUtil

/**
 * Looks up the attendee behind a scanned contact QR code.
 */
class ContactQRCodeScanViewModel(val eventId: String, val source: Source) : ViewModel() {
    enum class Source {
        OWN_QR_CODE,
        ATTENDEES_BROWSE,
        ATTENDEES_QR_ICON;

        fun toTrackingCategory(): String = when (this) {
            OWN_QR_CODE -> "own_qr_code"
            ATTENDEES_BROWSE -> "attendees_browse"
            ATTENDEES_QR_ICON -> "attendees_qr_icon"
        }
    }

    sealed class ScanResult {
        class Found(val pid: String) : ScanResult()
        class Failed(val errorMsg: String?) : ScanResult()
    }

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _scanResult = MutableLiveData<ScanResult?>(null)
    val scanResult: LiveData<ScanResult?> = _scanResult

    fun onScanResultHandled() {
        _scanResult.value = null
    }

    fun lookUp(qrCode: String) {
        // A scan arriving while a lookup is in flight is dropped, so repeated detections of one
        // code send a single request.
        if (_isLoading.value == true) return
        _isLoading.value = true
        RetrofitService.getInterface()
            .getScannedUserInfo(eventId, qrCode, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: MutableMap<String, Any>?) {
                    _isLoading.value = false
                    // An empty string is the fallback, and an empty pid counts as failure with no
                    // message; e.g. a response without pid gives Failed(null).
                    val pid = ParsingUtil.safeGetPreventingTypeInconsistencies(response, "pid", "")
                    _scanResult.value = if (pid.isEmpty()) ScanResult.Failed(null) else ScanResult.Found(pid)
                }

                override fun onFailure() {
                    _isLoading.value = false
                    // Failed accepts a null message, so the observer has to supply its own text in
                    // that case.
                    _scanResult.value = ScanResult.Failed(serverErrorMsg)
                }
            })
    }
}
