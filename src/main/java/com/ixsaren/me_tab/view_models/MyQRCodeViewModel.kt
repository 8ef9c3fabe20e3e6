/*
 * Holds the state for showing the current user's QR code: their attendee listing, loaded in the
 * background, and a QR bitmap built at construction. The listing is fetched on the IO dispatcher
 * and, if found, stored in attendee before haveLoadedListing turns true on the main thread, so
 * observers can read attendee once that signal fires. The bitmap is generated directly in init, so
 * it is set as soon as the view model exists.
 */
package com.ixsaren.me_tab.view_models

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.attendees.models.Attendee
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bzcard.view_models.ContactQRCodeScanViewModel
import com.ixsaren.util.EventUtil
import com.ixsaren.util.QRCodeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyQRCodeViewModel(val eventId: String, val source: Source): ViewModel() {
    enum class Source {
        CONTACT_INFO,
        ATTENDEES_BROWSE,
        SCAN_ATTENDEE_QR_CODE;

        fun toTrackingCategory(): String =
            when (this) {
                CONTACT_INFO            -> "contact_info"
                ATTENDEES_BROWSE        -> "attendees_browse"
                SCAN_ATTENDEE_QR_CODE   -> "scan_attendee_qr_code"
            }

        /**
         * Both the contact info and QR scan entry points map to the own-QR-code scan source; only
         * attendee browsing keeps its own.
         */
        fun toContactQrCodeScanSource(): ContactQRCodeScanViewModel.Source = when (this) {
            CONTACT_INFO, SCAN_ATTENDEE_QR_CODE -> ContactQRCodeScanViewModel.Source.OWN_QR_CODE
            ATTENDEES_BROWSE -> ContactQRCodeScanViewModel.Source.ATTENDEES_BROWSE
        }
    }
    private val _haveLoadedListing = MutableLiveData(false)
    val haveLoadedListing: LiveData<Boolean> = _haveLoadedListing
    // The listing information of the current logged in user
    var attendee: Attendee = Attendee()

    var qrCodeBmp: Bitmap? = null

    init {
        // Load the listing asynchronously
        viewModelScope.launch(Dispatchers.IO) {
            val listing = AttendeeDAO
                .getInstance()
                .getMySelfWithListing(eventId)
            listing?.let {
                attendee = listing
                withContext(Dispatchers.Main) {
                    _haveLoadedListing.value = true
                }
            }
        }

        val encryptedQRCodeStr = EventUtil.getEncryptedQRCode()
        qrCodeBmp = QRCodeUtil.generateQRCodeBMP(encryptedQRCodeStr)
    }
}
