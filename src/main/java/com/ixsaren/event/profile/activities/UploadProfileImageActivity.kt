/*
 * Lets the user pick a photo, optionally put a frame on it, and then either upload it or skip. The
 * photo picker and the frame picker write photoPath and frameID, and onContinue reads them. With
 * no photo, onContinue counts a skip and moves on. Otherwise it starts UploadProfileImageTask,
 * whose postProfileImageUploadCallback moves on when the task calls it. goNext is the one exit for
 * both paths, and the sign-up flag read in onCreate decides whether it opens the events list or
 * only finishes. Picking a new photo drops any frame chosen for the earlier one.
 */
package com.ixsaren.event.profile.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.LoginUploadImageBinding
import com.ixsaren.event.profile.tasks.UploadProfileImageTask
import com.ixsaren.group.activities.MyEventsListActivity
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.misc.TaskAfterProfileImageUpload
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.Tracking
import java.io.File

/**
 * Onboarding step to add a profile picture (optionally framed) after sign-up or at sign-in when the
 * profile is incomplete. After sign-up it goes on to the events list; after sign-in it closes.
 */
class UploadProfileImageActivity : BoostActivity(), TaskAfterProfileImageUpload {

    enum class TargetType { Pic, Frame }

    companion object {
        /**
         * A missing flag is read as true in onCreate, so an intent without it behaves like
         * sign-up.
         */
        private const val IS_SIGNUP = "is_signup"
        private const val EVENT_ID = "event_id"

        fun buildForSignup(context: Context): Intent =
            Intent(context, UploadProfileImageActivity::class.java).putExtra(IS_SIGNUP, true)

        /**
         * Only the sign-in path passes an event ID; sign-up falls back to the matched event ID in
         * onCreate.
         */
        fun buildForSignin(context: Context, eventID: String): Intent =
            Intent(context, UploadProfileImageActivity::class.java).putExtra(IS_SIGNUP, false).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: LoginUploadImageBinding
    private var isSignup = true
    private var eventID = ""
    /**
     * Local file path of the picked photo; empty means no photo, which onContinue treats as a
     * skip.
     */
    private var photoPath = ""
    /**
     * ID of the frame chosen for the current photo; empty means the photo is uploaded unframed.
     */
    private var frameID = ""

    /**
     * The picker returns a JSON list of paths under media_path and only the first is used; a
     * cancel or an empty list returns early and leaves the current photo and frame as they were.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = JSONUtil.stringListFromJson(result.data?.getStringExtra("media_path"))?.firstOrNull()
        if (result.resultCode != Activity.RESULT_OK || path.isNullOrEmpty()) return@registerForActivityResult
        photoPath = path
        // The old frame belonged to the previous photo, so both the ID and the frame overlay are
        // cleared.
        frameID = ""
        binding.ivFrame.setImageDrawable(null)
        Glide.with(this).load(File(path)).into(binding.imageAddImage)
        // Once a photo exists the button label changes from Skip to Continue, matching what
        // onContinue will do.
        binding.componentContinueBtn.label = "Continue"
        // The frames row appears only if the event has photo frames; e.g. an event with none keeps
        // it hidden.
        binding.rlFrames.visibility = if (EventUtil.getProfilePhotoFrames(eventID).isEmpty()) View.GONE else View.VISIBLE
    }

    private val selectFrame = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        frameID = result.data?.getStringExtra(SelectPhotoFramesActivity.RESULT_SELECTED_FRAME_ID) ?: ""
        val framed = EventUtil.getMostRecentSavedFramedProfilePicturePath()
        // The framed image is shown only when both the frame ID and the saved framed path are
        // non-empty; e.g. frameID "f1" with an empty saved path falls back to the plain photo.
        Glide.with(this).load(if (frameID.isNotEmpty() && framed.isNotEmpty()) File(framed) else File(photoPath)).into(binding.imageAddImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginUploadImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideToolbar()
        isSignup = intent.getBooleanExtra(IS_SIGNUP, true)
        // An explicit event ID from the sign-in intent wins over the matched event ID.
        eventID = intent.getStringExtra(EVENT_ID) ?: EventUtil.getMatchedEventID()
        // The frames row stays hidden until a photo is picked, and both progress bars start
        // hidden.
        listOf(binding.rlFrames, binding.progressBar, binding.pageProgressBar).forEach { it.visibility = View.GONE }
        binding.componentContinueBtn.label = "Skip"
        val pick = View.OnClickListener { pickPhoto.launch(PhotoPickerActivity.build(this, false)) }
        binding.componentUploadImageBtn.setOnClickListener(pick)
        binding.llChooseProfilePicture.setOnClickListener(pick)
        binding.tvShowFrames.setOnClickListener {
            selectFrame.launch(SelectPhotoFramesActivity.build(this, eventID, SelectPhotoFramesActivity.EntryPoint.EditFrame,
                "file://$photoPath", "", frameID, ""))
        }
        binding.componentContinueBtn.setOnClickListener { onContinue() }
    }

    override fun onStart() {
        super.onStart()
        Tracking.trackScreenView("Upload Profile Image View")
    }

    private fun onContinue() {
        if (photoPath.isEmpty()) {
            Tracking.GATrackOnboard("upload_photo_skip", "")
            goNext()
            return
        }
        val pid = EventUtil.getUserIdFromProfileDetail()
        // The framed file path is sent only when a frame was chosen, so an unframed upload carries
        // an empty path.
        val framedPath = if (frameID.isEmpty()) "" else EventUtil.getMostRecentSavedFramedProfilePicturePath()
        // The source string tells the task whether this is the sign-up or the sign-in flow; the
        // thread-pool executor lets the task run alongside other AsyncTasks.
        UploadProfileImageTask(this, this, pid, File(photoPath), if (isSignup) "signup" else "signin",
            eventID, frameID, framedPath).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * imgUrl is not read here; the flow moves on once the callback arrives.
     */
    override fun postProfileImageUploadCallback(imgUrl: String?) {
        Tracking.GATrackOnboard("upload_photo_done", "")
        goNext()
    }

    private fun goNext() {
        if (isSignup) {
            // CLEAR_TASK with NEW_TASK leaves the events list as the only activity in a fresh
            // task, so Back cannot return to onboarding.
            startActivity(MyEventsListActivity.build(this, MyEventsListActivity.EventsListType.MyEventsList)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // Runs on both paths; after sign-in this alone returns the user to the screen below.
        finish()
    }
}
