/*
 * Shows a bottom sheet that asks the user to confirm an RSVP for one workshop, then hands the
 * outcome back to the parent fragment. build packs an event id and the workshop's JSON into the
 * arguments. onCreateView rebuilds the workshop from them, creates the view model, fills the views
 * and subscribes to the view model's LiveData. A successful confirm callback posts a fragment
 * result carrying calendar fields and closes the sheet, while a failure shows a toast. initData
 * must run before initUI and setUpObservers, because both read the lateinit viewModel.
 */
package com.ixsaren.event.expo

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.event.databinding.BottomSheetIxsarenAcademyConfirmRsvpBinding
import com.ixsaren.event.expo.models.IxsarenAcademyWorkshop
import com.ixsaren.event.expo.view_models.IxsarenAcademyConfirmRsvpViewModel
import com.ixsaren.event.expo.view_models.IxsarenAcademyConfirmRsvpViewModelFactory
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/*
 * Confirm RSVP bottom sheet for Ixsaren Academy workshops.
 * */
class IxsarenAcademyConfirmRsvpBottomSheet: BottomSheetDialogFragment() {
    companion object {
        const val TAG = "IxsarenAcademyConfirmRSVPBottomSheet"
        const val REQUEST_KEY = "IxsarenAcademyConfirmRSVPBottomSheetFragment"

        /**
         * The literal keys "event_id" and "workshop" match EVENT_ID and WORKSHOP below, which
         * initData uses to read the arguments back, so both pairs must change together.
         */
        fun build(eventID: String, workshop: IxsarenAcademyWorkshop): IxsarenAcademyConfirmRsvpBottomSheet {
            val fragment = IxsarenAcademyConfirmRsvpBottomSheet()
            val bundle = Bundle()
            bundle.putString("event_id", eventID)
            bundle.putString("workshop", JSONUtil.stringFromObject(workshop.serialize()))
            fragment.arguments = bundle
            return fragment
        }

        /**
         * These keys name the entries of the result bundle that setResultAndDismiss posts under
         * REQUEST_KEY.
         */
        const val RESULT_KEY_SIGNED_UP = "signed_up"
        const val RESULT_SIGNED_UP_WORKSHOP = "signed_up_workshop"
        const val RESULT_CALENDAR_TITLE = "calendar_title"
        const val RESULT_CALENDAR_DESCRIPTION = "calendar_description"
        const val RESULT_CALENDAR_LOCATION = "calendar_location"

        const val EVENT_ID = "event_id"
        const val WORKSHOP = "workshop"
    }

