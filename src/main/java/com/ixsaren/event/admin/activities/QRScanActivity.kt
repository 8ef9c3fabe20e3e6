/*
 * Runs the camera scanner in one of two modes set by the intent. In staff mode the first code the
 * view model turns into a pid is returned to the caller under EXTRA_PID. In self mode the code is
 * parsed into an event or session token and sent to the server as a self check-in, whose answer
 * opens SelfCheckinResultActivity. The view model drives the screen through LiveData flags for the
 * title, history button, camera permission and invalid-code toast, each reset here once acted on.
 * Scanning is single-shot, so every path that should scan again calls startScanning.
 */
package com.ixsaren.event.admin.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.admin.misc.ParsedSelfCheckinBarcode
import com.ixsaren.event.admin.tasks.SelfCheckinTask
import com.ixsaren.event.admin.view_models.QRScanViewModel
import com.ixsaren.event.admin.view_models.QRScanViewModelFactory
import com.ixsaren.event.admin.view_models.SelfCheckinResultViewModel
import com.ixsaren.event.databinding.ActivityQrscanBinding
import com.ixsaren.util.ParsingUtil
import com.journeyapps.barcodescanner.BarcodeCallback

// Scans a QR code: staff scan an attendee badge for check-in (the pid is returned), attendees scan
// an event or session self check-in code
class QRScanActivity : BoostActivity() {

    /**
     * Stored in the intent by name; a missing value means Self.
     */
    enum class ScannerType { CheckInStaff, Self }

    private lateinit var binding: ActivityQrscanBinding
    private lateinit var viewModel: QRScanViewModel
    /**
     * Kept here because the self check-in calls and the result and history screens all need it.
     */
    private var eventID = ""
    /**
     * Set once a self check-in succeeds; the result callback reads it to choose between finishing
     * and scanning again.
     */
    private var checkedIn = false
    /**
     * Stays false until startScanning runs, so onResume only restarts a scanner that has already
     * begun and the preview waits for the permission path.
     */
    private var scannerStarted = false

