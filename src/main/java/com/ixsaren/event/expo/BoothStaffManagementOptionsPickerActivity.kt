/*
 * Shows three options for one staff member. A tap finishes the screen with RESULT_OK, the chosen
 * Type's name and the staff pid from the intent. Cancel finishes without setting a result, which
 * the caller receives as RESULT_CANCELED.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixsaren.event.databinding.ActivityBoothStaffManagementOptionsPickerBinding

/**
 * Options menu for one booth staff member. Returns the picked option as
 * "result_staff_management_option" (a Type name) together with "result_staff_pid".
 */
class BoothStaffManagementOptionsPickerActivity : AppCompatActivity() {

    /**
     * The option is returned by its name, so renaming a constant changes the string the caller
     * must match.
     */
    enum class Type { ViewLeads, EditPermission, RemoveStaff }

    companion object {
        private const val STAFF_PID = "staff_pid"
        const val RESULT_OPTION = "result_staff_management_option"
        const val RESULT_PID = "result_staff_pid"

        fun build(context: Context, pid: String): Intent =
            Intent(context, BoothStaffManagementOptionsPickerActivity::class.java).putExtra(STAFF_PID, pid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBoothStaffManagementOptionsPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvOptionViewLeads.setOnClickListener { pick(Type.ViewLeads) }
        binding.tvOptionEditPermissions.setOnClickListener { pick(Type.EditPermission) }
        binding.tvOptionRemoveFromGroup.setOnClickListener { pick(Type.RemoveStaff) }
        binding.tvDialogCancel.setOnClickListener { finish() }
    }

    private fun pick(type: Type) {
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(RESULT_OPTION, type.name)
            .putExtra(RESULT_PID, intent.getStringExtra(STAFF_PID) ?: ""))
        finish()
    }
}
