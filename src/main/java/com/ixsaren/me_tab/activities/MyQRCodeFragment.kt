/*
 * Shows profile details read from EventUtil, a QR code bitmap and event category labels, and opens
 * a QR scanner once camera permission is held. The build method packs an event id and a source
 * name into the arguments; onCreateView reads them in initData to create the view model, which
 * initUI, setUpObservers and onStart all read afterwards. A scan goes from the button to
 * requestCameraPermission, then either straight to startQRCodeScanActivity or through the
 * permission launcher, whose callback opens the same scanner when permission is granted.
 */
package com.ixsaren.me_tab.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayout
import com.ixsaren.bzcard.ContactQRCodeScanActivity
import com.ixsaren.event.R
import com.ixsaren.me_tab.view_models.MyQRCodeViewModel
import com.ixsaren.me_tab.view_models.MyQRCodeViewModelFactory
import com.ixsaren.util.EventUtil
import com.ixsaren.util.PermissionsUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Shows the current user's profile summary and own QR code, with a button to scan
 * other attendees' QR codes.
 */

class MyQRCodeFragment : Fragment() {
    companion object {
        const val EVENT_ID = "event_id"
        const val SOURCE = "source"
        /**
         * The source is stored by its enum name so that initData can turn it back into the enum
         * with valueOf.
         */
        fun build(eventId: String, source: MyQRCodeViewModel.Source): MyQRCodeFragment {
            val fragment = MyQRCodeFragment()
            fragment.arguments = Bundle().apply {
                putString(EVENT_ID, eventId)
                putString(SOURCE, source.name)
            }
            return fragment
        }
    }
    // region UI components
    private var ivProfilePic: ImageView? = null
    private var tvName: TextView? = null
    private var tvTitle: TextView? = null
    private var tvAff: TextView? = null
    private var tvLoc: TextView? = null
    private var ivQRCode: ImageView? = null
    private var btnScan: com.ixsaren.ixsaren_ui.atoms.IxsarenButton? = null
    private var flexboxCategoriesList: FlexboxLayout? = null
    // endregion

    private lateinit var viewModel: MyQRCodeViewModel

