/*
 * Shows a booked meeting slot and lets the user cancel it with an optional message. The caller
 * puts the event id, host flag, block id, host id and the slot (as JSON) into the intent through
 * build. onCreate unpacks them into a CancelMeetingViewModel, binds its LiveData to the labels and
 * buttons, and calls initialize last, after every observer is attached. When cancelSuccess turns
 * true the activity returns RESULT_OK and closes, and SlotDetailsActivity passes that result on to
 * its own caller.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityCancelMeetingBinding
import com.ixsaren.event.meeting_scheduler.attendee_view.view_models.CancelMeetingViewModel
import com.ixsaren.event.meeting_scheduler.attendee_view.view_models.CancelMeetingViewModelFactory
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot
import com.ixsaren.util.JSONUtil

/** Meeting scheduler: cancels a booked meeting slot (as its host or its attendee) with an optional message. Returns RESULT_OK once cancelled. */
class CancelMeetingActivity : BoostActivity() {

    /**
     * The keys are private, so build is the only way to fill the extras that onCreate reads.
     */
    companion object {
        private const val EVENT_ID = "event_id"
        private const val AM_HOST = "am_host"
        private const val BLOCK_ID = "block_id"
        private const val HOST_ID = "host_id"
        private const val SLOT = "slot"

        /**
         * The slot is written as a JSON string built from its serialized form, and onCreate
         * rebuilds it with deserialize.
         */
        @JvmStatic
        fun build(context: Context, eventID: String, amHost: Boolean, blockID: String, hostID: String, slot: MeetingSlot): Intent =
            Intent(context, CancelMeetingActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(AM_HOST, amHost)
                .putExtra(BLOCK_ID, blockID).putExtra(HOST_ID, hostID).putExtra(SLOT, JSONUtil.stringFromObject(slot.serialize()))
    }

    private lateinit var binding: ActivityCancelMeetingBinding
    private lateinit var viewModel: CancelMeetingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val slot = MeetingSlot()
        // A missing slot extra is passed to the parser as an empty string rather than null.
        slot.deserialize(JSONUtil.mapFromJson(intent.getStringExtra(SLOT) ?: ""))
        // ViewModelProvider keeps the same view model across configuration changes, so the factory
        // arguments are used only when it is first created.
        viewModel = ViewModelProvider(this, CancelMeetingViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            intent.getBooleanExtra(AM_HOST, false), intent.getStringExtra(BLOCK_ID) ?: "", intent.getStringExtra(HOST_ID) ?: "",
            slot, resources)).get(CancelMeetingViewModel::class.java)
        // One flag drives both the progress bar and the cancel button's updating state.
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.btnCancel.setIsUpdating(it)
        }
        // Errors arrive as a map; its errorMsg and errorType entries are handed to the shared
        // backend-failure broadcast.
        viewModel.errorMessages.observe(this) { broadcastBackendFailure(it["errorMsg"] as String?, it["errorType"] as String?) }
        // Only a true value closes the screen; a false value leaves it open.
        viewModel.cancelSuccess.observe(this) { if (it) { setResult(RESULT_OK); finish() } }
        viewModel.cancelWithName.observe(this) { binding.tvCancelWith.text = it }
        viewModel.blockName.observe(this) { binding.tvBlockName.text = it }
        viewModel.date.observe(this) { binding.tvDate.text = it }
        viewModel.time.observe(this) { binding.tvTime.text = it }
        viewModel.loc.observe(this) { binding.tvLoc.text = it }
        // Closing without setResult leaves the default RESULT_CANCELED, so the caller does not
        // treat the slot as cancelled.
        binding.btnDontCancel.setOnClickListener { finish() }
        binding.btnCancel.setOnClickListener {
            // The message is trimmed, and an empty one is still sent. The isSyncing check ignores
            // taps while a cancel is in flight, and a null value (no sync yet) counts as not
            // syncing.
            if (viewModel.isSyncing.value != true) viewModel.cancelMeeting(binding.actvMessage.text.toString().trim())
        }
        viewModel.initialize()
    }
}
