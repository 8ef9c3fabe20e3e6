/*
 * Shows a signup confirmation sheet for a workshop, with its start time in the device timezone, a
 * body text that includes `EventUtil.getEmail()`, and an option to add the workshop to a phone
 * calendar. `build` packs all inputs into fragment arguments. `onCreateView` turns those arguments
 * back into a view model, then fills the views and observes `hasAddedToCalendar`. Tapping add
 * builds an `AddMeetingToCalendarService` that is handed `pickCalendarLauncher`. When that
 * launcher gets a result naming a calendar, the event is written there and the view model flag is
 * set, which hides the add button.
 */
package com.ixsaren.event.expo

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.event.databinding.BottomSheetIxsarenAcademySignedupBinding
import com.ixsaren.event.expo.models.IxsarenAcademyWorkshop
import com.ixsaren.event.expo.view_models.IxsarenAcademySignedUpViewModel
import com.ixsaren.event.expo.view_models.IxsarenAcademySignedUpViewModelFactory
import com.ixsaren.event.meeting_scheduler.attendee_view.services.AddMeetingToCalendarService
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhoneCalendarManager
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import org.joda.time.LocalDateTime

class IxsarenAcademySignedUpBottomSheet: BottomSheetDialogFragment(),
                                        AddMeetingToCalendarService.ReminderOptionClickHandler {
    companion object {
        const val TAG = "IxsarenAcademySignedUpBottomSheet"

        const val EVENT_ID = "event_id"
        const val CALENDAR_TITLE = "calendar_title"
        const val CALENDAR_DESCRIPTION = "calendar_description"
        const val CALENDAR_LOCATION = "calendar_location"
        const val WORKSHOP = "workshop"

        /**
         * Stores every input as a string argument. The fragment is rebuilt from these arguments,
         * not from constructor fields, so `initData` must read back the same keys.
         */
        fun build(eventId: String,
                  calendarTitle: String,
                  calendarDescription: String,
                  calendarLocation: String,
                  workshop: IxsarenAcademyWorkshop
        ): IxsarenAcademySignedUpBottomSheet {
            val fragment = IxsarenAcademySignedUpBottomSheet()
            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventId)
            bundle.putString(CALENDAR_TITLE, calendarTitle)
            bundle.putString(CALENDAR_DESCRIPTION, calendarDescription)
            bundle.putString(CALENDAR_LOCATION, calendarLocation)
            // The workshop is stored as JSON text from `serialize()`; `initData` reverses this
            // with `mapFromJson` and `deserialize`.
            bundle.putString(WORKSHOP, JSONUtil.stringFromObject(workshop.serialize()))

            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: BottomSheetIxsarenAcademySignedupBinding
    /**
     * Stays null until the add button is tapped, and each tap replaces it. Until then, the
     * launcher callback returns early and ignores any result.
     */
    private var addMeetingToCalendarService: AddMeetingToCalendarService? = null
    /**
     * Assigned in `initData`, which runs before `initUI` and `setUpObservers` read it.
     */
    lateinit var viewModel: IxsarenAcademySignedUpViewModel

    // Adds the workshop to the phone calendar the user picked
    private val pickCalendarLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val calendarService = addMeetingToCalendarService ?: return@registerForActivityResult
        // Nothing is added when the result has no data or the `calendar` extra is missing or
        // empty.
        val data = result.data ?: return@registerForActivityResult
        val calendarName: String = data.getStringExtra("calendar") ?: ""
        if (calendarName.isEmpty()) return@registerForActivityResult

        // The picked calendar name is turned into an int with `ParsingUtil.stringToInt`. The event
        // data comes from the service built in `showAddToCalendar`.
        PhoneCalendarManager.addToPhoneCalendar(
            calendarService.phoneCalendarEvent,
            context,
            ParsingUtil.stringToInt(calendarName), object : PhoneCalendarManager.CallbackForCalendarResult {
                override fun onSuccess() {
                    // Setting the flag makes the observer hide the add button. On failure the flag
                    // stays unchanged, so the button stays visible.
                    viewModel.setHasAddedToCalendar(true)
                    ToastUtil.showShortToast(requireContext(), R.string.ixsarenAcademy_workshopAddedToCalendar)
                }
                override fun onFailure() {}
            })
    }

    override fun onReminderOptionClicked(chosenOption: AddMeetingToCalendarService.ReminderOption) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomSheetIxsarenAcademySignedupBinding.inflate(inflater)
        initData()
        initUI()
        setUpObservers()
        // Opens the sheet fully expanded. With `skipCollapsed`, it also skips the collapsed height
        // when hidden. `getBehavior` returns null if no dialog exists, and then these calls do
        // nothing.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.skipCollapsed = true
        return binding.root
    }

    private fun initData() {
        val bundle = arguments ?: return
        // Missing string arguments default to empty strings instead of null.
        val eventId = bundle.getString(EVENT_ID, "")
        val calendarTitle = bundle.getString(CALENDAR_TITLE, "")
        val calendarDescription = bundle.getString(CALENDAR_DESCRIPTION, "")
        val calendarLocation = bundle.getString(CALENDAR_LOCATION, "")
        val workshop = IxsarenAcademyWorkshop()
        val workshopJson = JSONUtil.mapFromJson(bundle.getString(WORKSHOP, ""))
        workshop.deserialize(workshopJson)

        val viewModelFactory = IxsarenAcademySignedUpViewModelFactory(
            eventId, calendarTitle, calendarDescription, calendarLocation, workshop)
        // The provider is scoped to this fragment and only uses the factory when no view model is
        // stored yet. After recreation, the existing one is returned with its `hasAddedToCalendar`
        // value kept.
        viewModel = ViewModelProvider(this, viewModelFactory)[IxsarenAcademySignedUpViewModel::class.java]
    }

    private fun initUI() {
        // `startTs` is read as a Unix timestamp and converted to the device timezone. The pattern
        // gives the full month name, an unpadded day, the year, a 12-hour time with AM/PM, and a
        // zone.
        val localWorkshopStartDate: LocalDateTime =
            TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(viewModel.workshop.startTs)
        binding.tvDateTime.text = LocalDateTimeUtil.format(localWorkshopStartDate, "MMMM d, yyyy, h:mm a z")
        binding.tvBody.text = getString(R.string.ixsarenAcademy_signupBody, EventUtil.getEmail())
        // `dismissAllowingStateLoss` lets the sheet close even after the host has saved its state,
        // instead of throwing.
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnDone.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnAddToCalendar.setOnClickListener { showAddToCalendar() }
    }

    private fun setUpObservers() {
        // The button is visible while the flag is false and gone once it is true.
        viewModel.hasAddedToCalendar.observe(this) { hasAddedToCalendar: Boolean ->
            if (!hasAddedToCalendar) {
                binding.btnAddToCalendar.visibility = View.VISIBLE
                return@observe
            }
            binding.btnAddToCalendar.visibility = View.GONE
        }
    }

    private fun showAddToCalendar() {
        val activity = requireActivity()
        // The calendar service needs an `AppCompatActivity`, so with any other host the tap does
        // nothing.
        if (activity !is AppCompatActivity) return
        // Start and end timestamps are passed as strings from the workshop. The title, description
        // and location come from the sheet's arguments.
        addMeetingToCalendarService = AddMeetingToCalendarService(
            activity, pickCalendarLauncher, viewModel.eventId, "",
            viewModel.calendarLocation, viewModel.workshop.startTs.toString(),
            viewModel.workshop.endTs.toString(), "", viewModel.calendarTitle,
            viewModel.calendarDescription, this, true)
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog: Dialog = dialog ?: return null
        // The cast relies on `BottomSheetDialogFragment` creating a `BottomSheetDialog` as its
        // dialog.
        return (dialog as BottomSheetDialog).behavior
    }
}
