/*
 * Lets a host enter the web link for one meeting block and saves it with
 * MeetingSchedulerHostTask.setMyBlockLocation. On open, a coroutine looks up the host's own pid
 * and that block's stored host-block info, and prefills the field. Save checks the trimmed text
 * against Android's WEB_URL pattern and shows an inline error when it does not match. The saving
 * flag allows one request at a time, and success returns RESULT_OK.
 */
package com.ixsaren.event.meeting_scheduler.host_view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.ixsaren.activity.BoostActivity
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.databinding.ActivityAddVirtualLocationBinding
import com.ixsaren.event.meeting_scheduler.database.MeetingSchedulerDatabase
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerHostTask
import kotlinx.coroutines.launch

/** Meeting scheduler: the host sets the virtual meeting link of one of their meeting blocks. */
class AddVirtualLocationActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val BLOCK_ID = "block_id"

        @JvmStatic
        fun build(context: Context, eventID: String, blockID: String): Intent =
            Intent(context, AddVirtualLocationActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(BLOCK_ID, blockID)
    }

    private lateinit var binding: ActivityAddVirtualLocationBinding
    private var eventID = ""
    private var blockID = ""
    /**
     * True from the moment a request is sent until its callback runs; save returns early while it
     * is set.
     */
    private var saving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddVirtualLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        blockID = intent.getStringExtra(BLOCK_ID) ?: ""
        binding.llError.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        // The lookups run in lifecycleScope, so they are cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            val myPid = AttendeeDAO.getInstance().getMyPid(eventID)
            val info = MeetingSchedulerDatabase.getInstance().meetingSchedulerDAO().getHostBlockInfo(myPid, blockID)
            // The field is prefilled only while it is still empty, so text the user typed
            // meanwhile is kept. When no info is found the field stays empty.
            if (info != null && binding.actvLoc.text.isEmpty()) binding.actvLoc.setText(info.location)
        }
        // Any edit hides the error left by the last failed check.
        binding.actvLoc.doAfterTextChanged { binding.llError.visibility = View.GONE }
        binding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        if (saving) return
        val location = binding.actvLoc.text.toString().trim()
        // matches() requires the whole trimmed string to be a URL, so a link with words around it
        // fails and only the inline error is shown.
        if (!Patterns.WEB_URL.matcher(location).matches()) {
            binding.llError.visibility = View.VISIBLE
            return
        }
        // Set before the request is sent, so a second tap during the call is ignored.
        saving = true
        binding.btnSave.setIsUpdating(true)
        binding.progressBar.visibility = View.VISIBLE
        MeetingSchedulerHostTask.setMyBlockLocation(eventID, blockID, location, object : MeetingSchedulerHostTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                saving = false
                setResult(RESULT_OK)
                finish()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                // Every progress state is reset on failure so the user can correct the link and
                // try again.
                saving = false
                binding.btnSave.setIsUpdating(false)
                binding.progressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }
}
