/*
 * Shows a confirmation sheet for a booked meeting. The companion build() packs the meeting details
 * into fragment arguments. onCreateView reads them back in a lifecycle coroutine, looks up the
 * meeting location in the local database, picks the display timezone and fills the text views. The
 * add-to-calendar button hands these values and an activity-result launcher to
 * AddMeetingToCalendarService. When a calendar comes back, the launcher's callback saves the
 * service's phoneCalendarEvent to that calendar and stores its ID under a slot key. Destroying the
 * view outside a configuration change also finishes the host activity.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.event.meeting_scheduler.attendee_view.services.AddMeetingToCalendarService
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhoneCalendarManager
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * A bottom sheet to be shown after successfully booking a meeting.
 *
 * For best results, use the build() function to instantiate the bottom sheet.
 */
class BookingConfirmedBottomSheet : BottomSheetDialogFragment() {
    // Private variables
    private var eventID: String = ""
    /**
     * These fields hold empty strings until initData copies in the argument values. hostID and
     * blockID are read only as the key for the location lookup.
     */
    private var hostID: String = ""
    private var blockID: String = ""
    private var slotID: String = ""
    private var hostName: String = ""
    private var blockName: String = ""
    private var meetingDateStr: String = ""
    private var meetingTimeStr: String = ""
    /**
     * The start and end timestamps are kept as strings. A missing argument becomes "0", which
     * populateUI treats like an empty value.
     */
    private var meetingStartTs: String = ""
    private var meetingEndTs: String = ""
    /**
     * initData fills this from the database or falls back to the no-link string, so after initData
     * it is never empty.
     */
    private var meetingLoc: String = ""
    /**
     * This is the device timezone until initData replaces it with the event's timezone, unless the
     * event is set to use local time.
     */
    private var timezoneID: String = TimeZone.getDefault().id

