/*
 * Lets a host edit the pitch text for an event, prefilled from the pitch EventUtil has stored, and
 * saves it to the server. Save trims the text and calls MeetingSchedulerHostTask.setMyPitch.
 * Success returns RESULT_OK and closes the screen; failure turns the button back on and reports
 * the error. Skip closes without a result.
 */
package com.ixsaren.event.meeting_scheduler.host_view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityAddPitchBinding
import com.ixsaren.event.meeting_scheduler.network.MeetingSchedulerHostTask
import com.ixsaren.util.EventUtil

/** A meeting host adds or edits the pitch shown on their meetings (MeetingSchedulerHostTask.setMyPitch). */
class AddPitchActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, AddPitchActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityAddPitchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPitchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        binding.actvPitch.setText(EventUtil.getMeetingSchedulerHostPitch(eventID))
        binding.progressBar.visibility = View.GONE
        // Clear only empties the field; nothing is sent until Save is tapped.
        binding.btnClear.setOnClickListener { binding.actvPitch.setText("") }
        binding.btnSkip.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            // The button shows its updating state until a callback answers. An empty trimmed pitch
            // is sent as it is.
            binding.btnSave.setIsUpdating(true)
            MeetingSchedulerHostTask.setMyPitch(eventID, binding.actvPitch.text.toString().trim(), object : MeetingSchedulerHostTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                // The button is turned back on so the user can retry, and the shared failure
                // broadcast shows the error.
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    binding.btnSave.setIsUpdating(false)
                    broadcastBackendFailure(errorMsg, errorType)
                }
            })
        }
    }
}