    /**
     * A denied camera permission finishes the activity; a granted one starts scanning.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startScanning() else finish()
    }

    // Done on the result screen: a check-in goes back to who opened the scanner, a check-in that is not open scans again
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only onSuccess sets checkedIn, so a not-open or closed result comes back here with it
        // false and the scanner restarts.
        if (checkedIn) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            startScanning()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrscanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EXTRA_EVENT_ID) ?: ""
        // A missing scanner type means Self; the check-in type is only put in by the staff builder
        // and is otherwise null.
        val scannerType = ScannerType.valueOf(intent.getStringExtra(EXTRA_SCANNER_TYPE) ?: ScannerType.Self.name)
        val checkInType = intent.getStringExtra(EXTRA_CHECKIN_TYPE)?.let { CheckInActivity.CheckInType.valueOf(it) }
        // Session ID and day become empty strings when the intent lacks them.
        viewModel = ViewModelProvider(this, QRScanViewModelFactory(eventID, checkInType, scannerType,
            intent.getStringExtra(EXTRA_SESSION_ID) ?: "", intent.getStringExtra(EXTRA_DAY) ?: ""))[QRScanViewModel::class.java]

        binding.tvSelfCheckin.visibility = if (scannerType == ScannerType.Self) View.VISIBLE else View.GONE
        binding.tvStaffCheckin.visibility = if (scannerType == ScannerType.CheckInStaff) View.VISIBLE else View.GONE
        viewModel.pageTitle.observe(this) { setPageTitle(it) }
        viewModel.shouldShowCheckinHistoryBtn.observe(this) { binding.wbViewHistory.visibility = if (it) View.VISIBLE else View.GONE }
        binding.wbViewHistory.setOnClickListener { startActivity(CheckedInSessionsActivity.build(this, eventID)) }
        // No tutorial page is shipped; the tutorial flag goes straight to the camera
        viewModel.shouldShowTutorialPage.observe(this) { if (it) { viewModel.resetShouldShowTutorial(); requestCamera() } }
        // Resetting the flag before acting keeps a still-true value from asking for the camera
        // again when the observer receives it later.
        viewModel.shouldRequestCameraPermissions.observe(this) { if (it) { viewModel.resetShouldRequestCameraPermission(); requestCamera() } }
        viewModel.shouldShowInvalidQRCodeBanner.observe(this) {
            if (it) {
                viewModel.resetShouldShowInvalidQRCodeBanner()
                // The fully qualified R is used because this file does not import the event
                // module's R.
                Toast.makeText(this, com.ixsaren.event.R.string.generic_formValidation_invalidValue, Toast.LENGTH_SHORT).show()
                // Scanning restarts here because decodeSingle stops after the code it just
                // reported.
                startScanning()
            }
        }
        viewModel.initialize(this)

        // A deep link may carry the session and token of a session self check-in code
        val token = intent.getStringExtra(EXTRA_TOKEN) ?: ""
        // The session ID and token come from the deep-link builder, so the check-in is sent at
        // once without a scan.
        if (scannerType == ScannerType.Self && token.isNotEmpty()) {
            viewModel.createParsedSessionSelfCheckinBarcodeData(intent.getStringExtra(EXTRA_SESSION_ID) ?: "", token)
            selfCheckIn(viewModel.parsedSelfCheckinBarcode)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the camera preview that onPause stopped, but only once scanning has been
        // started.
        if (scannerStarted) binding.barcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        // Paused on every onPause, whether or not scanning has started.
        binding.barcodeScanner.pause()
    }

    private fun requestCamera() {
        // With permission already granted no dialog is shown; otherwise permissionLauncher's
        // callback continues the flow.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanning()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startScanning() {
        // Set before resuming so that a later onResume also restarts the camera.
        scannerStarted = true
        binding.barcodeScanner.resume()
        // decodeSingle delivers one result and then stops decoding, which is why each retry path
        // calls startScanning again.
        binding.barcodeScanner.decodeSingle(BarcodeCallback { result ->
            if (viewModel.scannerType == ScannerType.CheckInStaff) {
                // A null pid ends the callback with no result set and the activity still open.
                val pid = viewModel.parseAdminStaffBarcodeResult(result.text) ?: return@BarcodeCallback
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PID, pid))
                finish()
            } else {
                // A null text is parsed as an empty string; a parsed code with an empty token is
                // not treated as a self check-in code.
                val parsed = viewModel.parseSelfCheckinBarcodeResult(result.text ?: "")
                if (parsed.token.isEmpty()) {
                    viewModel.parseAdminStaffBarcodeResult(null)
                } else {
                    selfCheckIn(parsed)
                }
            }
        })
    }

    private fun selfCheckIn(parsed: ParsedSelfCheckinBarcode) {
        // A session code makes this a session check-in, anything else an event check-in, and the
        // same type is passed to the result screen.
        val type = if (parsed.isForSessionSelfCheckin()) SelfCheckinResultViewModel.Type.Session else SelfCheckinResultViewModel.Type.Event
        val callback = object : SelfCheckinTask.CallbackWithErrorMap {
            override fun onSuccess(response: Map<String, Any>) {
                // Set before launching, so that when the result screen returns the activity
                // finishes with RESULT_OK.
                checkedIn = true
                // already_checked_in arrives as a string; when it is missing, the string no is
                // handed to stringToBool instead.
                resultLauncher.launch(SelfCheckinResultActivity.build(this@QRScanActivity, eventID, type,
                    ParsingUtil.safeGetStr(response, "message", ""),
                    ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "already_checked_in", "no")),
                    ParsingUtil.safeGetMap(response, "session", HashMap()), "", null, null))
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>) {
                // A session whose check-in is not open yet, or closed, says so on the result screen
                val sessionError = when (errorType) {
                    "session_not_open_yet" -> SelfCheckinResultViewModel.ErrorType.SessionNotOpenYet
                    "session_already_closed" -> SelfCheckinResultViewModel.ErrorType.SessionAlreadyClosed
                    else -> null
                }
                // Any other error is reported through broadcastBackendFailure and scanning resumes
                // instead of opening the result screen.
                if (sessionError == null) {
                    broadcastBackendFailure(errorMsg, errorType)
                    startScanning()
                    return
                }
                // The session and its open_ts are taken from the error's data map and passed on,
                // with open_ts kept as a string.
                val data = ParsingUtil.safeGetMap(errorMap, "data", HashMap())
                resultLauncher.launch(SelfCheckinResultActivity.build(this@QRScanActivity, eventID, type, "", false,
                    ParsingUtil.safeGetMap(data, "session", HashMap()), ParsingUtil.safeGetStr(data, "open_ts", ""), sessionError, errorMsg))
            }
        }
        // Both task calls share one callback; only the session call takes the session ID.
        if (parsed.isForSessionSelfCheckin()) {
            SelfCheckinTask.doSessionSelfCheckin(eventID, parsed.sessionID, parsed.token, callback)
        } else {
            SelfCheckinTask.doEventSelfCheckin(eventID, parsed.token, callback)
        }
    }

    companion object {
        /**
         * Public, unlike the other keys, because the staff caller reads the pid from the result
         * intent under this key.
         */
        const val EXTRA_PID = "pid"
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_SCANNER_TYPE = "scanner_type"
        private const val EXTRA_CHECKIN_TYPE = "check_in_type"
        private const val EXTRA_SESSION_ID = "session_id"
        private const val EXTRA_DAY = "day"
        private const val EXTRA_TOKEN = "token"

        // Self check-in scanner of an attendee
        @JvmStatic
        fun build(context: Context, eventID: String): Intent =
            Intent(context, QRScanActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_SCANNER_TYPE, ScannerType.Self.name)

        // Session self check-in from a deep link that carries the session and its token
        @JvmStatic
        fun build(context: Context, eventID: String, sessionID: String, token: String): Intent =
            build(context, eventID).putExtra(EXTRA_SESSION_ID, sessionID).putExtra(EXTRA_TOKEN, token)

        /**
         * Staff mode puts in the check-in type by name, read back in onCreate with valueOf, plus
         * the session and day strings for the view model.
         */
        fun buildForStaffCheckIn(context: Context, eventID: String, type: CheckInActivity.CheckInType,
                                 sessionID: String, dayStr: String): Intent =
            Intent(context, QRScanActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_SCANNER_TYPE, ScannerType.CheckInStaff.name)
                .putExtra(EXTRA_CHECKIN_TYPE, type.name)
                .putExtra(EXTRA_SESSION_ID, sessionID)
                .putExtra(EXTRA_DAY, dayStr)
    }
}