    /**
     * This is a property initializer so the launcher is registered while the fragment is being
     * created, as the Activity Result API requires registration before the fragment is started.
     * The callback does nothing if the host activity is gone or closing.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return@registerForActivityResult
        }
        if (isGranted) {
            startQRCodeScanActivity()
        } else {
            // Tell the user that QR scanning is unavailable because the camera
            // permission was denied.
            PermissionsUtil.showYouDeniedPermissionsDialog(
                requireActivity(),
                Manifest.permission.CAMERA,
                getString(R.string.generic_camera),
                "QR scanning",
                null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(R.layout.fragment_my_qr_code, container, false)
        // Order matters: initData sets the lateinit viewModel that initUI and setUpObservers read,
        // so it must run first.
        initData()
        initUI(rootView)
        setUpObservers()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // The view model read here was set in onCreateView, which runs earlier in the fragment
        // lifecycle.
        Tracking.GATrackWithCustomCategory(
            viewModel.source.toTrackingCategory(),
            "view_own_qr_code",
            viewModel.eventId
        )
    }

    // region did view load

    private fun initData() {
        val args = arguments ?: return
        // A missing event id becomes an empty string, and initUI then hides the scan button.
        val eventId = args.getString(EVENT_ID, "")

        // The statements below build the view model through its factory
        val sourceJson = args.getString(SOURCE, MyQRCodeViewModel.Source.CONTACT_INFO.name)
        // If no source argument is present, the value falls back to CONTACT_INFO; a name that
        // matches no enum constant makes valueOf throw IllegalArgumentException.
        val source = MyQRCodeViewModel.Source.valueOf(sourceJson)
        val vmFactory = MyQRCodeViewModelFactory(eventId, source)
        // Scoped to this fragment, the provider hands back the existing view model across
        // configuration changes, so the factory only builds one when none exists.
        viewModel = ViewModelProvider(
            this,
            vmFactory).get(MyQRCodeViewModel::class.java)
    }

    private fun initUI(rootView: View) {
        ivProfilePic = rootView.findViewById(R.id.iv_profile_pic)
        tvName = rootView.findViewById(R.id.tv_name)
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvAff = rootView.findViewById(R.id.tv_aff)
        tvLoc = rootView.findViewById(R.id.tv_loc)
        flexboxCategoriesList = rootView.findViewById(R.id.flexbox_categories_list)
        ivQRCode = rootView.findViewById(R.id.iv_qr_code)
        btnScan = rootView.findViewById(R.id.btn_scan)

        // The views are looked up before this check. If there is no context or no profile picture
        // view, no profile fields or QR code are filled in and the scan button gets no click
        // listener.
        if (context == null || ivProfilePic == null) { return }

        val picUrl = EventUtil.getUserPicFromProfileDetail()
        UIUtil.setProfileImageView(context!!, picUrl, ivProfilePic!!, viewModel.eventId)

        // Each profile field is hidden when its value is empty, so a user with no title shows no
        // blank title row.
        if (EventUtil.getUserNameFromProfileDetail().isEmpty()) {
            tvName?.visibility = View.GONE
        } else {
            tvName?.visibility = View.VISIBLE
            tvName?.text = EventUtil.getUserNameFromProfileDetail()
        }

        if (EventUtil.getUserTitleProfileDetail().isEmpty()) {
            tvTitle?.visibility = View.GONE
        } else {
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.text = EventUtil.getUserTitleProfileDetail()
        }

        if (EventUtil.getUserAffiliationProfileDetail().isEmpty()) {
            tvAff?.visibility = View.GONE
        } else {
            tvAff?.visibility = View.VISIBLE
            tvAff?.text = EventUtil.getUserAffiliationProfileDetail()
        }

        if (EventUtil.getUserLocProfileDetail().isEmpty()) {
            tvLoc?.visibility = View.GONE
        } else {
            tvLoc?.visibility = View.VISIBLE
            tvLoc?.text = EventUtil.getUserLocProfileDetail()
        }

        ivQRCode?.setImageBitmap(viewModel.qrCodeBmp)

        // An empty event id, for example from build with "", gives length 0 and hides the button.
        btnScan?.visibility = if (viewModel.eventId.length <= 0) View.GONE else View.VISIBLE
        btnScan?.setOnClickListener {
            requestCameraPermission()
            // The click is tracked right after the permission request starts, whether or not
            // permission is later granted.
            Tracking.GATrackWithCustomCategory(
                viewModel.source.toContactQrCodeScanSource().toTrackingCategory(),
                "scan_attendee_qr_code_click",
                viewModel.eventId
            )
        }
    }

    private fun setUpObservers() {
        // The emitted value is ignored and only serves as a signal to read the attendee's
        // categories. The observer is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.haveLoadedListing.observe(viewLifecycleOwner) {
            val categories = viewModel.attendee.categories
            if (categories.isEmpty()) {
                flexboxCategoriesList?.visibility = View.GONE
            } else {
                flexboxCategoriesList?.visibility = View.VISIBLE

                // Old labels are cleared first so that repeated emissions do not add duplicate
                // labels.
                flexboxCategoriesList?.removeAllViews()
                for (category in categories) {
                    // These three names are skipped. If the list holds only these, the container
                    // stays visible but has no labels.
                    if (category == "All Attendees" ||
                        category == "In-person Attendees" ||
                        category == "Remote Attendees") {

                        continue
                    }

                    val label = IxsarenLabel(context)
                    label.setCapitalized(false)
                    label.setColor(IxsarenLabel.Color.Grey)
                    label.setSize(IxsarenLabel.Size.Small)
                    label.updateStyle(IxsarenLabel.Style.Outlined)
                    label.updateLabelText(category)
                    flexboxCategoriesList!!.addView(label)
                }
            }
        }
    }
    // endregion

    // region event handlers
    private fun requestCameraPermission() {
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }

        // When permission is already granted, the scanner opens at once without showing the system
        // prompt.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED) {
            startQRCodeScanActivity()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Start QR code scan activity
     */
    private fun startQRCodeScanActivity() {
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }

        val intent = ContactQRCodeScanActivity.build(
            requireActivity(),
            viewModel.eventId,
            viewModel.source.toContactQrCodeScanSource()
        )
        // If the scanner activity is already in the task, the activities above it are cleared and
        // that instance is brought to the front instead of a second one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
    // endregion
}
