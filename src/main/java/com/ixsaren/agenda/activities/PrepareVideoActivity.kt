/*
 * Shows a preview with camera and microphone toggles before a video call, in one of two layouts:
 * the meetup layout when built from a HangoutSpecialInfo, the plain one when built for a session.
 * Both layouts hand the same four views to shared fields, so the toggles and updateUI work the
 * same for either. Pressing ready asks for both permissions. Whether a session ID extra is present
 * decides what happens once the permission result comes in.
 */
package com.ixsaren.agenda.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo
import com.ixsaren.event.databinding.ActivityPrepareVideoAgoraMeetupBinding
import com.ixsaren.event.databinding.ActivityPrepareVideoBinding
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.util.EventUtil

/**
 * Lets the user check camera and microphone before a video call (a speed-networking table or an Agora meetup).
 * Asks for the camera/microphone permissions and returns RESULT_OK (extras CAMERA_ON / MICROPHONE_ON) once ready;
 * for a networking table it goes on to the table's call screen and returns its result once the user leaves.
 */
class PrepareVideoActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SESSION_ID = "session_id"
        private const val IS_WAITING = "is_waiting"
        private const val MEETUP_TITLE = "meetup_title"
        private const val MEETUP_DATE = "meetup_date"
        private const val IS_MEETUP = "is_meetup"
        const val CAMERA_ON = "camera_on"
        const val MICROPHONE_ON = "microphone_on"

        @JvmStatic
        fun build(context: Context, eventID: String, sessionID: String, isWaiting: Boolean): Intent =
            Intent(context, PrepareVideoActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(SESSION_ID, sessionID)
                .putExtra(IS_WAITING, isWaiting)

        @JvmStatic
        fun build(context: Context, eventID: String, info: HangoutSpecialInfo): Intent =
            Intent(context, PrepareVideoActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(IS_MEETUP, true)
                .putExtra(MEETUP_TITLE, info.title).putExtra(MEETUP_DATE, info.getDateFieldValue(true))
    }

    /**
     * Both toggles start on, and updateUI draws that state in onCreate.
     */
    private var cameraOn = true
    private var microphoneOn = true
    private lateinit var btnCamera: ImageView
    private lateinit var btnMicrophone: ImageView
    private lateinit var ivProfilePic: ImageView
    private lateinit var viewFinder: View

    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted[Manifest.permission.CAMERA] == false) cameraOn = false
        if (granted[Manifest.permission.RECORD_AUDIO] == false) microphoneOn = false
        val sessionID = intent.getStringExtra(SESSION_ID)
        // The session build always puts a session ID, so that path goes on to
        // JoinNetworkSessionActivity.
        if (sessionID != null) {
            // A missing event ID is passed on as an empty string.
            tableLauncher.launch(JoinNetworkSessionActivity.build(this, intent.getStringExtra(EVENT_ID) ?: "", sessionID))
            return@registerForActivityResult
        }
        // Extras report the toggles after any denials, for example camera false and microphone
        // true when only the camera was denied.
        setResult(RESULT_OK, Intent().putExtra(CAMERA_ON, cameraOn).putExtra(MICROPHONE_ON, microphoneOn))
        finish()
    }

    /**
     * Forwards only the table screen's result code; no camera or microphone extras are returned on
     * this path.
     */
    private val tableLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        setResult(result.resultCode)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        if (intent.getBooleanExtra(IS_MEETUP, false)) {
            val b = ActivityPrepareVideoAgoraMeetupBinding.inflate(layoutInflater)
            setContentView(b.root)
            b.tvMeetupTitle.text = intent.getStringExtra(MEETUP_TITLE) ?: ""
            b.tvMeetupDate.text = intent.getStringExtra(MEETUP_DATE) ?: ""
            b.componentEmptyScreen.visibility = View.GONE
            // Same four fields as the other branch, so later code does not depend on which layout
            // was inflated.
            btnCamera = b.btnCamera; btnMicrophone = b.btnMicrophone; ivProfilePic = b.ivProfilePic; viewFinder = b.viewFinder
            b.btnReady.setOnClickListener { onReady() }
            // Cancel finishes without setting a result, so the caller receives RESULT_CANCELED.
            b.btnCancel.setOnClickListener { finish() }
        } else {
            val b = ActivityPrepareVideoBinding.inflate(layoutInflater)
            setContentView(b.root)
            btnCamera = b.btnCamera; btnMicrophone = b.btnMicrophone; ivProfilePic = b.ivProfilePic; viewFinder = b.viewFinder
            b.btnReady.setOnClickListener { onReady() }
            b.btnCancel.setOnClickListener { finish() }
        }
        // Shown in place of the camera preview while the camera is off.
        UIUtil.setProfileImageView(this, EventUtil.getUserPicFromProfileDetail(), ivProfilePic, eventID)
        btnCamera.setOnClickListener { cameraOn = !cameraOn; updateUI() }
        btnMicrophone.setOnClickListener { microphoneOn = !microphoneOn; updateUI() }
        updateUI()
    }

    private fun updateUI() {
        // A selected button marks its device as turned off.
        btnCamera.isSelected = !cameraOn
        btnMicrophone.isSelected = !microphoneOn
        // The finder turns INVISIBLE rather than GONE, so it keeps its layout space while the
        // profile picture shows instead.
        viewFinder.visibility = if (cameraOn) View.VISIBLE else View.INVISIBLE
        ivProfilePic.visibility = if (cameraOn) View.GONE else View.VISIBLE
    }

    /**
     * Both permissions are requested together every time, even if they were already granted.
     */
    private fun onReady() = permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
}
