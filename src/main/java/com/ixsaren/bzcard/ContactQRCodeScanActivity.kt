/*
 * Builds the scanner screen from event ID and source extras, creates `ContactQRCodeScanViewModel`
 * through an inline factory, and runs the barcode view one decode at a time. `scanOnce` decodes a
 * single code and passes non-empty text to `viewModel.lookUp`. The `scanResult` then either opens
 * `DetailActivity` for the found pid, or shows a warning and scans again. Scanning resumes
 * whenever camera permission is held and no fragment is on the back stack, and it pauses in
 * `onPause` or while `MyQRCodeFragment` is shown. Each result is acknowledged with
 * `onScanResultHandled` before it is acted on.
 */
package com.ixsaren.bzcard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.bzcard.view_models.ContactQRCodeScanViewModel
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityQrCodeScanBinding
import com.ixsaren.event.databinding.ActivityQrCodeScanContactBinding
import com.ixsaren.me_tab.activities.MyQRCodeFragment
import com.ixsaren.me_tab.view_models.MyQRCodeViewModel
import com.journeyapps.barcodescanner.BarcodeCallback

/**
 * Scans another attendee's contact QR code and opens that attendee's profile.
 */
class ContactQRCodeScanActivity : BoostActivity() {
    companion object {
        private const val EVENT_ID = "event_id"
        private const val SOURCE = "source"

        /**
         * The source travels as its enum name and is matched back by name in `onCreate`.
         */
        @JvmStatic
        fun build(context: Context, eventId: String, source: ContactQRCodeScanViewModel.Source): Intent =
            Intent(context, ContactQRCodeScanActivity::class.java)
                .putExtra(EVENT_ID, eventId)
                .putExtra(SOURCE, source.name)
    }

    private lateinit var binding: ActivityQrCodeScanBinding
    private lateinit var viewModel: ContactQRCodeScanViewModel

    /**
     * Result launchers must be registered before the activity is started, hence a property
     * initializer; a denial shows a warning and leaves the scanner idle.
     */
    private val requestCameraLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startScanning() else broadcastUpdate(getString(R.string.permission_denied), UpdateType.Warning)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCodeScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val eventId = intent.getStringExtra(EVENT_ID) ?: ""
        // A missing or unknown source name falls back to `ATTENDEES_QR_ICON`.
        val source = ContactQRCodeScanViewModel.Source.entries
            .firstOrNull { it.name == intent.getStringExtra(SOURCE) } ?: ContactQRCodeScanViewModel.Source.ATTENDEES_QR_ICON
        // The factory is needed because the view model takes constructor arguments; the provider
        // reuses the existing instance across recreation, so the first arguments remain.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ContactQRCodeScanViewModel(eventId, source) as T
        })[ContactQRCodeScanViewModel::class.java]

        // The contact-specific controls are inflated straight into `ContentContainer`.
        val contactBinding = ActivityQrCodeScanContactBinding.inflate(layoutInflater, binding.ContentContainer, true)
        contactBinding.btnViewMyQrCode.setOnClickListener { showMyQRCode() }

        // When the back stack empties, for example after `MyQRCodeFragment` is popped, scanning
        // restarts because `showMyQRCode` paused it.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0 && hasCameraPermission()) startScanning()
        }
        // Asked only on first creation, so a recreated activity does not prompt again.
        if (savedInstanceState == null && !hasCameraPermission()) requestCameraLauncher.launch(Manifest.permission.CAMERA)
        viewModel.isLoading.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.scanResult.observe(this) { result ->
            when (result) {
                is ContactQRCodeScanViewModel.ScanResult.Found -> {
                    viewModel.onScanResultHandled()
                    startActivity(DetailActivity.build(this, viewModel.eventId, result.pid))
                }
                is ContactQRCodeScanViewModel.ScanResult.Failed -> {
                    viewModel.onScanResultHandled()
                    // A null error message falls back to the network failure text.
                    broadcastUpdate(result.errorMsg ?: getString(R.string.network_failed_msg), UpdateType.Warning)
                    // Scanning again lets the next code be read after a failed lookup.
                    scanOnce()
                }
                null -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers returning from `DetailActivity` or from the settings screen with permission
        // granted.
        if (hasCameraPermission() && supportFragmentManager.backStackEntryCount == 0) startScanning()
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun onPause() {
        super.onPause()
        // Pausing stops the camera while the screen is hidden.
        binding.barcodeScanner.pause()
    }

    private fun startScanning() {
        binding.barcodeScanner.resume()
        scanOnce()
    }

    private fun scanOnce() {
        // `decodeSingle` delivers one result and then stops decoding, so every further read needs
        // another call.
        binding.barcodeScanner.decodeSingle(BarcodeCallback { result ->
            val text = result.text
            // An empty or null text is skipped by scanning again at once.
            if (text.isNullOrEmpty()) scanOnce() else viewModel.lookUp(text)
        })
    }

    /**
     * From my own QR code screen this just goes back to it; otherwise my QR code is shown over
     * the scanner.
     */
    private fun showMyQRCode() {
        if (viewModel.source != ContactQRCodeScanViewModel.Source.ATTENDEES_QR_ICON) {
            finish()
            return
        }
        // Paused so nothing is decoded behind the fragment; the back stack listener resumes it.
        binding.barcodeScanner.pause()
        // `commitAllowingStateLoss` does not throw after state is saved, but such a transaction
        // can be lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(binding.Container.id, MyQRCodeFragment.build(viewModel.eventId, MyQRCodeViewModel.Source.SCAN_ATTENDEE_QR_CODE))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
