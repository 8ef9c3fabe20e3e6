/*
 * Shows a pre-prompt for notification permission, then starts the system request. A view model
 * built for the event decides which of two layouts is visible. The Turn on button tracks the tap
 * and asks for the permission. Whether the answer comes back as a permission result or an activity
 * result, the screen finishes, whatever the outcome.
 */
package com.ixsaren.event.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityCustomNotificationPermissionBinding
import com.ixsaren.event.view_models.CustomNotificationPermissionViewModel
import com.ixsaren.event.view_models.CustomNotificationPermissionViewModelFactory
import com.ixsaren.util.PermissionsUtil
import com.ixsaren.util.Tracking

/**
 * Explains why push notifications matter (new-user or returning-user wording) before asking the
 * system for the notification permission.
 */
class CustomNotificationPermissionActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context?, eventID: String): Intent =
            Intent(context, CustomNotificationPermissionActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    private var eventID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCustomNotificationPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideToolbar()
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // The factory passes the event id into the view model.
        val viewModel = ViewModelProvider(this, CustomNotificationPermissionViewModelFactory(eventID))[CustomNotificationPermissionViewModel::class.java]
        // The two layouts always take opposite visibility, so exactly one is shown.
        viewModel.isNewUser.observe(this) {
            binding.llNewUser.visibility = if (it) View.VISIBLE else View.GONE
            binding.llExistingUser.visibility = if (it) View.GONE else View.VISIBLE
        }
        binding.btnTurnOn.setOnClickListener {
            Tracking.GATrackWithoutCategory("notification_permission_turn_on", eventID)
            PermissionsUtil.askNotificationPermission(this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Also finishes here, so the permission flow closes the screen whichever result callback
        // it comes back through.
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }
}
