/*
 * Shows the details of one meeting slot with a host and books it when the user taps Book. build
 * packs the event, host and block ids, plus the slot serialized to JSON, into the intent. onCreate
 * rebuilds the slot and hands everything to the view model, whose live data fill the host, block,
 * date, time and type labels once initialize runs. book sends the request through
 * MeetingSchedulerAttendeeTask; on failure the button becomes usable again and the backend error
 * is reported.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityBookAMeetingBinding
import com.ixsaren.event.meeting_scheduler.attendee_view.view_models.BookAMeetingViewModel
import com.ixsaren.event.meeting_scheduler.attendee_view.view_models.BookAMeetingViewModelFactory
import com.ixsaren.event.meeting_scheduler.models.MeetingSlot
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerAttendeeTask
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.util.JSONUtil

/** Meeting scheduler: confirms booking one slot of a host's meeting block. Returns RESULT_OK with the booking (BOOKED_*) once booked. */
class BookAMeetingActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val HOST_ID = "host_id"
        private const val BLOCK_ID = "block_id"
        private const val SLOT = "slot"
        /**
         * These keys are public, unlike the ones above, so the screen that opened this one can
         * read the booked details from the result intent.
         */
        const val BOOKED_HOST_NAME = "host_name"
        const val BOOKED_BLOCK_NAME = "block_name"
        const val BOOKED_DATE = "date"
        const val BOOKED_TIME = "time"

        @JvmStatic
        fun build(context: Context, eventID: String, hostID: String, blockID: String, slot: MeetingSlot): Intent =
            Intent(context, BookAMeetingActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(HOST_ID, hostID)
                .putExtra(BLOCK_ID, blockID).putExtra(SLOT, JSONUtil.stringFromObject(slot.serialize()))
    }

    private lateinit var binding: ActivityBookAMeetingBinding
    private lateinit var viewModel: BookAMeetingViewModel
    /**
     * Set while a booking request is in flight and cleared only on failure, because success closes
     * the screen.
     */
    private var booking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookAMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val slot = MeetingSlot()
        slot.deserialize(JSONUtil.mapFromJson(intent.getStringExtra(SLOT) ?: ""))
        viewModel = ViewModelProvider(this, BookAMeetingViewModelFactory(eventID, intent.getStringExtra(HOST_ID) ?: "",
            intent.getStringExtra(BLOCK_ID) ?: "", slot)).get(BookAMeetingViewModel::class.java)
        // The progress bar starts hidden and is shown only while book waits for the server.
        binding.progressBar.visibility = View.GONE
        viewModel.hostName.observe(this) { binding.tvName.text = it }
        viewModel.pic.observe(this) { UIUtil.setProfileImageView(this, it, binding.ivPic, eventID) }
        viewModel.titleAndAff.observe(this) { binding.tvTitleAndAff.text = it }
        viewModel.blockName.observe(this) { binding.tvBlockName.text = it }
        viewModel.date.observe(this) { binding.tvDate.text = it }
        viewModel.time.observe(this) { binding.tvTime.text = it }
        viewModel.type.observe(this) { binding.tvType.text = it }
        viewModel.bookWithHeaderString.observe(this) { binding.tvBookWith.text = it }
        binding.btnBook.setOnClickListener { book() }
        // Called last in onCreate, after every label is bound to its live data.
        viewModel.initialize(this)
    }

    private fun book() {
        // A second tap while a booking is pending returns at once, so only one request is sent.
        if (booking) return
        booking = true
        binding.btnBook.setIsUpdating(true)
        binding.progressBar.visibility = View.VISIBLE
        MeetingSchedulerAttendeeTask.bookSlot(viewModel.eventID, viewModel.blockID, viewModel.slot.id, viewModel.host,
            object : MeetingSchedulerAttendeeTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // Date and time come from the view model's current live data values and fall
                    // back to empty strings if none was set.
                    setResult(RESULT_OK, Intent().putExtra(BOOKED_HOST_NAME, viewModel.host.name)
                        .putExtra(BOOKED_BLOCK_NAME, viewModel.block.title).putExtra(BOOKED_DATE, viewModel.date.value ?: "")
                        .putExtra(BOOKED_TIME, viewModel.time.value ?: ""))
                    finish()
                }

                override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                    // Clearing the flag and the busy state lets the user tap Book again after the
                    // error is shown.
                    booking = false
                    binding.btnBook.setIsUpdating(false)
                    binding.progressBar.visibility = View.GONE
                    broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }
}