    private lateinit var binding: BottomSheetIxsarenAcademyConfirmRsvpBinding
    private lateinit var viewModel: IxsarenAcademyConfirmRsvpViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is ignored; the sheet's content is always the inflated
        // binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomSheetIxsarenAcademyConfirmRsvpBinding.inflate(inflater)
        initData()
        initUI()
        setUpObservers()
        // Always expand bottom sheet
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.skipCollapsed = true
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }
    private fun initData() {
        arguments?: return
        val event_id = arguments?.getString(EVENT_ID, "")!!
        val workshop = IxsarenAcademyWorkshop()
        // A missing workshop string is replaced by an empty string before it is parsed into the
        // map that deserialize reads.
        workshop.deserialize(JSONUtil.mapFromJson(arguments?.getString(WORKSHOP, "")?: ""))
        val factory = IxsarenAcademyConfirmRsvpViewModelFactory(event_id,workshop)
        // The provider is scoped to this fragment, so an existing view model is returned on
        // recreation and the factory's values only matter the first time.
        viewModel = ViewModelProvider(this, factory)[IxsarenAcademyConfirmRsvpViewModel::class.java]
    }

    private fun initUI() {
        // Workshop type
        when (viewModel.workshop.type) {
            IxsarenAcademyWorkshop.Type.LIVE -> {
                binding.tvWorkshopType.text = getString(R.string.ixsarenAcademy_liveWorkshop)
                binding.wbBanner.visibility = View.GONE
            }
            IxsarenAcademyWorkshop.Type.REBROADCAST -> {
                binding.tvWorkshopType.text = getString(R.string.ixsarenAcademy_rebroadcastedWorkshop)
                // Show banner
                binding.wbBanner.visibility = View.VISIBLE
            }
        }

        // Workshop title
        binding.tvWorkshopTitle.text = viewModel.workshop.topicName
        // Both Unix timestamps are shifted into the device timezone before formatting, so the
        // shown date and times are local to the user.
        val startTime = TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(viewModel.workshop.startTs)
        val endTime = TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(viewModel.workshop.endTs)
        binding.tvDate.text = LocalDateTimeUtil.format(startTime, "EEEE, MMMM d")?: ""

        // Only the end time carries the zone, so tvTime reads like "9:00 AM - 10:30 AM" followed
        // by the zone abbreviation.
        val fullStartTime = LocalDateTimeUtil.format(startTime, "h:mm a")
        val fullEndTime = LocalDateTimeUtil.format(endTime, "h:mm a z")
        val timeRange = SpannableString("$fullStartTime - $fullEndTime")
        binding.tvTime.text = timeRange
        // RSVP Email
        binding.tvReservedForEmail.text = TextUtil.getText(requireContext(), R.string.ixsarenAcademy_reservedFor_bold, EventUtil.getEmail())

        // Rebroadcast banner
        val bannerText = getText(R.string.ixsarenAcademy_confirmRsvpBanner)
        // The banner body is set for every workshop type, even when the LIVE branch has hidden the
        // banner.
        binding.wbBanner.accessor.setBody(bannerText)


        binding.btnConfirm.setOnClickListener {
            viewModel.confirmWorkshopRsvp()
            // The tracking event fires on each tap, before the RSVP result is known, and its label
            // joins the event id and the booth id with a comma.
            Tracking.GATrackWithoutCategory(
                "exhibitor_ixsaren_training_confirm",
                "${viewModel.eventId},${EventUtil.getMyExhibitorBoothID(viewModel.eventId)}"
            )
        }
        binding.ivClose.setOnClickListener {
            // Dismissing while allowing state loss avoids the exception a normal dismiss throws
            // once the host's state has been saved.
            dismissAllowingStateLoss()
        }
        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun setUpObservers() {
        viewModel.isSyncing.observe(this) {
            // The confirm button shows its busy state for as long as the view model reports a sync
            // in progress.
            binding.btnConfirm.setIsUpdating(it)
        }
        viewModel.confirmRsvpCallback.observe(this) {
            // A callback without "succeed" counts as a failure, and a missing "errorMsg" produces
            // a toast with empty text.
            if (ParsingUtil.safeGetBool(it, "succeed", false)) {
                val calendarInfo = ParsingUtil.safeGetMap(it, "calendar_info", mapOf<String, Any>())
                // A missing "calendar_info" becomes an empty map, so the title, description and
                // location below all fall back to empty strings.
                setResultAndDismiss(calendarInfo!!)
            } else {
                ToastUtil.showShortToast(context, ParsingUtil.safeGetStr(it, "errorMsg", ""))
            }
        }
    }

    private fun setResultAndDismiss(calendarInfo: Map<String, Any>) {
        // The sheet posts its result only when no fragment tagged
        // "IxsarenAcademySignedUpBottomSheet" is in the parent manager, so a repeated success
        // callback cannot post a second result or open a second signed-up sheet.
        if (parentFragmentManager.findFragmentByTag("IxsarenAcademySignedUpBottomSheet") == null) {
            // Each calendar field defaults to an empty string when it is absent or has the wrong
            // type.
            val title = ParsingUtil.safeGetStr(calendarInfo, "title", "")
            val description = ParsingUtil.safeGetStr(calendarInfo, "description", "")
            val location = ParsingUtil.safeGetStr(calendarInfo, "location", "")
            // Dismiss and send the signed result back
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(RESULT_KEY_SIGNED_UP to true,
                    RESULT_CALENDAR_TITLE to title,
                    RESULT_CALENDAR_DESCRIPTION to description,
                    RESULT_CALENDAR_LOCATION to location,
                    RESULT_SIGNED_UP_WORKSHOP to JSONUtil.stringFromObject(viewModel.workshop.serialize()))
            )
            // The result is posted before dismissing, so the listener on REQUEST_KEY receives it
            // even though this sheet is going away.
            dismissAllowingStateLoss()
        }
    }

    private val behavior: BottomSheetBehavior<FrameLayout>?
        get() {
            val dialog = dialog ?: return null
            // The cast depends on the dialog being the BottomSheetDialog that
            // BottomSheetDialogFragment creates by default.
            return (dialog as BottomSheetDialog).behavior
        }
}
