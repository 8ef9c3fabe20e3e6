/*
 * Turns one scanned QR code into a new lead. The steps are: camera permission, a single decode, a
 * server lookup of the code, and then an add-lead request. Each decode fires once, so every path
 * that does not close the screen calls startScanning again: an empty code, a reply without pid,
 * and a failure of either call. The screen closes with RESULT_OK after the lead is added, or
 * without a result when camera permission is refused.
 */
package com.ixsaren.event.expo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ixsaren.activity.BoostActivity
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityScanQrcodeBinding
import com.ixsaren.event.expo.models.Lead
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PermissionsUtil
import com.journeyapps.barcodescanner.BarcodeCallback

/**
 * Scans an attendee's QR code and adds the attendee as a lead of my booth. The code is looked up on the
 * server (the same lookup as the contact exchange scan); names and affiliation missing from the answer
 * come from the local attendee.
 */
class LeadGenScanQRCodeActivity : BoostActivity() {
    companion object {
        private const val EVENT_ID = "event_id"

        /**
         * Lets Java callers call build on the class itself.
         */
        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, LeadGenScanQRCodeActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityScanQrcodeBinding
    /**
     * Set in onCreate before any lookup can run; an absent extra gives an empty string.
     */
    private var eventID = ""

    /**
     * Registered as a property initializer, because the activity result API must be registered
     * before the activity starts. A denial shows a toast and closes the screen.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startScanning() else {
            ToastUtil.showShortToast(this, getString(R.string.permission_denied))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        setPageTitle(getString(R.string.home_exhibitorHub_scanLead))
        // If the permission is already held, scanning starts at once; otherwise
        // permissionLauncher's answer decides.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanning()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        // Without camera permission, the scanner stays paused.
        if (PermissionsUtil.isCameraPermissionGranted(this)) {
            binding.barcodeScanner.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeScanner.pause()
    }

    private fun startScanning() {
        // The preview is resumed before the decode is armed, so the camera runs while waiting for
        // the code.
        binding.barcodeScanner.resume()
        binding.barcodeScanner.decodeSingle(BarcodeCallback { result ->
            val code = result.text?.trim() ?: ""
            if (code.isEmpty()) startScanning() else lookUp(code)
        })
    }

    private fun lookUp(qrCode: String) {
        RetrofitService.getInterface().getScannedUserInfo(eventID, qrCode, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    val pid = ParsingUtil.safeGetPreventingTypeInconsistencies(response, "pid", "")
                    // A reply without pid is treated as an invalid code: the user sees a toast and
                    // scanning starts again.
                    if (pid.isEmpty()) {
                        ToastUtil.showShortToast(this@LeadGenScanQRCodeActivity, getString(R.string.generic_formValidation_invalidValue))
                        startScanning()
                        return
                    }
                    // The lead is filled from the same lookup reply.
                    addLead(pid, Lead().apply { deserialize(response, eventID) })
                }

                override fun onFailure() {
                    broadcastBackendFailure(serverErrorMsg, serverErrorType)
                    startScanning()
                }
            })
    }

    private fun addLead(pid: String, lead: Lead) {
        // The local attendee fills only the empty fields. Names are copied only when both first
        // and last are empty, so a lead with just a first name keeps it and gets no last name.
        AttendeeDAO.getInstance()[pid]?.let { attendee ->
            if (lead.firstName.isEmpty() && lead.lastName.isEmpty()) {
                lead.firstName = attendee.firstName
                lead.lastName = attendee.lastName
            }
            if (lead.title.isEmpty()) lead.title = attendee.summaryTitle
            if (lead.aff.isEmpty()) lead.aff = attendee.summaryAffiliation
            if (lead.pic.isEmpty()) lead.pic = attendee.pic
        }
        // Text fields are trimmed, pic is sent as is, tags are sent as JSON, and "qr_code" is sent
        // as the source.
        RetrofitService.getInterface().addNewLead(eventID, lead.email.trim(), lead.firstName.trim(), lead.lastName.trim(),
            lead.phone.trim(), lead.aff.trim(), lead.title.trim(), lead.note.trim(), lead.pic,
            JSONUtil.stringFromObject(lead.tags), "qr_code", RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    ToastUtil.showShortToast(this@LeadGenScanQRCodeActivity, getString(R.string.generic_added))
                    // The result is set before finish so that the caller receives it.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onFailure() {
                    broadcastBackendFailure(serverErrorMsg, serverErrorType)
                    // The scanner is re-armed so the user can scan again.
                    startScanning()
                }
            })
    }
}
