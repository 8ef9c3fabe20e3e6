/*
 * Shows a bottom sheet warning that the attendee already has another meeting, with that meeting's
 * block name, date, time range and host. build packs the ids, block name and the other meeting (as
 * JSON) into the fragment arguments. onCreateView then starts initData and binds views in initUI.
 * initData reads the arguments in a coroutine, looks up the local-time preference and the host
 * name, and ends by calling populateUI. The reschedule button opens SlotDetailsActivity for the
 * other meeting, while close and continue only dismiss the sheet.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.event.R
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.SlotDetailsActivity
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import java.util.TimeZone
import kotlinx.coroutines.launch

internal class MeetingConflictBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val HOST_ID = "host"
        private const val OTHER_MEETING = "other_meeting"
        private const val BLOCK_NAME = "block_name"

        /**
         * The map is stored as a JSON string because a Bundle holds no arbitrary map; initData
         * parses it back. Of its keys, only start_ts, end_ts, block_id and id are read.
         */
        fun build(eventID: String, hostID: String, otherMeeting: Map<String, Any>, blockName: String): MeetingConflictBottomSheet {
            val fragment = MeetingConflictBottomSheet()

            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventID)
            bundle.putString(HOST_ID, hostID)
            bundle.putString(BLOCK_NAME, blockName)
            bundle.putString(OTHER_MEETING, JSONUtil.stringFromObject(otherMeeting))
            fragment.arguments = bundle

            return fragment
        }
    }

    private var svContent: ScrollView? = null
    private var ivClose: ImageView? = null
    private var tvMessage: TextView? = null
    private var btnContinue: IxsarenButton? = null
    private var btnReschedule: IxsarenButton? = null

    // Variables needed for UI
    private var eventID = ""
    private var hostID = ""
    private var otherMeeting: Map<String, Any> = emptyMap()
    /**
     * Timestamps stay as strings and default to "0" when the map lacks start_ts or end_ts;
     * ParsingUtil formats them as they are.
     */
    private var otherMeetingStartTs = "0"
    private var otherMeetingEndTs = "0"
    private var blockName = ""
    private var hostName = ""
    /**
     * When true, times are shown in the device's default zone rather than the event's timezone.
     */
    private var shouldUseLocalTime = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.bottom_sheet_meeting_conflict, container, false)

        if (view == null) {
            return null
        }


        // initData runs before initUI, so its coroutine may reach populateUI while tvMessage is
        // still null. populateUI is also called from initUI, so whichever call comes later with
        // both the views and the host name set shows the message.
        initData()

        initUI(view)

        // Expand the sheet fully on open
        getBehavior()?.setState(BottomSheetBehavior.STATE_EXPANDED)

        return view
    }

    private fun initData() {
        // Get meeting block details
        val args = arguments ?: return
        lifecycleScope.launch {
            eventID = args.getString(EVENT_ID) ?: ""
            blockName = args.getString(BLOCK_NAME) ?: ""
            hostID = args.getString(HOST_ID) ?: ""
            // A missing or unparseable argument falls back to an empty map, leaving both
            // timestamps at "0" and block_id and id empty.
            otherMeeting = JSONUtil.mapFromJson(args.getString(OTHER_MEETING) ?: "") ?: emptyMap()
            otherMeetingStartTs = ParsingUtil.safeGetStr(otherMeeting, "start_ts", "0")
            otherMeetingEndTs = ParsingUtil.safeGetStr(otherMeeting, "end_ts", "0")

            // Get local time preference
            shouldUseLocalTime = EventUtil.shouldUseLocalTime(eventID)

            // Read host name
            hostName = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO().getHostNameByID(hostID) ?: ""

            // Refreshes the message now that hostName and the timestamps are filled in.
            populateUI()
        }
    }


    /**
     * The touch listener below consumes events without calling performClick, which this lint
     * suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(view: View) {
        // View references
        svContent = view.findViewById(R.id.sv_content)
        ivClose = view.findViewById(R.id.iv_close)
        tvMessage = view.findViewById(R.id.tv_message)
        btnReschedule = view.findViewById(R.id.btn_reschedule)
        btnContinue = view.findViewById(R.id.btn_continue)

        // Set initial text
        populateUI()

        // Touch listeners
        svContent?.setOnTouchListener { v, event ->
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            // Asking the parent not to intercept keeps a drag inside the ScrollView from moving
            // the sheet. Forwarding the event lets the ScrollView still scroll, and returning true
            // consumes it.
            v?.onTouchEvent(event)
            true
        }

        ivClose?.setOnClickListener { dismiss() }
        btnContinue?.setOnClickListener { dismiss() }
        btnReschedule?.setOnClickListener {
            // Go to other meeting
            context?.let { c ->
                val blockID = ParsingUtil.safeGetStr(otherMeeting, "block_id", "")
                // A missing block_id or id is passed on as an empty string. Nothing happens if the
                // fragment has no context, and the sheet dismisses only after the activity is
                // started.
                val meetingID = ParsingUtil.safeGetStr(otherMeeting, "id", "")
                startActivity(SlotDetailsActivity.build(c, eventID, hostID, blockID, meetingID))
                dismiss()
            }
        }
    }

    /**
     * While hostName is empty the message stays hidden, so nothing partial is shown before the
     * database lookup returns. Otherwise the three formatted parts are joined as "<day>, <start> -
     * <end>".
     */
    private fun populateUI() {
        // Message
        if (hostName.isEmpty()) {
            tvMessage?.visibility = View.GONE
            return
        }

        // The device's default zone id is used only when the event prefers local time; otherwise
        // the event's own timezone is used.
        val eventTimezone = if (shouldUseLocalTime) TimeZone.getDefault().id else EventUtil.getTimezone(eventID)
        val dateTime = ParsingUtil.getDateTimeStringWithTimezone(otherMeetingStartTs, "EEE, MMM d, yyyy", eventTimezone)
        val startTime = ParsingUtil.getDateTimeStringWithTimezone(otherMeetingStartTs, "h:mm a", eventTimezone)
        val endTime = ParsingUtil.getDateTimeStringWithTimezone(otherMeetingEndTs, "h:mm a", eventTimezone)
        val time = "$dateTime, $startTime - $endTime"

        // The string resource takes block name, time and host name as its three format arguments,
        // in that order.
        tvMessage?.text = getString(R.string.meetingScheduler_youHaveAnotherMeeting, blockName, time, hostName)
        tvMessage?.visibility = View.VISIBLE
    }


    /**
     * Returns null until the dialog exists. The cast relies on BottomSheetDialogFragment creating
     * a BottomSheetDialog.
     */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = dialog ?: return null

        return (dialog as BottomSheetDialog).behavior
    }
}
