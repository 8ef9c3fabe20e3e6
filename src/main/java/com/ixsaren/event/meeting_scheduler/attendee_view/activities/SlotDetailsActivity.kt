/*
 * Shows the host and the block, date, time and place of one booked slot. From here the attendee
 * can open the host's profile, add the meeting to a phone calendar, or cancel it.
 * SlotDetailsViewModel is built from the intent's ids and publishes each field as LiveData, which
 * onCreate binds to a view. Optional texts are hidden when empty, and the past flag switches
 * between past and upcoming layouts. The calendar path goes through AddMeetingToCalendarService
 * and pickCalendarLauncher. Cancelling goes through CancelMeetingActivity, whose RESULT_OK is
 * passed back to this screen's caller.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivitySlotDetailsBinding
import com.ixsaren.event.meeting_scheduler.attendee_view.services.AddMeetingToCalendarService
import com.ixsaren.event.meeting_scheduler.attendee_view.view_models.SlotDetailsViewModel
import com.ixsaren.event.meeting_scheduler.attendee_view.view_models.SlotDetailsViewModelFactory
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhoneCalendarManager

/** Meeting scheduler: details of one booked meeting slot (host, block, time, location). */
class SlotDetailsActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val HOST_ID = "host_id"
        private const val BLOCK_ID = "block_id"
        private const val SLOT_ID = "slot_id"

        @JvmStatic
        fun build(context: Context, eventID: String, hostID: String, blockID: String, slotID: String): Intent =
            Intent(context, SlotDetailsActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(HOST_ID, hostID)
                .putExtra(BLOCK_ID, blockID).putExtra(SLOT_ID, slotID)
    }

    private lateinit var binding: ActivitySlotDetailsBinding
    private lateinit var viewModel: SlotDetailsViewModel
    /**
     * Held so the picker result can reach the calendar event the service built; each
     * add-to-calendar tap replaces it.
     */
    private var calendarService: AddMeetingToCalendarService? = null

    /**
     * Nothing can be added unless an add-to-calendar tap has created a service.
     */
    private val pickCalendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val service = calendarService ?: return@registerForActivityResult
        // The picker returns the chosen calendar id as a string extra named calendar. A missing or
        // empty value means no choice, so nothing is added.
        val calendar = result.data?.getStringExtra("calendar") ?: ""
        if (calendar.isEmpty()) return@registerForActivityResult
        // The calendar id string is turned into an int with ParsingUtil before the event is
        // written to that calendar.
        PhoneCalendarManager.addToPhoneCalendar(service.phoneCalendarEvent, this, ParsingUtil.stringToInt(calendar))
        // The phone event id is stored under "slot_" plus the slot id, so slot s42 is keyed
        // slot_s42. This links the slot to its calendar entry.
        EventUtil.setPhoneCalendarEventID("slot_" + viewModel.slotID, service.phoneCalendarEvent.id)
    }

    /**
     * Only a confirmed cancel closes this screen, and RESULT_OK tells the caller the slot is no
     * longer booked.
     */
    private val cancelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlotDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        viewModel = ViewModelProvider(this, SlotDetailsViewModelFactory(eventID, intent.getStringExtra(HOST_ID) ?: "",
            intent.getStringExtra(BLOCK_ID) ?: "", intent.getStringExtra(SLOT_ID) ?: "", resources)).get(SlotDetailsViewModel::class.java)
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.errorMessages.observe(this) { broadcastBackendFailure(it["errorMsg"] as String?, it["errorType"] as String?) }
        viewModel.hostPic.observe(this) { UIUtil.setProfileImageView(this, it, binding.ivPic, eventID) }
        viewModel.hostName.observe(this) { binding.tvName.text = it }
        // An empty title, affiliation or pitch is hidden rather than left as a blank line.
        viewModel.hostTitle.observe(this) { binding.tvTitle.text = it; binding.tvTitle.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE }
        viewModel.hostAff.observe(this) { binding.tvAff.text = it; binding.tvAff.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE }
        viewModel.hostPitch.observe(this) { binding.tvPitch.text = it; binding.tvPitch.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE }
        // A past meeting shows the past section and hides the booked section and the calendar
        // button; an upcoming meeting shows the reverse.
        viewModel.past.observe(this) {
            binding.llPast.visibility = if (it) View.VISIBLE else View.GONE
            binding.llHaveBooked.visibility = if (it) View.GONE else View.VISIBLE
            binding.btnAddToCalendar.visibility = if (it) View.GONE else View.VISIBLE
        }
        viewModel.blockName.observe(this) { binding.tvBlockName.text = it }
        viewModel.meetingDate.observe(this) { binding.tvDate.text = it }
        viewModel.meetingTime.observe(this) { binding.tvTime.text = it }
        viewModel.meetingLoc.observe(this) { binding.tvLoc.text = it }
        viewModel.blockDesc.observe(this) { binding.tvBlockDesc.text = it; binding.tvBlockDesc.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE }
        binding.btnViewProfile.setOnClickListener { HostListActivity.openProfile(this, eventID, viewModel.hostID) }
        binding.btnAddToCalendar.setOnClickListener {
            // The service reads the view model's current host name, host-block location and slot
            // times when the button is tapped. The chosen calendar comes back through
            // pickCalendarLauncher.
            calendarService = AddMeetingToCalendarService(this, pickCalendarLauncher, eventID, viewModel.host.name,
                viewModel.hostBlockInfo.location, viewModel.slot.startTs, viewModel.slot.endTs, viewModel.slotID)
        }
        binding.btnCancel.setOnClickListener {
            // amHost is false here, so the cancel is made as the attendee of the slot.
            cancelLauncher.launch(CancelMeetingActivity.build(this, eventID, false, viewModel.blockID, viewModel.hostID, viewModel.slot))
        }
        // Called last, after every observer and click listener is in place.
        viewModel.initialize()
    }
}
