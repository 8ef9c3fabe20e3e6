/*
 * Invites an attendee to the booth's staff in two server steps run by the view model. First the
 * typed email is looked up; then the invitation is sent. A successful lookup opens a confirmation
 * dialog filled from the view model's lookup fields, and only its Invite button starts the second
 * step. The leads-permission toggle writes straight to viewModel.visibilitySetting, and a failure
 * at either step goes to broadcastBackendFailure.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityInviteStaffBinding
import com.ixsaren.event.databinding.DialogConfirmInviteStaffBinding
import com.ixsaren.event.expo.view_models.InviteBoothStaffViewModel
import com.ixsaren.event.expo.view_models.InviteBoothStaffViewModelFactory
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Invites an attendee, found by email, to the booth's staff with the chosen leads permission; asks first with the
 * person's name. Returns RESULT_OK once invited (the stored staff list then holds the invitation).
 */
class InviteBoothStaffActivity : BoostActivity() {

    companion object {
        /**
         * Extra key shared by build and eventID.
         */
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, InviteBoothStaffActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    private lateinit var binding: ActivityInviteStaffBinding
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    /**
     * The factory receives only the event ID.
     */
    private val viewModel: InviteBoothStaffViewModel by viewModels { InviteBoothStaffViewModelFactory(eventID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteStaffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both toggles are set from the view model's current value; a value other than
        // "individual" or "all" leaves both unchecked.
        binding.toggleDown.isChecked = viewModel.visibilitySetting == "individual"
        binding.toogleUp.isChecked = viewModel.visibilitySetting == "all"
        // Checking toogle_up stores "all"; any other checked id stores "individual".
        binding.toggle.setOnCheckedChangeListener { _, id ->
            viewModel.visibilitySetting = if (id == R.id.toogle_up) "all" else "individual"
        }
        binding.inviteBtn.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            // The mandatory hint only reflects whether the trimmed email is empty; lookupAttendee
            // is called in both cases.
            binding.tvMandatory.visibility = if (email.isEmpty()) View.VISIBLE else View.GONE
            viewModel.lookupAttendee(email)
        }

        viewModel.isSyncInviteBtn.observe(this) { binding.inviteBtn.setIsUpdating(it) }
        // "succeed" must be exactly true. Either warning value may be absent and is then passed on
        // as null.
        viewModel.lookupApiCallback.observe(this) { result ->
            if (result["succeed"] == true) confirm(result["warning_title"] as String?, result["warning_content"] as String?)
            else broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
        }
        viewModel.inviteApiCallback.observe(this) { result ->
            if (result["succeed"] == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
        }
    }

    /** The person found, and the server's warning about them if it gave one: Invite sends the invitation. */
    private fun confirm(warningTitle: String?, warningContent: String?) {
        val dialogBinding = DialogConfirmInviteStaffBinding.inflate(layoutInflater)
        // Without a warning title, the standard confirmation text is shown. With one, the title
        // and the content are joined by a newline, and missing content becomes an empty second
        // line.
        dialogBinding.tvTitle.text = if (warningTitle.isNullOrEmpty()) getString(R.string.boothStaff_invite_confirm)
            else listOf(warningTitle, warningContent.orEmpty()).joinToString("\n")
        UIUtil.setProfileImageView(this, viewModel.lookupPic, dialogBinding.ivProf, eventID)
        dialogBinding.tvName.text = viewModel.lookupName
        dialogBinding.tvStaffTitle.text = viewModel.lookupTitle
        dialogBinding.tvStaffAff.text = viewModel.lookupAff
        // The affiliation row is hidden when the affiliation is empty.
        dialogBinding.tvStaffAff.visibility = if (viewModel.lookupAff.isEmpty()) View.GONE else View.VISIBLE
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.btnInvite.setOnClickListener {
            // The dialog is dismissed before the invitation is requested; Cancel only dismisses,
            // so nothing is sent.
            dialog.dismiss()
            viewModel.inviteAttendee()
        }
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