    // Add to calendar
    private var addMeetingToCalendarService: AddMeetingToCalendarService? = null
    // Picks a calendar to save to on phone. Stores the event ID after choosing calendar.
    private val pickCalendarLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (addMeetingToCalendarService == null) {
            // The service is only created by the add-to-calendar click, so a result that arrives
            // without one has nothing to save.
            return@registerForActivityResult
        }
        val data: Intent = result.data ?: return@registerForActivityResult
        // A missing or empty "calendar" extra means no calendar was chosen, so the result is
        // dropped.
        val selectedCalendar = data.getStringExtra("calendar") ?: ""
        if (selectedCalendar.isEmpty()) {
            return@registerForActivityResult
        }
        // Saves the event the service prepared into the picked calendar, whose ID string is
        // converted with ParsingUtil.stringToInt.
        addMeetingToCalendarService!!.phoneCalendarEvent.let { newPhoneCalendarEvent ->
            PhoneCalendarManager.addToPhoneCalendar(newPhoneCalendarEvent, activity,
                    ParsingUtil.stringToInt(selectedCalendar))
            // Records the saved event's ID under "slot_" plus the slot ID; for example, slot "42"
            // gives the key "slot_42".
            EventUtil.setPhoneCalendarEventID(
                    "slot_" +
                            slotID,newPhoneCalendarEvent.id
            )
        }
    }

    // UI elements
    private var svContent: ScrollView? = null
    /**
     * These views stay null until initUI binds them, so populateUI's safe calls do nothing before
     * then.
     */
    private var tvBookedWith: TextView? = null
    private var tvBlockName: TextView? = null
    private var tvDate: TextView? = null
    private var tvTime: TextView? = null
    private var tvLoc: TextView? = null
    private var btnAddToCalendar: IxsarenButton? = null
    private var btnDone: IxsarenButton? = null


    companion object {
        private const val EVENT_ID = "event_id"
        private const val HOST_ID = "host_id"
        private const val BLOCK_ID = "block_id"
        private const val SLOT_ID = "slot_id"
        private const val HOST_NAME = "host_name"
        private const val BLOCK_NAME = "block_name"
        private const val MEETING_DATE = "meeting_date"
        private const val MEETING_TIME = "meeting_time"
        private const val MEETING_START_TS = "meeting_start_ts"
        private const val MEETING_END_TS = "meeting_end_ts"
        /**
         * All ten values go into the arguments bundle, so they survive fragment recreation. The
         * location and timezone are not passed here; initData resolves them.
         */
        fun build(
            eventID: String,
            hostID: String,
            blockID: String,
            slotID: String,
            hostName: String,
            blockName: String,
            meetingDate: String,
            meetingTime: String,
            meetingStartTs: String,
            meetingEndTs: String
        ): BookingConfirmedBottomSheet {
            val bottomSheet = BookingConfirmedBottomSheet()
            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putString(HOST_ID, hostID)
            args.putString(BLOCK_ID, blockID)
            args.putString(SLOT_ID, slotID)
            args.putString(HOST_NAME, hostName)
            args.putString(BLOCK_NAME, blockName)
            args.putString(MEETING_DATE, meetingDate)
            args.putString(MEETING_TIME, meetingTime)
            args.putString(MEETING_START_TS, meetingStartTs)
            args.putString(MEETING_END_TS, meetingEndTs)
            bottomSheet.arguments = args
            return bottomSheet
        }
    }

    /**
     * Inflates the layout, loads the data and expands the bottom sheet.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.bottom_sheet_booking_confirmed, container, false)
        if (view == null) {
            return null
        }

        // On the lifecycleScope dispatcher the coroutine may finish before initUI (if the DAO call
        // never suspends) or after it. That is why populateUI is called from both places:
        // whichever call runs once the views are bound and the fields are set shows the data, and
        // the other one finds null views or default fields.
        initData()
        initUI(view)
        // getBehavior returns null when there is no dialog, in which case the sheet is not forced
        // open.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        return view
    }

    /**
     * Bind UI views and populate UI.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(view: View) {
        svContent = view.findViewById(R.id.sv_content);
        tvBookedWith = view.findViewById(R.id.tv_booked_with);
        tvBlockName = view.findViewById(R.id.tv_block_name);
        tvDate = view.findViewById(R.id.tv_date);
        tvTime = view.findViewById(R.id.tv_time);
        tvLoc = view.findViewById(R.id.tv_loc);
        btnAddToCalendar = view.findViewById(R.id.btn_add_to_calendar);
        btnDone = view.findViewById(R.id.btn_done);
        populateUI()

        // Enable scrolling: keep the parent from intercepting the scroll view's touches
        svContent?.setOnTouchListener { v, event ->
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            // Forwarding the event lets the scroll view still scroll itself. Returning true marks
            // the touch as consumed.
            v?.onTouchEvent(event);
            true
        };

        btnDone?.setOnClickListener { dismiss() }

        // Each click builds a new service and replaces any earlier one, and the launcher callback
        // uses the latest. Nothing happens if the host is not an AppCompatActivity.
        btnAddToCalendar?.setOnClickListener {
            // Add to calendar
            val act: Activity? = activity
            if (act is AppCompatActivity) {
                addMeetingToCalendarService = AddMeetingToCalendarService(
                    act,
                    pickCalendarLauncher,
                    eventID,
                    hostName,
                    meetingLoc,
                    meetingStartTs,
                    meetingEndTs,
                    slotID
                )
            }
        }
    }

    /**
     * Parse data from fragment arguments
     */
    private fun initData() {
        lifecycleScope.launch {
            // Avoid NPE
            val args: Bundle = arguments ?: return@launch
            eventID = args.getString(EVENT_ID) ?: ""
            hostID = args.getString(HOST_ID) ?: ""
            blockID = args.getString(BLOCK_ID) ?: ""
            slotID = args.getString(SLOT_ID) ?: ""
            hostName = args.getString(HOST_NAME) ?: ""
            blockName = args.getString(BLOCK_NAME) ?: ""
            meetingDateStr = args.getString(MEETING_DATE) ?: ""
            meetingTimeStr = args.getString(MEETING_TIME) ?: ""
            // "0" stands for a missing timestamp, and populateUI checks for it.
            meetingStartTs = args.getString(MEETING_START_TS) ?: "0"
            meetingEndTs = args.getString(MEETING_END_TS) ?: "0"
            // Both a null result from the DAO and an empty location end up as the no-link string.
            meetingLoc = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO()
                .getLocationForHostInMeetingBlock(hostID, blockID)
                ?: getString(R.string.meetingScheduler_noMeetingLinkYet)
            if (meetingLoc.isEmpty()) {
                meetingLoc = getString(R.string.meetingScheduler_noMeetingLinkYet)
            }
            // The timezone is resolved per event and used only to format the booked-with date.
            timezoneID = if (EventUtil.shouldUseLocalTime(eventID)) {
                TimeZone.getDefault().id
            } else {
                EventUtil.getTimezone(eventID)
            }
            populateUI()
        }
    }

    /**
     * Sets the data to UI elements
     */
    private fun populateUI() {
        // When the fragment has no context nothing is updated; the coroutine's later call covers
        // the case where it runs before attachment.
        context?.let { ctx ->
            if (hostName.isEmpty() || meetingStartTs.isEmpty()
                || meetingStartTs == "0") {
                // The booked-with line needs both a host name and a real start timestamp; for
                // example, start "0" hides it. Otherwise the start is formatted as "EEE, MMM d" in
                // timezoneID.
                tvBookedWith?.visibility = View.GONE
            } else {
                tvBookedWith?.text = getString(R.string.meetingScheduler_meetingBookedWith,
                    hostName, ParsingUtil.getDateTimeStringWithTimezone(meetingStartTs, "EEE, MMM d", timezoneID))
                tvBookedWith?.visibility = View.VISIBLE
            }
            // Each of the remaining rows is hidden when its string is empty and shown with that
            // text otherwise.
            if (blockName.isEmpty()) {
                tvBlockName?.visibility = View.GONE
            } else {
                tvBlockName?.text = blockName
                tvBlockName?.visibility = View.VISIBLE
            }
            if (meetingDateStr.isEmpty()) {
                tvDate?.visibility = View.GONE
            } else {
                tvDate?.text = meetingDateStr
                tvDate?.visibility = View.VISIBLE
            }
            if (meetingTimeStr.isEmpty()) {
                tvTime?.visibility = View.GONE
            } else {
                tvTime?.text = meetingTimeStr
                tvTime?.visibility = View.VISIBLE
            }
            if (meetingLoc.isEmpty()) {
                tvLoc?.visibility = View.GONE
            } else {
                tvLoc?.text = meetingLoc
                tvLoc?.apply {
                    // A location that matches Patterns.WEB_URL is underlined, tinted as
                    // interactive, and opens in WebViewActivity when tapped. Any other location
                    // resets the underline, color and click listener, because populateUI may run
                    // twice on the same view.
                    if (Patterns.WEB_URL.matcher(meetingLoc).matches()) {
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        setTextColor(ctx.getColor(R.color.interactive_50))
                        setOnClickListener {
                            startActivity(WebViewActivity.build(ctx, meetingLoc, false, true))
                        }
                    } else {
                        // ANDing with the inverted flag clears only the underline bit and keeps
                        // the other paint flags.
                        paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                        setTextColor(ctx.getColor(R.color.on_surface_60))
                        setOnClickListener(null)
                    }
                }
                tvLoc?.visibility = View.VISIBLE
            }
        }
    }

    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        // Before the dialog exists there is no behavior to return.
        val dialog: Dialog = dialog ?: return null
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog by default.
        return (dialog as BottomSheetDialog).behavior
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing the sheet in any way also finishes the host activity, so this sheet is meant
        // to be the last thing shown by that activity. A configuration change, which destroys the
        // view only to recreate it, does not.
        if (activity?.isChangingConfigurations == true) {
            return
        }
        activity?.finish()
    }
}
