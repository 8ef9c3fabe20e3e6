/*
 * Keeps a QR scan screen's state in LiveData flags that the screen observes. initialize sets the
 * title and, depending on scanner type, either a tutorial flag or a camera-permission request.
 * Staff scans are parsed to a pid or raise the invalid-code banner, while self check-in scans fill
 * parsedSelfCheckinBarcode. The reset methods clear one-shot flags after the screen acts on them.
 */
package com.ixsaren.event.admin.view_models

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.event.admin.activities.CheckInActivity
import com.ixsaren.event.admin.activities.QRScanActivity
import com.ixsaren.event.admin.misc.ParsedSelfCheckinBarcode
import com.ixsaren.util.EventUtil

class QRScanViewModel(val eventID: String,
                      val checkinType: CheckInActivity.CheckInType?,
                      val scannerType: QRScanActivity.ScannerType,
                      val sessionID: String,
                      val dayStr: String) : ViewModel() {

    // Page initialization
    private val _shouldShowTutorialPage = MutableLiveData<Boolean>()
    val shouldShowTutorialPage: LiveData<Boolean>
        get() = _shouldShowTutorialPage

    private val _shouldRequestCameraPermissions = MutableLiveData<Boolean>()
    val shouldRequestCameraPermissions: LiveData<Boolean>
        get() = _shouldRequestCameraPermissions

    private val _pageTitle = MutableLiveData<String>("")
    val pageTitle: LiveData<String>
        get() = _pageTitle

    private val _shouldShowInvalidQRCodeBanner = MutableLiveData<Boolean>()
    val shouldShowInvalidQRCodeBanner: LiveData<Boolean>
        get() = _shouldShowInvalidQRCodeBanner

    // Session self-check in feature
    var resultPids: List<String> = mutableListOf()
    private val _shouldShowCheckinHistoryBtn = MutableLiveData(false)
    val shouldShowCheckinHistoryBtn: LiveData<Boolean>
        get() = _shouldShowCheckinHistoryBtn
    var waiverUrl = ""
    var parsedSelfCheckinBarcode = ParsedSelfCheckinBarcode()

    /**
     * Returns the text after the first colon when the text before it equals ixsaren in any case;
     * every other outcome, including null input, returns null and sets the invalid-code banner
     * flag.
     */
    fun parseAdminStaffBarcodeResult(qrCodeResult: String?): String? {
        if (qrCodeResult == null) {
            _shouldShowInvalidQRCodeBanner.value = true
            return null
        }

        try {
            // QR-code validation
            // format is ixsaren:pid, the prefix is compared ignoring case
            val trimQrCodeResult = qrCodeResult.trim { it <= ' ' }
            val parts = trimQrCodeResult.split(":").toTypedArray()
            if (parts[0].equals("ixsaren", ignoreCase = true)) {
                // Return only pid (parts[1]) in this response
                return parts[1]
            }
            else {
                _shouldShowInvalidQRCodeBanner.value = true
                return null
            }
        } catch (e: Exception) {
            _shouldShowInvalidQRCodeBanner.value = true
        }
        return null
    }

    fun initialize(context: Context) {
        if (scannerType == QRScanActivity.ScannerType.CheckInStaff)
            _shouldShowTutorialPage.value = EventUtil.shouldShowQRCodeScanTutorial()
        else
            _shouldRequestCameraPermissions.value = true

        _pageTitle.value = if (scannerType == QRScanActivity.ScannerType.CheckInStaff) context.getString(R.string.home_leadRetrieval_scanQrCodeBtn_title) else context.getString(R.string.session_self_checkin_pageTitle)
        // The history button appears only for self scans in events where session self check-in is
        // enabled.
        _shouldShowCheckinHistoryBtn.value =
            EventUtil.getSessionSelfCheckinEnabled(eventID) && scannerType == QRScanActivity.ScannerType.Self

    }

    fun parseSelfCheckinBarcodeResult(qrCodeResult: String): ParsedSelfCheckinBarcode {
        // The parsed result is stored in parsedSelfCheckinBarcode as well as returned, replacing
        // any earlier scan.
        return ParsedSelfCheckinBarcode.createFromUrl(qrCodeResult).also { parsedSelfCheckinBarcode = it }
    }

    fun createParsedSessionSelfCheckinBarcodeData(sessionID: String, token: String) {
        parsedSelfCheckinBarcode = ParsedSelfCheckinBarcode(token, sessionID)
    }

    // Update State value
    fun resetShouldShowTutorial() {
        _shouldShowTutorialPage.value = false
    }

    fun resetShouldRequestCameraPermission() {
        _shouldRequestCameraPermissions.value = false
    }

    fun resetShouldShowInvalidQRCodeBanner() {
        _shouldShowInvalidQRCodeBanner.value = false
    }

}
