/*
 * Loads one staff member through the view model and shows their picture, name and lead count. Two
 * toggles are bound to the member's visibility string. Save and remove both go through the view
 * model, which reports busy state and a result map as LiveData. Both results share one handler: it
 * closes with RESULT_OK on success and broadcasts the error otherwise.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityEditPermissionBinding
import com.ixsaren.event.expo.view_models.EditPermissionViewModel
import com.ixsaren.event.expo.view_models.EditPermissionViewModelFactory
import com.ixsaren.ixsaren_ui.utils.UIUtil
import com.ixsaren.util.ParsingUtil

/**
 * A booth staff member's leads permission ("all" the booth's leads, or their own: "individual"), saved, or the member
 * removed from the booth. Returns RESULT_OK once either is done (the stored staff list then holds it).
 */
class EditPermissionActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val STAFF_PID = "staff_pid"

        fun build(context: Context, eventID: String, pid: String): Intent =
            Intent(context, EditPermissionActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(STAFF_PID, pid)
    }

    private lateinit var binding: ActivityEditPermissionBinding
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    private val viewModel: EditPermissionViewModel by viewModels {
        EditPermissionViewModelFactory(eventID, intent.getStringExtra(STAFF_PID) ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run before staff is read on the next line.
        viewModel.initialize()
        val staff = viewModel.staff
        UIUtil.setProfileImageView(this, staff.pic, binding.ivProfile, eventID)
        binding.tvName.text = staff.name
        // nbLeads is stored as a string, so it is parsed once for both the plural choice and the
        // shown count.
        val nbLeads = ParsingUtil.stringToInt(staff.nbLeads)
        binding.tvLeadsNum.text = resources.getQuantityString(R.plurals.home_boothStaff_leadsCaptured_count_plural1, nbLeads, nbLeads)
        // A visibility value other than "all" or "individual" leaves both toggles unchecked.
        binding.toogleUp.isChecked = staff.visibility == "all"
        binding.toggleDown.isChecked = staff.visibility == "individual"
        // The toggle changes the staff object directly, so savePermission sends whatever was
        // picked. Any checked id other than toogle_up counts as "individual".
        binding.toggle.setOnCheckedChangeListener { _, id -> staff.visibility = if (id == R.id.toogle_up) "all" else "individual" }

        binding.saveBtn.setOnClickListener { viewModel.savePermission() }
        binding.removeBtn.setOnClickListener { viewModel.removeStaff() }
        viewModel.isSyncSaveBtn.observe(this) { binding.saveBtn.setIsUpdating(it) }
        viewModel.isSyncRemoveBtn.observe(this) { binding.removeBtn.setIsUpdating(it) }
        // Success means exactly Boolean true under "succeed"; a missing key or any other value
        // counts as failure. The error fields are cast to String?, so they must be strings or
        // absent.
        val onResult = { result: Map<String, Any> ->
            if (result["succeed"] == true) {
                setResult(Activity.RESULT_OK)
                finish()
            } else broadcastBackendFailure(result["errorMsg"] as String?, result["errorType"] as String?)
        }
        viewModel.saveApiCallback.observe(this, onResult)
        viewModel.removeApiCallback.observe(this, onResult)
    }
}
